/*
 * Holds typed references to the views of the lesson_words_card_description layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up every child by id and builds an instance only when all of them are found; otherwise it
 * throws with the name of the missing id. All fields are final and set once in the private
 * constructor, so an instance keeps pointing at the same views for its whole life, and getRoot
 * hands back the root they were found under.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after each lookup has returned a view.
 */
public final class LessonWordsCardDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToFavorite;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final RecyclerView examplesList;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lesson;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView partOfSpeechAdjective;

  @NonNull
  public final TextView partOfSpeechAdverb;

  @NonNull
  public final LinearLayout partOfSpeechContainer;

  @NonNull
  public final TextView partOfSpeechNoun;

  @NonNull
  public final TextView partOfSpeechOther;

  @NonNull
  public final TextView partOfSpeechVerb;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final ImageView removeWord;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final View topIconsTopMargin;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView translation;

  @NonNull
  public final View v1;

  @NonNull
  public final ImageView wordProgress;

  @NonNull
  public final TextView wordTv;

  /**
   * Private, so bind is the only way in; the argument order has to match the order bind passes its
   * local variables, or same-typed views would be silently swapped.
   */
  private LessonWordsCardDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToFavorite, @NonNull View bottomMargin,
      @NonNull RecyclerView examplesList, @NonNull ImageView image, @NonNull TextView lesson,
      @NonNull LinearLayout mainLayout, @NonNull TextView partOfSpeechAdjective,
      @NonNull TextView partOfSpeechAdverb, @NonNull LinearLayout partOfSpeechContainer,
      @NonNull TextView partOfSpeechNoun, @NonNull TextView partOfSpeechOther,
      @NonNull TextView partOfSpeechVerb, @NonNull TextView phonetic, @NonNull ImageView removeWord,
      @NonNull ImageView speaker, @NonNull ConstraintLayout titleContainer,
      @NonNull View topIconsTopMargin, @NonNull View topMargin, @NonNull TextView translation,
      @NonNull View v1, @NonNull ImageView wordProgress, @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.addToFavorite = addToFavorite;
    this.bottomMargin = bottomMargin;
    this.examplesList = examplesList;
    this.image = image;
    this.lesson = lesson;
    this.mainLayout = mainLayout;
    this.partOfSpeechAdjective = partOfSpeechAdjective;
    this.partOfSpeechAdverb = partOfSpeechAdverb;
    this.partOfSpeechContainer = partOfSpeechContainer;
    this.partOfSpeechNoun = partOfSpeechNoun;
    this.partOfSpeechOther = partOfSpeechOther;
    this.partOfSpeechVerb = partOfSpeechVerb;
    this.phonetic = phonetic;
    this.removeWord = removeWord;
    this.speaker = speaker;
    this.titleContainer = titleContainer;
    this.topIconsTopMargin = topIconsTopMargin;
    this.topMargin = topMargin;
    this.translation = translation;
    this.v1 = v1;
    this.wordProgress = wordProgress;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; callers attach or display this view, and the
    // public fields are its descendants.
    return rootView;
  }

  @NonNull
  public static LessonWordsCardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from, so the
    // layout_* attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because inflating with attach true returns the parent
    // instead of the layout root; the parent is still passed so the root receives LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.lesson_words_card_description, parent, false);
    // Attaching by hand keeps the returned root correct; with attachToParent true, parent must be
    // non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and the missing-view check happen in bind, so both inflate paths fail in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardDescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported; if both image and
    // lesson were absent, id would still hold R.id.image when the block is left.
    missingId: {
      id = R.id.add_to_favorite;
      // ViewBindings.findChildViewById searches only within the children of rootView and returns
      // null when no view with that id exists there.
      ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavorite == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.examples_list;
      RecyclerView examplesList = ViewBindings.findChildViewById(rootView, id);
      if (examplesList == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lesson;
      TextView lesson = ViewBindings.findChildViewById(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.partOfSpeechAdjective;
      TextView partOfSpeechAdjective = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechAdjective == null) {
        break missingId;
      }

      id = R.id.partOfSpeechAdverb;
      TextView partOfSpeechAdverb = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechAdverb == null) {
        break missingId;
      }

      id = R.id.partOfSpeechContainer;
      LinearLayout partOfSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechContainer == null) {
        break missingId;
      }

      id = R.id.partOfSpeechNoun;
      TextView partOfSpeechNoun = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechNoun == null) {
        break missingId;
      }

      id = R.id.partOfSpeechOther;
      TextView partOfSpeechOther = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechOther == null) {
        break missingId;
      }

      id = R.id.partOfSpeechVerb;
      TextView partOfSpeechVerb = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechVerb == null) {
        break missingId;
      }

      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.remove_word;
      ImageView removeWord = ViewBindings.findChildViewById(rootView, id);
      if (removeWord == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_icons_top_margin;
      View topIconsTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (topIconsTopMargin == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // v_1 is looked up like the others and is required; its absence fails the whole bind.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.word_progress;
      ImageView wordProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordProgress == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new LessonWordsCardDescriptionBinding((ConstraintLayout) rootView, addToFavorite,
          bottomMargin, examplesList, image, lesson, mainLayout, partOfSpeechAdjective,
          partOfSpeechAdverb, partOfSpeechContainer, partOfSpeechNoun, partOfSpeechOther,
          partOfSpeechVerb, phonetic, removeWord, speaker, titleContainer, topIconsTopMargin,
          topMargin, translation, v1, wordProgress, wordTv);
    }
    // Reached only through a break, so id holds the last id assigned; getResourceName turns that
    // int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers catching other exception types
    // will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
