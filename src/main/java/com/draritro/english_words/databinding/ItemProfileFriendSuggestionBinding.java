/*
 * Binds the item_profile_friend_suggestion layout, rooted in a CardView, to four typed child
 * views: an add-friend image, a name text, a circular profile picture and a progress bar. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds each child by id in
 * turn and builds the binding, or throws an exception that names the first missing id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProfileFriendSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller, and it passes only views it has already found, so every
   * field is non-null.
   */
  private ItemProfileFriendSuggestionBinding(@NonNull CardView rootView,
      @NonNull ImageView addFriend, @NonNull TextView name,
      @NonNull CircleImageView profilePicture, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.name = name;
    this.profilePicture = profilePicture;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFriendSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself, which bind later casts; a true
    // attachToParent flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(com.draritro.english_words.R.layout.item_profile_friend_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor call, leaving id set to the
    // view that was missing.
    missingId: {
      id = com.draritro.english_words.R.id.addFriend;
      ImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = com.draritro.english_words.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, so bind suits only views
      // inflated from this layout.
      return new ItemProfileFriendSuggestionBinding((CardView) rootView, addFriend, name,
          profilePicture, progressBar);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/name when the name text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
