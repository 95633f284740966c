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
import com.draritro.english_words.R;

/**
 * View binding for the lesson_card_info_fix_mistakes layout. It holds the root plus its info, lose
 * animation, title and top margin views.
 */
public final class LessonCardInfoFixMistakesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LottieAnimationView loseAnimation;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topMargin;

  private LessonCardInfoFixMistakesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView info, @NonNull LottieAnimationView loseAnimation,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView title, @NonNull View topMargin) {
    this.rootView = rootView;
    this.info = info;
    this.loseAnimation = loseAnimation;
    this.mainLayout = mainLayout;
    this.title = title;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link LessonCardInfoFixMistakesBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link LessonCardInfoFixMistakesBinding}.
   */
  @NonNull
  public static LessonCardInfoFixMistakesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link LessonCardInfoFixMistakesBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link LessonCardInfoFixMistakesBinding}.
   */
  @NonNull
  public static LessonCardInfoFixMistakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.lesson_card_info_fix_mistakes, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return LessonCardInfoFixMistakesBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link LessonCardInfoFixMistakesBinding}.
   */
  @NonNull
  public static LessonCardInfoFixMistakesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order info, lose_animation, title, top_margin. The first missing one ends
    // the search, and its id is reported.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lose_animation;
      // The view with id lose_animation must be a LottieAnimationView.
      LottieAnimationView loseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loseAnimation == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child. It cannot be missing, so no id is recorded for
      // it.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // rootView and mainLayout hold the same ConstraintLayout object.
      return new LessonCardInfoFixMistakesBinding((ConstraintLayout) rootView, info, loseAnimation,
          mainLayout, title, topMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
