/*
 * Inflates item_friend_dialog_info. bind then finds five required children under its FrameLayout
 * root and stores them in public final fields for callers to fill in. Both inflate overloads end
 * in bind, so a tree inflated elsewhere is checked the same way. If any child is absent, bind
 * throws NullPointerException naming that child's resource, and no binding object is created.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemFriendDialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mainCardContainer;

  @NonNull
  public final MaterialCardView mainCardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this private constructor, and only after all five lookups have returned
   * non-null, so every public field is non-null in any instance.
   */
  private ItemFriendDialogInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout mainCardContainer, @NonNull MaterialCardView mainCardView,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainCardContainer = mainCardContainer;
    this.mainCardView = mainCardView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater, so parent only shapes the layout parameters;
    // the root is attached by the explicit addView below.
    View root = inflater.inflate(R.layout.item_friend_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendDialogInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the one being checked. If icon,
      // main_card_container and main_card_view exist but title does not, the break leaves id at
      // R.id.title, and that id is the one reported.
      id = R.id.icon;
      // The typed assignment throws ClassCastException if the view under this id is not an
      // ImageView; the same holds for each typed lookup below.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_card_container;
      ConstraintLayout mainCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainCardContainer == null) {
        break missingId;
      }

      id = R.id.main_card_view;
      MaterialCardView mainCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root itself must be a FrameLayout for
      // this cast.
      return new ItemFriendDialogInfoBinding((FrameLayout) rootView, icon, mainCardContainer,
          mainCardView, title, value);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
