/*
 * Inflates or wraps the R.layout.dialog_center_friend_profile view tree and exposes its views as
 * typed final fields. Both inflate overloads end in bind. bind looks up every required id under
 * the root and wraps four included rows in ItemFriendDialogInfoBinding objects. Only after all
 * lookups succeed does it call the private constructor. An instance therefore exists only when
 * every looked-up view was found; otherwise bind throws before anything is built. The fields are
 * assigned once and never change, so one binding stays tied to one view tree.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCenterFriendProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the FrameLayout that bind cast the root
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of four ItemFriendDialogInfoBinding fields (with level, points and streak). Each wraps the
   * view found under its id rather than holding the raw View, so the included row's own children
   * are reached through it.
   */
  @NonNull
  public final ItemFriendDialogInfoBinding finishedLessons;

  @NonNull
  public final ImageView helper;

  @NonNull
  public final TextView lastAchievement;

  @NonNull
  public final ItemFriendDialogInfoBinding level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemFriendDialogInfoBinding points;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final Button removeFriend;

  @NonNull
  public final ExtendedFloatingActionButton sendKudos;

  @NonNull
  public final ItemFriendDialogInfoBinding streak;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check there.
   */
  private DialogCenterFriendProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ItemFriendDialogInfoBinding finishedLessons, @NonNull ImageView helper,
      @NonNull TextView lastAchievement, @NonNull ItemFriendDialogInfoBinding level,
      @NonNull TextView name, @NonNull ItemFriendDialogInfoBinding points,
      @NonNull CircleImageView profilePicture, @NonNull Button removeFriend,
      @NonNull ExtendedFloatingActionButton sendKudos, @NonNull ItemFriendDialogInfoBinding streak) {
    this.rootView = rootView;
    this.finishedLessons = finishedLessons;
    this.helper = helper;
    this.lastAchievement = lastAchievement;
    this.level = level;
    this.name = name;
    this.points = points;
    this.profilePicture = profilePicture;
    this.removeFriend = removeFriend;
    this.sendKudos = sendKudos;
    this.streak = streak;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams are built for the root, so the root's layout_*
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the root. The parent, when
    // given, still supplies the root's LayoutParams. addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_center_friend_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterFriendProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left by break it still holds
      // the id that failed.
      id = R.id.finished_lessons;
      View finishedLessons = ViewBindings.findChildViewById(rootView, id);
      if (finishedLessons == null) {
        break missingId;
      }
      // The included row is wrapped as soon as its root is found, before the next id is looked up,
      // so its own bind runs even if a later view here is missing.
      ItemFriendDialogInfoBinding binding_finishedLessons = ItemFriendDialogInfoBinding.bind(finishedLessons);

      id = R.id.helper;
      ImageView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.last_achievement;
      TextView lastAchievement = ViewBindings.findChildViewById(rootView, id);
      if (lastAchievement == null) {
        break missingId;
      }

      id = R.id.level;
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      ItemFriendDialogInfoBinding binding_level = ItemFriendDialogInfoBinding.bind(level);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      View points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }
      ItemFriendDialogInfoBinding binding_points = ItemFriendDialogInfoBinding.bind(points);

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.remove_friend;
      Button removeFriend = ViewBindings.findChildViewById(rootView, id);
      if (removeFriend == null) {
        break missingId;
      }

      id = R.id.send_kudos;
      ExtendedFloatingActionButton sendKudos = ViewBindings.findChildViewById(rootView, id);
      if (sendKudos == null) {
        break missingId;
      }

      id = R.id.streak;
      View streak = ViewBindings.findChildViewById(rootView, id);
      if (streak == null) {
        break missingId;
      }
      ItemFriendDialogInfoBinding binding_streak = ItemFriendDialogInfoBinding.bind(streak);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogCenterFriendProfileBinding((FrameLayout) rootView, binding_finishedLessons,
          helper, lastAchievement, binding_level, name, binding_points, profilePicture,
          removeFriend, sendKudos, binding_streak);
    }
    // Reached only through break. getResourceName returns the package:type/entry form, so a
    // missing streak row gives a message ending in id/streak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
