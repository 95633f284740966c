package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

/**
 * A view binding class for the item_user_notification layout file.
 */
public final class ItemUserNotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemUserNotificationBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemUserNotificationBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link ItemUserNotificationBinding}.
   */
  @NonNull
  public static ItemUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemUserNotificationBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link ItemUserNotificationBinding}.
   */
  @NonNull
  public static ItemUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() receives the card itself, not the
    // parent.
    View root = inflater.inflate(R.layout.item_user_notification, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemUserNotificationBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link ItemUserNotificationBinding}.
   */
  @NonNull
  public static ItemUserNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order date, icon, text, title. The first absent one ends the
    // search, and its id is reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Reaching this line means every field is non-null.
      return new ItemUserNotificationBinding((MaterialCardView) rootView, date, icon, text, title);
    }
    // A missing view throws NullPointerException rather than returning null, so callers never see
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
