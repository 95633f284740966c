/*
 * Binds fragment_grammar_single_container, exposing favorite and report icons, a FrameLayout
 * container, a nested back-button binding and the view v1. inflate builds the tree and hands it to
 * bind. bind looks up all five children by id in order and builds the instance only if none is
 * missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentGrammarSingleContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addToFavorite;

    /**
     * A sub-binding over the back_button subtree rather than the view itself.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView reportBug;

    @NonNull
    public final View v1;

    @NonNull
    public static FragmentGrammarSingleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarSingleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; the addView below attaches
        // it when asked.
        View root = inflater.inflate(R.layout.fragment_grammar_single_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentGrammarSingleContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addToFavorite, @NonNull BackButtonBinding backButton,
            @NonNull FrameLayout container, @NonNull ImageView reportBug, @NonNull View v1) {
        this.rootView = rootView;
        this.addToFavorite = addToFavorite;
        this.backButton = backButton;
        this.container = container;
        this.reportBug = reportBug;
        this.v1 = v1;
    }

    @NonNull
    public static FragmentGrammarSingleContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The order is add_to_favorite, back_button, container, report_bug, v_1. For example, if
        // both container and v_1 are missing, only container is reported.
        missingId: {
            id = R.id.add_to_favorite;
            ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
            if (addToFavorite == null) {
                break missingId;
            }

            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Built only after the null check passes, from the found back_button view.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.report_bug;
            ImageView reportBug = ViewBindings.findChildViewById(rootView, id);
            if (reportBug == null) {
                break missingId;
            }

            id = R.id.v_1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            // Reached after all five lookups succeed. The root is cast to ConstraintLayout here.
            return new FragmentGrammarSingleContainerBinding((ConstraintLayout) rootView,
                    addToFavorite, binding_backButton, container, reportBug, v1);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
