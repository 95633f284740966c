/*
 * Gives typed access to a friend item: an add-friend icon, name and points text fields, a card
 * container, a circular profile picture and a progress bar. inflate builds the item from its
 * layout and passes the new view to bind. bind looks up the six children by id in turn, stops at
 * the first absent one and throws NullPointerException with that id's resource name. When all six
 * are found, it wraps them together with the root FrameLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProfileFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final MaterialCardView profileInfoContainer;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static ItemProfileFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the item's own root is returned; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_profile_friend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the error after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.add_friend;
      ImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profile_info_container;
      MaterialCardView profileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoContainer == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      // The lookup's result type comes from the assignment; if the view with this id is not a
      // CircleImageView, the assignment throws ClassCastException instead of reporting a missing
      // view.
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ItemProfileFriendBinding((FrameLayout) rootView, addFriend, name, points,
          profileInfoContainer, profilePicture, progressBar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemProfileFriendBinding(@NonNull FrameLayout rootView, @NonNull ImageView addFriend,
      @NonNull TextView name, @NonNull TextView points,
      @NonNull MaterialCardView profileInfoContainer, @NonNull CircleImageView profilePicture,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.name = name;
    this.points = points;
    this.profileInfoContainer = profileInfoContainer;
    this.profilePicture = profilePicture;
    this.progressBar = progressBar;
  }
}
