/*
 * Binds the top part of a lesson card: a background view, an icon and an info icon, and name,
 * short name and description texts, all under a ConstraintLayout root. bind checks the six IDs in
 * the order background, description, icon, info icon, name, short name. The first missing one
 * stops the search and is reported by its resource name. The grammar and repeat card bindings in
 * this package call bind on an included child view to get an instance of this class.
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

public final class MainCardTopContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers can change only what every View supports, such as background
   * or visibility, without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shortName;

  private MainCardTopContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ImageView infoIcon, @NonNull TextView name, @NonNull TextView shortName) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.icon = icon;
    this.infoIcon = infoIcon;
    this.name = name;
    this.shortName = shortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_card_top_container, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardTopContainerBinding bind(@NonNull View rootView) {
    // Updated before each lookup; for example, if background and description exist but icon does
    // not, id is R.id.icon when the block is left and the message names that resource.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.short_name;
      TextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root can still throw ClassCastException after all six
      // children are found.
      return new MainCardTopContainerBinding((ConstraintLayout) rootView, background, description,
          icon, infoIcon, name, shortName);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
