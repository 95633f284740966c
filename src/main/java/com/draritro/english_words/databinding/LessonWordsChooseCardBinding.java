/*
 * Binds the lesson_words_choose_card layout: six answer views, each wrapped in a
 * LessonCardBinding, a shared main container wrapped in LessonMainContainerWordsBinding, a table
 * row, and top and bottom spacers. Both inflate methods end in bind, which looks up ids in a fixed
 * order, answer1 to answer6 first, and builds each nested binding as soon as its view is found.
 * Only when every view is found does bind call the private constructor. Otherwise it throws with
 * the name of the first missing id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsChooseCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each answer field is a separate LessonCardBinding, made by calling LessonCardBinding.bind on
     * the view found under answerN. The number N is what distinguishes the six answers.
     */
    @NonNull
    public final LessonCardBinding answer1;

    @NonNull
    public final LessonCardBinding answer2;

    @NonNull
    public final LessonCardBinding answer3;

    @NonNull
    public final LessonCardBinding answer4;

    @NonNull
    public final LessonCardBinding answer5;

    @NonNull
    public final LessonCardBinding answer6;

    @NonNull
    public final View bottomMargin;

    /**
     * Found by the id line_3, with an underscore, while the field is named line3.
     */
    @NonNull
    public final TableRow line3;

    @NonNull
    public final LessonMainContainerWordsBinding mainContainer;

    @NonNull
    public final View topMargin;

    private LessonWordsChooseCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LessonCardBinding answer1, @NonNull LessonCardBinding answer2,
            @NonNull LessonCardBinding answer3, @NonNull LessonCardBinding answer4,
            @NonNull LessonCardBinding answer5, @NonNull LessonCardBinding answer6,
            @NonNull View bottomMargin, @NonNull TableRow line3,
            @NonNull LessonMainContainerWordsBinding mainContainer, @NonNull View topMargin) {
        this.rootView = rootView;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
        this.answer6 = answer6;
        this.bottomMargin = bottomMargin;
        this.line3 = line3;
        this.mainContainer = mainContainer;
        this.topMargin = topMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonWordsChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonWordsChooseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the manual addView below attaches when asked. A true
        // attachToParent needs a non-null parent, and the root remains attached even if bind then
        // throws.
        View root = inflater.inflate(R.layout.lesson_words_choose_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonWordsChooseCardBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            // Answers are checked first, so when an answer and a spacer are both missing, the
            // answer id is the one reported.
            id = R.id.answer1;
            View answer1 = ViewBindings.findChildViewById(rootView, id);
            if (answer1 == null) {
                break missingId;
            }
            // An exception thrown by LessonCardBinding.bind propagates from here, and the
            // remaining answers and later ids go unchecked.
            LessonCardBinding binding_answer1 = LessonCardBinding.bind(answer1);

            id = R.id.answer2;
            View answer2 = ViewBindings.findChildViewById(rootView, id);
            if (answer2 == null) {
                break missingId;
            }
            LessonCardBinding binding_answer2 = LessonCardBinding.bind(answer2);

            id = R.id.answer3;
            View answer3 = ViewBindings.findChildViewById(rootView, id);
            if (answer3 == null) {
                break missingId;
            }
            LessonCardBinding binding_answer3 = LessonCardBinding.bind(answer3);

            id = R.id.answer4;
            View answer4 = ViewBindings.findChildViewById(rootView, id);
            if (answer4 == null) {
                break missingId;
            }
            LessonCardBinding binding_answer4 = LessonCardBinding.bind(answer4);

            id = R.id.answer5;
            View answer5 = ViewBindings.findChildViewById(rootView, id);
            if (answer5 == null) {
                break missingId;
            }
            LessonCardBinding binding_answer5 = LessonCardBinding.bind(answer5);

            id = R.id.answer6;
            View answer6 = ViewBindings.findChildViewById(rootView, id);
            if (answer6 == null) {
                break missingId;
            }
            LessonCardBinding binding_answer6 = LessonCardBinding.bind(answer6);

            id = R.id.bottomMargin;
            View bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin == null) {
                break missingId;
            }

            id = R.id.line_3;
            TableRow line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.main_container;
            View mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }
            LessonMainContainerWordsBinding binding_mainContainer = LessonMainContainerWordsBinding.bind(mainContainer);

            id = R.id.top_margin;
            // top_margin is the last lookup, so a missing top spacer is reported only when every
            // other id was found.
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            // The order of the answer bindings fixes which of answer1 to answer6 each field refers
            // to. Swapping two of these arguments would still compile, because all six share a
            // type.
            return new LessonWordsChooseCardBinding((ConstraintLayout) rootView, binding_answer1,
                    binding_answer2, binding_answer3, binding_answer4, binding_answer5,
                    binding_answer6, bottomMargin, line3, binding_mainContainer, topMargin);
        }
        // Reached only through a break. id holds the first missing view's id, and getResourceName
        // gives its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
