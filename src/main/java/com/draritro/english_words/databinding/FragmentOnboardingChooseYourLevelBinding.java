/*
 * Binds the onboarding level-choice screen, which holds two parallel groups of views: a card, a
 * container, a flag image and a title for checking the level, and the same set for starting from
 * zero. inflate builds the tree from the layout resource and hands its root to bind. bind searches
 * for all eight children in a fixed order before it builds anything. Callers therefore get either
 * an object in which every field was found, or a NullPointerException naming the first absent ID.
 * The two card fields are the ones typed as MaterialCardView, so card-specific settings are
 * reachable through them directly.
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

public final class FragmentOnboardingChooseYourLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStartFirstTest;

  @NonNull
  public final MaterialCardView cardStartFromZero;

  @NonNull
  public final ConstraintLayout containerCheckYourLevel;

  @NonNull
  public final ConstraintLayout containerStartFromZero;

  @NonNull
  public final ImageView flagCheckYourLevel;

  @NonNull
  public final ImageView flagStartFromZero;

  @NonNull
  public final TextView titleCheckYourLevel;

  @NonNull
  public final TextView titleStartFromZero;

  private FragmentOnboardingChooseYourLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStartFirstTest, @NonNull MaterialCardView cardStartFromZero,
      @NonNull ConstraintLayout containerCheckYourLevel,
      @NonNull ConstraintLayout containerStartFromZero, @NonNull ImageView flagCheckYourLevel,
      @NonNull ImageView flagStartFromZero, @NonNull TextView titleCheckYourLevel,
      @NonNull TextView titleStartFromZero) {
    this.rootView = rootView;
    this.cardStartFirstTest = cardStartFirstTest;
    this.cardStartFromZero = cardStartFromZero;
    this.containerCheckYourLevel = containerCheckYourLevel;
    this.containerStartFromZero = containerStartFromZero;
    this.flagCheckYourLevel = flagCheckYourLevel;
    this.flagStartFromZero = flagStartFromZero;
    this.titleCheckYourLevel = titleCheckYourLevel;
    this.titleStartFromZero = titleStartFromZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingChooseYourLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no resolved layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingChooseYourLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps resolve layout parameters. Attaching is done by hand after inflation,
    // and only when attachToParent is true, in which case a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_onboarding_choose_your_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChooseYourLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are tried in this order: both cards, both containers, both flags, both titles. If the
      // two flag views were missing together, the message would name flag_check_your_level,
      // because it is checked first.
      id = R.id.card_start_first_test;
      MaterialCardView cardStartFirstTest = ViewBindings.findChildViewById(rootView, id);
      if (cardStartFirstTest == null) {
        break missingId;
      }

      id = R.id.card_start_from_zero;
      MaterialCardView cardStartFromZero = ViewBindings.findChildViewById(rootView, id);
      if (cardStartFromZero == null) {
        break missingId;
      }

      id = R.id.container_check_your_level;
      // If the view under this ID is not a ConstraintLayout, the typed assignment throws
      // ClassCastException instead of taking the missing-ID path.
      ConstraintLayout containerCheckYourLevel = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckYourLevel == null) {
        break missingId;
      }

      id = R.id.container_start_from_zero;
      ConstraintLayout containerStartFromZero = ViewBindings.findChildViewById(rootView, id);
      if (containerStartFromZero == null) {
        break missingId;
      }

      id = R.id.flag_check_your_level;
      ImageView flagCheckYourLevel = ViewBindings.findChildViewById(rootView, id);
      if (flagCheckYourLevel == null) {
        break missingId;
      }

      id = R.id.flag_start_from_zero;
      ImageView flagStartFromZero = ViewBindings.findChildViewById(rootView, id);
      if (flagStartFromZero == null) {
        break missingId;
      }

      id = R.id.title_check_your_level;
      TextView titleCheckYourLevel = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckYourLevel == null) {
        break missingId;
      }

      id = R.id.title_start_from_zero;
      TextView titleStartFromZero = ViewBindings.findChildViewById(rootView, id);
      if (titleStartFromZero == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. The arguments follow the constructor's
      // parameter order, which pairs the two cards before the containers, flags and titles.
      return new FragmentOnboardingChooseYourLevelBinding((ConstraintLayout) rootView,
          cardStartFirstTest, cardStartFromZero, containerCheckYourLevel, containerStartFromZero,
          flagCheckYourLevel, flagStartFromZero, titleCheckYourLevel, titleStartFromZero);
    }
    // id holds the ID that failed. For example, a missing title_start_from_zero, the last check,
    // means all seven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
