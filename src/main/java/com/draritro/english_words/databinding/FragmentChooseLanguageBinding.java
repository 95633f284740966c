/*
 * Holds typed references to the views of the layout R.layout.fragment_choose_language, under a
 * NestedScrollView root. The layout has six MaterialCardView cards, six ConstraintLayout
 * containers, six ImageView flags and six TextView titles; the containers, flags and titles carry
 * the suffixes De, Es, Fr, It, Pl and Pt. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a view that is already
 * inflated. bind looks up every child by ID and throws a NullPointerException naming the first ID
 * it cannot find. Otherwise it passes every view to the private constructor, so a finished binding
 * has no null field and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot(); every public field
 * is final and is set once in the constructor.
 */
public final class FragmentChooseLanguageBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot(); it holds the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardFrench;

  @NonNull
  public final MaterialCardView cardGerman;

  @NonNull
  public final MaterialCardView cardItalian;

  @NonNull
  public final MaterialCardView cardPolish;

  @NonNull
  public final MaterialCardView cardPortuguese;

  @NonNull
  public final MaterialCardView cardSpanish;

  @NonNull
  public final ConstraintLayout containerDe;

  @NonNull
  public final ConstraintLayout containerEs;

  @NonNull
  public final ConstraintLayout containerFr;

  @NonNull
  public final ConstraintLayout containerIt;

  @NonNull
  public final ConstraintLayout containerPl;

  @NonNull
  public final ConstraintLayout containerPt;

  @NonNull
  public final ImageView flagDe;

  @NonNull
  public final ImageView flagEs;

  @NonNull
  public final ImageView flagFr;

  @NonNull
  public final ImageView flagIt;

  @NonNull
  public final ImageView flagPl;

  @NonNull
  public final ImageView flagPt;

  /**
   * This is the root view itself, not a child found by ID, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleDe;

  @NonNull
  public final TextView titleEs;

  @NonNull
  public final TextView titleFr;

  @NonNull
  public final TextView titleIt;

  @NonNull
  public final TextView titlePl;

  @NonNull
  public final TextView titlePt;

  /**
   * The constructor is private, so an instance can only come from bind, which passes a non-null
   * view for every argument.
   */
  private FragmentChooseLanguageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardFrench, @NonNull MaterialCardView cardGerman,
      @NonNull MaterialCardView cardItalian, @NonNull MaterialCardView cardPolish,
      @NonNull MaterialCardView cardPortuguese, @NonNull MaterialCardView cardSpanish,
      @NonNull ConstraintLayout containerDe, @NonNull ConstraintLayout containerEs,
      @NonNull ConstraintLayout containerFr, @NonNull ConstraintLayout containerIt,
      @NonNull ConstraintLayout containerPl, @NonNull ConstraintLayout containerPt,
      @NonNull ImageView flagDe, @NonNull ImageView flagEs, @NonNull ImageView flagFr,
      @NonNull ImageView flagIt, @NonNull ImageView flagPl, @NonNull ImageView flagPt,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleDe, @NonNull TextView titleEs,
      @NonNull TextView titleFr, @NonNull TextView titleIt, @NonNull TextView titlePl,
      @NonNull TextView titlePt) {
    this.rootView = rootView;
    this.cardFrench = cardFrench;
    this.cardGerman = cardGerman;
    this.cardItalian = cardItalian;
    this.cardPolish = cardPolish;
    this.cardPortuguese = cardPortuguese;
    this.cardSpanish = cardSpanish;
    this.containerDe = containerDe;
    this.containerEs = containerEs;
    this.containerFr = containerFr;
    this.containerIt = containerIt;
    this.containerPl = containerPl;
    this.containerPt = containerPt;
    this.flagDe = flagDe;
    this.flagEs = flagEs;
    this.flagFr = flagFr;
    this.flagIt = flagIt;
    this.flagPl = flagPl;
    this.flagPt = flagPt;
    this.scrollView = scrollView;
    this.titleDe = titleDe;
    this.titleEs = titleEs;
    this.titleFr = titleFr;
    this.titleIt = titleIt;
    this.titlePl = titlePl;
    this.titlePt = titlePt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams against, so the layout_
    // attributes on the root element are not applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams suited to
    // parent without adding the view. This keeps root as the layout's own root; an inflate call
    // that attaches returns parent instead.
    View root = inflater.inflate(R.layout.fragment_choose_language, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here, before any binding happens.
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so the same lookups and failure
    // rules apply to both inflate overloads.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labeled block jumps past it with id still holding the ID that
    // failed. The success path returns from inside the block, so the code after it runs only when
    // a view is missing.
    missingId: {
      // id is set before each lookup so that a break reports exactly this ID. Lookups run in this
      // fixed order, so when several views are absent, the first one in this sequence is the one
      // named.
      id = R.id.card_french;
      // findChildViewById returns null when no view under rootView carries the ID. The declared
      // variable type adds a cast, so a view of another class with this ID throws a
      // ClassCastException instead of taking the missing-ID path.
      MaterialCardView cardFrench = ViewBindings.findChildViewById(rootView, id);
      if (cardFrench == null) {
        break missingId;
      }

      id = R.id.card_german;
      MaterialCardView cardGerman = ViewBindings.findChildViewById(rootView, id);
      if (cardGerman == null) {
        break missingId;
      }

      id = R.id.card_italian;
      MaterialCardView cardItalian = ViewBindings.findChildViewById(rootView, id);
      if (cardItalian == null) {
        break missingId;
      }

      id = R.id.card_polish;
      MaterialCardView cardPolish = ViewBindings.findChildViewById(rootView, id);
      if (cardPolish == null) {
        break missingId;
      }

      id = R.id.card_portuguese;
      MaterialCardView cardPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (cardPortuguese == null) {
        break missingId;
      }

      id = R.id.card_spanish;
      MaterialCardView cardSpanish = ViewBindings.findChildViewById(rootView, id);
      if (cardSpanish == null) {
        break missingId;
      }

      id = R.id.container_de;
      ConstraintLayout containerDe = ViewBindings.findChildViewById(rootView, id);
      if (containerDe == null) {
        break missingId;
      }

      id = R.id.container_es;
      ConstraintLayout containerEs = ViewBindings.findChildViewById(rootView, id);
      if (containerEs == null) {
        break missingId;
      }

      id = R.id.container_fr;
      ConstraintLayout containerFr = ViewBindings.findChildViewById(rootView, id);
      if (containerFr == null) {
        break missingId;
      }

      id = R.id.container_it;
      ConstraintLayout containerIt = ViewBindings.findChildViewById(rootView, id);
      if (containerIt == null) {
        break missingId;
      }

      id = R.id.container_pl;
      ConstraintLayout containerPl = ViewBindings.findChildViewById(rootView, id);
      if (containerPl == null) {
        break missingId;
      }

      id = R.id.container_pt;
      ConstraintLayout containerPt = ViewBindings.findChildViewById(rootView, id);
      if (containerPt == null) {
        break missingId;
      }

      id = R.id.flag_de;
      ImageView flagDe = ViewBindings.findChildViewById(rootView, id);
      if (flagDe == null) {
        break missingId;
      }

      id = R.id.flag_es;
      ImageView flagEs = ViewBindings.findChildViewById(rootView, id);
      if (flagEs == null) {
        break missingId;
      }

      id = R.id.flag_fr;
      ImageView flagFr = ViewBindings.findChildViewById(rootView, id);
      if (flagFr == null) {
        break missingId;
      }

      id = R.id.flag_it;
      ImageView flagIt = ViewBindings.findChildViewById(rootView, id);
      if (flagIt == null) {
        break missingId;
      }

      id = R.id.flag_pl;
      ImageView flagPl = ViewBindings.findChildViewById(rootView, id);
      if (flagPl == null) {
        break missingId;
      }

      id = R.id.flag_pt;
      ImageView flagPt = ViewBindings.findChildViewById(rootView, id);
      if (flagPt == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a NestedScrollView, a
      // ClassCastException is thrown here, and only after all eighteen earlier lookups have
      // succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.title_de;
      TextView titleDe = ViewBindings.findChildViewById(rootView, id);
      if (titleDe == null) {
        break missingId;
      }

      id = R.id.title_es;
      TextView titleEs = ViewBindings.findChildViewById(rootView, id);
      if (titleEs == null) {
        break missingId;
      }

      id = R.id.title_fr;
      TextView titleFr = ViewBindings.findChildViewById(rootView, id);
      if (titleFr == null) {
        break missingId;
      }

      id = R.id.title_it;
      TextView titleIt = ViewBindings.findChildViewById(rootView, id);
      if (titleIt == null) {
        break missingId;
      }

      id = R.id.title_pl;
      TextView titlePl = ViewBindings.findChildViewById(rootView, id);
      if (titlePl == null) {
        break missingId;
      }

      id = R.id.title_pt;
      TextView titlePt = ViewBindings.findChildViewById(rootView, id);
      if (titlePt == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four child lookups found a view; the root is
      // cast again for the rootView parameter.
      return new FragmentChooseLanguageBinding((NestedScrollView) rootView, cardFrench, cardGerman,
          cardItalian, cardPolish, cardPortuguese, cardSpanish, containerDe, containerEs,
          containerFr, containerIt, containerPl, containerPt, flagDe, flagEs, flagFr, flagIt,
          flagPl, flagPt, scrollView, titleDe, titleEs, titleFr, titleIt, titlePl, titlePt);
    }
    // Example: if card_french and card_german are found but card_italian is not, the break leaves
    // id at R.id.card_italian. getResourceName turns that ID into its full resource name ending in
    // id/card_italian, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate that called it, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
