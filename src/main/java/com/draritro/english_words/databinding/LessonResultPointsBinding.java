/*
 * Wraps the view tree of R.layout.lesson_result_points, rooted in a ConstraintLayout, and exposes
 * fifteen descendants and the root itself as typed final fields. inflate produces the tree and
 * delegates to bind, the only caller of the private constructor. bind resolves the ids in a fixed
 * order and throws at the first one not found. Four fields are LottieAnimationView instances; the
 * binding only holds them and configures nothing on them. The root is kept twice: privately for
 * getRoot and publicly as mainLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

public final class LessonResultPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView brokenHeart;

  @NonNull
  public final Button close;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final TextView correctAnswersRate;

  @NonNull
  public final Button doYouNeedMoreHearts;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView level;

  @NonNull
  public final LottieAnimationView loseAnimation;

  @NonNull
  public final ExtendedFloatingActionButton mainBtn;

  /**
   * The same object as rootView. It is assigned from a cast in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final View topMargin;

  @NonNull
  public final LottieAnimationView winAnimation;

  /**
   * Parameter order must match the argument order in bind. There are five TextView, four
   * LottieAnimationView, two Button and two plain View parameters, so a swap between same-typed
   * ones would compile yet wire the wrong view to a field.
   */
  private LessonResultPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull ImageView brokenHeart, @NonNull Button close,
      @NonNull LottieAnimationView confettiAnimation, @NonNull TextView correctAnswersRate,
      @NonNull Button doYouNeedMoreHearts, @NonNull TextView info, @NonNull TextView level,
      @NonNull LottieAnimationView loseAnimation, @NonNull ExtendedFloatingActionButton mainBtn,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView points,
      @NonNull LottieAnimationView resultAnimation, @NonNull TextView resultTitle,
      @NonNull View topMargin, @NonNull LottieAnimationView winAnimation) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.brokenHeart = brokenHeart;
    this.close = close;
    this.confettiAnimation = confettiAnimation;
    this.correctAnswersRate = correctAnswersRate;
    this.doYouNeedMoreHearts = doYouNeedMoreHearts;
    this.info = info;
    this.level = level;
    this.loseAnimation = loseAnimation;
    this.mainBtn = mainBtn;
    this.mainLayout = mainLayout;
    this.points = points;
    this.resultAnimation = resultAnimation;
    this.resultTitle = resultTitle;
    this.topMargin = topMargin;
    this.winAnimation = winAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonResultPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root then gets no LayoutParams from the inflater, so
    // its XML layout_ attributes are ignored until params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonResultPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the returned view is the layout root
    // and not the parent. The parent still chooses the LayoutParams type.
    View root = inflater.inflate(R.layout.lesson_result_points, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonResultPointsBinding bind(@NonNull View rootView) {
    // Each missing child jumps out of the block to report its id.
    int id;
    // id is overwritten before each lookup and left alone on break, so it names the first failure.
    // For example, if bottom_margin, broken_heart and close are found but confetti_animation is
    // not, the throw reports R.id.confetti_animation, and the later ids are never checked.
    missingId: {
      id = R.id.bottom_margin;
      // findChildViewById looks among descendants only and returns null for an absent id rather
      // than throwing.
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.broken_heart;
      ImageView brokenHeart = ViewBindings.findChildViewById(rootView, id);
      if (brokenHeart == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confetti_animation;
      // The result is cast to LottieAnimationView on assignment; a view of another class here
      // throws ClassCastException, not the missing-view message.
      LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimation == null) {
        break missingId;
      }

      id = R.id.correct_answers_rate;
      TextView correctAnswersRate = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersRate == null) {
        break missingId;
      }

      id = R.id.do_you_need_more_hearts;
      Button doYouNeedMoreHearts = ViewBindings.findChildViewById(rootView, id);
      if (doYouNeedMoreHearts == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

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

      // The root cannot be found by findChildViewById, which skips the view it is given, so it is
      // cast directly. id is not changed, and a root of another type fails with
      // ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.result_animation;
      LottieAnimationView resultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimation == null) {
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

      id = R.id.win_animation;
      LottieAnimationView winAnimation = ViewBindings.findChildViewById(rootView, id);
      if (winAnimation == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed, so every @NonNull field gets a real
      // view.
      return new LessonResultPointsBinding((ConstraintLayout) rootView, bottomMargin, brokenHeart,
          close, confettiAnimation, correctAnswersRate, doYouNeedMoreHearts, info, level,
          loseAnimation, mainBtn, mainLayout, points, resultAnimation, resultTitle, topMargin,
          winAnimation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and the message
    // reports that name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
