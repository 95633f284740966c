package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the item_settings_avatar_change layout file.
 */
public final class ItemSettingsAvatarChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  private ItemSettingsAvatarChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemSettingsAvatarChangeBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link ItemSettingsAvatarChangeBinding}.
   */
  @NonNull
  public static ItemSettingsAvatarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemSettingsAvatarChangeBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link ItemSettingsAvatarChangeBinding}.
   */
  @NonNull
  public static ItemSettingsAvatarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() always gets the layout's own root,
    // not the parent. The parent is still used to create layout params.
    View root = inflater.inflate(R.layout.item_settings_avatar_change, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSettingsAvatarChangeBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link ItemSettingsAvatarChangeBinding}.
   */
  @NonNull
  public static ItemSettingsAvatarChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the exception below names the view that was
    // not found.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSettingsAvatarChangeBinding((ConstraintLayout) rootView, avatar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
