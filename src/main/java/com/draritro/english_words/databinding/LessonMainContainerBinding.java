/*
 * Binds the lesson_main_container layout, rooted in a FrameLayout, to ten typed child views. These
 * are an addToFavorite image, a big speaker and two small speaker images, the main
 * ConstraintLayout, word and sentence texts, a sound info text, a word image and a word progress
 * image. Both inflate overloads inflate the layout and end in bind. bind looks up every child by
 * id in a fixed order and either builds the binding or throws an exception naming the first
 * missing id.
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

public final class LessonMainContainerBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is typed as FrameLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToFavorite;

  @NonNull
  public final ImageView bigSpeaker;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView mainSentence;

  @NonNull
  public final TextView mainWord;

  @NonNull
  public final ImageView smallSpeakerSentence;

  @NonNull
  public final ImageView smallSpeakerWord;

  @NonNull
  public final TextView soundInfo;

  @NonNull
  public final ImageView wordImage;

  @NonNull
  public final ImageView wordProgress;

  /**
   * Private, so instances come only from bind, which calls this once all ten views are non-null;
   * the fields are final and never reassigned.
   */
  private LessonMainContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addToFavorite, @NonNull ImageView bigSpeaker,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView mainSentence,
      @NonNull TextView mainWord, @NonNull ImageView smallSpeakerSentence,
      @NonNull ImageView smallSpeakerWord, @NonNull TextView soundInfo,
      @NonNull ImageView wordImage, @NonNull ImageView wordProgress) {
    this.rootView = rootView;
    this.addToFavorite = addToFavorite;
    this.bigSpeaker = bigSpeaker;
    this.mainContainer = mainContainer;
    this.mainSentence = mainSentence;
    this.mainWord = mainWord;
    this.smallSpeakerSentence = smallSpeakerSentence;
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
  public static LessonMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the FrameLayout root is returned; a true attachToParent with
    // a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lesson_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonMainContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: the first null lookup jumps past the return, leaving id set to that view, so
    // later views are not searched.
    missingId: {
      id = R.id.addToFavorite;
      ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavorite == null) {
        break missingId;
      }

      id = R.id.bigSpeaker;
      ImageView bigSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (bigSpeaker == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainSentence;
      TextView mainSentence = ViewBindings.findChildViewById(rootView, id);
      if (mainSentence == null) {
        break missingId;
      }

      id = R.id.mainWord;
      TextView mainWord = ViewBindings.findChildViewById(rootView, id);
      if (mainWord == null) {
        break missingId;
      }

      id = R.id.smallSpeakerSentence;
      ImageView smallSpeakerSentence = ViewBindings.findChildViewById(rootView, id);
      if (smallSpeakerSentence == null) {
        break missingId;
      }

      id = R.id.smallSpeakerWord;
      ImageView smallSpeakerWord = ViewBindings.findChildViewById(rootView, id);
      if (smallSpeakerWord == null) {
        break missingId;
      }

      id = R.id.soundInfo;
      TextView soundInfo = ViewBindings.findChildViewById(rootView, id);
      if (soundInfo == null) {
        break missingId;
      }

      id = R.id.wordImage;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      id = R.id.wordProgress;
      ImageView wordProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new LessonMainContainerBinding((FrameLayout) rootView, addToFavorite, bigSpeaker,
          mainContainer, mainSentence, mainWord, smallSpeakerSentence, smallSpeakerWord, soundInfo,
          wordImage, wordProgress);
    }
    // Converts the failed int id to its full resource name for the exception message; an unknown
    // id makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
