/*
 * Holds typed references to the views of one word row: text fields for the word, its translation,
 * infinitive, example and example translation; edit, remove and sound icons; a word icon and a
 * progress icon. A row is created through inflate, or an existing row is passed to bind. bind
 * checks the views one by one in the order below and throws on the first missing id. The root
 * ConstraintLayout doubles as the mainLayout field.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ItemMyLessonWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editWord;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView exampleTranslation;

  @NonNull
  public final TextView infinitive;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View margin;

  @NonNull
  public final ImageView removeWord;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView translation;

  @NonNull
  public final ImageView wordIcon;

  @NonNull
  public final ImageView wordProgress;

  @NonNull
  public static ItemMyLessonWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLessonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself instead of the parent; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.item_my_lesson_word, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLessonWordBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the failing id for the message
    // below.
    int id;
    missingId: {
      id = R.id.edit_word;
      ImageView editWord = ViewBindings.findChildViewById(rootView, id);
      if (editWord == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.example_translation;
      TextView exampleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (exampleTranslation == null) {
        break missingId;
      }

      id = R.id.infinitive;
      TextView infinitive = ViewBindings.findChildViewById(rootView, id);
      if (infinitive == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // exception, and mainLayout is the same object getRoot returns.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.margin;
      // margin is typed only as View, so a view of any class with this id satisfies the lookup.
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.remove_word;
      ImageView removeWord = ViewBindings.findChildViewById(rootView, id);
      if (removeWord == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.word_icon;
      ImageView wordIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordIcon == null) {
        break missingId;
      }

      id = R.id.word_progress;
      ImageView wordProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbours share a type, with
      // five TextViews and five ImageViews, so a swapped pair would still compile and bind the
      // wrong views.
      return new ItemMyLessonWordBinding((ConstraintLayout) rootView, editWord, example,
          exampleTranslation, infinitive, mainLayout, margin, removeWord, sound, translation,
          wordIcon, wordProgress);
    }
    // getResourceName maps the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private ItemMyLessonWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editWord,
      @NonNull TextView example, @NonNull TextView exampleTranslation, @NonNull TextView infinitive,
      @NonNull ConstraintLayout mainLayout, @NonNull View margin, @NonNull ImageView removeWord,
      @NonNull ImageView sound, @NonNull TextView translation, @NonNull ImageView wordIcon,
      @NonNull ImageView wordProgress) {
    this.rootView = rootView;
    this.editWord = editWord;
    this.example = example;
    this.exampleTranslation = exampleTranslation;
    this.infinitive = infinitive;
    this.mainLayout = mainLayout;
    this.margin = margin;
    this.removeWord = removeWord;
    this.sound = sound;
    this.translation = translation;
    this.wordIcon = wordIcon;
    this.wordProgress = wordProgress;
  }
}
