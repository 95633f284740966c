/*
 * Inflates the fragment_my_lesson layout and holds its ConstraintLayout root with a nested
 * BackButtonBinding, two image views, a text view and a RecyclerView. The inflate overloads build
 * the tree and pass its root to bind. bind checks five ids in order, turns the back_button view
 * into its own binding and then runs the private constructor. Any missing id stops the checks and
 * raises a NullPointerException with that id's resource name, so constructed instances have no
 * null fields.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentMyLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view under R.id.back_button, not that view itself.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final ImageView editLessonName;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView removeLesson;

  private FragmentMyLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ImageView editLessonName,
      @NonNull TextView lessonName, @NonNull RecyclerView listView,
      @NonNull ImageView removeLesson) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editLessonName = editLessonName;
    this.lessonName = lessonName;
    this.listView = listView;
    this.removeLesson = removeLesson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. The addView below attaches it
    // only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLessonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Built immediately after the back_button check, so it exists before edit_lesson_name and
      // the remaining ids are verified.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.edit_lesson_name;
      ImageView editLessonName = ViewBindings.findChildViewById(rootView, id);
      if (editLessonName == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.remove_lesson;
      ImageView removeLesson = ViewBindings.findChildViewById(rootView, id);
      if (removeLesson == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after all five views were found.
      return new FragmentMyLessonBinding((ConstraintLayout) rootView, binding_backButton,
          editLessonName, lessonName, listView, removeLesson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
