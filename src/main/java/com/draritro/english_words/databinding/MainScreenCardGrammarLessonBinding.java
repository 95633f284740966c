/*
 * Binds a grammar lesson card whose LinearLayout root also serves as its card container and holds
 * an expandable FrameLayout, a finish button and two nested bindings. bind looks up the expand
 * view, the finish button, the grammar container and the lesson top container, in that order. The
 * last two are child views passed to MainCardLessonWithProgressBinding.bind and
 * MainCardTopContainerBinding.bind, which then run their own required lookups inside them. A
 * missing view at either level ends binding with a NullPointerException naming that view's
 * resource.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class MainScreenCardGrammarLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root and does not find it by ID.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final Button finishLesson;

  @NonNull
  public final MainCardLessonWithProgressBinding grammarContainer;

  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  private MainScreenCardGrammarLessonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull FrameLayout expandView,
      @NonNull Button finishLesson,
      @NonNull MainCardLessonWithProgressBinding grammarContainer,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardGrammarLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardGrammarLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen_card_grammar_lesson, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardGrammarLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card container, so this cast replaces a lookup and cannot break out; it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout cardContainer = (LinearLayout) rootView;

      id = R.id.expand_view;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.finish_lesson;
      Button finishLesson = ViewBindings.findChildViewById(rootView, id);
      if (finishLesson == null) {
        break missingId;
      }

      id = R.id.grammar_container;
      View grammarContainer = ViewBindings.findChildViewById(rootView, id);
      if (grammarContainer == null) {
        break missingId;
      }
      // If the progress bar or lesson card inside the grammar container is missing, the nested
      // bind throws with that inner ID, and the top container is never checked.
      MainCardLessonWithProgressBinding binding_grammarContainer = MainCardLessonWithProgressBinding.bind(grammarContainer);

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      // This nested bind is the last step that can fail, apart from its own six inner lookups.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      return new MainScreenCardGrammarLessonBinding((LinearLayout) rootView, cardContainer, expandView,
          finishLesson, binding_grammarContainer, binding_lessonTopContainer);
    }
    // id holds only outer IDs; failures inside nested views are reported by the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
