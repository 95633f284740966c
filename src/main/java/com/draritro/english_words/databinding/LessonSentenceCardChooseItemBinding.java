/*
 * Wraps one inflated lesson_sentence_card_choose_item layout and exposes its child views as typed
 * fields. Callers either use an inflate overload, which inflates the layout and hands the result
 * to bind, or call bind directly on a view already inflated from that layout. bind looks up every
 * required child by id in a fixed order. It then either builds the instance from all of them or
 * throws, naming the first one it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonSentenceCardChooseItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final CardView answer3Container;

  @NonNull
  public final TextView bottomSkipButton;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final View topMargin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LessonSentenceCardChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull CardView answer3Container, @NonNull TextView bottomSkipButton,
      @NonNull LinearLayout firstLine, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer3Container = answer3Container;
    this.bottomSkipButton = bottomSkipButton;
    this.firstLine = firstLine;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSentenceCardChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSentenceCardChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params
    // while addView below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lesson_sentence_card_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSentenceCardChooseItemBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error message.
    int id;
    // Checks run in field order, so when several ids are absent the message names the earliest.
    // For example, answer_2 is named before firstLine.
    missingId: {
      id = R.id.answer_1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_3_container;
      CardView answer3Container = ViewBindings.findChildViewById(rootView, id);
      if (answer3Container == null) {
        break missingId;
      }

      id = R.id.bottomSkipButton;
      TextView bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipButton == null) {
        break missingId;
      }

      id = R.id.firstLine;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top view must be a LinearLayout or
      // this line throws ClassCastException.
      return new LessonSentenceCardChooseItemBinding((LinearLayout) rootView, answer1, answer2,
          answer3, answer3Container, bottomSkipButton, firstLine, topMargin);
    }
    // Gives the full resource name, e.g. com.draritro.english_words:id/answer_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
