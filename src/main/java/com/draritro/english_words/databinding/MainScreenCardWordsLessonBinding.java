/*
 * Gives typed access to a lesson card layout: an expandable area, a finish button, and three
 * nested bindings for the games block, the top container and the words block. inflate builds the
 * tree and defers to bind, which looks up each required child in a fixed order. Each included
 * subtree is wrapped in its own binding as soon as it is found. A missing id ends the search with
 * a NullPointerException naming that id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Fields are final and set once by the private constructor, so a binding always reflects the tree
 * it was created from.
 */
public final class MainScreenCardWordsLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final Button finishLesson;

  /**
   * These three fields are bindings over included layouts, each built by that layout's own bind.
   */
  @NonNull
  public final ViewGamesBinding games;

  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  @NonNull
  public final MainCardLessonWithProgressBinding words;

  private MainScreenCardWordsLessonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout expandView,
      @NonNull Button finishLesson, @NonNull ViewGamesBinding games,
      @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull MainCardLessonWithProgressBinding words) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.games = games;
    this.lessonTopContainer = lessonTopContainer;
    this.words = words;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardWordsLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardWordsLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only shapes the layout params. Attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen_card_words_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardWordsLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the first view that could
    // not be found.
    missingId: {
      // The root itself is the card container; the cast replaces a lookup and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cardContainer = (LinearLayout) rootView;

      id = R.id.expand_view;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.finish_lesson;
      Button finishLesson = ViewBindings.findChildViewById(rootView, id);
      if (finishLesson == null) {
        break missingId;
      }

      id = R.id.games;
      View games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }
      // The games subtree is wrapped right after its null check, so the lookups after it run only
      // once this nested bind has returned.
      ViewGamesBinding binding_games = ViewGamesBinding.bind(games);

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.words;
      View words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_words = MainCardLessonWithProgressBinding.bind(words);

      // The arguments are positional. The two LinearLayout arguments could be swapped without a
      // compile error, which would bind each field to the other view.
      return new MainScreenCardWordsLessonBinding((LinearLayout) rootView, cardContainer,
          expandView, finishLesson, binding_games, binding_lessonTopContainer, binding_words);
    }
    // This resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
