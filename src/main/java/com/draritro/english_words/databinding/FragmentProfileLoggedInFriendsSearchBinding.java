/*
 * Ties the friends-search profile layout to typed fields. inflate builds the view tree, adds it to
 * a parent if asked, and hands the root to bind. bind finds each required child by id and stores
 * them all in one holder whose fields never change. The root must be a ConstraintLayout, and the
 * back button is wrapped in its own binding via BackButtonBinding.bind. If any child is absent,
 * bind throws a NullPointerException naming that view's resource, so a caller gets either a full
 * holder or none.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentProfileLoggedInFriendsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a nested binding rather than a raw view, so callers reach the back button's children
   * through this object.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView info;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Button share;

  @NonNull
  public final ImageView shareIcon;

  private FragmentProfileLoggedInFriendsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull TextView info,
      @NonNull RecyclerView listView, @NonNull ProgressBar progressBar,
      @NonNull EditText searchView, @NonNull Button share, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.info = info;
    this.listView = listView;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.share = share;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentProfileLoggedInFriendsSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoggedInFriendsSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done by hand below, so root
    // is always the inflated layout root and never the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_logged_in_friends_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoggedInFriendsSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling off the end of this block means a lookup failed, and id still holds that lookup's
    // value; a successful pass returns before reaching the code after it.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast then needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentProfileLoggedInFriendsSearchBinding((ConstraintLayout) rootView,
          binding_backButton, info, listView, progressBar, searchView, share, shareIcon);
    }
    // Turns the numeric id into its full resource name, so a missing share icon yields a message
    // ending in the share_icon entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
