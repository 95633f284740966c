/*
 * Binds the views of lesson_main_container_sentences_flex the same way as the sentences binding.
 * inflate inflates the layout and calls bind, which finds ten required views in a fixed order,
 * throws a NullPointerException naming the first missing id, and casts the root to FrameLayout.
 * The ids match those of LessonMainContainerSentencesBinding one for one, and the views are typed
 * alike except main_sentence, held here as a FlexboxLayout instead of a TextView.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.draritro.english_words.R;

/**
 * Instances come only from bind, so each public field refers to a view that was found and
 * type-checked.
 */
public final class LessonMainContainerSentencesFlexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigSpeaker;

  @NonNull
  public final ImageView bigSpeakerSlow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Holds the sentence as a FlexboxLayout container rather than a single TextView, so callers fill
   * it with child views instead of setting text.
   */
  @NonNull
  public final FlexboxLayout mainSentence;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sentencesInfo;

  @NonNull
  public final ImageView smallSpeakerSentence;

  @NonNull
  public final TextView soundInfo;

  private LessonMainContainerSentencesFlexBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bigSpeaker, @NonNull ImageView bigSpeakerSlow, @NonNull ImageView image,
      @NonNull ImageView keyboard, @NonNull ConstraintLayout mainContainer,
      @NonNull FlexboxLayout mainSentence, @NonNull ProgressBar progress,
      @NonNull TextView sentencesInfo, @NonNull ImageView smallSpeakerSentence,
      @NonNull TextView soundInfo) {
    this.rootView = rootView;
    this.bigSpeaker = bigSpeaker;
    this.bigSpeakerSlow = bigSpeakerSlow;
    this.image = image;
    this.keyboard = keyboard;
    this.mainContainer = mainContainer;
    this.mainSentence = mainSentence;
    this.progress = progress;
    this.sentencesInfo = sentencesInfo;
    this.smallSpeakerSentence = smallSpeakerSentence;
    this.soundInfo = soundInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonMainContainerSentencesFlexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonMainContainerSentencesFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lesson_main_container_sentences_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonMainContainerSentencesFlexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id holding the missing id, which the code after the block
    // turns into the error message; a complete pass returns from inside the block.
    missingId: {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.main_sentence;
      // Because the ids are shared, binding a view tree of the other sentences layout here passes
      // the first five lookups and then throws ClassCastException on this assignment, since a
      // TextView is not a FlexboxLayout.
      FlexboxLayout mainSentence = ViewBindings.findChildViewById(rootView, id);
      if (mainSentence == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sentences_info;
      TextView sentencesInfo = ViewBindings.findChildViewById(rootView, id);
      if (sentencesInfo == null) {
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

      // The cast to FrameLayout is the final check and throws ClassCastException for a root of
      // another class.
      return new LessonMainContainerSentencesFlexBinding((FrameLayout) rootView, bigSpeaker,
          bigSpeakerSlow, image, keyboard, mainContainer, mainSentence, progress, sentencesInfo,
          smallSpeakerSentence, soundInfo);
    }
    // The integer id is turned into its full resource name, such as package:id/sound_info, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
