/*
 * Gives typed access to the onboarding language-choice screen: a Lottie arrow animation and a
 * nested language-choice layout that has its own binding. inflate builds the view tree from the
 * layout resource and then calls bind. bind finds the two children, wraps the nested one, and
 * builds the object, or throws if a child is missing. Callers that already hold an inflated root
 * can call bind directly.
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

import com.airbnb.lottie.LottieAnimationView;
import com.draritro.english_words.R;

public final class FragmentOnboardingChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bottomArrow;

  @NonNull
  public final FragmentChooseLanguageBinding chooseLanguage;

  private FragmentOnboardingChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bottomArrow,
      @NonNull FragmentChooseLanguageBinding chooseLanguage) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.chooseLanguage = chooseLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_onboarding_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChooseLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_arrow;
      // If the view with this ID is not a LottieAnimationView, the assignment throws
      // ClassCastException instead of returning null.
      LottieAnimationView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.choose_language;
      // Kept as a plain View because its only use is to be handed to
      // FragmentChooseLanguageBinding.bind.
      View chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }
      FragmentChooseLanguageBinding binding_chooseLanguage = FragmentChooseLanguageBinding.bind(chooseLanguage);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentOnboardingChooseLanguageBinding((ConstraintLayout) rootView, bottomArrow,
          binding_chooseLanguage);
    }
    // The name is looked up from the failing ID. For example, a missing arrow produces a name
    // ending in id/bottom_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
