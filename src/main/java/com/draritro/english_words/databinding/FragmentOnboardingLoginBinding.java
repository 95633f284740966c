/*
 * Binds the onboarding login screen: an error message, a title, a container, and four buttons for
 * skipping, two sign-in choices, and terms and conditions. inflate builds the view tree from the
 * layout resource and passes it to bind. bind searches for the seven children in alphabetical ID
 * order and constructs the object only after every lookup succeeds. Any missing child ends the
 * method with a NullPointerException naming that ID. Callers with an inflated root, such as one
 * created by another inflater, can call bind directly.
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

public final class FragmentOnboardingLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button loginButtonSkip;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final Button loginFacebook;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button termsAndConditions;

  private FragmentOnboardingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull Button loginButtonSkip,
      @NonNull LinearLayout loginContainer, @NonNull Button loginFacebook,
      @NonNull Button loginGoogle, @NonNull TextView loginTitle,
      @NonNull Button termsAndConditions) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loginButtonSkip = loginButtonSkip;
    this.loginContainer = loginContainer;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginTitle = loginTitle;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater create matching layout parameters; attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the new root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup. If the error text view is missing, none of the six later IDs are
      // checked, and the message names error_message.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.login_button_skip;
      // A view under this ID that is not a Button causes ClassCastException at this assignment
      // instead of the missing-ID path.
      Button loginButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonSkip == null) {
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

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      Button termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Arguments follow the constructor order, matching the
      // field order of the class.
      return new FragmentOnboardingLoginBinding((ConstraintLayout) rootView, errorMessage,
          loginButtonSkip, loginContainer, loginFacebook, loginGoogle, loginTitle,
          termsAndConditions);
    }
    // id is the ID whose lookup returned null. For example, failing at terms_and_conditions means
    // the six earlier views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
