/*
 * Binds activity_lesson: inflate builds the tree detached and attaches it only on request. bind
 * then resolves each required child by id and fails with the resource name of the first one it
 * cannot find. The nested top bar goes through LessonTopBarBinding.bind, and the root is stored
 * twice, as rootView and as mainLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the activity_lesson views: the lesson top bar, the card placeholder, the skip-sound control and the next button.
 */
public final class ActivityLessonBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final LessonTopBarBinding lessonTopBar;

  /**
   * The same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView skipSound;

  /**
   * Typed as a plain View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View skipSoundSpace;

  private ActivityLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton fab, @NonNull FrameLayout fabContainer, @NonNull FrameLayout fragmentPlaceholder, @NonNull LessonTopBarBinding lessonTopBar, @NonNull ConstraintLayout mainLayout, @NonNull TextView skipSound, @NonNull View skipSoundSpace) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabContainer = fabContainer;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.lessonTopBar = lessonTopBar;
    this.mainLayout = mainLayout;
    this.skipSound = skipSound;
    this.skipSoundSpace = skipSoundSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, so the return runs
    // only when all views were found.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.lesson_top_bar;
      // LessonTopBarBinding.bind checks the children of this view, and it can throw its own
      // exception before the lookups that follow.
      View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopBar == null) {
        break missingId;
      }
      LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

      id = R.id.skip_sound;
      TextView skipSound = ViewBindings.findChildViewById(rootView, id);
      if (skipSound == null) {
        break missingId;
      }

      id = R.id.skip_sound_space;
      View skipSoundSpace = ViewBindings.findChildViewById(rootView, id);
      if (skipSoundSpace == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-id error.
      return new ActivityLessonBinding((ConstraintLayout) rootView, fab, fabContainer, fragmentPlaceholder, binding_lessonTopBar, (ConstraintLayout) rootView, skipSound, skipSoundSpace);
    }
    // id still holds the failed lookup; for example, a missing skip_sound view is reported by the
    // full resource name of R.id.skip_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
