/*
 * Binds the five views of R.layout.dialog_center_set_lesson_name to typed fields: a Button, an
 * ImageView, an ExtendedFloatingActionButton, an EditText and a TextView. They sit under a
 * FrameLayout root. inflate creates the tree and hands it to bind. bind finds each id in order and
 * constructs the binding only if all five exist. Otherwise it throws with the name of the first
 * missing id.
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

public final class DialogCenterSetLessonNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView helper;

  @NonNull
  public final ExtendedFloatingActionButton next;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  /**
   * Private; the only caller is bind, after every view has passed its null check.
   */
  private DialogCenterSetLessonNameBinding(@NonNull FrameLayout rootView, @NonNull Button cancel,
      @NonNull ImageView helper, @NonNull ExtendedFloatingActionButton next,
      @NonNull EditText text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.helper = helper;
    this.next = next;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterSetLessonNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are produced for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterSetLessonNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back and can be bound; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_center_set_lesson_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterSetLessonNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order cancel, helper, next, text, title. If cancel and title are both
      // missing, only cancel is reported.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.helper;
      ImageView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.next;
      ExtendedFloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogCenterSetLessonNameBinding((FrameLayout) rootView, cancel, helper, next,
          text, title);
    }
    // id still holds the failing lookup's id when control reaches here through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
