/*
 * Binds the view_sign_in_button_google layout, an icon and a name inside a root ConstraintLayout
 * that also serves as the login button field. Either inflate overload inflates the layout and
 * calls bind on the new root. bind requires google_icon and then google_name beneath the root,
 * throwing NullPointerException with the first missing id's resource name. When both are found, it
 * returns a binding holding them and the root.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ViewSignInButtonGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView googleName;

  /**
   * Same object as rootView, taken from the root by cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout loginButtonGoogle;

  private ViewSignInButtonGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView googleIcon, @NonNull TextView googleName,
      @NonNull ConstraintLayout loginButtonGoogle) {
    this.rootView = rootView;
    this.googleIcon = googleIcon;
    this.googleName = googleName;
    this.loginButtonGoogle = loginButtonGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInButtonGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInButtonGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; addView below
    // does the attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_sign_in_button_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInButtonGoogleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.google_icon;
      // Checked first, so a layout lacking both children reports google_icon in the exception
      // message.
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.google_name;
      TextView googleName = ViewBindings.findChildViewById(rootView, id);
      if (googleName == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout loginButtonGoogle = (ConstraintLayout) rootView;

      return new ViewSignInButtonGoogleBinding((ConstraintLayout) rootView, googleIcon, googleName,
          loginButtonGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
