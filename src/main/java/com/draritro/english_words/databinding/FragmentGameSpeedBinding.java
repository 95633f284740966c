/*
 * Wraps an inflated fragment_game_speed layout and holds direct references to its four answer
 * TextViews, its skip Button, its time ProgressBar and two nested sub-bindings. Either inflate
 * overload builds the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and calls the
 * private constructor only when all of them are present. The first absent view stops binding with
 * a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentGameSpeedBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView answer1;

    @NonNull
    public final TextView answer2;

    @NonNull
    public final TextView answer3;

    @NonNull
    public final TextView answer4;

    @NonNull
    public final Button bottomSkipButton;

    /**
     * Held as a binding rather than a View, so the top bar's own children are reached through its
     * fields.
     */
    @NonNull
    public final LessonTopBarBinding lessonTopBar;

    @NonNull
    public final LessonMainContainerWordsBinding mainContainer;

    /**
     * Refers to the same object as rootView: it is the root cast, not a separate child found by
     * id.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ProgressBar timeProgress;

    @NonNull
    public static FragmentGameSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root are not applied and the root is
        // left unattached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent, and that root is what bind needs. The parent only supplies layout params, and
        // attaching, if asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_game_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing the exception is thrown
        // with the root already inside parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentGameSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer1,
            @NonNull TextView answer2, @NonNull TextView answer3, @NonNull TextView answer4,
            @NonNull Button bottomSkipButton, @NonNull LessonTopBarBinding lessonTopBar,
            @NonNull LessonMainContainerWordsBinding mainContainer,
            @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar timeProgress) {
        this.rootView = rootView;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.bottomSkipButton = bottomSkipButton;
        this.lessonTopBar = lessonTopBar;
        this.mainContainer = mainContainer;
        this.mainLayout = mainLayout;
        this.timeProgress = timeProgress;
    }

    @NonNull
    public static FragmentGameSpeedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order and only the first absent id is reported. For example, if
        // answer_1 and answer_2 exist but answer_3 does not, the block breaks at the third step
        // with id == R.id.answer_3, and the later ids are never checked.
        missingId: {
            id = R.id.answer_1;
            TextView answer1 = ViewBindings.findChildViewById(rootView, id);
            if (answer1 == null) {
                break missingId;
            }

            id = R.id.answer_2;
            TextView answer2 = ViewBindings.findChildViewById(rootView, id);
            if (answer2 == null) {
                break missingId;
            }

            id = R.id.answer_3;
            TextView answer3 = ViewBindings.findChildViewById(rootView, id);
            if (answer3 == null) {
                break missingId;
            }

            id = R.id.answer_4;
            TextView answer4 = ViewBindings.findChildViewById(rootView, id);
            if (answer4 == null) {
                break missingId;
            }

            id = R.id.bottom_skip_button;
            Button bottomSkipButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomSkipButton == null) {
                break missingId;
            }

            id = R.id.lesson_top_bar;
            View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
            if (lessonTopBar == null) {
                break missingId;
            }
            // Built only after the null check, from the found lesson_top_bar view, so
            // LessonTopBarBinding.bind is never given null.
            LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

            id = R.id.main_container;
            View mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }
            LessonMainContainerWordsBinding binding_mainContainer = LessonMainContainerWordsBinding.bind(mainContainer);

            // No lookup happens here, so this step cannot break, but the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.time_progress;
            ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
            if (timeProgress == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root is cast again for rootView,
            // so rootView and mainLayout are the same object.
            return new FragmentGameSpeedBinding((ConstraintLayout) rootView, answer1, answer2,
                    answer3, answer4, bottomSkipButton, binding_lessonTopBar, binding_mainContainer,
                    mainLayout, timeProgress);
        }
        // Turns the id whose lookup failed into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message ends with the entry name, for example
        // id/answer_3 when answer_3 is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
