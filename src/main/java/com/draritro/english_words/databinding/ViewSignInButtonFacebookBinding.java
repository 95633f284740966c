/*
 * Binds the view_sign_in_button_facebook layout, whose root ConstraintLayout also serves as the
 * login button field. inflate creates the layout and passes its root to bind. bind looks up the
 * icon and name by id and throws NullPointerException naming the first missing one; otherwise it
 * builds the binding, storing the root twice, as rootView and loginButtonFacebook.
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

public final class ViewSignInButtonFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbName;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout loginButtonFacebook;

  private ViewSignInButtonFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fbIcon, @NonNull TextView fbName,
      @NonNull ConstraintLayout loginButtonFacebook) {
    this.rootView = rootView;
    this.fbIcon = fbIcon;
    this.fbName = fbName;
    this.loginButtonFacebook = loginButtonFacebook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInButtonFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInButtonFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_sign_in_button_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInButtonFacebookBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fb_icon;
      // fb_icon is checked before fb_name, so if both are missing the error names fb_icon.
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fb_name;
      TextView fbName = ViewBindings.findChildViewById(rootView, id);
      if (fbName == null) {
        break missingId;
      }

      // The root doubles as this field, so no id lookup is made for it; a root of another type
      // throws ClassCastException here, after both lookups have succeeded.
      ConstraintLayout loginButtonFacebook = (ConstraintLayout) rootView;

      return new ViewSignInButtonFacebookBinding((ConstraintLayout) rootView, fbIcon, fbName,
          loginButtonFacebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
