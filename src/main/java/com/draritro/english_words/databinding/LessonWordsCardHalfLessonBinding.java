/*
 * Wraps one inflated lesson_words_card_half_lesson layout with a LinearLayout root and exposes
 * eight child views as typed public fields. Two of them, bottomMargin and topMargin, are plain
 * View fields. Both inflate overloads end in bind, which can also be used directly on a root view
 * already inflated from this layout. bind resolves the ids one after another and either constructs
 * the binding from all eight or stops at the first missing one and throws with its resource name.
 * The fields are final, so a binding always refers to the view tree it was created from.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardHalfLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView type;

  /**
   * Private; bind is the only caller, and it calls this only after finding each argument.
   */
  private LessonWordsCardHalfLessonBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull TextView description, @NonNull TextView footer,
      @NonNull ImageView image, @NonNull ConstraintLayout mainLayout, @NonNull TextView title,
      @NonNull View topMargin, @NonNull TextView type) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.description = description;
    this.footer = footer;
    this.image = image;
    this.mainLayout = mainLayout;
    this.title = title;
    this.topMargin = topMargin;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonWordsCardHalfLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardHalfLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and when attachToParent is true addView below attaches the
    // root. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.lesson_words_card_half_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardHalfLessonBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so with both footer and title absent the message names footer.
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new LessonWordsCardHalfLessonBinding((LinearLayout) rootView, bottomMargin, description,
          footer, image, mainLayout, title, topMargin, type);
    }
    // Gives e.g. com.draritro.english_words:id/mainLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
