/*
 * Binds the lesson_words_card_writing layout, whose LinearLayout root contains a scroll view, top
 * and bottom spacer views, and three sub-layouts. bind finds each view by id in a fixed order. For
 * the three sub-layouts, it passes the found view to the matching nested binding's bind before
 * moving on. The finished object stores those nested bindings instead of their raw views, so
 * callers reach the sub-layouts' views through fields such as keyboardLayout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardWritingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomMargin;

    /**
     * Built by passing the view found under keyboard_layout to
     * LessonCardWritingKeyboardBinding.bind.
     */
    @NonNull
    public final LessonCardWritingKeyboardBinding keyboardLayout;

    @NonNull
    public final LessonCardWritingLettersBinding lettersLayout;

    @NonNull
    public final LessonMainContainerWordsBinding mainContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View topMargin;

    private LessonWordsCardWritingBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomMargin, @NonNull LessonCardWritingKeyboardBinding keyboardLayout,
            @NonNull LessonCardWritingLettersBinding lettersLayout,
            @NonNull LessonMainContainerWordsBinding mainContainer,
            @NonNull NestedScrollView scrollView, @NonNull View topMargin) {
        this.rootView = rootView;
        this.bottomMargin = bottomMargin;
        this.keyboardLayout = keyboardLayout;
        this.lettersLayout = lettersLayout;
        this.mainContainer = mainContainer;
        this.scrollView = scrollView;
        this.topMargin = topMargin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonWordsCardWritingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonWordsCardWritingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root; when
        // attachToParent is true, the root is attached by hand below, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.lesson_words_card_writing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonWordsCardWritingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            // The bottom spacer id is bottomMargin, in camel case, while the top one is
            // top_margin. Both are taken as plain View, so a view of any class matches.
            id = R.id.bottomMargin;
            View bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin == null) {
                break missingId;
            }

            id = R.id.keyboard_layout;
            View keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates from here unchanged, before
            // letters_layout and the later ids are checked.
            LessonCardWritingKeyboardBinding binding_keyboardLayout = LessonCardWritingKeyboardBinding.bind(keyboardLayout);

            id = R.id.letters_layout;
            View lettersLayout = ViewBindings.findChildViewById(rootView, id);
            if (lettersLayout == null) {
                break missingId;
            }
            LessonCardWritingLettersBinding binding_lettersLayout = LessonCardWritingLettersBinding.bind(lettersLayout);

            id = R.id.main_container;
            View mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }
            LessonMainContainerWordsBinding binding_mainContainer = LessonMainContainerWordsBinding.bind(mainContainer);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_margin;
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to LinearLayout, so a
            // root of another class fails with ClassCastException at this point.
            return new LessonWordsCardWritingBinding((LinearLayout) rootView, bottomMargin,
                    binding_keyboardLayout, binding_lettersLayout, binding_mainContainer,
                    scrollView, topMargin);
        }
        // id still holds the last lookup assigned before the break, so the message names the first
        // missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
