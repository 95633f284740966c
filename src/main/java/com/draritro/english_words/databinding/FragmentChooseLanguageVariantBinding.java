/*
 * Holds typed references to the views of R.layout.fragment_choose_language_variant under a
 * LinearLayout root. The layout has two cards, two containers, two flags and two titles with the
 * suffixes Uk and Usa, plus textView2 and textView3. inflate inflates the layout and passes its
 * root to bind, which looks up the ten children in a fixed order. bind throws a
 * NullPointerException naming the first absent ID, or hands all the views to the private
 * constructor. No public field refers to the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class FragmentChooseLanguageVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardUk;

  @NonNull
  public final MaterialCardView cardUsa;

  @NonNull
  public final ConstraintLayout containerUk;

  @NonNull
  public final ConstraintLayout containerUsa;

  @NonNull
  public final ImageView flagUk;

  @NonNull
  public final ImageView flagUsa;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleUk;

  @NonNull
  public final TextView titleUsa;

  /**
   * The constructor is private, so only bind creates instances, and bind passes a non-null view
   * for every argument.
   */
  private FragmentChooseLanguageVariantBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardUk, @NonNull MaterialCardView cardUsa,
      @NonNull ConstraintLayout containerUk, @NonNull ConstraintLayout containerUsa,
      @NonNull ImageView flagUk, @NonNull ImageView flagUsa, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView titleUk, @NonNull TextView titleUsa) {
    this.rootView = rootView;
    this.cardUk = cardUk;
    this.cardUsa = cardUsa;
    this.containerUk = containerUk;
    this.containerUsa = containerUsa;
    this.flagUk = flagUk;
    this.flagUsa = flagUsa;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleUk = titleUk;
    this.titleUsa = titleUsa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout is not among the public fields, so this is the only way to reach it.
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Attaching is left to the next step so that root
    // stays the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_choose_language_variant, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageVariantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the ID that failed; success returns from inside the block.
    missingId: {
      id = R.id.card_uk;
      MaterialCardView cardUk = ViewBindings.findChildViewById(rootView, id);
      if (cardUk == null) {
        break missingId;
      }

      id = R.id.card_usa;
      MaterialCardView cardUsa = ViewBindings.findChildViewById(rootView, id);
      if (cardUsa == null) {
        break missingId;
      }

      id = R.id.container_uk;
      ConstraintLayout containerUk = ViewBindings.findChildViewById(rootView, id);
      if (containerUk == null) {
        break missingId;
      }

      id = R.id.container_usa;
      ConstraintLayout containerUsa = ViewBindings.findChildViewById(rootView, id);
      if (containerUsa == null) {
        break missingId;
      }

      id = R.id.flag_uk;
      ImageView flagUk = ViewBindings.findChildViewById(rootView, id);
      if (flagUk == null) {
        break missingId;
      }

      id = R.id.flag_usa;
      ImageView flagUsa = ViewBindings.findChildViewById(rootView, id);
      if (flagUsa == null) {
        break missingId;
      }

      // textView2 and textView3 are required like every other view, so removing either ID from the
      // layout makes bind throw.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_uk;
      TextView titleUk = ViewBindings.findChildViewById(rootView, id);
      if (titleUk == null) {
        break missingId;
      }

      id = R.id.title_usa;
      TextView titleUsa = ViewBindings.findChildViewById(rootView, id);
      if (titleUsa == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root of any other type throws a
      // ClassCastException here.
      return new FragmentChooseLanguageVariantBinding((LinearLayout) rootView, cardUk, cardUsa,
          containerUk, containerUsa, flagUk, flagUsa, textView2, textView3, titleUk, titleUsa);
    }
    // Example: if only title_usa is absent, the nine earlier lookups pass and id equals
    // R.id.title_usa, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
