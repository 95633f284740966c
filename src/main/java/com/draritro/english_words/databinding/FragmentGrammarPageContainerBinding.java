/*
 * Binds fragment_grammar_page_container, exposing its root ConstraintLayout and a FrameLayout with
 * id container. inflate builds the tree and passes it to bind, which either returns a binding with
 * both fields set or throws a NullPointerException naming the absent id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentGrammarPageContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public static FragmentGrammarPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and the root layout params from the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarPageContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching is left to the addView below, so
        // bind gets the layout root.
        View root = inflater.inflate(R.layout.fragment_grammar_page_container, parent, false);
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

    private FragmentGrammarPageContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentGrammarPageContainerBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at R.id.container, whose resource name becomes the message text.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type throws
            // ClassCastException.
            return new FragmentGrammarPageContainerBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
