/*
 * Wraps the lesson_card_writing_letters layout: a LinearLayout with a FrameLayout letters
 * container, top and bottom FlexboxLayouts and a help Button. inflate creates the tree and
 * delegates to bind. bind looks up the four children in a fixed order and constructs the binding
 * only when all four exist. Otherwise it throws with the first missing id's resource name.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the lesson_card_writing_letters views: the letter containers and the help button.
 */
public final class LessonCardWritingLettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout bottomFlexLayout;

  @NonNull
  public final Button help;

  @NonNull
  public final FrameLayout lettersContainer;

  @NonNull
  public final FlexboxLayout topFlexLayout;

  private LessonCardWritingLettersBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout bottomFlexLayout, @NonNull Button help, @NonNull FrameLayout lettersContainer, @NonNull FlexboxLayout topFlexLayout) {
    this.rootView = rootView;
    this.bottomFlexLayout = bottomFlexLayout;
    this.help = help;
    this.lettersContainer = lettersContainer;
    this.topFlexLayout = topFlexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardWritingLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardWritingLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The view is added by hand
    // next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lesson_card_writing_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardWritingLettersBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // id tracks the current lookup. A null result breaks out with id unchanged, so the message
    // after the block names exactly the view that was not found.
    missingId: {
      id = R.id.bottom_flex_layout;
      FlexboxLayout bottomFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlexLayout == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.letters_container;
      // The search goes through all descendants of the root. It finds letters_container wherever
      // it is nested, and the flex layouts even if they sit inside it.
      FrameLayout lettersContainer = ViewBindings.findChildViewById(rootView, id);
      if (lettersContainer == null) {
        break missingId;
      }

      id = R.id.top_flex_layout;
      FlexboxLayout topFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFlexLayout == null) {
        break missingId;
      }

      // Only reached when the four lookups succeeded. The root must be a LinearLayout for the cast
      // to succeed.
      return new LessonCardWritingLettersBinding((LinearLayout) rootView, bottomFlexLayout, help, lettersContainer, topFlexLayout);
    }
    // Turns the failing numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
