/*
 * Wraps one inflated lesson_words_card_reading_6 layout: a LinearLayout root holding six answer
 * TextViews numbered 0 to 5, a bottomSkipButton TextView and a topMargin View. Either inflate
 * overload inflates the layout and finishes in bind, and bind can also be given a root inflated
 * elsewhere from the same layout. bind finds each id in field order and constructs the binding
 * only when all eight are present. Otherwise it throws with the resource name of the first one
 * missing.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardReading6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer0;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final TextView bottomSkipButton;

  /**
   * Declared as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View topMargin;

  /**
   * Private, which leaves bind as the only way to build an instance, with every field non-null.
   */
  private LessonWordsCardReading6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView answer0, @NonNull TextView answer1, @NonNull TextView answer2,
      @NonNull TextView answer3, @NonNull TextView answer4, @NonNull TextView answer5,
      @NonNull TextView bottomSkipButton, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer0 = answer0;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.bottomSkipButton = bottomSkipButton;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonWordsCardReading6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardReading6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lesson_words_card_reading_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardReading6Binding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks stop at the first gap, so with answer_1 and answer_4 both absent the message names
      // answer_1, and answer_4 is never looked up.
      id = R.id.answer_0;
      TextView answer0 = ViewBindings.findChildViewById(rootView, id);
      if (answer0 == null) {
        break missingId;
      }

      id = R.id.answer_1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer_5;
      TextView answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.bottomSkipButton;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose top view is not a
      // LinearLayout fails with ClassCastException.
      return new LessonWordsCardReading6Binding((LinearLayout) rootView, answer0, answer1, answer2,
          answer3, answer4, answer5, bottomSkipButton, topMargin);
    }
    // Gives e.g. com.draritro.english_words:id/answer_5 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
