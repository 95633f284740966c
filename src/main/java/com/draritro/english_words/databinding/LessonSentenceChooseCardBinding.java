/*
 * Gives typed access to the lesson_sentence_choose_card layout: three answer TextViews, a
 * MaterialCardView, a word_hint TextView with a CardView and a ConstraintLayout, a LinearLayout,
 * three plain View fields and two nested bindings for included containers. The root
 * ConstraintLayout is exposed both through getRoot and as topMainContainer. inflate builds the
 * tree and routes it through bind. bind looks up thirteen children by ID, wraps the two included
 * containers in their own bindings, and throws on the first child it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class LessonSentenceChooseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * answer1 to answer3 are separate required fields, so code that fills them in turn has to name
   * each one.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  /**
   * Looked up under R.id.answer3Container, whose spelling differs from the underscore style of
   * answer_1 to answer_3.
   */
  @NonNull
  public final MaterialCardView answer3Container;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayout firstLine;

  /**
   * This field and mainContainerFlex are both required, so the layout must carry both
   * main_container and main_container_flex for bind to succeed.
   */
  @NonNull
  public final LessonMainContainerSentencesBinding mainContainer;

  @NonNull
  public final LessonMainContainerSentencesFlexBinding mainContainerFlex;

  /**
   * Not a child: bind assigns the root ConstraintLayout here, the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topMainContainer;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView wordHint;

  /**
   * Typed as androidx CardView, unlike the MaterialCardView used for answer3Container.
   */
  @NonNull
  public final CardView wordHintCard;

  @NonNull
  public final ConstraintLayout wordHintContainer;

  @NonNull
  public final View wordHintTop;

  private LessonSentenceChooseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull MaterialCardView answer3Container, @NonNull View bottomMargin,
      @NonNull LinearLayout firstLine, @NonNull LessonMainContainerSentencesBinding mainContainer,
      @NonNull LessonMainContainerSentencesFlexBinding mainContainerFlex,
      @NonNull ConstraintLayout topMainContainer, @NonNull View topMargin,
      @NonNull TextView wordHint, @NonNull CardView wordHintCard,
      @NonNull ConstraintLayout wordHintContainer, @NonNull View wordHintTop) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer3Container = answer3Container;
    this.bottomMargin = bottomMargin;
    this.firstLine = firstLine;
    this.mainContainer = mainContainer;
    this.mainContainerFlex = mainContainerFlex;
    this.topMainContainer = topMainContainer;
    this.topMargin = topMargin;
    this.wordHint = wordHint;
    this.wordHintCard = wordHintCard;
    this.wordHintContainer = wordHintContainer;
    this.wordHintTop = wordHintTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSentenceChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSentenceChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_sentence_choose_card, parent, false);
    // addView runs only when attachToParent is true, and then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSentenceChooseCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is set before every search, so on a break it names the first missing view; if answer_2
    // and word_hint are both absent, only answer_2 is reported.
    missingId: {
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

      id = R.id.answer3Container;
      MaterialCardView answer3Container = ViewBindings.findChildViewById(rootView, id);
      if (answer3Container == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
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
      // Reached only when main_container was found, so the nested bind gets a non-null view.
      LessonMainContainerSentencesBinding binding_mainContainer = LessonMainContainerSentencesBinding.bind(mainContainer);

      id = R.id.main_container_flex;
      View mainContainerFlex = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerFlex == null) {
        break missingId;
      }
      // The flex container gets its own binding type, separate from the one built just above.
      LessonMainContainerSentencesFlexBinding binding_mainContainerFlex = LessonMainContainerSentencesFlexBinding.bind(mainContainerFlex);

      // This cast sits between lookups: if the root is not a ConstraintLayout and word_hint is
      // absent, ClassCastException is thrown here before the missing word_hint can be reported.
      ConstraintLayout topMainContainer = (ConstraintLayout) rootView;

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.word_hint;
      TextView wordHint = ViewBindings.findChildViewById(rootView, id);
      if (wordHint == null) {
        break missingId;
      }

      id = R.id.word_hint_card;
      CardView wordHintCard = ViewBindings.findChildViewById(rootView, id);
      if (wordHintCard == null) {
        break missingId;
      }

      id = R.id.word_hint_container;
      ConstraintLayout wordHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordHintContainer == null) {
        break missingId;
      }

      id = R.id.word_hint_top;
      View wordHintTop = ViewBindings.findChildViewById(rootView, id);
      if (wordHintTop == null) {
        break missingId;
      }

      // rootView and topMainContainer are the same object, and both nested bindings are stored
      // rather than their root views.
      return new LessonSentenceChooseCardBinding((ConstraintLayout) rootView, answer1, answer2,
          answer3, answer3Container, bottomMargin, firstLine, binding_mainContainer,
          binding_mainContainerFlex, topMainContainer, topMargin, wordHint, wordHintCard,
          wordHintContainer, wordHintTop);
    }
    // getResourceName turns the saved int ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
