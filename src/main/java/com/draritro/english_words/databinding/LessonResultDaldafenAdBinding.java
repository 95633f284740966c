/*
 * Wraps the view tree of R.layout.lesson_result_daldafen_ad, rooted in a ConstraintLayout, and
 * keeps typed references to nine of its parts. inflate creates the tree and hands it to bind. bind
 * checks the ids in order, throws naming the first one absent, and only then calls the private
 * constructor. The back_button child is not stored as a view; bind turns it into a nested
 * BackButtonBinding, and callers reach its inner views through that object.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;
import org.daldafen.widget.PieChartView;

/**
 * Holds typed references to the views of lesson_result_daldafen_ad. The back_button entry is an
 * included layout, bound through its own binding class.
 */
public final class LessonResultDaldafenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Holds the nested binding built in bind, not the raw back_button view.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final ExtendedFloatingActionButton removeAds;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PieChartView timerProgress;

  @NonNull
  public final TextView timerValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Values come straight from bind in this parameter order. Three TextView parameters sit side by
   * side, so swapping them would compile but mislabel the views.
   */
  private LessonResultDaldafenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull BackButtonBinding backButton,
      @NonNull BillingView billing, @NonNull ExtendedFloatingActionButton removeAds,
      @NonNull NestedScrollView scrollView, @NonNull PieChartView timerProgress,
      @NonNull TextView timerValue, @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.billing = billing;
    this.removeAds = removeAds;
    this.scrollView = scrollView;
    this.timerProgress = timerProgress;
    this.timerValue = timerValue;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonResultDaldafenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not turned into LayoutParams by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonResultDaldafenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. The parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.lesson_result_daldafen_ad, parent, false);
    // A true flag with a null parent would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonResultDaldafenAdBinding bind(@NonNull View rootView) {
    // Each missing child jumps out of the block to report its id.
    int id;
    // id holds the last id tried. For example, if action_button exists and back_button does not,
    // id is R.id.back_button at the throw.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      // Typed as a plain View because only the nested binding built from it is kept.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Runs before billing and the later ids are checked. Any exception from the nested bind
      // leaves this method here, without this method's missing-view message.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      ExtendedFloatingActionButton removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      PieChartView timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LessonResultDaldafenAdBinding((ConstraintLayout) rootView, actionButton,
          binding_backButton, billing, removeAds, scrollView, timerProgress, timerValue, title,
          userName);
    }
    // The id named is the first one that failed, in resource package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
