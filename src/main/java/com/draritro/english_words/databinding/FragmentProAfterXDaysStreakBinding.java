/*
 * Turns the inflated layout into an immutable holder of six required views, with the back button
 * wrapped as a nested binding. inflate creates the tree and always ends in bind. bind resolves
 * each child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot resolve, so a returned instance never holds a null field.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;

public final class FragmentProAfterXDaysStreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LottieAnimationView loseAnimation;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentProAfterXDaysStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull BillingView billing,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LottieAnimationView loseAnimation,
      @NonNull TextView resultTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.billing = billing;
    this.fab = fab;
    this.loseAnimation = loseAnimation;
    this.resultTitle = resultTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProAfterXDaysStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent-generated layout parameters;
    // the container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProAfterXDaysStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps LayoutInflater from returning the parent, so bind always
    // receives the layout's own root. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_pro_after_x_days_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProAfterXDaysStreakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if back_button, billing and fab are found but lose_animation is absent, the
    // break leaves id equal to R.id.lose_animation. The message then ends with that ID's name, in
    // the form package:id/lose_animation.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.billing;
      // The lookup's result is typed by the variable it is assigned to. A view with this ID that
      // is not a BillingView fails here with ClassCastException rather than yielding null.
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lose_animation;
      LottieAnimationView loseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loseAnimation == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentProAfterXDaysStreakBinding((ConstraintLayout) rootView, binding_backButton,
          billing, fab, loseAnimation, resultTitle, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
