/*
 * Wraps a view tree whose root is a FrameLayout and exposes ten of its descendants as typed final
 * fields. Both inflate overloads build the tree from R.layout.lesson_main_container_words and pass
 * it to bind, the only caller of the private constructor. bind resolves the child ids in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when all ten views
 * were found.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonMainContainerWordsBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot; it is the view handed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToFavorite;

  @NonNull
  public final ImageView bigSpeaker;

  @NonNull
  public final ImageView bigSpeakerSlow;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView mainWord;

  @NonNull
  public final ImageView smallSpeakerWord;

  @NonNull
  public final TextView soundInfo;

  @NonNull
  public final ImageView wordImage;

  @NonNull
  public final ImageView wordProgress;

  /**
   * Takes views bind has already found and checks nothing itself. Seven parameters are ImageView
   * and two are TextView, so reordering either list here or in bind would still compile but would
   * swap views.
   */
  private LessonMainContainerWordsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addToFavorite, @NonNull ImageView bigSpeaker,
      @NonNull ImageView bigSpeakerSlow, @NonNull ImageView keyboard,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView mainWord,
      @NonNull ImageView smallSpeakerWord, @NonNull TextView soundInfo,
      @NonNull ImageView wordImage, @NonNull ImageView wordProgress) {
    this.rootView = rootView;
    this.addToFavorite = addToFavorite;
    this.bigSpeaker = bigSpeaker;
    this.bigSpeakerSlow = bigSpeakerSlow;
    this.keyboard = keyboard;
    this.mainContainer = mainContainer;
    this.mainWord = mainWord;
    this.smallSpeakerWord = smallSpeakerWord;
    this.soundInfo = soundInfo;
    this.wordImage = wordImage;
    this.wordProgress = wordProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonMainContainerWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate LayoutParams for the root, so
    // the root's layout_ attributes from the XML are not applied until a caller sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonMainContainerWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than the parent. The
    // parent is still passed so the root gets LayoutParams of the parent's type, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.lesson_main_container_words, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonMainContainerWordsBinding bind(@NonNull View rootView) {
    // Each missing child jumps out of the block to report its id.
    int id;
    // id keeps the last value assigned, so a break reports the first child not found. For example,
    // if add_to_favorite is present but big_speaker is not, id is R.id.big_speaker when control
    // reaches the throw.
    missingId: {
      id = R.id.add_to_favorite;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavorite == null) {
        break missingId;
      }

      id = R.id.big_speaker;
      ImageView bigSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (bigSpeaker == null) {
        break missingId;
      }

      id = R.id.big_speaker_slow;
      ImageView bigSpeakerSlow = ViewBindings.findChildViewById(rootView, id);
      if (bigSpeakerSlow == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_word;
      TextView mainWord = ViewBindings.findChildViewById(rootView, id);
      if (mainWord == null) {
        break missingId;
      }

      id = R.id.small_speaker_word;
      ImageView smallSpeakerWord = ViewBindings.findChildViewById(rootView, id);
      if (smallSpeakerWord == null) {
        break missingId;
      }

      id = R.id.sound_info;
      TextView soundInfo = ViewBindings.findChildViewById(rootView, id);
      if (soundInfo == null) {
        break missingId;
      }

      id = R.id.word_image;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      id = R.id.word_progress;
      ImageView wordProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordProgress == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The FrameLayout cast throws ClassCastException
      // if bind was given a root of another type.
      return new LessonMainContainerWordsBinding((FrameLayout) rootView, addToFavorite, bigSpeaker,
          bigSpeakerSlow, keyboard, mainContainer, mainWord, smallSpeakerWord, soundInfo,
          wordImage, wordProgress);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
