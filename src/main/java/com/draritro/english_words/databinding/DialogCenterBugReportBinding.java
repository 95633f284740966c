/*
 * Gives typed access to the eleven views of the dialog_center_bug_report layout under a
 * FrameLayout root. They are one EditText, paired answer and answer-title text views, two titles,
 * helper and icon images, a close button and an extended floating send button. Inflation always
 * goes through bind, which resolves each child by id and returns a binding only when all eleven
 * are present. Otherwise it throws a NullPointerException naming the first absent id. bind can
 * also be applied to a root that was inflated by other code.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

public final class DialogCenterBugReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button close;

  /**
   * The only editable view in this layout, bound to id comment.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final TextView correctAnswerTitle;

  @NonNull
  public final ImageView helper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ExtendedFloatingActionButton send;

  @NonNull
  public final TextView title;

  /**
   * Bound to id title_1, a separate view from title above.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView yourAnswer;

  @NonNull
  public final TextView yourAnswerTitle;

  /**
   * Private; the argument order follows the alphabetical order of the ids, which is the same order
   * bind checks them in.
   */
  private DialogCenterBugReportBinding(@NonNull FrameLayout rootView, @NonNull Button close,
      @NonNull EditText comment, @NonNull TextView correctAnswer,
      @NonNull TextView correctAnswerTitle, @NonNull ImageView helper, @NonNull ImageView icon,
      @NonNull ExtendedFloatingActionButton send, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView yourAnswer, @NonNull TextView yourAnswerTitle) {
    this.rootView = rootView;
    this.close = close;
    this.comment = comment;
    this.correctAnswer = correctAnswer;
    this.correctAnswerTitle = correctAnswerTitle;
    this.helper = helper;
    this.icon = icon;
    this.send = send;
    this.title = title;
    this.title1 = title1;
    this.yourAnswer = yourAnswer;
    this.yourAnswerTitle = yourAnswerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the root handed to bind, never a child; its type is narrowed to FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogCenterBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means inflate returns the layout's root even when a parent is given, so
    // bind sees the right view; the parent only shapes the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_center_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterBugReportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // findChildViewById returns null when no child carries the id, and each null check turns that
    // into a jump out of the block. A view of the wrong class would instead throw
    // ClassCastException at the assignment.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.correct_answer;
      TextView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.correct_answer_title;
      TextView correctAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTitle == null) {
        break missingId;
      }

      id = R.id.helper;
      ImageView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.send;
      ExtendedFloatingActionButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.your_answer;
      TextView yourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswer == null) {
        break missingId;
      }

      id = R.id.your_answer_title;
      TextView yourAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout, since
      // bind does not check the root's type before this point.
      return new DialogCenterBugReportBinding((FrameLayout) rootView, close, comment, correctAnswer,
          correctAnswerTitle, helper, icon, send, title, title1, yourAnswer, yourAnswerTitle);
    }
    // For example, with close present but comment absent, id is comment and the message ends in
    // ":id/comment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
