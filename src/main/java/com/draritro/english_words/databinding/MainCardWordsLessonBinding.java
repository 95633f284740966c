/*
 * Wraps one inflated lesson card whose root is a CardView, holding its card and expand containers,
 * its finish label and nine nested bindings for included sub-layouts: one games row, one top
 * container and seven lessons with progress. Both inflate overloads end in bind. bind looks up
 * every required child by ID in a fixed order. It either builds the binding from all of them or
 * throws, naming the first one absent. The nested bindings are built from the found child views,
 * so a failure inside their own bind also aborts this one.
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

public final class MainCardWordsLessonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final TextView finishLesson;

  /**
   * Bound view of the included games row; its own child views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final ItemMainCardLessonBinding games;

  /**
   * grammar1 to grammar3 and the four lessons below share the MainCardLessonWithProgressBinding
   * shape, each bound from a different included child.
   */
  @NonNull
  public final MainCardLessonWithProgressBinding grammar1;

  @NonNull
  public final MainCardLessonWithProgressBinding grammar2;

  @NonNull
  public final MainCardLessonWithProgressBinding grammar3;

  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  @NonNull
  public final MainCardLessonWithProgressBinding listening;

  @NonNull
  public final MainCardLessonWithProgressBinding sentences;

  @NonNull
  public final MainCardLessonWithProgressBinding words;

  @NonNull
  public final MainCardLessonWithProgressBinding writing;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * references are stored without further checks.
   */
  private MainCardWordsLessonBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout expandView,
      @NonNull TextView finishLesson, @NonNull ItemMainCardLessonBinding games,
      @NonNull MainCardLessonWithProgressBinding grammar1,
      @NonNull MainCardLessonWithProgressBinding grammar2,
      @NonNull MainCardLessonWithProgressBinding grammar3,
      @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull MainCardLessonWithProgressBinding listening,
      @NonNull MainCardLessonWithProgressBinding sentences,
      @NonNull MainCardLessonWithProgressBinding words,
      @NonNull MainCardLessonWithProgressBinding writing) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.games = games;
    this.grammar1 = grammar1;
    this.grammar2 = grammar2;
    this.grammar3 = grammar3;
    this.lessonTopContainer = lessonTopContainer;
    this.listening = listening;
    this.sentences = sentences;
    this.words = words;
    this.writing = writing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardWordsLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardWordsLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.main_card_words_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardWordsLessonBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.expand_view;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.finish_lesson;
      TextView finishLesson = ViewBindings.findChildViewById(rootView, id);
      if (finishLesson == null) {
        break missingId;
      }

      id = R.id.games;
      // The included layout is fetched as a plain View and handed to its own binding's bind, which
      // may throw for its own missing children.
      View games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_games = ItemMainCardLessonBinding.bind(games);

      id = R.id.grammar_1;
      View grammar1 = ViewBindings.findChildViewById(rootView, id);
      if (grammar1 == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_grammar1 = MainCardLessonWithProgressBinding.bind(grammar1);

      id = R.id.grammar_2;
      View grammar2 = ViewBindings.findChildViewById(rootView, id);
      if (grammar2 == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_grammar2 = MainCardLessonWithProgressBinding.bind(grammar2);

      id = R.id.grammar_3;
      View grammar3 = ViewBindings.findChildViewById(rootView, id);
      if (grammar3 == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_grammar3 = MainCardLessonWithProgressBinding.bind(grammar3);

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.listening;
      View listening = ViewBindings.findChildViewById(rootView, id);
      if (listening == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_listening = MainCardLessonWithProgressBinding.bind(listening);

      id = R.id.sentences;
      View sentences = ViewBindings.findChildViewById(rootView, id);
      if (sentences == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_sentences = MainCardLessonWithProgressBinding.bind(sentences);

      id = R.id.words;
      View words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_words = MainCardLessonWithProgressBinding.bind(words);

      id = R.id.writing;
      View writing = ViewBindings.findChildViewById(rootView, id);
      if (writing == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_writing = MainCardLessonWithProgressBinding.bind(writing);

      // The cast assumes the layout root is a CardView; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new MainCardWordsLessonBinding((CardView) rootView, cardContainer, expandView,
          finishLesson, binding_games, binding_grammar1, binding_grammar2, binding_grammar3,
          binding_lessonTopContainer, binding_listening, binding_sentences, binding_words,
          binding_writing);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing words child gives a message ending in
    // com.draritro.english_words:id/words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
