/*
 * Binds layout item_main_card_lesson to typed fields: a FrameLayout root with a card, a
 * ConstraintLayout, two icons, a label and a title. Both inflate overloads pass the new tree to
 * bind, which resolves six child ids in order and builds the binding only when all are present.
 * The lookups search the whole subtree under the root, so nesting depth does not matter, only that
 * each id is found somewhere below it. The binding keeps no state besides these references.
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

public final class ItemMainCardLessonBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot needs no cast. It is set only by bind's cast of the inflated
   * view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final ConstraintLayout mainCardContainer;

  @NonNull
  public final MaterialCardView mainCardView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ItemMainCardLessonBinding(@NonNull FrameLayout rootView, @NonNull ImageView infoIcon,
      @NonNull TextView label, @NonNull ImageView lessonIcon,
      @NonNull ConstraintLayout mainCardContainer, @NonNull MaterialCardView mainCardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.mainCardContainer = mainCardContainer;
    this.mainCardView = mainCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCardLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_card_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order is info_icon, label, lesson_icon, main_card_container, main_card_view, title;
      // only the first missing one is named.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lesson_icon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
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

      // The root cast happens last, after all six lookups succeed, so a wrongly typed root shows
      // up as ClassCastException only once every child was found.
      return new ItemMainCardLessonBinding((FrameLayout) rootView, infoIcon, label, lessonIcon,
          mainCardContainer, mainCardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
