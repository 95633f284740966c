/*
 * Wraps the notification permission layout in typed fields, so callers reach the back button,
 * image and title without looking them up. An instance comes either from inflate, which builds the
 * view tree from the layout resource and passes it to bind, or from bind on a root that is already
 * inflated. bind checks the children in a fixed order. It either returns an instance in which each
 * child view was found, or it throws.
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

public final class FragmentNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private FragmentNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout's root parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching
    // stays off here and is done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The wrap runs right after the lookup, so an exception from BackButtonBinding.bind ends the
      // method before the image and title are searched.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentNotificationPermissionBinding((ConstraintLayout) rootView,
          binding_backButton, image, title);
    }
    // id still holds the last ID tried, which is the one that failed. For example, a missing title
    // gives a resource name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
