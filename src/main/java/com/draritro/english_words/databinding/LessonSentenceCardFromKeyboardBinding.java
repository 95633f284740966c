/*
 * Gives typed access to the lesson_sentence_card_from_keyboard layout: an EditText, a Button, a
 * NestedScrollView, two plain View fields and a nested binding for the included main container,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind, which finds each
 * child by ID, stops at the first one that is absent and names it in a NullPointerException.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonSentenceCardFromKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final Button help;

  /**
   * Holds the binding built over the view found under R.id.main_container, not that view itself,
   * so callers reach its inner views through this field.
   */
  @NonNull
  public final LessonMainContainerSentencesBinding mainContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topMargin;

  private LessonSentenceCardFromKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText answer, @NonNull View bottomMargin, @NonNull Button help,
      @NonNull LessonMainContainerSentencesBinding mainContainer,
      @NonNull NestedScrollView scrollView, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer = answer;
    this.bottomMargin = bottomMargin;
    this.help = help;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSentenceCardFromKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSentenceCardFromKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_sentence_card_from_keyboard, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is allowed when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSentenceCardFromKeyboardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.main_container;
      // Looked up as a plain View because only the nested binding below needs its contents.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Runs after the null check above, so the nested bind is never handed null.
      LessonMainContainerSentencesBinding binding_mainContainer = LessonMainContainerSentencesBinding.bind(mainContainer);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so when a child is
      // missing and the root has the wrong type, the missing-view report is what the caller sees.
      return new LessonSentenceCardFromKeyboardBinding((LinearLayout) rootView, answer,
          bottomMargin, help, binding_mainContainer, scrollView, topMargin);
    }
    // For a missing answer field the message ends with the resource name of R.id.answer, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
