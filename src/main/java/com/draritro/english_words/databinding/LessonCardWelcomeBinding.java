/*
 * Binds the lesson_card_welcome layout, rooted in a ConstraintLayout, to a lesson icon image and
 * two text views, lessonName and title. The inflate overloads inflate without attaching and pass
 * the root to bind. bind looks up the three children by id in order and builds the binding, or
 * throws with the name of the first id it cannot find.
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

public final class LessonCardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only path here, so all three children are present whenever an instance
   * exists.
   */
  private LessonCardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lessonIcon, @NonNull TextView lessonName, @NonNull TextView title) {
    this.rootView = rootView;
    this.lessonIcon = lessonIcon;
    this.lessonName = lessonName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the welcome card itself; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(com.draritro.english_words.R.layout.lesson_card_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block, skipping the return, with id left on the view that
    // failed.
    missingId: {
      id = com.draritro.english_words.R.id.lessonIcon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.lessonName;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new LessonCardWelcomeBinding((ConstraintLayout) rootView, lessonIcon, lessonName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
