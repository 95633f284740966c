/*
 * View binding for activity_flashcards: it inflates the layout, finds each required child by id,
 * and wraps the nested lesson top bar in its own LessonTopBarBinding. inflate always inflates
 * detached and attaches afterwards if asked, so that bind receives the layout root. bind is the
 * only place views are checked; the first missing id ends in a NullPointerException that names the
 * resource. The view references are final, set once in the private constructor, and the binding
 * keeps no other state.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityFlashcardsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which declares the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final FrameLayout fabContainer;

    @NonNull
    public final FrameLayout fragmentPlaceholder;

    /**
     * A child binding rather than a View; its root is the included view with id lesson_top_bar.
     */
    @NonNull
    public final LessonTopBarBinding lessonTopBar;

    /**
     * The same object as the root view: bind casts rootView instead of looking up an id.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final MaterialButton negative;

    @NonNull
    public final MaterialButton positive;

    private ActivityFlashcardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttons, @NonNull ExtendedFloatingActionButton fab,
            @NonNull FrameLayout fabContainer, @NonNull FrameLayout fragmentPlaceholder,
            @NonNull LessonTopBarBinding lessonTopBar, @NonNull ConstraintLayout mainLayout,
            @NonNull MaterialButton negative, @NonNull MaterialButton positive) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.fab = fab;
        this.fabContainer = fabContainer;
        this.fragmentPlaceholder = fragmentPlaceholder;
        this.lessonTopBar = lessonTopBar;
        this.mainLayout = mainLayout;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashcardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashcardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind needs;
        // adding it to the parent by hand keeps that. A null parent together with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_flashcards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashcardsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw; the order of the checks decides which missing view is reported when several
        // are absent.
        missingId: {
            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fab_container;
            FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
            if (fabContainer == null) {
                break missingId;
            }

            id = R.id.fragment_placeholder;
            FrameLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPlaceholder == null) {
                break missingId;
            }

            id = R.id.lesson_top_bar;
            // Found as a plain View, because LessonTopBarBinding.bind checks the children of the
            // included layout itself.
            View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
            if (lessonTopBar == null) {
                break missingId;
            }
            LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

            // This cast throws ClassCastException if the root is not a ConstraintLayout; since no
            // id is looked up, that case is never reported as a missing view.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.negative;
            MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            return new ActivityFlashcardsBinding((ConstraintLayout) rootView, buttons, fab,
                    fabContainer, fragmentPlaceholder, binding_lessonTopBar, mainLayout, negative,
                    positive);
        }
        // getResourceName gives the full "package:type/entry" name, for example
        // "com.draritro.english_words:id/positive" when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
