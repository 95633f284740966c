/*
 * Holds typed references to the views of the pre-games screen: a back button, a lesson name text
 * and four game cards. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each required child by ID in a fixed order and wraps the included back button and
 * card views in their own nested bindings. The first child that cannot be found stops the lookup
 * with a NullPointerException naming that ID, so a binding is only returned when every view was
 * found.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentPreGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included back-button view, built by BackButtonBinding.bind once that
   * view is found.
   */
  @NonNull
  public final BackButtonBinding backButton;

  /**
   * The four game cards share one card layout, so each is a separate ItemMainCardGameBinding over
   * a different included view, with its own easy and hard sections.
   */
  @NonNull
  public final ItemMainCardGameBinding flashcards;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final ItemMainCardGameBinding memory;

  @NonNull
  public final ItemMainCardGameBinding speed;

  @NonNull
  public final ItemMainCardGameBinding spelling;

  private FragmentPreGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ItemMainCardGameBinding flashcards,
      @NonNull TextView lessonName, @NonNull ItemMainCardGameBinding memory,
      @NonNull ItemMainCardGameBinding speed, @NonNull ItemMainCardGameBinding spelling) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashcards = flashcards;
    this.lessonName = lessonName;
    this.memory = memory;
    this.speed = speed;
    this.spelling = spelling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no container's layout params are applied and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. This way the inflater
    // returns the new layout's root rather than the parent, and bind searches that root's
    // children.
    View root = inflater.inflate(R.layout.fragment_pre_games, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreGamesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A missing view breaks out with id still holding the ID that failed, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.flashcards;
      View flashcards = ViewBindings.findChildViewById(rootView, id);
      if (flashcards == null) {
        break missingId;
      }
      ItemMainCardGameBinding binding_flashcards = ItemMainCardGameBinding.bind(flashcards);

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.memory;
      View memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }
      ItemMainCardGameBinding binding_memory = ItemMainCardGameBinding.bind(memory);

      id = R.id.speed;
      View speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }
      ItemMainCardGameBinding binding_speed = ItemMainCardGameBinding.bind(speed);

      id = R.id.spelling;
      View spelling = ViewBindings.findChildViewById(rootView, id);
      if (spelling == null) {
        break missingId;
      }
      ItemMainCardGameBinding binding_spelling = ItemMainCardGameBinding.bind(spelling);

      // Casts the root to ConstraintLayout; a root of any other view type raises a
      // ClassCastException here.
      return new FragmentPreGamesBinding((ConstraintLayout) rootView, binding_backButton,
          binding_flashcards, lessonName, binding_memory, binding_speed, binding_spelling);
    }
    // Reached only through a break. getResourceName gives the full name of the failed ID in
    // package:id/name form, for example the speed ID when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
