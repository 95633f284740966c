/*
 * Binds the lesson_card_loading layout, rooted in a ConstraintLayout, to two animation views,
 * animation and loading, and two text views, info and warning. The inflate overloads create the
 * root view and pass it to bind. bind finds the four children by id in a fixed order and builds
 * the binding, or throws a NullPointerException that names the first missing id.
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

public final class LessonCardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView info;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView warning;

  /**
   * Private, so only bind creates instances, and only after all four lookups have returned views.
   */
  private LessonCardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView info,
      @NonNull LottieAnimationView loading, @NonNull TextView warning) {
    this.rootView = rootView;
    this.animation = animation;
    this.info = info;
    this.loading = loading;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the ConstraintLayout root itself is returned
    // and then bound; passing true with a null parent makes the addView call throw
    // NullPointerException.
    View root = inflater.inflate(com.draritro.english_words.R.layout.lesson_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any null result breaks out with id holding the failed lookup, so the code
    // after the block can name it.
    missingId: {
      id = com.draritro.english_words.R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // info is read through the app R, like the other ids, and must equal the id
      // used in the layout.
      id = com.draritro.english_words.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached after all four views are found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LessonCardLoadingBinding((ConstraintLayout) rootView, animation, info, loading,
          warning);
    }
    // Resolves the failed int id to its resource name; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
