/*
 * Wraps the dialog_bottom layout: a LinearLayout with a face image, a title, a description, an
 * ExtendedFloatingActionButton stored as goToPro and a close Button. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the five children in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the dialog_bottom views: face, title, description, the pro button and close.
 */
public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ExtendedFloatingActionButton goToPro;

  @NonNull
  public final TextView title;

  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull Button close, @NonNull TextView description, @NonNull ImageView face, @NonNull ExtendedFloatingActionButton goToPro, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.face = face;
    this.goToPro = goToPro;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. Attaching is manual below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching, so breaking out on a null result leaves the failing
    // id for the message after the block. The lookups run in the order close, description, face,
    // go_to_pro, title.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.go_to_pro;
      ExtendedFloatingActionButton goToPro = ViewBindings.findChildViewById(rootView, id);
      if (goToPro == null) {
        break missingId;
      }

      // The title id also appears in other layouts. That causes no clash because the search only
      // covers views under this rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, close, description, face, goToPro, title);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
