/*
 * Wraps the lesson_card_writing_keyboard layout: a LinearLayout with an EditText for the typed
 * answer and a help Button. inflate builds the tree and passes it to bind. bind resolves both
 * children or throws an exception naming the missing id, so a returned binding always has both
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Holds the lesson_card_writing_keyboard views: the answer field and the help button.
 */
public final class LessonCardWritingKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final Button help;

  private LessonCardWritingKeyboardBinding(@NonNull LinearLayout rootView, @NonNull EditText answer, @NonNull Button help) {
    this.rootView = rootView;
    this.answer = answer;
    this.help = help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardWritingKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardWritingKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only sets layout params. attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.lesson_card_writing_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardWritingKeyboardBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // answer is searched before help. If both are missing, the message names answer, because the
    // break leaves id at the value set just before the failed search.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      return new LessonCardWritingKeyboardBinding((LinearLayout) rootView, answer, help);
    }
    // getResourceName yields the full name, such as package:id/help, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
