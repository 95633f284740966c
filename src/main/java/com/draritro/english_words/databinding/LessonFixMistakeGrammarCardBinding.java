/*
 * Holds typed references to the views of the lesson_fix_mistake_grammar_card layout, so callers
 * reach them without their own id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind, which is the only path to the private constructor. bind looks up every required
 * view, throws a NullPointerException naming the first absent id, and casts the root to
 * LinearLayout. The main_container child is wrapped in turn by
 * LessonMainContainerSentencesBinding.bind, so that layout's ten views must be present too.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

/**
 * Every field is final and set once by the constructor, and bind returns only after every lookup
 * succeeds, so none of the public references is ever null.
 */
public final class LessonFixMistakeGrammarCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six answers each pair a TextView with a CardView field named as its container; both are
   * looked up by separate ids, so each one is required on its own.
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
   * answerMain1 to answerMain3 are three more TextViews; only the third has a container field, and
   * it is typed MaterialCardView rather than the plain CardView used for the answer containers.
   */
  @NonNull
  public final TextView answerMain1;

  @NonNull
  public final TextView answerMain2;

  @NonNull
  public final TextView answerMain3;

  @NonNull
  public final MaterialCardView answerMain3Container;

  @NonNull
  public final Button bottomSkipButton;

  @NonNull
  public final LinearLayout firstLine;

  /**
   * This is not a view but a nested binding built from the main_container view, giving access to
   * that subtree's views through this one object.
   */
  @NonNull
  public final LessonMainContainerSentencesBinding mainContainer;

  @NonNull
  public final LinearLayout mainLine;

  @NonNull
  public final LinearLayout secondLine;

  /**
   * Typed as a plain View, so bind checks only that a view with the top_margin id exists, not its
   * class.
   */
  @NonNull
  public final View topMargin;

  /**
   * Private, so every instance comes from bind, which passes only references it has already
   * checked for null.
   */
  private LessonFixMistakeGrammarCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer1, @NonNull CardView answer1Container, @NonNull TextView answer2,
      @NonNull CardView answer2Container, @NonNull TextView answer3,
      @NonNull CardView answer3Container, @NonNull TextView answer4,
      @NonNull CardView answer4Container, @NonNull TextView answer5,
      @NonNull CardView answer5Container, @NonNull TextView answer6,
      @NonNull CardView answer6Container, @NonNull TextView answerMain1,
      @NonNull TextView answerMain2, @NonNull TextView answerMain3,
      @NonNull MaterialCardView answerMain3Container, @NonNull Button bottomSkipButton,
      @NonNull LinearLayout firstLine, @NonNull LessonMainContainerSentencesBinding mainContainer,
      @NonNull LinearLayout mainLine, @NonNull LinearLayout secondLine, @NonNull View topMargin) {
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
    this.mainContainer = mainContainer;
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
  public static LessonFixMistakeGrammarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout parameters from a container; use the
    // three-argument overload when the view will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonFixMistakeGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root;
    // attaching is always done by hand below, so the root is never added twice. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lesson_fix_mistake_grammar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LessonFixMistakeGrammarCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id it could not find,
    // and control then falls through to the throw below, while a full pass returns from inside and
    // never reaches it. Lookups run in a fixed order, so with answer_1 and answer_2 both absent
    // the error names answer_1.
    missingId: {
      id = R.id.answer_1;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast; a view
      // with this id but another class throws ClassCastException rather than the missing-view
      // error.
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
      MaterialCardView answerMain3Container = ViewBindings.findChildViewById(rootView, id);
      if (answerMain3Container == null) {
        break missingId;
      }

      id = R.id.bottom_skip_button;
      Button bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.main_container;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The nested bind runs before main_line and the later ids are checked, so if one of its own
      // views is missing, the error names an id from that layout even when main_line is also
      // absent.
      LessonMainContainerSentencesBinding binding_mainContainer = LessonMainContainerSentencesBinding.bind(mainContainer);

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

      // The root's type is checked only here: a root that is not a LinearLayout fails after all
      // the lookups have passed.
      return new LessonFixMistakeGrammarCardBinding((LinearLayout) rootView, answer1,
          answer1Container, answer2, answer2Container, answer3, answer3Container, answer4,
          answer4Container, answer5, answer5Container, answer6, answer6Container, answerMain1,
          answerMain2, answerMain3, answerMain3Container, bottomSkipButton, firstLine,
          binding_mainContainer, mainLine, secondLine, topMargin);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.draritro.english_words:id/answer_1, so the message shows a readable id rather than its
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
