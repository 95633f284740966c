/*
 * Wraps the dialog_bottom_basic layout: a LinearLayout with an icon, a title, two info texts, an
 * ExtendedFloatingActionButton as the main action and a plain close Button. inflate builds the
 * tree and delegates to bind. bind resolves all six children by id before constructing the object,
 * so a binding never exists with a missing view. If a child is absent, the NullPointerException
 * names the first missing id.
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
 * Holds the dialog_bottom_basic views: icon, title, two info lines, the main and the close button.
 */
public final class DialogBottomBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ExtendedFloatingActionButton mainButton;

  @NonNull
  public final TextView title;

  private DialogBottomBasicBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull ImageView icon, @NonNull TextView info1, @NonNull TextView info2, @NonNull ExtendedFloatingActionButton mainButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.mainButton = mainButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here. The view is added by hand afterwards,
    // so a null parent is fine unless attachToParent is true, when addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBasicBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // id is reassigned before every lookup, and a null result breaks out to the code after the
    // block with that id still set. If both info_1 and info_2 are missing, for example, the
    // message names info_1 because it is searched first.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.main_button;
      // The assignment casts the found view to ExtendedFloatingActionButton. A view of another
      // type under main_button therefore throws ClassCastException rather than taking the
      // missing-view path.
      ExtendedFloatingActionButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself must be a LinearLayout for
      // the cast to pass.
      return new DialogBottomBasicBinding((LinearLayout) rootView, closeButton, icon, info1, info2, mainButton, title);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
