/*
 * Builds a typed holder for fragment_game_spelling_hard: an EditText for the answer, a line view,
 * a floating button, a help text and two included lesson sections wrapped in nested bindings. Both
 * inflate overloads delegate to bind, which tries the ids in alphabetical field order and
 * constructs the binding only when all of them are present. The ConstraintLayout root doubles as
 * mainLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draritro.english_words.R;

public final class FragmentGameSpellingHardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final View editLine;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView help;

  /**
   * Holds a binding, not a view, for the included lesson_main_container, so its inner children are
   * reached through this object.
   */
  @NonNull
  public final LessonMainContainerBinding lessonMainContainer;

  @NonNull
  public final LessonTopBarBinding lessonTopBar;

  /**
   * Same instance as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private FragmentGameSpellingHardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answer, @NonNull View editLine, @NonNull FloatingActionButton fab,
      @NonNull TextView help, @NonNull LessonMainContainerBinding lessonMainContainer,
      @NonNull LessonTopBarBinding lessonTopBar, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.answer = answer;
    this.editLine = editLine;
    this.fab = fab;
    this.help = help;
    this.lessonMainContainer = lessonMainContainer;
    this.lessonTopBar = lessonTopBar;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpellingHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the root is
   * added before bind runs, so a bind failure leaves it attached.
   */
  @NonNull
  public static FragmentGameSpellingHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_spelling_hard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpellingHardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A failed lookup breaks to the error with id set to that lookup's id; for example, a layout
    // lacking edit_line stops at the second check and the message names edit_line, even though
    // answer was found.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.edit_line;
      View editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.lesson_main_container;
      View lessonMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonMainContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, so it happens before
      // lesson_top_bar is searched.
      LessonMainContainerBinding binding_lessonMainContainer = LessonMainContainerBinding.bind(lessonMainContainer);

      id = R.id.lesson_top_bar;
      View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopBar == null) {
        break missingId;
      }
      LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new FragmentGameSpellingHardBinding((ConstraintLayout) rootView, answer, editLine, fab,
          help, binding_lessonMainContainer, binding_lessonTopBar, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
