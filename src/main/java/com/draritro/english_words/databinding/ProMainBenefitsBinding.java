/*
 * Gives typed access to a benefits card whose root is a Material card. The card holds rows of a
 * title, an icon and a description, indexed 1 to 5, 7 and 8. inflate builds the tree and calls
 * bind, which runs twenty-one id lookups in a fixed order: all descriptions, then all icons, then
 * all titles. It then casts the root a second time as the main card view. The first absent id
 * aborts binding with a NullPointerException naming that resource, and otherwise all views go
 * positionally into the private constructor.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

/**
 * Instances exist only after all twenty-one child lookups succeed, so no field needs a null check
 * by callers.
 */
public final class ProMainBenefitsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Fields come in matching title, icon and description triples per index. Adding a row needs a
   * field, a constructor parameter, an assignment, a lookup and a constructor argument, each in
   * the same relative position.
   */
  @NonNull
  public final TextView benefitDescription1;

  @NonNull
  public final TextView benefitDescription2;

  @NonNull
  public final TextView benefitDescription3;

  @NonNull
  public final TextView benefitDescription4;

  @NonNull
  public final TextView benefitDescription5;

  @NonNull
  public final TextView benefitDescription7;

  @NonNull
  public final TextView benefitDescription8;

  @NonNull
  public final ImageView benefitIcon1;

  @NonNull
  public final ImageView benefitIcon2;

  @NonNull
  public final ImageView benefitIcon3;

  @NonNull
  public final ImageView benefitIcon4;

  @NonNull
  public final ImageView benefitIcon5;

  @NonNull
  public final ImageView benefitIcon7;

  @NonNull
  public final ImageView benefitIcon8;

  @NonNull
  public final TextView benefitTitle1;

  @NonNull
  public final TextView benefitTitle2;

  @NonNull
  public final TextView benefitTitle3;

  @NonNull
  public final TextView benefitTitle4;

  @NonNull
  public final TextView benefitTitle5;

  @NonNull
  public final TextView benefitTitle7;

  @NonNull
  public final TextView benefitTitle8;

  /**
   * This is the same object as the private root, reachable directly without going through getRoot.
   */
  @NonNull
  public final MaterialCardView mainCardView;

  /**
   * There are twenty-three parameters matched by position. Fourteen are TextViews and seven are
   * ImageViews, so a reordering within either type compiles and quietly binds the wrong view.
   */
  private ProMainBenefitsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benefitDescription1, @NonNull TextView benefitDescription2,
      @NonNull TextView benefitDescription3, @NonNull TextView benefitDescription4,
      @NonNull TextView benefitDescription5, @NonNull TextView benefitDescription7,
      @NonNull TextView benefitDescription8, @NonNull ImageView benefitIcon1,
      @NonNull ImageView benefitIcon2, @NonNull ImageView benefitIcon3,
      @NonNull ImageView benefitIcon4, @NonNull ImageView benefitIcon5,
      @NonNull ImageView benefitIcon7, @NonNull ImageView benefitIcon8,
      @NonNull TextView benefitTitle1, @NonNull TextView benefitTitle2,
      @NonNull TextView benefitTitle3, @NonNull TextView benefitTitle4,
      @NonNull TextView benefitTitle5, @NonNull TextView benefitTitle7,
      @NonNull TextView benefitTitle8, @NonNull MaterialCardView mainCardView) {
    this.rootView = rootView;
    this.benefitDescription1 = benefitDescription1;
    this.benefitDescription2 = benefitDescription2;
    this.benefitDescription3 = benefitDescription3;
    this.benefitDescription4 = benefitDescription4;
    this.benefitDescription5 = benefitDescription5;
    this.benefitDescription7 = benefitDescription7;
    this.benefitDescription8 = benefitDescription8;
    this.benefitIcon1 = benefitIcon1;
    this.benefitIcon2 = benefitIcon2;
    this.benefitIcon3 = benefitIcon3;
    this.benefitIcon4 = benefitIcon4;
    this.benefitIcon5 = benefitIcon5;
    this.benefitIcon7 = benefitIcon7;
    this.benefitIcon8 = benefitIcon8;
    this.benefitTitle1 = benefitTitle1;
    this.benefitTitle2 = benefitTitle2;
    this.benefitTitle3 = benefitTitle3;
    this.benefitTitle4 = benefitTitle4;
    this.benefitTitle5 = benefitTitle5;
    this.benefitTitle7 = benefitTitle7;
    this.benefitTitle8 = benefitTitle8;
    this.mainCardView = mainCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProMainBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent leaves the card's layout params unresolved and the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProMainBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.pro_main_benefits, parent, false);
    // Here a null parent throws NullPointerException, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProMainBenefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the checks run in a fixed order, only the first gap is reported. If benefit_icon3
    // and benefit_title1 are both missing, the error names benefit_icon3, since icons are checked
    // before titles.
    missingId: {
      // id is set before each lookup, so after a break it always holds the id that failed, and the
      // message below can name it.
      id = R.id.benefit_description1;
      TextView benefitDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription1 == null) {
        break missingId;
      }

      id = R.id.benefit_description2;
      TextView benefitDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription2 == null) {
        break missingId;
      }

      id = R.id.benefit_description3;
      TextView benefitDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription3 == null) {
        break missingId;
      }

      id = R.id.benefit_description4;
      TextView benefitDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription4 == null) {
        break missingId;
      }

      id = R.id.benefit_description5;
      TextView benefitDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription5 == null) {
        break missingId;
      }

      // Index 7 follows index 5 here and in the icon and title blocks. Any new index needs a
      // matching lookup in all three blocks.
      id = R.id.benefit_description7;
      TextView benefitDescription7 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription7 == null) {
        break missingId;
      }

      id = R.id.benefit_description8;
      TextView benefitDescription8 = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription8 == null) {
        break missingId;
      }

      // Icon lookups start only after all seven descriptions are found.
      id = R.id.benefit_icon1;
      ImageView benefitIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon1 == null) {
        break missingId;
      }

      id = R.id.benefit_icon2;
      ImageView benefitIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon2 == null) {
        break missingId;
      }

      id = R.id.benefit_icon3;
      ImageView benefitIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon3 == null) {
        break missingId;
      }

      id = R.id.benefit_icon4;
      ImageView benefitIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon4 == null) {
        break missingId;
      }

      id = R.id.benefit_icon5;
      ImageView benefitIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon5 == null) {
        break missingId;
      }

      id = R.id.benefit_icon7;
      ImageView benefitIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon7 == null) {
        break missingId;
      }

      id = R.id.benefit_icon8;
      ImageView benefitIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon8 == null) {
        break missingId;
      }

      // Title lookups come last among the searches, so a missing title is reported only when every
      // description and icon is present.
      id = R.id.benefit_title1;
      TextView benefitTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle1 == null) {
        break missingId;
      }

      id = R.id.benefit_title2;
      TextView benefitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle2 == null) {
        break missingId;
      }

      id = R.id.benefit_title3;
      TextView benefitTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle3 == null) {
        break missingId;
      }

      id = R.id.benefit_title4;
      TextView benefitTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle4 == null) {
        break missingId;
      }

      id = R.id.benefit_title5;
      TextView benefitTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle5 == null) {
        break missingId;
      }

      id = R.id.benefit_title7;
      TextView benefitTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle7 == null) {
        break missingId;
      }

      id = R.id.benefit_title8;
      TextView benefitTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle8 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a MaterialCardView
      // then fails with ClassCastException rather than the missing-id message.
      MaterialCardView mainCardView = (MaterialCardView) rootView;

      // The root is cast again for the first argument and also passed as mainCardView, so both
      // fields hold the same object.
      return new ProMainBenefitsBinding((MaterialCardView) rootView, benefitDescription1,
          benefitDescription2, benefitDescription3, benefitDescription4, benefitDescription5,
          benefitDescription7, benefitDescription8, benefitIcon1, benefitIcon2, benefitIcon3,
          benefitIcon4, benefitIcon5, benefitIcon7, benefitIcon8, benefitTitle1, benefitTitle2,
          benefitTitle3, benefitTitle4, benefitTitle5, benefitTitle7, benefitTitle8, mainCardView);
    }
    // This resolves the failing numeric id to its resource name, since the bare integer would not
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so callers never
    // receive an instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
