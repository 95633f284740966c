/*
 * Inflates item_knowledge_dictionary and binds its children to public final fields. Eight children
 * are looked up by id in a fixed order: example, example translation, infinitive, sound, star,
 * translation, word icon and word progress. A ninth field, mainLayout, is simply the root itself.
 * Both inflate overloads call bind. The first child not found stops binding with a
 * NullPointerException naming its resource.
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

public final class ItemKnowledgeDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView exampleTranslation;

  @NonNull
  public final TextView infinitive;

  /**
   * Holds the same object as rootView, so getRoot() and mainLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView translation;

  @NonNull
  public final ImageView wordIcon;

  @NonNull
  public final ImageView wordProgress;

  /**
   * Private and used only by bind after every lookup has succeeded, so no public field is ever
   * null.
   */
  private ItemKnowledgeDictionaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView example,
      @NonNull TextView exampleTranslation, @NonNull TextView infinitive,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView sound, @NonNull ImageView star,
      @NonNull TextView translation, @NonNull ImageView wordIcon, @NonNull ImageView wordProgress) {
    this.rootView = rootView;
    this.example = example;
    this.exampleTranslation = exampleTranslation;
    this.infinitive = infinitive;
    this.mainLayout = mainLayout;
    this.sound = sound;
    this.star = star;
    this.translation = translation;
    this.wordIcon = wordIcon;
    this.wordProgress = wordProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; the view is attached by the
    // explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_knowledge_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeDictionaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id tracks the current lookup, so a break reports the first absent child. For example, if
      // example, example_translation, infinitive and sound are found but star is not, R.id.star
      // ends up in the message.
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

      // No lookup is done for mainLayout: the root view is reused directly, so this step cannot
      // break out, and id still holds R.id.infinitive until the next assignment.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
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

      // The root is cast a second time here. Both casts require a ConstraintLayout, and any other
      // root type throws ClassCastException before a binding is made.
      return new ItemKnowledgeDictionaryBinding((ConstraintLayout) rootView, example,
          exampleTranslation, infinitive, mainLayout, sound, star, translation, wordIcon,
          wordProgress);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
