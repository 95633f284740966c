/*
 * Binds a lesson card that nests another binding: the child with the main card lesson ID is itself
 * bound as an ItemMainCardLessonBinding, beside a ProgressBarLessonView. bind looks up the nested
 * card first and the progress bar second. A missing view ends the labelled block, and the
 * exception names it. The grammar and repeat card bindings in this package reuse this class by
 * binding their included child views with it.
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

public final class MainCardLessonWithProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMainCardLessonBinding mainCardLesson;

  @NonNull
  public final ProgressBarLessonView progressBar;

  private MainCardLessonWithProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static MainCardLessonWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardLessonWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_card_lesson_with_progress, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardLessonWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_card_lesson;
      // Found as a plain View because the included layout is not used directly; only its nested
      // binding is kept.
      View mainCardLesson = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLesson == null) {
        break missingId;
      }
      // Delegates to ItemMainCardLessonBinding.bind on the found child, so whatever that method
      // requires of the included view applies here too, and it runs before the progress bar is
      // looked up.
      ItemMainCardLessonBinding binding_mainCardLesson = ItemMainCardLessonBinding.bind(mainCardLesson);

      id = R.id.progress_bar;
      ProgressBarLessonView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root can still throw ClassCastException after both
      // children were found.
      return new MainCardLessonWithProgressBinding((ConstraintLayout) rootView, binding_mainCardLesson,
          progressBar);
    }
    // id still holds the ID of the lookup that failed, either the main card lesson or the progress
    // bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
