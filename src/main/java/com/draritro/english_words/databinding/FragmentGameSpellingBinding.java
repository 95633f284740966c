/*
 * Turns the fragment_game_spelling layout into a typed holder: two flexbox containers, a skip
 * text, a floating button, a help text, a divider view and two included sections, each wrapped in
 * its own binding. bind walks the ids in a fixed order and calls the private constructor only when
 * every lookup succeeds. Both inflate overloads end in bind. Callers then read the public fields,
 * which keep pointing at the same views for the life of the binding.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draritro.english_words.R;

public final class FragmentGameSpellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout bottomFlexLayout;

  @NonNull
  public final TextView bottomSkipButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView help;

  /**
   * A nested binding rather than a view: it wraps the included lesson_main_container section and
   * exposes that section's own children.
   */
  @NonNull
  public final LessonMainContainerBinding lessonMainContainer;

  @NonNull
  public final LessonTopBarBinding lessonTopBar;

  @NonNull
  public final View line1;

  /**
   * The same object as rootView, filled by casting the root in bind, so no child lookup backs it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout topFlexLayout;

  private FragmentGameSpellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout bottomFlexLayout, @NonNull TextView bottomSkipButton,
      @NonNull FloatingActionButton fab, @NonNull TextView help,
      @NonNull LessonMainContainerBinding lessonMainContainer,
      @NonNull LessonTopBarBinding lessonTopBar, @NonNull View line1,
      @NonNull ConstraintLayout root, @NonNull FlexboxLayout topFlexLayout) {
    this.rootView = rootView;
    this.bottomFlexLayout = bottomFlexLayout;
    this.bottomSkipButton = bottomSkipButton;
    this.fab = fab;
    this.help = help;
    this.lessonMainContainer = lessonMainContainer;
    this.lessonTopBar = lessonTopBar;
    this.line1 = line1;
    this.root = root;
    this.topFlexLayout = topFlexLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it size the root from the
   * parent's layout parameters; attaching is then done by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGameSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_spelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSpellingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.bottom_flex_layout;
      FlexboxLayout bottomFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlexLayout == null) {
        break missingId;
      }

      id = R.id.bottomSkipButton;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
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

      // The included section is first found as a plain View, then wrapped by
      // LessonMainContainerBinding.bind at once, before the remaining ids are tried.
      id = R.id.lesson_main_container;
      View lessonMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonMainContainer == null) {
        break missingId;
      }
      LessonMainContainerBinding binding_lessonMainContainer = LessonMainContainerBinding.bind(lessonMainContainer);

      id = R.id.lesson_top_bar;
      View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopBar == null) {
        break missingId;
      }
      LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // This cast cannot break out of the block; a root that is not a ConstraintLayout throws
      // ClassCastException here, after both included sections have been bound.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Looked up last, so if both flexbox containers are absent the error names
      // bottom_flex_layout, the first one tried.
      id = R.id.top_flex_layout;
      FlexboxLayout topFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFlexLayout == null) {
        break missingId;
      }

      return new FragmentGameSpellingBinding((ConstraintLayout) rootView, bottomFlexLayout,
          bottomSkipButton, fab, help, binding_lessonMainContainer, binding_lessonTopBar, line1,
          root, topFlexLayout);
    }
    // Reached only through a break; id still holds the failed lookup's id, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
