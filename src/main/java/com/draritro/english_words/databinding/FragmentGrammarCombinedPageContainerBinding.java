/*
 * Binds fragment_grammar_combined_page_container, whose only required child is the LinearLayout
 * with id container. inflate builds the tree and bind finds that child, throwing a
 * NullPointerException with the id's name if it is absent; the root is kept as a ConstraintLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentGrammarCombinedPageContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public static FragmentGrammarCombinedPageContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are dropped and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarCombinedPageContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned and passed to bind.
        // Attaching is a separate addView.
        View root = inflater.inflate(R.layout.fragment_grammar_combined_page_container, parent,
                false);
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

    private FragmentGrammarCombinedPageContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentGrammarCombinedPageContainerBinding bind(@NonNull View rootView) {
        int id;
        // This is a single lookup: if container is missing, the break skips the constructor and id
        // still holds R.id.container for the message.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentGrammarCombinedPageContainerBinding((ConstraintLayout) rootView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
