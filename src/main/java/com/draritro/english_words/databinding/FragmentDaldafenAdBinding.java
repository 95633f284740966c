/*
 * Inflates or binds the fragment_daldafen_ad layout and keeps its ConstraintLayout root and its
 * eight child widgets, among them a BillingView and a PieChart, as final fields. Inflation always
 * goes through bind, so a binding exists only when every child was found. After that the fields
 * never change and point at the same views the layout holds.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;
import org.daldafen.widget.PieChart;

/**
 * Binds fragment_daldafen_ad; all eight children are required, and the first missing one in lookup
 * order aborts bind with an error naming it.
 */
public final class FragmentDaldafenAdBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the given view to ConstraintLayout, so
   * a root of another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final PieChart timerProgress;

  @NonNull
  public final TextView timerValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private FragmentDaldafenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView backButton, @NonNull BillingView billing,
      @NonNull TextView removeAds, @NonNull PieChart timerProgress, @NonNull TextView timerValue,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.billing = billing;
    this.removeAds = removeAds;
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
  public static FragmentDaldafenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true the root is added
   * with addView before binding, so a lookup failure still leaves it in the parent.
   */
  @NonNull
  public static FragmentDaldafenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daldafen_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaldafenAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // id always holds the last id tried, so when a lookup returns null the break leaves the block
    // with exactly that id and the error names it; for example, if billing is absent, id is
    // R.id.billing and the message ends with its full resource name of the form
    // package:id/billing.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // its generic result is cast to TextView at this assignment, so a child of another class
      // throws ClassCastException here.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      PieChart timerProgress = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentDaldafenAdBinding((ConstraintLayout) rootView, actionButton, backButton,
          billing, removeAds, timerProgress, timerValue, title, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
