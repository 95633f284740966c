/*
 * Binds the fragment_word_details layout, whose only required children are two included layouts: a
 * back button and a description card. bind finds each include's root by id and wraps it in that
 * layout's own binding. Callers therefore reach the card's views through cardDescription, while
 * getRoot returns the ConstraintLayout root.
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

public final class FragmentWordDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButtonBinding backButton;

    /**
     * A nested binding built from the card_description include; its fields come from that included
     * layout, not from fragment_word_details.
     */
    @NonNull
    public final LessonWordsCardDescriptionBinding cardDescription;

    @NonNull
    public static FragmentWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_word_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentWordDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonBinding backButton,
            @NonNull LessonWordsCardDescriptionBinding cardDescription) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardDescription = cardDescription;
    }

    @NonNull
    public static FragmentWordDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The back button is checked before the card, and id records whichever lookup failed first
        // for the message below.
        missingId: {
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.card_description;
            View cardDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }
            // Built only after the card's root view is found; it resolves that layout's own
            // children through its own fields.
            LessonWordsCardDescriptionBinding binding_cardDescription = LessonWordsCardDescriptionBinding.bind(cardDescription);

            return new FragmentWordDetailsBinding((ConstraintLayout) rootView, binding_backButton,
                    binding_cardDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
