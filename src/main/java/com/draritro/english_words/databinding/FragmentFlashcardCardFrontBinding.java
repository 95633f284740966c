/*
 * Holds typed references to the views of the fragment_flashcard_card_front layout, whose root must
 * be a CardView. The inflate overloads inflate that layout and pass its root to bind, while
 * FragmentFlashcardCardBinding.bind calls bind directly on its card_front child. bind checks seven
 * required child IDs one after another; on success it builds an instance with all-final fields,
 * and on the first missing ID it throws a NullPointerException carrying that ID's resource name.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * The type Fragment flashcard card front binding.
 */
public final class FragmentFlashcardCardFrontBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to CardView with no type
   * check.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The main layout front.
   */
  @NonNull
  public final ConstraintLayout mainLayoutFront;

  /**
   * The phonetic front.
   */
  @NonNull
  public final TextView phoneticFront;

  /**
   * The show answer.
   */
  @NonNull
  public final Button showAnswer;

  /**
   * The speaker front.
   */
  @NonNull
  public final ImageView speakerFront;

  /**
   * The title container front.
   */
  @NonNull
  public final ConstraintLayout titleContainerFront;

  /**
   * The word progress front.
   */
  @NonNull
  public final ImageView wordProgressFront;

  /**
   * The word tv front.
   */
  @NonNull
  public final TextView wordTvFront;

  /**
   * Private; instances come only from bind, which guarantees each argument is non-null.
   */
  private FragmentFlashcardCardFrontBinding(@NonNull final CardView rootView,
                                            @NonNull final ConstraintLayout mainLayoutFront,
                                            @NonNull final TextView phoneticFront,
                                            @NonNull final Button showAnswer,
                                            @NonNull final ImageView speakerFront,
                                            @NonNull final ConstraintLayout titleContainerFront,
                                            @NonNull final ImageView wordProgressFront,
                                            @NonNull final TextView wordTvFront) {
    this.rootView = rootView;
    this.mainLayoutFront = mainLayoutFront;
    this.phoneticFront = phoneticFront;
    this.showAnswer = showAnswer;
    this.speakerFront = speakerFront;
    this.titleContainerFront = titleContainerFront;
    this.wordProgressFront = wordProgressFront;
    this.wordTvFront = wordTvFront;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Gives callers the root CardView to add to a hierarchy or return from a fragment; the binding
    // keeps no other state.
    return rootView;
  }

  /**
   * Inflate fragment flashcard card front binding.
   *
   * @param inflater the inflater
   * @return the fragment flashcard card front binding
   */
  @NonNull
  public static FragmentFlashcardCardFrontBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attach false, so the result has no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment flashcard card front binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment flashcard card front binding
   */
  @NonNull
  public static FragmentFlashcardCardFrontBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
    // The third argument is fixed to false so the returned view is the layout root itself; the
    // parent is used only for layout params here.
    final View root = inflater.inflate(R.layout.fragment_flashcard_card_front, parent, false);
    // Attaches manually when asked; with a null parent this path throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view raises the exception while the root stays
    // added to the parent.
    return bind(root);
  }

  /**
   * Bind fragment flashcard card front binding.
   *
   * @param rootView the root view
   * @return the fragment flashcard card front binding
   */
  @NonNull
  public static FragmentFlashcardCardFrontBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so the error path reports the ID that failed, not a later one.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // code.
    missingId: {
      id = R.id.main_layout_front;
      ConstraintLayout mainLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutFront == null) {
        break missingId;
      }

      id = R.id.phonetic_front;
      TextView phoneticFront = ViewBindings.findChildViewById(rootView, id);
      if (phoneticFront == null) {
        break missingId;
      }

      id = R.id.show_answer;
      // The declared type decides the cast; if the show_answer view is not a Button, this line
      // throws ClassCastException rather than returning null.
      Button showAnswer = ViewBindings.findChildViewById(rootView, id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.speaker_front;
      ImageView speakerFront = ViewBindings.findChildViewById(rootView, id);
      if (speakerFront == null) {
        break missingId;
      }

      id = R.id.title_container_front;
      ConstraintLayout titleContainerFront = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerFront == null) {
        break missingId;
      }

      id = R.id.word_progress_front;
      ImageView wordProgressFront = ViewBindings.findChildViewById(rootView, id);
      if (wordProgressFront == null) {
        break missingId;
      }

      id = R.id.word_tv_front;
      TextView wordTvFront = ViewBindings.findChildViewById(rootView, id);
      if (wordTvFront == null) {
        break missingId;
      }

      // The constructor receives the lookups in the same order in which bind performed them.
      return new FragmentFlashcardCardFrontBinding((CardView) rootView, mainLayoutFront,
          phoneticFront, showAnswer, speakerFront, titleContainerFront, wordProgressFront,
          wordTvFront);
    }
    // Converts the failing int ID into its resource name so the message is readable; for example,
    // a missing show_answer yields a name ending in "id/show_answer".
    final String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view that this binding requires, and it
    // is raised before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
