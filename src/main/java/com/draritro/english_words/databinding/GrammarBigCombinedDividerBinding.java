/*
 * Binds the grammar_big_combined_divider layout, a LinearLayout root with one required TextView.
 * inflate builds the tree and calls bind, which resolves grammar_part_name once and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class GrammarBigCombinedDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView grammarPartName;

    @NonNull
    public static GrammarBigCombinedDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrammarBigCombinedDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grammar_big_combined_divider, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is LinearLayout because bind casts the root to it, so a layout with any
        // other root type fails in bind.
        return rootView;
    }

    private GrammarBigCombinedDividerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView grammarPartName) {
        this.rootView = rootView;
        this.grammarPartName = grammarPartName;
    }

    @NonNull
    public static GrammarBigCombinedDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grammar_part_name;
            // findChildViewById searches the root's descendants, not the root itself, so the
            // TextView cannot be the root view.
            TextView grammarPartName = ViewBindings.findChildViewById(rootView, id);
            if (grammarPartName == null) {
                break missingId;
            }

            return new GrammarBigCombinedDividerBinding((LinearLayout) rootView, grammarPartName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
