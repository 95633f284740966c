/*
 * Binds the upgrade screen's scrolling layout to 24 typed view fields plus the root. bind walks a
 * fixed list of IDs, stopping with a NullPointerException at the first one absent from the tree,
 * and only when all are present does it call the constructor. The benefits_1 block becomes a
 * nested binding, while main is not looked up at all but is the root view itself. inflate always
 * routes through bind, so inflated and pre-existing trees are checked the same way.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;

public final class FragmentProBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps the benefits_1 view as its own binding; that binding's children are checked when it is
   * built in bind.
   */
  @NonNull
  public final ProMainBenefitsBinding benefits1;

  @NonNull
  public final MaterialCardView benefits2;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final TextView description6;

  @NonNull
  public final TextView description7;

  @NonNull
  public final TextView description8;

  @NonNull
  public final TextView description9;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView, so changes made through main and through getRoot() act on one
   * view.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final MaterialCardView personalMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  @NonNull
  public final TextView userName;

  /**
   * Takes views already resolved by bind. Many of the 25 parameters share the type TextView, so a
   * swapped pair here or in the call at the end of bind would still compile.
   */
  private FragmentProBinding(@NonNull NestedScrollView rootView,
      @NonNull ProMainBenefitsBinding benefits1, @NonNull MaterialCardView benefits2,
      @NonNull BillingView billing, @NonNull TextView description6, @NonNull TextView description7,
      @NonNull TextView description8, @NonNull TextView description9, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull ImageView icon8, @NonNull ImageView icon9,
      @NonNull TextView label, @NonNull NestedScrollView main, @NonNull ImageView mainImage,
      @NonNull MaterialCardView personalMessage, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView title8, @NonNull TextView title9,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.benefits1 = benefits1;
    this.benefits2 = benefits2;
    this.billing = billing;
    this.description6 = description6;
    this.description7 = description7;
    this.description8 = description8;
    this.description9 = description9;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.label = label;
    this.main = main;
    this.mainImage = mainImage;
    this.personalMessage = personalMessage;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; it is added to parent only when
    // asked below.
    View root = inflater.inflate(R.layout.fragment_pro, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup. For example, if title_1 is found but title_2 is not, the
    // break leaves id equal to R.id.title_2, and only that name appears in the error even if later
    // views are also absent.
    missingId: {
      id = R.id.benefits_1;
      View benefits1 = ViewBindings.findChildViewById(rootView, id);
      if (benefits1 == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding, which performs its own child lookups
      // before this method continues.
      ProMainBenefitsBinding binding_benefits1 = ProMainBenefitsBinding.bind(benefits1);

      id = R.id.benefits_2;
      // The lookup result takes the declared type; a view with this ID that is not a
      // MaterialCardView fails with ClassCastException instead of breaking out.
      MaterialCardView benefits2 = ViewBindings.findChildViewById(rootView, id);
      if (benefits2 == null) {
        break missingId;
      }

      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.description6;
      TextView description6 = ViewBindings.findChildViewById(rootView, id);
      if (description6 == null) {
        break missingId;
      }

      id = R.id.description7;
      TextView description7 = ViewBindings.findChildViewById(rootView, id);
      if (description7 == null) {
        break missingId;
      }

      id = R.id.description8;
      TextView description8 = ViewBindings.findChildViewById(rootView, id);
      if (description8 == null) {
        break missingId;
      }

      id = R.id.description9;
      TextView description9 = ViewBindings.findChildViewById(rootView, id);
      if (description9 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No lookup here and id is not updated, so this step never breaks out. The root must be a
      // NestedScrollView, or this cast throws before the remaining views are checked.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.personal_message;
      MaterialCardView personalMessage = ViewBindings.findChildViewById(rootView, id);
      if (personalMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // title_1 to title_3 use underscored IDs while title6 to title9 do not; each field depends
      // on the exact spelling used in its lookup.
      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast again and also passed as main, so both constructor arguments are the same
      // object.
      return new FragmentProBinding((NestedScrollView) rootView, binding_benefits1, benefits2,
          billing, description6, description7, description8, description9, icon6, icon7, icon8, icon9,
          label, main, mainImage, personalMessage, title, title1, title2, title3, title6, title7,
          title8, title9, userName);
    }
    // Reached only via a break; the resource name of the last ID assigned becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
