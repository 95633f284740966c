/*
 * Holds direct references to the views of the semester_test_card_choose_item layout, so callers
 * can reach them without repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each required child by id, stops at the first one that is absent
 * and throws NullPointerException naming it. Otherwise it passes all the found views to the
 * private constructor. The resulting object does not change: each view is a final field, and the
 * root LinearLayout is reachable only through getRoot.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it; instances come only from the
 * static factories because the constructor is private.
 */
public final class SemesterTestCardChooseItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayout, so the layout root must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * answer1 through answer6 each pair with a CardView container field of the same number, and bind
   * requires all twelve.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final CardView answer1Container;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final CardView answer2Container;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final CardView answer3Container;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final CardView answer4Container;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final CardView answer5Container;

  @NonNull
  public final TextView answer6;

  @NonNull
  public final CardView answer6Container;

  /**
   * answerMain1 and answerMain2 have no container field, while answerMain3 is paired with
   * answerMain3Container below.
   */
  @NonNull
  public final TextView answerMain1;

  @NonNull
  public final TextView answerMain2;

  @NonNull
  public final TextView answerMain3;

  @NonNull
  public final CardView answerMain3Container;

  @NonNull
  public final TextView bottomSkipButton;

  /**
   * firstLine, mainLine and secondLine are LinearLayout rows found by id beneath the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final LinearLayout mainLine;

  @NonNull
  public final LinearLayout secondLine;

  /**
   * Typed as plain View, so bind accepts any view class for the top_margin id.
   */
  @NonNull
  public final View topMargin;

  /**
   * Stores the views without checks; bind is its only caller and has ruled out nulls before
   * calling it.
   */
  private SemesterTestCardChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer1, @NonNull CardView answer1Container, @NonNull TextView answer2,
      @NonNull CardView answer2Container, @NonNull TextView answer3,
      @NonNull CardView answer3Container, @NonNull TextView answer4,
      @NonNull CardView answer4Container, @NonNull TextView answer5,
      @NonNull CardView answer5Container, @NonNull TextView answer6,
      @NonNull CardView answer6Container, @NonNull TextView answerMain1,
      @NonNull TextView answerMain2, @NonNull TextView answerMain3,
      @NonNull CardView answerMain3Container, @NonNull TextView bottomSkipButton,
      @NonNull LinearLayout firstLine, @NonNull LinearLayout mainLine,
      @NonNull LinearLayout secondLine, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer1Container = answer1Container;
    this.answer2 = answer2;
    this.answer2Container = answer2Container;
    this.answer3 = answer3;
    this.answer3Container = answer3Container;
    this.answer4 = answer4;
    this.answer4Container = answer4Container;
    this.answer5 = answer5;
    this.answer5Container = answer5Container;
    this.answer6 = answer6;
    this.answer6Container = answer6Container;
    this.answerMain1 = answerMain1;
    this.answerMain2 = answerMain2;
    this.answerMain3 = answerMain3;
    this.answerMain3Container = answerMain3Container;
    this.bottomSkipButton = bottomSkipButton;
    this.firstLine = firstLine;
    this.mainLine = mainLine;
    this.secondLine = secondLine;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemesterTestCardChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemesterTestCardChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true. The parent is still used
    // to build the root's layout parameters, and attaching happens separately below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.semester_test_card_choose_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemesterTestCardChooseItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // break missingId leaves this block and skips the return, landing on the error code below with
    // id set to the view that was not found.
    missingId: {
      id = R.id.answer_1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_1_container;
      CardView answer1Container = ViewBindings.findChildViewById(rootView, id);
      if (answer1Container == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_2_container;
      CardView answer2Container = ViewBindings.findChildViewById(rootView, id);
      if (answer2Container == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_3_container;
      CardView answer3Container = ViewBindings.findChildViewById(rootView, id);
      if (answer3Container == null) {
        break missingId;
      }

      id = R.id.answer_4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer_4_container;
      CardView answer4Container = ViewBindings.findChildViewById(rootView, id);
      if (answer4Container == null) {
        break missingId;
      }

      id = R.id.answer_5;
      TextView answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.answer_5_container;
      CardView answer5Container = ViewBindings.findChildViewById(rootView, id);
      if (answer5Container == null) {
        break missingId;
      }

      id = R.id.answer_6;
      TextView answer6 = ViewBindings.findChildViewById(rootView, id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.answer_6_container;
      CardView answer6Container = ViewBindings.findChildViewById(rootView, id);
      if (answer6Container == null) {
        break missingId;
      }

      id = R.id.answer_main_1;
      TextView answerMain1 = ViewBindings.findChildViewById(rootView, id);
      if (answerMain1 == null) {
        break missingId;
      }

      id = R.id.answer_main_2;
      TextView answerMain2 = ViewBindings.findChildViewById(rootView, id);
      if (answerMain2 == null) {
        break missingId;
      }

      id = R.id.answer_main_3;
      TextView answerMain3 = ViewBindings.findChildViewById(rootView, id);
      if (answerMain3 == null) {
        break missingId;
      }

      id = R.id.answer_main_3_container;
      CardView answerMain3Container = ViewBindings.findChildViewById(rootView, id);
      if (answerMain3Container == null) {
        break missingId;
      }

      id = R.id.bottom_skip_button;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.main_line;
      LinearLayout mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      LinearLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new SemesterTestCardChooseItemBinding((LinearLayout) rootView, answer1,
          answer1Container, answer2, answer2Container, answer3, answer3Container, answer4,
          answer4Container, answer5, answer5Container, answer6, answer6Container, answerMain1,
          answerMain2, answerMain3, answerMain3Container, bottomSkipButton, firstLine, mainLine,
          secondLine, topMargin);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.draritro.english_words:id/answer_2, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
