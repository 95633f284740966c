/*
 * Binds the fragment_profile layout, a FrameLayout holding a progress bar and three included
 * sub-layouts, into one object. For each include, bind finds the include's root view by id and
 * passes it to that sub-layout's own bind. The result therefore exposes nested binding objects for
 * loggedIn, loggedOut and specialButtons rather than raw views. Lookups stop at the first missing
 * id, which is reported by resource name in a NullPointerException.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentProfileLoggedInBinding loggedIn;

  @NonNull
  public final FragmentProfileLoggedOutBinding loggedOut;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentProfileSpecialButtonsBinding specialButtons;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentProfileLoggedInBinding loggedIn,
      @NonNull FragmentProfileLoggedOutBinding loggedOut, @NonNull ProgressBar progressBar,
      @NonNull FragmentProfileSpecialButtonsBinding specialButtons) {
    this.rootView = rootView;
    this.loggedIn = loggedIn;
    this.loggedOut = loggedOut;
    this.progressBar = progressBar;
    this.specialButtons = specialButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other view bindings here, the parent supplies layout parameters only; attaching
    // goes through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.logged_in;
      View loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the next lookup; an
      // exception it throws propagates unchanged and does not go through the missingId path below,
      // so it is not reported with this layout's missing-id message.
      FragmentProfileLoggedInBinding binding_loggedIn = FragmentProfileLoggedInBinding.bind(loggedIn);

      id = R.id.logged_out;
      View loggedOut = ViewBindings.findChildViewById(rootView, id);
      if (loggedOut == null) {
        break missingId;
      }
      FragmentProfileLoggedOutBinding binding_loggedOut = FragmentProfileLoggedOutBinding.bind(loggedOut);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.special_buttons;
      View specialButtons = ViewBindings.findChildViewById(rootView, id);
      if (specialButtons == null) {
        break missingId;
      }
      FragmentProfileSpecialButtonsBinding binding_specialButtons = FragmentProfileSpecialButtonsBinding.bind(specialButtons);

      // The cast assumes a FrameLayout root; progressBar is stored as a plain view, while the
      // three includes are stored as their binding objects.
      return new FragmentProfileBinding((FrameLayout) rootView, binding_loggedIn, binding_loggedOut,
          progressBar, binding_specialButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
