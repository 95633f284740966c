/*
 * Wraps the fragment_settings_choose_language_variant layout and resolves its back button,
 * embedded variant chooser and title into final fields. Both inflate overloads end in bind, which
 * looks up each required child in a fixed order and throws as soon as one is absent. The
 * constructor is private and bind calls it only after every lookup succeeds, so an instance never
 * holds a null field.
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

import com.draritro.english_words.R;

public final class FragmentSettingsChooseLanguageVariantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view but the binding of an included layout, built by BackButtonBinding.bind from the
     * view that carries the include's id; the back button's own views are reached through it.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final FragmentChooseLanguageVariantBinding chooseLanguageVariant;

    @NonNull
    public final TextView title;

    @NonNull
    public static FragmentSettingsChooseLanguageVariantBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsChooseLanguageVariantBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so the inflater can derive
        // layout params from it without attaching; attaching, when asked, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_settings_choose_language_variant, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; the one-argument overload passes null
            // with false, so it skips this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentSettingsChooseLanguageVariantBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonBinding backButton,
            @NonNull FragmentChooseLanguageVariantBinding chooseLanguageVariant,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.chooseLanguageVariant = chooseLanguageVariant;
        this.title = title;
    }

    @NonNull
    public static FragmentSettingsChooseLanguageVariantBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labelled block leaves
        // id naming the first missing view, checked in the order back_button,
        // choose_language_variant, title.
        missingId: {
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.choose_language_variant;
            View chooseLanguageVariant = ViewBindings.findChildViewById(rootView, id);
            if (chooseLanguageVariant == null) {
                break missingId;
            }
            FragmentChooseLanguageVariantBinding binding_chooseLanguageVariant = FragmentChooseLanguageVariantBinding.bind(chooseLanguageVariant);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type fails here with a
            // ClassCastException, not with the missing-view message below.
            return new FragmentSettingsChooseLanguageVariantBinding((ConstraintLayout) rootView, binding_backButton,
                    binding_chooseLanguageVariant, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
