/*
 * Holds the views of fragment_native_ad: a ConstraintLayout root with action and remove-ads texts,
 * a back image, a BillingView, a NativeAdView named myTemplate, and a PieChart with its timer
 * text. Both inflate overloads end in bind, which checks the seven ids in turn and only then
 * builds the binding. So every public field is non-null once an instance exists.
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

import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;
import org.daldafen.widget.NativeAdView;
import org.daldafen.widget.PieChart;

public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BillingView billing;

  /**
   * The ad template view; like the other fields it is required, so a layout without my_template
   * cannot be bound at all.
   */
  @NonNull
  public final NativeAdView myTemplate;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final PieChart timerProgress;

  @NonNull
  public final TextView timerValue;

  private FragmentNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView backButton, @NonNull BillingView billing,
      @NonNull NativeAdView myTemplate, @NonNull TextView removeAds,
      @NonNull PieChart timerProgress, @NonNull TextView timerValue) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.billing = billing;
    this.myTemplate = myTemplate;
    this.removeAds = removeAds;
    this.timerProgress = timerProgress;
    this.timerValue = timerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only for layout parameters; addView runs before bind, so on a
   * bind failure the root is already in the parent, and attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // The labeled block lets any null lookup jump straight to the error with id still set; for
    // example, a missing timer_value is reached at the seventh check after six successful lookups
    // and is the id named.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.my_template;
      NativeAdView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      TextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      PieChart timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      return new FragmentNativeAdBinding((ConstraintLayout) rootView, actionButton, backButton,
          billing, myTemplate, removeAds, timerProgress, timerValue);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
