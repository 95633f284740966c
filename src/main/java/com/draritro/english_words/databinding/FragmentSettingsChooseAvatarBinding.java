/*
 * View binding for the avatar-choosing settings screen. It exposes the avatars RecyclerView, a
 * result title and a nested BackButtonBinding for the back-button view. inflate inflates
 * fragment_settings_choose_avatar and hands the root to bind. bind resolves each child by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentSettingsChooseAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avatars;

  /**
   * A binding rather than a raw view, built by BackButtonBinding.bind from the view with id
   * back_button.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView resultTitle;

  private FragmentSettingsChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avatars, @NonNull BackButtonBinding backButton,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.backButton = backButton;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the addView
    // below attaches it.
    View root = inflater.inflate(R.layout.fragment_settings_choose_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChooseAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatars;
      RecyclerView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.back_button;
      // Found as a plain View and then wrapped by BackButtonBinding.bind, before result_title is
      // checked.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new FragmentSettingsChooseAvatarBinding((ConstraintLayout) rootView, avatars,
          binding_backButton, resultTitle);
    }
    // id still holds the id of the failed lookup, because each block assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
