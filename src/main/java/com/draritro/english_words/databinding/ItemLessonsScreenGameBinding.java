/*
 * Binds layout item_lessons_screen_game, a ConstraintLayout with a game icon, title, overlay card
 * and info icon, to typed fields. The root view doubles as gameContainer, so bind starts with a
 * cast and then looks up the four children by id. The binding is built only if every lookup
 * succeeds, and the first missing child ends bind with a NullPointerException carrying its
 * resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemLessonsScreenGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final MaterialCardView gameOverlay;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView infoIcon;

  private ItemLessonsScreenGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameContainer, @NonNull ImageView gameIcon,
      @NonNull MaterialCardView gameOverlay, @NonNull TextView gameTitle,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.gameIcon = gameIcon;
    this.gameOverlay = gameOverlay;
    this.gameTitle = gameTitle;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonsScreenGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and addView runs only when attachToParent is true.
   * The returned binding's root is therefore the inflated view in both cases, never the parent.
   */
  @NonNull
  public static ItemLessonsScreenGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lessons_screen_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonsScreenGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other casts, this one runs before any lookup, so a root of another type fails
      // with ClassCastException even when every child is present. Since findChildViewById does not
      // search the root, it cannot be reported missing.
      ConstraintLayout gameContainer = (ConstraintLayout) rootView;

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_overlay;
      MaterialCardView gameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gameOverlay == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new ItemLessonsScreenGameBinding((ConstraintLayout) rootView, gameContainer, gameIcon,
          gameOverlay, gameTitle, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
