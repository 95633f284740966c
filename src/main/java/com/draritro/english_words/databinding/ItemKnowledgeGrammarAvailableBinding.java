/*
 * Inflates item_knowledge_grammar_available and binds two children of its ConstraintLayout root.
 * The main_card_lesson child gets its own nested ItemMainCardLessonBinding, while the progress bar
 * is stored as the view itself. Both inflate overloads end in bind. A missing child id stops
 * binding with a NullPointerException that names that resource.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarLessonView;

public final class ItemKnowledgeGrammarAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included main_card_lesson subtree, not a view, so callers reach its
   * inner views through this object.
   */
  @NonNull
  public final ItemMainCardLessonBinding mainCardLesson;

  @NonNull
  public final ProgressBarLessonView progressBar;

  private ItemKnowledgeGrammarAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainCardLessonBinding mainCardLesson,
      @NonNull ProgressBarLessonView progressBar) {
    this.rootView = rootView;
    this.mainCardLesson = mainCardLesson;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeGrammarAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeGrammarAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only shapes layout parameters; addView below
    // attaches when the caller asks.
    View root = inflater.inflate(R.layout.item_knowledge_grammar_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeGrammarAvailableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.main_card_lesson;
      // The included view is looked up as a plain View, because its type is checked by the nested
      // binding below rather than here.
      View mainCardLesson = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLesson == null) {
        break missingId;
      }
      // The nested bind runs before the progress bar is looked up, so any failure inside the
      // included layout surfaces before progress_bar is checked.
      ItemMainCardLessonBinding binding_mainCardLesson = ItemMainCardLessonBinding.bind(mainCardLesson);

      id = R.id.progress_bar;
      // ProgressBarLessonView is a custom widget class; the typed assignment requires the view
      // under this id to be that class.
      ProgressBarLessonView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemKnowledgeGrammarAvailableBinding((ConstraintLayout) rootView,
          binding_mainCardLesson, progressBar);
    }
    // Only the two lookups in this method can lead here. The message names whichever of
    // main_card_lesson or progress_bar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
