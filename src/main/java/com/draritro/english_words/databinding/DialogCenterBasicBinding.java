/*
 * Gives typed access to the ten views of the dialog_center_basic layout under a FrameLayout root.
 * They are two EditText fields, several text views, a helper image, a circular icon from the
 * CircleImageView library, a close button and an extended floating main button. Both inflate
 * methods end in bind, which resolves each child by id in alphabetical id order. bind stops at the
 * first absent view with a NullPointerException naming it. Only a complete set of views produces a
 * binding, whose fields then never change.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCenterBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final EditText comment;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView helper;

  /**
   * A CircleImageView rather than a plain ImageView, so the layout must declare that class at id
   * icon or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView icon;

  /**
   * Bound to id info_1; info2 below is bound to info_2.
   */
  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ExtendedFloatingActionButton mainButton;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, which passes the root plus ten non-null children in
   * field order.
   */
  private DialogCenterBasicBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton,
      @NonNull EditText comment, @NonNull EditText email, @NonNull TextView emailTitle,
      @NonNull ImageView helper, @NonNull CircleImageView icon, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ExtendedFloatingActionButton mainButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.comment = comment;
    this.email = email;
    this.emailTitle = emailTitle;
    this.helper = helper;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.mainButton = mainButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view. Attaching is done separately when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_center_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterBasicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If close_button is missing, the other nine are never looked up and the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.helper;
      ImageView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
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
      ExtendedFloatingActionButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCenterBasicBinding((FrameLayout) rootView, closeButton, comment, email,
          emailTitle, helper, icon, info1, info2, mainButton, title);
    }
    // getResourceName returns the package:type/entry form. So when email is the first absent view,
    // the message reads "Missing required view with ID: <package>:id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
