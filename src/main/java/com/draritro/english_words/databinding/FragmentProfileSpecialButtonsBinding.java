/*
 * Ties the profile special-buttons layout to typed fields: a data-version text, three action texts
 * and a subscription switch image. inflate produces the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind checks the five ids in the same order as the fields and builds
 * the holder only when all are present, otherwise it throws with the name of the first absent
 * view.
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

public final class FragmentProfileSpecialButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataVersion;

  @NonNull
  public final TextView specialAction1;

  @NonNull
  public final TextView specialAction2;

  @NonNull
  public final TextView specialAction3;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass; the lookup's
   * generic return type is not checked until this value is used.
   */
  @NonNull
  public final ImageView switchSubscription;

  private FragmentProfileSpecialButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataVersion, @NonNull TextView specialAction1,
      @NonNull TextView specialAction2, @NonNull TextView specialAction3,
      @NonNull ImageView switchSubscription) {
    this.rootView = rootView;
    this.dataVersion = dataVersion;
    this.specialAction1 = specialAction1;
    this.specialAction2 = specialAction2;
    this.specialAction3 = specialAction3;
    this.switchSubscription = switchSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; getRoot() must then be placed in a
   * container by the caller.
   */
  @NonNull
  public static FragmentProfileSpecialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSpecialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value equal to the layout root, which
    // bind needs; attaching, when asked, happens next through addView.
    View root = inflater.inflate(R.layout.fragment_profile_special_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSpecialButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first in that order,
    // starting with data_version, is named.
    missingId: {
      id = R.id.data_version;
      TextView dataVersion = ViewBindings.findChildViewById(rootView, id);
      if (dataVersion == null) {
        break missingId;
      }

      id = R.id.special_action_1;
      TextView specialAction1 = ViewBindings.findChildViewById(rootView, id);
      if (specialAction1 == null) {
        break missingId;
      }

      id = R.id.special_action_2;
      TextView specialAction2 = ViewBindings.findChildViewById(rootView, id);
      if (specialAction2 == null) {
        break missingId;
      }

      id = R.id.special_action_3;
      TextView specialAction3 = ViewBindings.findChildViewById(rootView, id);
      if (specialAction3 == null) {
        break missingId;
      }

      id = R.id.switch_subscription;
      ImageView switchSubscription = ViewBindings.findChildViewById(rootView, id);
      if (switchSubscription == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed; the holder keeps that
      // root for getRoot().
      return new FragmentProfileSpecialButtonsBinding((ConstraintLayout) rootView, dataVersion,
          specialAction1, specialAction2, specialAction3, switchSubscription);
    }
    // Converts the failing id to its resource name for the message; this is the only way out of
    // bind other than the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
