/*
 * Keeps typed references to the views of one game card with a MaterialCardView root. The card has
 * a title, a label, a lesson icon, an info icon, and an easy and a hard section, each made of a
 * ConstraintLayout, a ProgressBarCircularView and a Button. FragmentPreGamesBinding builds four of
 * these over its included cards through bind, and inflate offers the same path for a newly created
 * card. bind looks each child up by ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find, so it never returns a partly filled binding.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import org.daldafen.widget.ProgressBarCircularView;

public final class ItemMainCardGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View buttonsGap;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child, so
   * getRoot and container return one card.
   */
  @NonNull
  public final MaterialCardView container;

  /**
   * The easy and hard sections mirror each other. Each is reached through its own layout, progress
   * and button fields, so code changing one level leaves the other untouched.
   */
  @NonNull
  public final ConstraintLayout easy;

  @NonNull
  public final ProgressBarCircularView easyProgress;

  @NonNull
  public final Button easyText;

  @NonNull
  public final ConstraintLayout hard;

  @NonNull
  public final ProgressBarCircularView hardProgress;

  @NonNull
  public final Button hardText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView title;

  private ItemMainCardGameBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull View buttonsGap,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout easy,
      @NonNull ProgressBarCircularView easyProgress, @NonNull Button easyText,
      @NonNull ConstraintLayout hard, @NonNull ProgressBarCircularView hardProgress,
      @NonNull Button hardText, @NonNull ImageView infoIcon, @NonNull TextView label,
      @NonNull ImageView lessonIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsGap = buttonsGap;
    this.container = container;
    this.easy = easy;
    this.easyProgress = easyProgress;
    this.easyText = easyText;
    this.hard = hard;
    this.hardProgress = hardProgress;
    this.hardText = hardText;
    this.infoIcon = infoIcon;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root that bind expects. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_main_card_game, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardGameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Any missing child breaks out with id holding its ID, which the lines after
    // the block turn into the exception message.
    missingId: {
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

      // Cast without a null check because the root is always present. A root of another type
      // raises a ClassCastException and skips all later lookups.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.easy;
      ConstraintLayout easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
        break missingId;
      }

      id = R.id.easy_progress;
      ProgressBarCircularView easyProgress = ViewBindings.findChildViewById(rootView, id);
      if (easyProgress == null) {
        break missingId;
      }

      id = R.id.easy_text;
      Button easyText = ViewBindings.findChildViewById(rootView, id);
      if (easyText == null) {
        break missingId;
      }

      id = R.id.hard;
      ConstraintLayout hard = ViewBindings.findChildViewById(rootView, id);
      if (hard == null) {
        break missingId;
      }

      id = R.id.hard_progress;
      ProgressBarCircularView hardProgress = ViewBindings.findChildViewById(rootView, id);
      if (hardProgress == null) {
        break missingId;
      }

      id = R.id.hard_text;
      Button hardText = ViewBindings.findChildViewById(rootView, id);
      if (hardText == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so both fields hold the same card
      // instance.
      return new ItemMainCardGameBinding((MaterialCardView) rootView, buttonsContainer, buttonsGap,
          container, easy, easyProgress, easyText, hard, hardProgress, hardText, infoIcon, label,
          lessonIcon, title);
    }
    // Reached only when a lookup breaks out. getResourceName renders the failed ID in
    // package:id/name form; for example, a missing hard_progress view is reported under that name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
