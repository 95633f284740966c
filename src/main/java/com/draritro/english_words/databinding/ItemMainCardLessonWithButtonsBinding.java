/*
 * Binds the views of a lesson card layout that has two buttons into one object, with a public
 * field for each child view. Callers either inflate the layout through an inflate method, which
 * then calls bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id in a fixed order and throws as soon as one is absent. A binding is therefore built
 * only when every field is non-null. getRoot returns the FrameLayout that is the layout's top
 * view.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemMainCardLessonWithButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final ConstraintLayout button1Container;

  @NonNull
  public final Button button2;

  @NonNull
  public final ConstraintLayout button2Container;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View buttonsGap;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ConstraintLayout mainCardContainer;

  @NonNull
  public final MaterialCardView mainCardView;

  @NonNull
  public final TextView title;

  @NonNull
  public static ItemMainCardLessonWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardLessonWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so inflate returns the card's own
    // root rather than the parent. The parent only supplies layout params, and attaching is done
    // separately below so that bind still receives the card root.
    View root = inflater.inflate(R.layout.item_main_card_lesson_with_buttons, parent, false);
    if (attachToParent) {
      // When attachToParent is true with a null parent, this throws NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardLessonWithButtonsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed and can
    // name it in the error.
    int id;
    // Each failed lookup breaks out to the throw after this block, while full success returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.button_1;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // has it.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_1_container;
      ConstraintLayout button1Container = ViewBindings.findChildViewById(rootView, id);
      if (button1Container == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_2_container;
      ConstraintLayout button2Container = ViewBindings.findChildViewById(rootView, id);
      if (button2Container == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttons_gap;
      View buttonsGap = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGap == null) {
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

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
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

      // The cast assumes the root is a FrameLayout; a root of any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemMainCardLessonWithButtonsBinding((FrameLayout) rootView, button1,
          button1Container, button2, button2Container, buttonsContainer, buttonsGap, label,
          lessonIcon, lock, mainCardContainer, mainCardView, title);
    }
    // getResourceName turns the numeric id into its resource name, so a missing title is reported
    // by its id name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, so a failed bind never hands back a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the card's top view.
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which supplies every argument only after each
   * lookup has succeeded.
   */
  private ItemMainCardLessonWithButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button button1, @NonNull ConstraintLayout button1Container,
      @NonNull Button button2, @NonNull ConstraintLayout button2Container,
      @NonNull LinearLayout buttonsContainer, @NonNull View buttonsGap, @NonNull TextView label,
      @NonNull ImageView lessonIcon, @NonNull ImageView lock,
      @NonNull ConstraintLayout mainCardContainer, @NonNull MaterialCardView mainCardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button1Container = button1Container;
    this.button2 = button2;
    this.button2Container = button2Container;
    this.buttonsContainer = buttonsContainer;
    this.buttonsGap = buttonsGap;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.lock = lock;
    this.mainCardContainer = mainCardContainer;
    this.mainCardView = mainCardView;
    this.title = title;
  }
}
