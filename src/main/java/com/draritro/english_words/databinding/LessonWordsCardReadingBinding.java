/*
 * Holds the views of the reading card layout in typed final fields, so callers reach each answer,
 * overlay, image, skip button and margin view without searching the tree themselves. Instances
 * come only from bind, called either directly on an existing view or through inflate, which first
 * inflates lesson_words_card_reading. bind looks up every required id in a fixed order and either
 * builds the object in one step or throws. A returned binding therefore never holds a null field,
 * and its root must be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardReadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four answer TextViews, four overlay LinearLayouts and four ImageViews are stored with matching
   * suffixes 0 to 3; this class enforces no relation between them beyond the shared index.
   */
  @NonNull
  public final TextView answer0;

  @NonNull
  public final LinearLayout answer0Overlay;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final LinearLayout answer1Overlay;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final LinearLayout answer2Overlay;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final LinearLayout answer3Overlay;

  @NonNull
  public final TextView bottomSkipButton;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * Typed as a plain View, so any view class with id top_margin satisfies the lookup, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View topMargin;

  /**
   * Private, so every instance is built by bind after all fourteen lookups succeed; the arguments
   * are stored as given with no further checks.
   */
  private LessonWordsCardReadingBinding(@NonNull LinearLayout rootView, @NonNull TextView answer0,
      @NonNull LinearLayout answer0Overlay, @NonNull TextView answer1,
      @NonNull LinearLayout answer1Overlay, @NonNull TextView answer2,
      @NonNull LinearLayout answer2Overlay, @NonNull TextView answer3,
      @NonNull LinearLayout answer3Overlay, @NonNull TextView bottomSkipButton,
      @NonNull ImageView image0, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer0 = answer0;
    this.answer0Overlay = answer0Overlay;
    this.answer1 = answer1;
    this.answer1Overlay = answer1Overlay;
    this.answer2 = answer2;
    this.answer2Overlay = answer2Overlay;
    this.answer3 = answer3;
    this.answer3Overlay = answer3Overlay;
    this.bottomSkipButton = bottomSkipButton;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonWordsCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, while still passing parent so the inflater can
    // build the root's layout params from it. Attaching is done separately below because an
    // attaching inflate would return the parent instead of the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.lesson_words_card_reading, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id holding the
    // missing view's id for the throw below.
    missingId: {
      id = R.id.answer0;
      // findChildViewById searches only the children of rootView and their descendants; if
      // rootView is not a ViewGroup it returns null, so the first id, answer0, would be reported.
      TextView answer0 = ViewBindings.findChildViewById(rootView, id);
      if (answer0 == null) {
        break missingId;
      }

      id = R.id.answer0_overlay;
      LinearLayout answer0Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer0Overlay == null) {
        break missingId;
      }

      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer1_overlay;
      LinearLayout answer1Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer1Overlay == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer2_overlay;
      LinearLayout answer2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer2Overlay == null) {
        break missingId;
      }

      id = R.id.answer3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer3_overlay;
      LinearLayout answer3Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer3Overlay == null) {
        break missingId;
      }

      id = R.id.bottom_skip_button;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // root of the bound view is not a LinearLayout.
      return new LessonWordsCardReadingBinding((LinearLayout) rootView, answer0, answer0Overlay,
          answer1, answer1Overlay, answer2, answer2Overlay, answer3, answer3Overlay,
          bottomSkipButton, image0, image1, image2, image3, topMargin);
    }
    // Example: if answer2 is absent, the four lookups for answer0, answer0_overlay, answer1 and
    // answer1_overlay pass, id is left as R.id.answer2, and getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure names the exact layout id here instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
