/*
 * Wraps one inflated lesson_top_container_small layout, whose root is a FrameLayout, and gives
 * typed access to five child views. The inflate overloads inflate the layout and then hand the
 * root to bind. bind can also be called on a view inflated elsewhere from the same layout. It
 * resolves each id in turn and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class LessonTopContainerSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigSpeaker;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView mainSentence;

  @NonNull
  public final ImageView smallSpeakerSentence;

  @NonNull
  public final TextView soundInfo;

  /**
   * Only reachable from bind, so every field is known to be non-null once an instance exists.
   */
  private LessonTopContainerSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bigSpeaker, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView mainSentence, @NonNull ImageView smallSpeakerSentence,
      @NonNull TextView soundInfo) {
    this.rootView = rootView;
    this.bigSpeaker = bigSpeaker;
    this.mainContainer = mainContainer;
    this.mainSentence = mainSentence;
    this.smallSpeakerSentence = smallSpeakerSentence;
    this.soundInfo = soundInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTopContainerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTopContainerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to the addView call below.
    // attachToParent may be true only with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.lesson_top_container_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTopContainerSmallBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block with its id for the error message.
    int id;
    // Ids are checked in the order big_speaker, main_container, main_sentence,
    // small_speaker_sentence, sound_info, and the first absent one ends the search.
    missingId: {
      id = R.id.big_speaker;
      ImageView bigSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (bigSpeaker == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_sentence;
      TextView mainSentence = ViewBindings.findChildViewById(rootView, id);
      if (mainSentence == null) {
        break missingId;
      }

      id = R.id.small_speaker_sentence;
      ImageView smallSpeakerSentence = ViewBindings.findChildViewById(rootView, id);
      if (smallSpeakerSentence == null) {
        break missingId;
      }

      id = R.id.sound_info;
      TextView soundInfo = ViewBindings.findChildViewById(rootView, id);
      if (soundInfo == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a FrameLayout, or ClassCastException is thrown
      // here.
      return new LessonTopContainerSmallBinding((FrameLayout) rootView, bigSpeaker, mainContainer,
          mainSentence, smallSpeakerSentence, soundInfo);
    }
    // Yields e.g. com.draritro.english_words:id/sound_info when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
