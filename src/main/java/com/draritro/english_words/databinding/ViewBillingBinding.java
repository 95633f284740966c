/*
 * Wraps the billing screen layout so callers reach its twenty child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and builds the object
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id, so a partly bound object never exists. getRoot returns the same ConstraintLayout
 * that bind received, and every field is fixed once the constructor runs.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ViewBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView errorMessage;

  /**
   * The annual, lifetime and monthly offers each have a ConstraintLayout, a CardView and text
   * views for title, description and price. Only the annual offer has an extra monthly-price text
   * view.
   */
  @NonNull
  public final ConstraintLayout offerAnnual;

  @NonNull
  public final CardView offerAnnualCard;

  @NonNull
  public final TextView offerAnnualDescription;

  @NonNull
  public final TextView offerAnnualMonthlyPrice;

  @NonNull
  public final TextView offerAnnualPrice;

  @NonNull
  public final TextView offerAnnualTitle;

  @NonNull
  public final ConstraintLayout offerLifetime;

  @NonNull
  public final CardView offerLifetimeCard;

  @NonNull
  public final TextView offerLifetimeDescription;

  @NonNull
  public final TextView offerLifetimePrice;

  @NonNull
  public final TextView offerLifetimeTitle;

  @NonNull
  public final ConstraintLayout offerMonthly;

  @NonNull
  public final CardView offerMonthlyCard;

  @NonNull
  public final TextView offerMonthlyDescription;

  @NonNull
  public final TextView offerMonthlyPrice;

  @NonNull
  public final TextView offerMonthlyTitle;

  @NonNull
  public final TextView screenTitle;

  private ViewBillingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView discount, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout offerAnnual, @NonNull CardView offerAnnualCard,
      @NonNull TextView offerAnnualDescription, @NonNull TextView offerAnnualMonthlyPrice,
      @NonNull TextView offerAnnualPrice, @NonNull TextView offerAnnualTitle,
      @NonNull ConstraintLayout offerLifetime, @NonNull CardView offerLifetimeCard,
      @NonNull TextView offerLifetimeDescription, @NonNull TextView offerLifetimePrice,
      @NonNull TextView offerLifetimeTitle, @NonNull ConstraintLayout offerMonthly,
      @NonNull CardView offerMonthlyCard, @NonNull TextView offerMonthlyDescription,
      @NonNull TextView offerMonthlyPrice, @NonNull TextView offerMonthlyTitle,
      @NonNull TextView screenTitle) {
    this.rootView = rootView;
    this.container = container;
    this.discount = discount;
    this.errorMessage = errorMessage;
    this.offerAnnual = offerAnnual;
    this.offerAnnualCard = offerAnnualCard;
    this.offerAnnualDescription = offerAnnualDescription;
    this.offerAnnualMonthlyPrice = offerAnnualMonthlyPrice;
    this.offerAnnualPrice = offerAnnualPrice;
    this.offerAnnualTitle = offerAnnualTitle;
    this.offerLifetime = offerLifetime;
    this.offerLifetimeCard = offerLifetimeCard;
    this.offerLifetimeDescription = offerLifetimeDescription;
    this.offerLifetimePrice = offerLifetimePrice;
    this.offerLifetimeTitle = offerLifetimeTitle;
    this.offerMonthly = offerMonthly;
    this.offerMonthlyCard = offerMonthlyCard;
    this.offerMonthlyDescription = offerMonthlyDescription;
    this.offerMonthlyPrice = offerMonthlyPrice;
    this.offerMonthlyTitle = offerMonthlyTitle;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ params have no parent to apply to
    // and the view is left detached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent. The parent is still given so that the root's layout params
    // are built for that parent's type.
    View root = inflater.inflate(R.layout.view_billing, parent, false);
    // Attaching by hand keeps root pointing at the inflated view for bind. A true flag with a null
    // parent throws NullPointerException at addView, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if bind throws, the new view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewBillingBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a check breaks out of the labelled block it still
    // holds the id that failed. It is the only value carried to the error path below.
    int id;
    // Each failed lookup jumps past the end of this block with break missingId, so reaching the
    // return inside means all twenty lookups succeeded. Lookups run in field order: for a layout
    // missing both discount and screen_title, the error names discount.
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches beneath rootView, so the root's own id would not
      // match here.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount;
      // The lookup is generic, so the declared type sets the expected class. A view with this id
      // but of another type fails with ClassCastException at this assignment rather than reaching
      // the null check.
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.offerAnnual;
      ConstraintLayout offerAnnual = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnual == null) {
        break missingId;
      }

      id = R.id.offerAnnualCard;
      CardView offerAnnualCard = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnualCard == null) {
        break missingId;
      }

      id = R.id.offerAnnualDescription;
      TextView offerAnnualDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnualDescription == null) {
        break missingId;
      }

      id = R.id.offerAnnualMonthlyPrice;
      TextView offerAnnualMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnualMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.offerAnnualPrice;
      TextView offerAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnualPrice == null) {
        break missingId;
      }

      id = R.id.offerAnnualTitle;
      TextView offerAnnualTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerAnnualTitle == null) {
        break missingId;
      }

      id = R.id.offerLifetime;
      ConstraintLayout offerLifetime = ViewBindings.findChildViewById(rootView, id);
      if (offerLifetime == null) {
        break missingId;
      }

      id = R.id.offerLifetimeCard;
      CardView offerLifetimeCard = ViewBindings.findChildViewById(rootView, id);
      if (offerLifetimeCard == null) {
        break missingId;
      }

      id = R.id.offerLifetimeDescription;
      TextView offerLifetimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerLifetimeDescription == null) {
        break missingId;
      }

      id = R.id.offerLifetimePrice;
      TextView offerLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (offerLifetimePrice == null) {
        break missingId;
      }

      id = R.id.offerLifetimeTitle;
      TextView offerLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerLifetimeTitle == null) {
        break missingId;
      }

      id = R.id.offerMonthly;
      ConstraintLayout offerMonthly = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthly == null) {
        break missingId;
      }

      id = R.id.offerMonthlyCard;
      CardView offerMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthlyCard == null) {
        break missingId;
      }

      id = R.id.offerMonthlyDescription;
      TextView offerMonthlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthlyDescription == null) {
        break missingId;
      }

      id = R.id.offerMonthlyPrice;
      TextView offerMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.offerMonthlyTitle;
      TextView offerMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // The cast requires the root of view_billing to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all children have been found.
      return new ViewBillingBinding((ConstraintLayout) rootView, container, discount, errorMessage,
          offerAnnual, offerAnnualCard, offerAnnualDescription, offerAnnualMonthlyPrice,
          offerAnnualPrice, offerAnnualTitle, offerLifetime, offerLifetimeCard,
          offerLifetimeDescription, offerLifetimePrice, offerLifetimeTitle, offerMonthly,
          offerMonthlyCard, offerMonthlyDescription, offerMonthlyPrice, offerMonthlyTitle,
          screenTitle);
    }
    // getResourceName returns the full name, such as "com.draritro.english_words:id/discount", so the
    // message does not show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that the @NonNull results of bind and of both
    // inflate overloads hold whenever they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
