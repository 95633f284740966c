/*
 * Binds the item_main_game_card layout, whose root is a CardView, to typed references for twelve
 * child views: a title, a label and a lesson icon, plus an easy and a hard layout, each paired
 * with a circular progress view and a text. Both inflate overloads end in bind, which looks up
 * every child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws with the name of the first id it could not find. Callers reach the
 * children through the public final fields and the card through getRoot.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarCircular;

public final class ItemMainGameCardBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; its type is CardView because bind casts the
   * root view to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View buttonsGap;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout easy;

  @NonNull
  public final ProgressBarCircular easyProgress;

  @NonNull
  public final TextView easyText;

  @NonNull
  public final ConstraintLayout hard;

  @NonNull
  public final ProgressBarCircular hardProgress;

  @NonNull
  public final TextView hardText;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance only comes from bind, directly or through inflate, and bind passes
   * nothing until every lookup has returned a non-null view; all fields are final and never change
   * afterwards.
   */
  private ItemMainGameCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull View buttonsGap,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout easy,
      @NonNull ProgressBarCircular easyProgress, @NonNull TextView easyText,
      @NonNull ConstraintLayout hard, @NonNull ProgressBarCircular hardProgress,
      @NonNull TextView hardText, @NonNull TextView label, @NonNull ImageView lessonIcon,
      @NonNull TextView title) {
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
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are not resolved against any
    // parent and the new card is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching, if asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_main_game_card, parent, false);
    // With attachToParent true and a null parent this reaches parent.addView and throws
    // NullPointerException, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGameCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup jumps past the return to the code after the block, where id
    // still holds the id that failed.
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

      // container and title are looked up through the R classes of other packages, and
      // findChildViewById searches for exactly the int read here, so that value must match the id
      // the layout gives the view.
      id = androidx.navigation.ui.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.easy;
      ConstraintLayout easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
        break missingId;
      }

      id = R.id.easy_progress;
      ProgressBarCircular easyProgress = ViewBindings.findChildViewById(rootView, id);
      if (easyProgress == null) {
        break missingId;
      }

      id = R.id.easy_text;
      TextView easyText = ViewBindings.findChildViewById(rootView, id);
      if (easyText == null) {
        break missingId;
      }

      id = R.id.hard;
      ConstraintLayout hard = ViewBindings.findChildViewById(rootView, id);
      if (hard == null) {
        break missingId;
      }

      id = R.id.hard_progress;
      ProgressBarCircular hardProgress = ViewBindings.findChildViewById(rootView, id);
      if (hardProgress == null) {
        break missingId;
      }

      id = R.id.hard_text;
      TextView hardText = ViewBindings.findChildViewById(rootView, id);
      if (hardText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lessonIcon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a CardView.
      return new ItemMainGameCardBinding((CardView) rootView, buttonsContainer, buttonsGap,
          container, easy, easyProgress, easyText, hard, hardProgress, hardText, label, lessonIcon,
          title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
