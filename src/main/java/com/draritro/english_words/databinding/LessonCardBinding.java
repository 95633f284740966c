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

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

/**
 * A view binding class for the lesson_card layout file.
 */
public final class LessonCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final View topMargin;

  private LessonCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView answer,
      @NonNull View bottomMargin, @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ImageView speaker, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer = answer;
    this.bottomMargin = bottomMargin;
    this.container = container;
    this.image = image;
    this.speaker = speaker;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link LessonCardBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link LessonCardBinding}.
   */
  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the card root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link LessonCardBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link LessonCardBinding}.
   */
  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() receives the card, not the parent.
    View root = inflater.inflate(R.layout.lesson_card, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return LessonCardBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link LessonCardBinding}.
   */
  @NonNull
  public static LessonCardBinding bind(@NonNull View rootView) {
    int id;
    // Six views are checked in order: answer, bottomMargin, container, image, speaker, topMargin.
    // The first absent one is reported.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // This layout spells its margin ids in camelCase (bottomMargin, topMargin). Renaming them in
      // the layout means changing these R.id references.
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      // container is a child found by id here, unlike layouts whose container field is the root
      // itself.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new LessonCardBinding((MaterialCardView) rootView, answer, bottomMargin, container,
          image, speaker, topMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
