/*
 * Binds the special-offer screen layout to ten required views under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind, which resolves every child by ID in a fixed
 * order. It throws a NullPointerException naming the first missing one, so a returned instance has
 * no null fields. Unlike the other bindings here, none of its views is wrapped in a nested
 * binding.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

public final class FragmentProSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LottieAnimationView loseAnimation;

  /**
   * A child found by ID, not the root. This screen's root is the ConstraintLayout returned by
   * getRoot().
   */
  @NonNull
  public final NestedScrollView main;

  /**
   * A ConstraintLayout found by ID below the root and separate from it, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout offer;

  @NonNull
  public final CardView offerCardView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  private FragmentProSpecialOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LottieAnimationView loseAnimation,
      @NonNull NestedScrollView main, @NonNull ConstraintLayout offer,
      @NonNull CardView offerCardView, @NonNull TextView price, @NonNull TextView resultTitle,
      @NonNull TextView textView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.fab = fab;
    this.loseAnimation = loseAnimation;
    this.main = main;
    this.offer = offer;
    this.offerCardView = offerCardView;
    this.price = price;
    this.resultTitle = resultTitle;
    this.textView7 = textView7;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout parameters until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is always the layout root. attachToParent true then
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_pro_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProSpecialOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID. For example, with
    // close, fab and lose_animation present but main absent, the error names main and the later
    // views are never looked up.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.offer;
      // findChildViewById searches the root's children, not rootView itself, so this ID must
      // belong to a descendant.
      ConstraintLayout offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_card_view;
      CardView offerCardView = ViewBindings.findChildViewById(rootView, id);
      if (offerCardView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new FragmentProSpecialOfferBinding((ConstraintLayout) rootView, close, fab,
          loseAnimation, main, offer, offerCardView, price, resultTitle, textView7, title);
    }
    // Runs only after a break; getResourceName gives the package:id/entry form of the failing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
