/*
 * Exposes the onboarding language-variant screen through one field: the binding of a nested
 * variant-choice layout. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds the nested view by ID, wraps it in its own binding, and builds the object, or
 * throws naming the missing ID.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentOnboardingChooseLanguageVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentChooseLanguageVariantBinding chooseLanguageVariant;

  private FragmentOnboardingChooseLanguageVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentChooseLanguageVariantBinding chooseLanguageVariant) {
    this.rootView = rootView;
    this.chooseLanguageVariant = chooseLanguageVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageVariantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageVariantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the manual addView below is the only attach. Passing true
    // for attachToParent with a null parent therefore cannot work.
    View root = inflater.inflate(R.layout.fragment_onboarding_choose_language_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageVariantBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.choose_language_variant;
      View chooseLanguageVariant = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageVariant == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since it sits
      // outside the missing-ID handling.
      FragmentChooseLanguageVariantBinding binding_chooseLanguageVariant = FragmentChooseLanguageVariantBinding.bind(chooseLanguageVariant);

      // Casting assumes the layout's root element is a ConstraintLayout.
      return new FragmentOnboardingChooseLanguageVariantBinding((ConstraintLayout) rootView,
          binding_chooseLanguageVariant);
    }
    // Here id can only be the variant-choice ID, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
