/*
 * Binds the pre-semester test screen: a back-button include, a title, a nested scroll view, and
 * four lesson cards that all use the same card layout binding. inflate builds the tree from the
 * layout resource and passes its root to bind. bind alternates between finding a child and, for
 * included layouts, wrapping it in its own binding, in a fixed alphabetical order. It returns an
 * object in which every child was found, or it throws naming the first ID that was missing. The
 * four card fields are told apart only by the IDs they are found under.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentPreSemesterTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  /**
   * One of four fields of the same binding type; each wraps a separate copy of the card layout,
   * found under its own ID.
   */
  @NonNull
  public final ItemMainCardLessonBinding grammar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ItemMainCardLessonBinding sentences;

  @NonNull
  public final ItemMainCardLessonBinding spelling;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemMainCardLessonBinding words;

  private FragmentPreSemesterTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ItemMainCardLessonBinding grammar,
      @NonNull NestedScrollView nestedScrollView, @NonNull ItemMainCardLessonBinding sentences,
      @NonNull ItemMainCardLessonBinding spelling, @NonNull TextView title,
      @NonNull ItemMainCardLessonBinding words) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.grammar = grammar;
    this.nestedScrollView = nestedScrollView;
    this.sentences = sentences;
    this.spelling = spelling;
    this.title = title;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSemesterTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSemesterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pre_semester_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreSemesterTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Lookup and wrap alternate, so an exception from BackButtonBinding.bind stops the method
      // before grammar is searched.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.grammar;
      View grammar = ViewBindings.findChildViewById(rootView, id);
      if (grammar == null) {
        break missingId;
      }
      // Reuses ItemMainCardLessonBinding.bind for this card; sentences, spelling and words below
      // follow the same pattern with their own IDs.
      ItemMainCardLessonBinding binding_grammar = ItemMainCardLessonBinding.bind(grammar);

      id = R.id.nestedScrollView;
      // Found by ID like the others, not wrapped, because it is a plain view type rather than an
      // included layout.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sentences;
      View sentences = ViewBindings.findChildViewById(rootView, id);
      if (sentences == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_sentences = ItemMainCardLessonBinding.bind(sentences);

      id = R.id.spelling;
      View spelling = ViewBindings.findChildViewById(rootView, id);
      if (spelling == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_spelling = ItemMainCardLessonBinding.bind(spelling);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup. A missing words view means all six earlier IDs were found and the three
      // earlier cards were already wrapped.
      id = R.id.words;
      View words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_words = ItemMainCardLessonBinding.bind(words);

      // The cast needs a ConstraintLayout root. Argument order matches the constructor: back
      // button, grammar, scroll view, sentences, spelling, title, words.
      return new FragmentPreSemesterTestBinding((ConstraintLayout) rootView, binding_backButton,
          binding_grammar, nestedScrollView, binding_sentences, binding_spelling, title,
          binding_words);
    }
    // id names the failed lookup. For example, a missing spelling card yields a name ending in
    // id/spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
