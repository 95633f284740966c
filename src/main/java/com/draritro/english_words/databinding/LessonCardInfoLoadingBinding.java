/*
 * Wraps the lesson_card_info_loading layout, a ConstraintLayout holding two Lottie animation views
 * (animation and loading), title, label and lessonName texts, a warning text with its LinearLayout
 * container, and an ExtendedFloatingActionButton. inflate creates the tree and delegates to bind.
 * bind finds all eight children by id before constructing the binding. Because every field is
 * final and non-null, callers can switch between these views without null checks.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draritro.english_words.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the lesson_card_info_loading views: titles, the animations, the warning and the button.
 */
public final class LessonCardInfoLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warning;

  @NonNull
  public final LinearLayout warningContainer;

  private LessonCardInfoLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation, @NonNull ExtendedFloatingActionButton fab, @NonNull TextView label, @NonNull TextView lessonName, @NonNull LottieAnimationView loading, @NonNull TextView title, @NonNull TextView warning, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.animation = animation;
    this.fab = fab;
    this.label = label;
    this.lessonName = lessonName;
    this.loading = loading;
    this.title = title;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardInfoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardInfoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only contributes layout params. It is attached
    // manually below, which fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lesson_card_info_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardInfoLoadingBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // Each step records its id and then searches. On a null result, control jumps past the block
    // with that id still set, so the exception names the first absent view in this order:
    // animation, fab, label, lesson_name, loading, title, warning, warning_container.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found independently of animation under its own id. Both are kept as separate fields even
      // though they share a type.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_container;
      // The search reaches views at any depth under the root. warning is therefore found whether
      // or not it sits inside this container, and both are exposed separately.
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LessonCardInfoLoadingBinding((ConstraintLayout) rootView, animation, fab, label, lessonName, loading, title, warning, warningContainer);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
