/*
 * Binds a screen of four game entries and wraps each in its own ItemLessonsScreenGameBinding. bind
 * finds each child view by id and hands it straight to ItemLessonsScreenGameBinding.bind. It keeps
 * the resulting nested binding rather than the raw view, so callers work through fields such as
 * gameMemory. A missing id stops the process with a NullPointerException naming that id.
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

import com.draritro.english_words.R;

public final class ViewGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemLessonsScreenGameBinding gameFlashcards;

  @NonNull
  public final ItemLessonsScreenGameBinding gameMemory;

  @NonNull
  public final ItemLessonsScreenGameBinding gameSpeed;

  @NonNull
  public final ItemLessonsScreenGameBinding gameSpelling;

  private ViewGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLessonsScreenGameBinding gameFlashcards,
      @NonNull ItemLessonsScreenGameBinding gameMemory,
      @NonNull ItemLessonsScreenGameBinding gameSpeed,
      @NonNull ItemLessonsScreenGameBinding gameSpelling) {
    this.rootView = rootView;
    this.gameFlashcards = gameFlashcards;
    this.gameMemory = gameMemory;
    this.gameSpeed = gameSpeed;
    this.gameSpelling = gameSpelling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_flashcards;
      // Looked up as a plain View because its contents are bound separately by the nested bind on
      // the next statement.
      View gameFlashcards = ViewBindings.findChildViewById(rootView, id);
      if (gameFlashcards == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so any exception it raises ends bind
      // here and later games are never looked up. The four sub-bindings are built in the order
      // flashcards, memory, speed, spelling.
      ItemLessonsScreenGameBinding binding_gameFlashcards = ItemLessonsScreenGameBinding.bind(gameFlashcards);

      id = R.id.game_memory;
      View gameMemory = ViewBindings.findChildViewById(rootView, id);
      if (gameMemory == null) {
        break missingId;
      }
      ItemLessonsScreenGameBinding binding_gameMemory = ItemLessonsScreenGameBinding.bind(gameMemory);

      id = R.id.game_speed;
      View gameSpeed = ViewBindings.findChildViewById(rootView, id);
      if (gameSpeed == null) {
        break missingId;
      }
      ItemLessonsScreenGameBinding binding_gameSpeed = ItemLessonsScreenGameBinding.bind(gameSpeed);

      id = R.id.game_spelling;
      View gameSpelling = ViewBindings.findChildViewById(rootView, id);
      if (gameSpelling == null) {
        break missingId;
      }
      ItemLessonsScreenGameBinding binding_gameSpelling = ItemLessonsScreenGameBinding.bind(gameSpelling);

      // Only the nested bindings are passed on; the raw child views found above are not stored in
      // this class.
      return new ViewGamesBinding((ConstraintLayout) rootView, binding_gameFlashcards,
          binding_gameMemory, binding_gameSpeed, binding_gameSpelling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the four game ids can reach this message. Failures inside a nested bind leave by their
    // own exception before getting here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
