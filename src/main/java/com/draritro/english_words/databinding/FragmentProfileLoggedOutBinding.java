/*
 * Ties the logged-out profile layout to typed fields for an info text, a login container, two
 * login buttons and a settings button. inflate builds the tree, adds it to a parent if asked, then
 * calls bind. bind looks the five children up in field order and either returns a complete holder
 * rooted at a ConstraintLayout or throws naming the first one it could not find.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentProfileLoggedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * A child found by id like the buttons, so the buttons may sit inside it or beside it; bind only
   * needs each id to exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final Button loginFacebook;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final Button userSettings;

  private FragmentProfileLoggedOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout loginContainer, @NonNull Button loginFacebook,
      @NonNull Button loginGoogle, @NonNull Button userSettings) {
    this.rootView = rootView;
    this.info = info;
    this.loginContainer = loginContainer;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.userSettings = userSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the view itself, so the result is the layout root
   * whatever attachToParent is; a null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static FragmentProfileLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_logged_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoggedOutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break target: any failed lookup jumps past the return with id left at the id that
    // failed, e.g. R.id.login_google if only that button is absent.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      Button loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      Button loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.user_settings;
      Button userSettings = ViewBindings.findChildViewById(rootView, id);
      if (userSettings == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new FragmentProfileLoggedOutBinding((ConstraintLayout) rootView, info, loginContainer,
          loginFacebook, loginGoogle, userSettings);
    }
    // The resource name makes the exception message readable, since the id alone is an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
