/*
 * Binds the fragment_why_not_pro layout: seven answer check boxes, a free-text answer field, an
 * included back button, an extended floating action button, an image, a NestedScrollView and a
 * title. inflate builds the tree and passes its root to bind, which resolves the thirteen children
 * one at a time in declaration order. bind stops at the first absent id and throws, so a returned
 * binding has every field set. The binding keeps references only; reading the check boxes or text,
 * or reacting to the button, is left to its users.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

public final class FragmentWhyNotProBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * answer1 to answer7 are seven separate CheckBox fields, bound from ids answer_1 to answer_7;
     * nothing groups them, so collecting the choices means checking each field in turn.
     */
    @NonNull
    public final CheckBox answer1;

    @NonNull
    public final CheckBox answer2;

    @NonNull
    public final CheckBox answer3;

    @NonNull
    public final CheckBox answer4;

    @NonNull
    public final CheckBox answer5;

    @NonNull
    public final CheckBox answer6;

    @NonNull
    public final CheckBox answer7;

    /**
     * A nested binding for an included layout rather than a view; its children are reached through
     * its own fields.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final ImageView image;

    /**
     * Looked up through R.id.scrollView, whose camel-case spelling differs from the snake-case ids
     * of the other views; the layout must use exactly that id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText textAnswer;

    @NonNull
    public final TextView title;

    @NonNull
    public static FragmentWhyNotProBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent-derived layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhyNotProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach set to false so the inflater can derive layout params
        // from it; attaching happens below only on request.
        View root = inflater.inflate(R.layout.fragment_why_not_pro, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentWhyNotProBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox answer1,
            @NonNull CheckBox answer2, @NonNull CheckBox answer3, @NonNull CheckBox answer4,
            @NonNull CheckBox answer5, @NonNull CheckBox answer6, @NonNull CheckBox answer7,
            @NonNull BackButtonBinding backButton, @NonNull ExtendedFloatingActionButton fab,
            @NonNull ImageView image, @NonNull NestedScrollView scrollView,
            @NonNull EditText textAnswer, @NonNull TextView title) {
        this.rootView = rootView;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
        this.answer6 = answer6;
        this.answer7 = answer7;
        this.backButton = backButton;
        this.fab = fab;
        this.image = image;
        this.scrollView = scrollView;
        this.textAnswer = textAnswer;
        this.title = title;
    }

    @NonNull
    public static FragmentWhyNotProBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes its id into id before searching, so a break leaves id holding the
        // first missing view. Views later in the order are never looked up in that case.
        missingId: {
            id = R.id.answer_1;
            CheckBox answer1 = ViewBindings.findChildViewById(rootView, id);
            if (answer1 == null) {
                break missingId;
            }

            id = R.id.answer_2;
            CheckBox answer2 = ViewBindings.findChildViewById(rootView, id);
            if (answer2 == null) {
                break missingId;
            }

            id = R.id.answer_3;
            CheckBox answer3 = ViewBindings.findChildViewById(rootView, id);
            if (answer3 == null) {
                break missingId;
            }

            id = R.id.answer_4;
            CheckBox answer4 = ViewBindings.findChildViewById(rootView, id);
            if (answer4 == null) {
                break missingId;
            }

            id = R.id.answer_5;
            CheckBox answer5 = ViewBindings.findChildViewById(rootView, id);
            if (answer5 == null) {
                break missingId;
            }

            id = R.id.answer_6;
            CheckBox answer6 = ViewBindings.findChildViewById(rootView, id);
            if (answer6 == null) {
                break missingId;
            }

            id = R.id.answer_7;
            CheckBox answer7 = ViewBindings.findChildViewById(rootView, id);
            if (answer7 == null) {
                break missingId;
            }

            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The include's root is wrapped right after its null check, so the nested binding is
            // built before the remaining ids are searched.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The result is cast at this assignment, so a view with this id that is not a
            // NestedScrollView throws ClassCastException instead of the missing-view message.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_answer;
            EditText textAnswer = ViewBindings.findChildViewById(rootView, id);
            if (textAnswer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root. The seven CheckBox arguments share a type,
            // so swapping two of them would still compile but bind the wrong boxes.
            return new FragmentWhyNotProBinding((ConstraintLayout) rootView, answer1, answer2,
                    answer3, answer4, answer5, answer6, answer7, binding_backButton, fab, image,
                    scrollView, textAnswer, title);
        }
        // For an absent answer_3 the message reads "Missing required view with ID:
        // com.draritro.english_words:id/answer_3".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so a caller that wants to handle a
        // missing view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
