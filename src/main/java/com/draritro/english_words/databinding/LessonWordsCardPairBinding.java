/*
 * Holds references to the views of the lesson_words_card_pair layout: a title, a top spacer, five
 * table rows, and five numbered word slots and five numbered translation slots. A word slot has a
 * container, a speaker image and a text view. A translation slot has a container and a text view.
 * Both inflate methods end in bind, and a view handed in from elsewhere can go to bind directly.
 * bind looks up every id in a fixed order and only then calls the private constructor, so a
 * binding exists only when all views were found. The fields are set once, and instances share no
 * state.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardPairBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind casts the incoming root to ConstraintLayout,
     * so a root of any other class fails with ClassCastException once every lookup has passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind fills these fields, and it checks each lookup for null first, so a constructed
     * binding never holds a null reference here or in any field below.
     */
    @NonNull
    public final TableRow line1;

    @NonNull
    public final TableRow line2;

    @NonNull
    public final TableRow line3;

    @NonNull
    public final TableRow line4;

    @NonNull
    public final TableRow line5;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topMargin;

    /**
     * Translation slots 1 to 5 each pair a container with a text view. The shared number in the
     * field and id names is the only link between a translation slot and the word slot of the same
     * number.
     */
    @NonNull
    public final ConstraintLayout translation1Container;

    @NonNull
    public final TextView translation1Text;

    @NonNull
    public final ConstraintLayout translation2Container;

    @NonNull
    public final TextView translation2Text;

    @NonNull
    public final ConstraintLayout translation3Container;

    @NonNull
    public final TextView translation3Text;

    @NonNull
    public final ConstraintLayout translation4Container;

    @NonNull
    public final TextView translation4Text;

    @NonNull
    public final ConstraintLayout translation5Container;

    @NonNull
    public final TextView translation5Text;

    /**
     * Word slots 1 to 5 have three views each, found by ids of the form word_N_container,
     * word_N_speaker and word_N_text.
     */
    @NonNull
    public final ConstraintLayout word1Container;

    @NonNull
    public final ImageView word1Speaker;

    @NonNull
    public final TextView word1Text;

    @NonNull
    public final ConstraintLayout word2Container;

    @NonNull
    public final ImageView word2Speaker;

    @NonNull
    public final TextView word2Text;

    @NonNull
    public final ConstraintLayout word3Container;

    @NonNull
    public final ImageView word3Speaker;

    @NonNull
    public final TextView word3Text;

    @NonNull
    public final ConstraintLayout word4Container;

    @NonNull
    public final ImageView word4Speaker;

    @NonNull
    public final TextView word4Text;

    @NonNull
    public final ConstraintLayout word5Container;

    @NonNull
    public final ImageView word5Speaker;

    @NonNull
    public final TextView word5Text;

    /**
     * The constructor is private, so instances come only from bind after all lookups succeed. The
     * arguments are stored as given, with no further checks.
     */
    private LessonWordsCardPairBinding(@NonNull ConstraintLayout rootView, @NonNull TableRow line1,
            @NonNull TableRow line2, @NonNull TableRow line3, @NonNull TableRow line4,
            @NonNull TableRow line5, @NonNull TextView title, @NonNull View topMargin,
            @NonNull ConstraintLayout translation1Container, @NonNull TextView translation1Text,
            @NonNull ConstraintLayout translation2Container, @NonNull TextView translation2Text,
            @NonNull ConstraintLayout translation3Container, @NonNull TextView translation3Text,
            @NonNull ConstraintLayout translation4Container, @NonNull TextView translation4Text,
            @NonNull ConstraintLayout translation5Container, @NonNull TextView translation5Text,
            @NonNull ConstraintLayout word1Container, @NonNull ImageView word1Speaker,
            @NonNull TextView word1Text, @NonNull ConstraintLayout word2Container,
            @NonNull ImageView word2Speaker, @NonNull TextView word2Text,
            @NonNull ConstraintLayout word3Container, @NonNull ImageView word3Speaker,
            @NonNull TextView word3Text, @NonNull ConstraintLayout word4Container,
            @NonNull ImageView word4Speaker, @NonNull TextView word4Text,
            @NonNull ConstraintLayout word5Container, @NonNull ImageView word5Speaker,
            @NonNull TextView word5Text) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.title = title;
        this.topMargin = topMargin;
        this.translation1Container = translation1Container;
        this.translation1Text = translation1Text;
        this.translation2Container = translation2Container;
        this.translation2Text = translation2Text;
        this.translation3Container = translation3Container;
        this.translation3Text = translation3Text;
        this.translation4Container = translation4Container;
        this.translation4Text = translation4Text;
        this.translation5Container = translation5Container;
        this.translation5Text = translation5Text;
        this.word1Container = word1Container;
        this.word1Speaker = word1Speaker;
        this.word1Text = word1Text;
        this.word2Container = word2Container;
        this.word2Speaker = word2Speaker;
        this.word2Text = word2Text;
        this.word3Container = word3Container;
        this.word3Speaker = word3Speaker;
        this.word3Text = word3Text;
        this.word4Container = word4Container;
        this.word4Speaker = word4Speaker;
        this.word4Text = word4Text;
        this.word5Container = word5Container;
        this.word5Speaker = word5Speaker;
        this.word5Text = word5Text;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout. The object returned is the
     * same one that bind received as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the layout's root element are
     * not resolved against any container. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static LessonWordsCardPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonWordsCardPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout parameters
        // here, and the returned view is the layout's own root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.lesson_words_card_pair, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent, the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown while the
        // root stays added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries all of this layout's ids, for example one inflated
     * elsewhere.
     */
    @NonNull
    public static LessonWordsCardPairBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // The labeled block gives failure a single exit. Every null check breaks out past the
        // return and lands on the throw below, with id still holding the lookup that failed.
        missingId: {
            id = R.id.line1;
            // Lookup order decides which id is reported when several are missing. For example, if
            // both word_3_speaker and word_5_text were absent, the block breaks at word_3_speaker,
            // and that is the name in the exception.
            TableRow line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TableRow line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            TableRow line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            TableRow line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            TableRow line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.title;
            // The typed local casts the found view. An id that exists but belongs to a view of
            // another class therefore fails with ClassCastException, not with the missing-view
            // message.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_margin;
            // top_margin is taken as a plain View, so a view of any class with that id passes.
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            id = R.id.translation_1_container;
            ConstraintLayout translation1Container = ViewBindings.findChildViewById(rootView, id);
            if (translation1Container == null) {
                break missingId;
            }

            id = R.id.translation_1_text;
            TextView translation1Text = ViewBindings.findChildViewById(rootView, id);
            if (translation1Text == null) {
                break missingId;
            }

            id = R.id.translation_2_container;
            ConstraintLayout translation2Container = ViewBindings.findChildViewById(rootView, id);
            if (translation2Container == null) {
                break missingId;
            }

            id = R.id.translation_2_text;
            TextView translation2Text = ViewBindings.findChildViewById(rootView, id);
            if (translation2Text == null) {
                break missingId;
            }

            id = R.id.translation_3_container;
            ConstraintLayout translation3Container = ViewBindings.findChildViewById(rootView, id);
            if (translation3Container == null) {
                break missingId;
            }

            id = R.id.translation_3_text;
            TextView translation3Text = ViewBindings.findChildViewById(rootView, id);
            if (translation3Text == null) {
                break missingId;
            }

            id = R.id.translation_4_container;
            ConstraintLayout translation4Container = ViewBindings.findChildViewById(rootView, id);
            if (translation4Container == null) {
                break missingId;
            }

            id = R.id.translation_4_text;
            TextView translation4Text = ViewBindings.findChildViewById(rootView, id);
            if (translation4Text == null) {
                break missingId;
            }

            id = R.id.translation_5_container;
            ConstraintLayout translation5Container = ViewBindings.findChildViewById(rootView, id);
            if (translation5Container == null) {
                break missingId;
            }

            id = R.id.translation_5_text;
            TextView translation5Text = ViewBindings.findChildViewById(rootView, id);
            if (translation5Text == null) {
                break missingId;
            }

            id = R.id.word_1_container;
            // The word slots are checked after all five translation slots. So when a translation
            // view and a word view are both absent, the translation id is the one reported.
            ConstraintLayout word1Container = ViewBindings.findChildViewById(rootView, id);
            if (word1Container == null) {
                break missingId;
            }

            id = R.id.word_1_speaker;
            ImageView word1Speaker = ViewBindings.findChildViewById(rootView, id);
            if (word1Speaker == null) {
                break missingId;
            }

            id = R.id.word_1_text;
            TextView word1Text = ViewBindings.findChildViewById(rootView, id);
            if (word1Text == null) {
                break missingId;
            }

            id = R.id.word_2_container;
            ConstraintLayout word2Container = ViewBindings.findChildViewById(rootView, id);
            if (word2Container == null) {
                break missingId;
            }

            id = R.id.word_2_speaker;
            ImageView word2Speaker = ViewBindings.findChildViewById(rootView, id);
            if (word2Speaker == null) {
                break missingId;
            }

            id = R.id.word_2_text;
            TextView word2Text = ViewBindings.findChildViewById(rootView, id);
            if (word2Text == null) {
                break missingId;
            }

            id = R.id.word_3_container;
            ConstraintLayout word3Container = ViewBindings.findChildViewById(rootView, id);
            if (word3Container == null) {
                break missingId;
            }

            id = R.id.word_3_speaker;
            ImageView word3Speaker = ViewBindings.findChildViewById(rootView, id);
            if (word3Speaker == null) {
                break missingId;
            }

            id = R.id.word_3_text;
            TextView word3Text = ViewBindings.findChildViewById(rootView, id);
            if (word3Text == null) {
                break missingId;
            }

            id = R.id.word_4_container;
            ConstraintLayout word4Container = ViewBindings.findChildViewById(rootView, id);
            if (word4Container == null) {
                break missingId;
            }

            id = R.id.word_4_speaker;
            ImageView word4Speaker = ViewBindings.findChildViewById(rootView, id);
            if (word4Speaker == null) {
                break missingId;
            }

            id = R.id.word_4_text;
            TextView word4Text = ViewBindings.findChildViewById(rootView, id);
            if (word4Text == null) {
                break missingId;
            }

            id = R.id.word_5_container;
            ConstraintLayout word5Container = ViewBindings.findChildViewById(rootView, id);
            if (word5Container == null) {
                break missingId;
            }

            id = R.id.word_5_speaker;
            ImageView word5Speaker = ViewBindings.findChildViewById(rootView, id);
            if (word5Speaker == null) {
                break missingId;
            }

            id = R.id.word_5_text;
            TextView word5Text = ViewBindings.findChildViewById(rootView, id);
            if (word5Text == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. Many arguments share a type,
            // so a swapped pair would still compile; keep this argument order matched to the
            // constructor's parameters.
            return new LessonWordsCardPairBinding((ConstraintLayout) rootView, line1, line2, line3,
                    line4, line5, title, topMargin, translation1Container, translation1Text,
                    translation2Container, translation2Text, translation3Container, translation3Text,
                    translation4Container, translation4Text, translation5Container, translation5Text,
                    word1Container, word1Speaker, word1Text, word2Container, word2Speaker,
                    word2Text, word3Container, word3Speaker, word3Text, word4Container,
                    word4Speaker, word4Text, word5Container, word5Speaker, word5Text);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package-qualified type/entry name, for example one ending in id/title when the title
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that catches only other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
