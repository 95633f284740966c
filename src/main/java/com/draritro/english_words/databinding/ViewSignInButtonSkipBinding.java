/*
 * Binds the view_sign_in_button_skip layout, whose root ConstraintLayout serves as the skip button
 * field and holds one required TextView. inflate passes the fresh root to bind. bind casts the
 * root first, then looks up skip_login, throwing NullPointerException with that id's resource name
 * if it is absent.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ViewSignInButtonSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout loginButtonSkip;

  @NonNull
  public final TextView skipLogin;

  private ViewSignInButtonSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginButtonSkip, @NonNull TextView skipLogin) {
    this.rootView = rootView;
    this.loginButtonSkip = loginButtonSkip;
    this.skipLogin = skipLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInButtonSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInButtonSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind working on the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_sign_in_button_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInButtonSkipBinding bind(@NonNull View rootView) {
    // Unlike the other sign-in bindings, the cast comes before any lookup, so a root of the wrong
    // type fails with ClassCastException even when skip_login is present.
    ConstraintLayout loginButtonSkip = (ConstraintLayout) rootView;

    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.skip_login;
      TextView skipLogin = ViewBindings.findChildViewById(rootView, id);
      if (skipLogin == null) {
        break missingId;
      }

      return new ViewSignInButtonSkipBinding((ConstraintLayout) rootView, loginButtonSkip,
          skipLogin);
    }
    // Reached only through the break above, with id still set to R.id.skip_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
