/*
 * Wraps one inflated lesson_words_card_listening layout and exposes thirteen child views as typed
 * fields. These are four FrameLayout overlays, six ImageViews, a LinearLayout, a TextView and a
 * plain View. The inflate overloads inflate the layout and pass the root to bind, which can also
 * be used directly on an already inflated root. bind looks up the ids one at a time in field order
 * and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view. Every field is final,
 * so once built the binding stays fixed to that view tree.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardListeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four overlay fields, numbered 0 to 3, sit beside six image fields numbered 0 to 5. The two
   * sets are separate fields with no link between them in this class.
   */
  @NonNull
  public final FrameLayout answer0Overlay;

  @NonNull
  public final FrameLayout answer1Overlay;

  @NonNull
  public final FrameLayout answer2Overlay;

  @NonNull
  public final FrameLayout answer3Overlay;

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

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final LinearLayout row3;

  /**
   * Held as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View topMargin;

  /**
   * Private, so an instance exists only after bind has found all thirteen views.
   */
  private LessonWordsCardListeningBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout answer0Overlay, @NonNull FrameLayout answer1Overlay,
      @NonNull FrameLayout answer2Overlay, @NonNull FrameLayout answer3Overlay,
      @NonNull TextView bottomSkipButton, @NonNull ImageView image0, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull LinearLayout row3, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer0Overlay = answer0Overlay;
    this.answer1Overlay = answer1Overlay;
    this.answer2Overlay = answer2Overlay;
    this.answer3Overlay = answer3Overlay;
    this.bottomSkipButton = bottomSkipButton;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.row3 = row3;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonWordsCardListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // attaching stays under attachToParent. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lesson_words_card_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardListeningBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run from answer_0_overlay through answer_3_overlay, then bottomSkipButton, image_0
      // through image_5, row3 and topMargin. For example, if image_2 and row3 are both absent, the
      // error names image_2.
      id = R.id.answer_0_overlay;
      FrameLayout answer0Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer0Overlay == null) {
        break missingId;
      }

      id = R.id.answer_1_overlay;
      FrameLayout answer1Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer1Overlay == null) {
        break missingId;
      }

      id = R.id.answer_2_overlay;
      FrameLayout answer2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer2Overlay == null) {
        break missingId;
      }

      id = R.id.answer_3_overlay;
      FrameLayout answer3Overlay = ViewBindings.findChildViewById(rootView, id);
      if (answer3Overlay == null) {
        break missingId;
      }

      id = R.id.bottomSkipButton;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.image_0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top view must be a
      // LinearLayout.
      return new LessonWordsCardListeningBinding((LinearLayout) rootView, answer0Overlay,
          answer1Overlay, answer2Overlay, answer3Overlay, bottomSkipButton, image0, image1, image2,
          image3, image4, image5, row3, topMargin);
    }
    // Produces a full name such as com.draritro.english_words:id/image_4, so the message points to the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
