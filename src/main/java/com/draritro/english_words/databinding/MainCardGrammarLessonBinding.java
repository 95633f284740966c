/*
 * Binds the grammar lesson card: a CardView root with a container, an expand frame, a finish text
 * and two included sub-layouts. For each include, bind finds the include's root by id and passes
 * it to that sub-layout's own bind. The resulting binding objects are stored instead of raw views,
 * so nested views are reached as grammarContainer or lessonTopContainer fields. Lookups run in a
 * fixed order and the first missing id aborts with an exception.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class MainCardGrammarLessonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final TextView finishLesson;

  /**
   * Holds a nested binding rather than a View; its root is the view found under grammar_container.
   */
  @NonNull
  public final MainCardLessonWithProgressBinding grammarContainer;

  /**
   * Also a nested binding, built from the view with id lesson_top_container.
   */
  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  private MainCardGrammarLessonBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContainer, @NonNull FrameLayout expandView,
      @NonNull TextView finishLesson, @NonNull MainCardLessonWithProgressBinding grammarContainer,
      @NonNull MainCardTopContainerBinding lessonTopContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.grammarContainer = grammarContainer;
    this.lessonTopContainer = lessonTopContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardGrammarLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and returns an unattached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardGrammarLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card's own root reaches bind; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_card_grammar_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardGrammarLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks here, skipping the return, with id naming the first view not found.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.expand_view;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.finish_lesson;
      TextView finishLesson = ViewBindings.findChildViewById(rootView, id);
      if (finishLesson == null) {
        break missingId;
      }

      id = R.id.grammar_container;
      // Fetched as a plain View, since only the nested binding needs its concrete type.
      View grammarContainer = ViewBindings.findChildViewById(rootView, id);
      if (grammarContainer == null) {
        break missingId;
      }
      // The nested bind runs right away, before lesson_top_container is looked up, so any
      // exception it throws ends binding ahead of the remaining lookups.
      MainCardLessonWithProgressBinding binding_grammarContainer = MainCardLessonWithProgressBinding.bind(grammarContainer);

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      // Bound last, so the return below is reached only after both nested bindings were built.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      // Needs the root to be a CardView, otherwise a ClassCastException is thrown at this cast.
      return new MainCardGrammarLessonBinding((CardView) rootView, cardContainer, expandView,
          finishLesson, binding_grammarContainer, binding_lessonTopContainer);
    }
    // Example: if finish_lesson is absent, card_container and expand_view pass, id stays
    // R.id.finish_lesson, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
