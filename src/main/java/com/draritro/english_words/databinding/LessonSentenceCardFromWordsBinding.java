/*
 * Gives typed access to the lesson_sentence_card_from_words layout: two FlexboxLayouts, two
 * MaterialDividers, two plain View fields and a nested binding for the included main container,
 * all under a ConstraintLayout root that is also exposed as wordsContainer. inflate builds the
 * tree and routes it through bind. bind searches for each child by ID in the order the fields are
 * declared, wraps the included container in its own binding, and throws on the first child it
 * cannot find.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.divider.MaterialDivider;
import com.draritro.english_words.R;

public final class LessonSentenceCardFromWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout bottomFlexLayout;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final MaterialDivider line1;

  @NonNull
  public final MaterialDivider line2;

  @NonNull
  public final LessonMainContainerSentencesBinding mainContainer;

  @NonNull
  public final FlexboxLayout topFlexLayout;

  @NonNull
  public final View topMargin;

  /**
   * The root itself, not a child: bind casts rootView rather than searching, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout wordsContainer;

  private LessonSentenceCardFromWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout bottomFlexLayout, @NonNull View bottomMargin,
      @NonNull MaterialDivider line1, @NonNull MaterialDivider line2,
      @NonNull LessonMainContainerSentencesBinding mainContainer,
      @NonNull FlexboxLayout topFlexLayout, @NonNull View topMargin,
      @NonNull ConstraintLayout wordsContainer) {
    this.rootView = rootView;
    this.bottomFlexLayout = bottomFlexLayout;
    this.bottomMargin = bottomMargin;
    this.line1 = line1;
    this.line2 = line2;
    this.mainContainer = mainContainer;
    this.topFlexLayout = topFlexLayout;
    this.topMargin = topMargin;
    this.wordsContainer = wordsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSentenceCardFromWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSentenceCardFromWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_sentence_card_from_words, parent, false);
    // With attachToParent true the parent must be non-null; the view is added only here, after
    // inflation with attachment turned off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSentenceCardFromWordsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Because lookups run in field order, a layout missing both line1 and line2 reports only
    // line1, and line2 surfaces on the next attempt once line1 is restored.
    missingId: {
      id = R.id.bottom_flex_layout;
      FlexboxLayout bottomFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlexLayout == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.line1;
      MaterialDivider line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      MaterialDivider line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_container;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The field stores this nested binding, so callers never handle the included root as a bare
      // View.
      LessonMainContainerSentencesBinding binding_mainContainer = LessonMainContainerSentencesBinding.bind(mainContainer);

      id = R.id.top_flex_layout;
      FlexboxLayout topFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFlexLayout == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Cast after all searches, so a missing child is reported before a root of the wrong type is
      // detected.
      ConstraintLayout wordsContainer = (ConstraintLayout) rootView;

      // rootView and wordsContainer are the same object passed in two positions.
      return new LessonSentenceCardFromWordsBinding((ConstraintLayout) rootView, bottomFlexLayout,
          bottomMargin, line1, line2, binding_mainContainer, topFlexLayout, topMargin,
          wordsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
