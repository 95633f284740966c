/*
 * Gives typed access to the nineteen views of the dialog_bottom_no_more_lives layout beneath its
 * LinearLayout root. They are two material cards with their constraint-layout containers, images,
 * titles and spacer views, a timer block, a progress bar, a description, a title, a close button
 * and an extended floating next button. inflate creates the tree and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up every child by id in a fixed order
 * and builds the binding only when all are present. Otherwise it throws with the name of the first
 * missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarLinearView;

public final class DialogBottomNoMoreLivesBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot rather than as a public field like the
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardAd;

  @NonNull
  public final MaterialCardView cardPro;

  @NonNull
  public final Button close;

  @NonNull
  public final ConstraintLayout containerAd;

  @NonNull
  public final ConstraintLayout containerPro;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imagePro;

  /**
   * Typed as plain View, so only View methods are available on the two middle-margin children
   * without a cast.
   */
  @NonNull
  public final View middleMarginAd;

  @NonNull
  public final View middleMarginPro;

  @NonNull
  public final ExtendedFloatingActionButton next;

  /**
   * If the layout declares a different class at progress_bar, the assignment in bind fails with a
   * ClassCastException rather than taking the null branch, since findChildViewById returns its
   * result as the assigned type.
   */
  @NonNull
  public final ProgressBarLinearView progressBar;

  @NonNull
  public final ConstraintLayout timerContainer;

  @NonNull
  public final TextView timerDescription;

  /**
   * bind requires the timer_guideline id like any other child, even though a Guideline only
   * positions its siblings and is not drawn.
   */
  @NonNull
  public final Guideline timerGuideline;

  @NonNull
  public final TextView timerValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAd;

  @NonNull
  public final TextView titlePro;

  /**
   * Takes the root and all nineteen children in alphabetical id order, matching the field order.
   * bind passes them in the same order, so adding a view means extending the fields, this
   * signature and bind together.
   */
  private DialogBottomNoMoreLivesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardAd, @NonNull MaterialCardView cardPro, @NonNull Button close,
      @NonNull ConstraintLayout containerAd, @NonNull ConstraintLayout containerPro,
      @NonNull TextView description, @NonNull ImageView imageAd, @NonNull ImageView imagePro,
      @NonNull View middleMarginAd, @NonNull View middleMarginPro,
      @NonNull ExtendedFloatingActionButton next, @NonNull ProgressBarLinearView progressBar,
      @NonNull ConstraintLayout timerContainer, @NonNull TextView timerDescription,
      @NonNull Guideline timerGuideline, @NonNull TextView timerValue, @NonNull TextView title,
      @NonNull TextView titleAd, @NonNull TextView titlePro) {
    this.rootView = rootView;
    this.cardAd = cardAd;
    this.cardPro = cardPro;
    this.close = close;
    this.containerAd = containerAd;
    this.containerPro = containerPro;
    this.description = description;
    this.imageAd = imageAd;
    this.imagePro = imagePro;
    this.middleMarginAd = middleMarginAd;
    this.middleMarginPro = middleMarginPro;
    this.next = next;
    this.progressBar = progressBar;
    this.timerContainer = timerContainer;
    this.timerDescription = timerDescription;
    this.timerGuideline = timerGuideline;
    this.timerValue = timerValue;
    this.title = title;
    this.titleAd = titleAd;
    this.titlePro = titlePro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNoMoreLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomNoMoreLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false fixes the root's layout params from the
    // parent, while the attaching is done explicitly below. When attachToParent is true, a
    // non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.dialog_bottom_no_more_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNoMoreLivesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it. On
    // success the block never falls through, because it ends in a return.
    missingId: {
      id = R.id.card_ad;
      MaterialCardView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.card_pro;
      MaterialCardView cardPro = ViewBindings.findChildViewById(rootView, id);
      if (cardPro == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container_ad;
      ConstraintLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.container_pro;
      ConstraintLayout containerPro = ViewBindings.findChildViewById(rootView, id);
      if (containerPro == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.image_pro;
      ImageView imagePro = ViewBindings.findChildViewById(rootView, id);
      if (imagePro == null) {
        break missingId;
      }

      id = R.id.middle_margin_ad;
      View middleMarginAd = ViewBindings.findChildViewById(rootView, id);
      if (middleMarginAd == null) {
        break missingId;
      }

      id = R.id.middle_margin_pro;
      View middleMarginPro = ViewBindings.findChildViewById(rootView, id);
      if (middleMarginPro == null) {
        break missingId;
      }

      id = R.id.next;
      ExtendedFloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarLinearView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer_container;
      ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_description;
      TextView timerDescription = ViewBindings.findChildViewById(rootView, id);
      if (timerDescription == null) {
        break missingId;
      }

      id = R.id.timer_guideline;
      Guideline timerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timerGuideline == null) {
        break missingId;
      }

      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ad;
      TextView titleAd = ViewBindings.findChildViewById(rootView, id);
      if (titleAd == null) {
        break missingId;
      }

      id = R.id.title_pro;
      TextView titlePro = ViewBindings.findChildViewById(rootView, id);
      if (titlePro == null) {
        break missingId;
      }

      // If any lookup is skipped this constructor is never reached, so every public field of a
      // built binding is non-null, as the annotations state.
      return new DialogBottomNoMoreLivesBinding((LinearLayout) rootView, cardAd, cardPro, close,
          containerAd, containerPro, description, imageAd, imagePro, middleMarginAd,
          middleMarginPro, next, progressBar, timerContainer, timerDescription, timerGuideline,
          timerValue, title, titleAd, titlePro);
    }
    // id still holds the first id whose lookup failed. For example, if timer_value is absent while
    // all earlier views are found, the message ends in ":id/timer_value", from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
