/*
 * Gives typed access to the views of the lesson_result_streak layout: a LottieAnimationView, an
 * ExtendedFloatingActionButton, a OneWeekView, a MaterialCardView, a TextView and a plain View,
 * plus the root ConstraintLayout under a second name. inflate builds the tree and hands its root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind searches for
 * each child by ID in a fixed order and throws on the first one that is absent, so a returned
 * binding always has every field set.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.OneWeekView;

public final class LessonResultStreakBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it so the binding works wherever a plain
   * ViewBinding is expected.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loseAnimation;

  @NonNull
  public final ExtendedFloatingActionButton mainBtn;

  /**
   * Not looked up by ID: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final OneWeekView oneWeek;

  @NonNull
  public final MaterialCardView oneWeekContainer;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final View topMargin;

  private LessonResultStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loseAnimation, @NonNull ExtendedFloatingActionButton mainBtn,
      @NonNull ConstraintLayout mainLayout, @NonNull OneWeekView oneWeek,
      @NonNull MaterialCardView oneWeekContainer, @NonNull TextView resultTitle,
      @NonNull View topMargin) {
    this.rootView = rootView;
    this.loseAnimation = loseAnimation;
    this.mainBtn = mainBtn;
    this.mainLayout = mainLayout;
    this.oneWeek = oneWeek;
    this.oneWeekContainer = oneWeekContainer;
    this.resultTitle = resultTitle;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonResultStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonResultStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while always passing false lets the inflater build layout params that suit
    // the parent; attachment, if wanted, is done by the addView below.
    View root = inflater.inflate(R.layout.lesson_result_streak, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonResultStreakBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first missing view;
    // breaking out of the block is the only way to reach the throw.
    missingId: {
      id = R.id.lose_animation;
      LottieAnimationView loseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loseAnimation == null) {
        break missingId;
      }

      id = R.id.main_btn;
      ExtendedFloatingActionButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      // A cast, not a search: a root of another type throws ClassCastException instead of the
      // missing-view report.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.one_week;
      OneWeekView oneWeek = ViewBindings.findChildViewById(rootView, id);
      if (oneWeek == null) {
        break missingId;
      }

      id = R.id.one_week_container;
      MaterialCardView oneWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekContainer == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      return new LessonResultStreakBinding((ConstraintLayout) rootView, loseAnimation, mainBtn,
          mainLayout, oneWeek, oneWeekContainer, resultTitle, topMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
