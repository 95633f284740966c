/*
 * Binds fragment_knowledge_tab, holding its root ConstraintLayout, a RecyclerView, a button and a
 * plain bottom_margin view. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and returns a binding only when all exist; the first missing one raises a
 * NullPointerException with its resource name.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentKnowledgeTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bottomInfo;

    /**
     * Typed only as View, because nothing beyond its id is read.
     */
    @NonNull
    public final View bottomMargin;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is unattached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKnowledgeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root needs attachToRoot false; the optional attach is done by the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_knowledge_tab, parent, false);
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

    private FragmentKnowledgeTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bottomInfo, @NonNull View bottomMargin,
            @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.bottomInfo = bottomInfo;
        this.bottomMargin = bottomMargin;
        this.listView = listView;
    }

    @NonNull
    public static FragmentKnowledgeTabBinding bind(@NonNull View rootView) {
        int id;
        // Checked as bottom_info, bottom_margin, list_view. For example, if only list_view is
        // missing, the first two succeed and id ends at R.id.list_view for the message.
        missingId: {
            id = R.id.bottom_info;
            Button bottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfo == null) {
                break missingId;
            }

            id = R.id.bottom_margin;
            View bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentKnowledgeTabBinding((ConstraintLayout) rootView, bottomInfo,
                    bottomMargin, listView);
        }
        // Reached only through a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
