/*
 * View binding for the language settings screen. It holds the root ConstraintLayout, a Lottie
 * animation view, a title and two nested bindings: BackButtonBinding for the back button and
 * FragmentChooseLanguageBinding for the embedded language chooser. bind resolves the children in a
 * fixed order and wraps each nested view in its own binding as soon as it is found. It throws on
 * the first missing id. inflate feeds the inflated fragment_settings_choose_language root into
 * bind.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draritro.english_words.R;

public final class FragmentSettingsChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final LottieAnimationView bottomArrow;

  /**
   * Reuses the binding type of the choose-language layout, so that screen's child views are
   * reached through this field rather than by searching the root.
   */
  @NonNull
  public final FragmentChooseLanguageBinding chooseLanguage;

  @NonNull
  public final TextView title;

  private FragmentSettingsChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull LottieAnimationView bottomArrow,
      @NonNull FragmentChooseLanguageBinding chooseLanguage, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomArrow = bottomArrow;
    this.chooseLanguage = chooseLanguage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value; the parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.bottom_arrow;
      LottieAnimationView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.choose_language;
      // Found as a plain View because the nested binding, not this class, resolves the views
      // inside it.
      View chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }
      FragmentChooseLanguageBinding binding_chooseLanguage = FragmentChooseLanguageBinding.bind(chooseLanguage);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout root to be that type.
      return new FragmentSettingsChooseLanguageBinding((ConstraintLayout) rootView, binding_backButton,
          bottomArrow, binding_chooseLanguage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing child, taken from the id left
    // in id when the labeled block was exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
