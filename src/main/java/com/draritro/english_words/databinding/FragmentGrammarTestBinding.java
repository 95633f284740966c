/*
 * Binds fragment_grammar_test, exposing a RecyclerView, a theory button, a report icon, a
 * word-hint group (text, card, container and top view) and a nested lesson top bar binding.
 * inflate builds the tree and passes it to bind. bind looks up eight children by id and wraps the
 * lesson_top_bar subtree in its own binding. mainContainer is not looked up: it is the root
 * itself, so rootView and mainContainer name the same ConstraintLayout. A missing child stops
 * binding with a NullPointerException naming its id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentGrammarTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding over the lesson_top_bar subtree; its children are reached through its fields.
     */
    @NonNull
    public final LessonTopBarBinding lessonTopBar;

    @NonNull
    public final RecyclerView listView;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ImageView reportBug;

    @NonNull
    public final Button theory;

    @NonNull
    public final TextView wordHint;

    @NonNull
    public final CardView wordHintCard;

    /**
     * Found by id among the root's descendants, unlike mainContainer, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout wordHintContainer;

    @NonNull
    public final View wordHintTop;

    @NonNull
    public static FragmentGrammarTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and no parent-based layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned and passed to bind. Attaching is
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_grammar_test, parent, false);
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

    private FragmentGrammarTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull LessonTopBarBinding lessonTopBar, @NonNull RecyclerView listView,
            @NonNull ConstraintLayout mainContainer, @NonNull ImageView reportBug,
            @NonNull Button theory, @NonNull TextView wordHint, @NonNull CardView wordHintCard,
            @NonNull ConstraintLayout wordHintContainer, @NonNull View wordHintTop) {
        this.rootView = rootView;
        this.lessonTopBar = lessonTopBar;
        this.listView = listView;
        this.mainContainer = mainContainer;
        this.reportBug = reportBug;
        this.theory = theory;
        this.wordHint = wordHint;
        this.wordHintCard = wordHintCard;
        this.wordHintContainer = wordHintContainer;
        this.wordHintTop = wordHintTop;
    }

    @NonNull
    public static FragmentGrammarTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run lesson_top_bar, list_view, report_bug, theory, word_hint, word_hint_card,
        // word_hint_container, word_hint_top. For example, a layout lacking theory fails with id
        // set to R.id.theory, and the four word-hint views are never checked.
        missingId: {
            id = R.id.lesson_top_bar;
            View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
            if (lessonTopBar == null) {
                break missingId;
            }
            // The sub-binding is built only once the view is known to be non-null.
            LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // This step does no lookup and cannot break; instead it throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout mainContainer = (ConstraintLayout) rootView;

            id = R.id.report_bug;
            ImageView reportBug = ViewBindings.findChildViewById(rootView, id);
            if (reportBug == null) {
                break missingId;
            }

            id = R.id.theory;
            Button theory = ViewBindings.findChildViewById(rootView, id);
            if (theory == null) {
                break missingId;
            }

            id = R.id.word_hint;
            TextView wordHint = ViewBindings.findChildViewById(rootView, id);
            if (wordHint == null) {
                break missingId;
            }

            id = R.id.word_hint_card;
            CardView wordHintCard = ViewBindings.findChildViewById(rootView, id);
            if (wordHintCard == null) {
                break missingId;
            }

            id = R.id.word_hint_container;
            ConstraintLayout wordHintContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordHintContainer == null) {
                break missingId;
            }

            id = R.id.word_hint_top;
            View wordHintTop = ViewBindings.findChildViewById(rootView, id);
            if (wordHintTop == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root is cast a second time for rootView.
            return new FragmentGrammarTestBinding((ConstraintLayout) rootView, binding_lessonTopBar,
                    listView, mainContainer, reportBug, theory, wordHint, wordHintCard,
                    wordHintContainer, wordHintTop);
        }
        // The id assigned just before the failed lookup is turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
