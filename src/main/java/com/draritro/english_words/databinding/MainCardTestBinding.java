/*
 * Binds the test card: a CardView root with a container, a title and description, an expand frame,
 * finish and start texts, a grammar icon, an inner ConstraintLayout, a nested speed card and an
 * included top container. bind looks up the ten required ids in a fixed order. The top container
 * is wrapped in MainCardTopContainerBinding as soon as it is found. The first missing id stops
 * binding with an exception naming it, so every field of a returned binding is non-null.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class MainCardTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final TextView finishLesson;

  @NonNull
  public final ImageView grammarIcon;

  /**
   * A nested binding built from the view with id lesson_top_container, so its inner views are
   * reached through it.
   */
  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  /**
   * The inner ConstraintLayout with id main, distinct from the CardView root.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A second CardView found among the root's descendants; the root itself is never returned by
   * these lookups, since they search only below it.
   */
  @NonNull
  public final CardView speedCard;

  @NonNull
  public final TextView startTest;

  private MainCardTestBinding(@NonNull CardView rootView, @NonNull LinearLayout cardContainer,
      @NonNull TextView cardDescription, @NonNull TextView cardTitle,
      @NonNull FrameLayout expandView, @NonNull TextView finishLesson,
      @NonNull ImageView grammarIcon, @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull ConstraintLayout main, @NonNull CardView speedCard, @NonNull TextView startTest) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.grammarIcon = grammarIcon;
    this.lessonTopContainer = lessonTopContainer;
    this.main = main;
    this.speedCard = speedCard;
    this.startTest = startTest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, returning a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the card root rather than the parent; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_card_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id set to the first
    // missing view.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.expand_view;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.finish_lesson;
      TextView finishLesson = ViewBindings.findChildViewById(rootView, id);
      if (finishLesson == null) {
        break missingId;
      }

      id = R.id.grammar_icon;
      ImageView grammarIcon = ViewBindings.findChildViewById(rootView, id);
      if (grammarIcon == null) {
        break missingId;
      }

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      // The nested bind runs after grammar_icon and before main, so an exception from it ends
      // binding before the last three lookups.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.speed_card;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.start_test;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs the root to be a CardView, or a
      // ClassCastException is thrown.
      return new MainCardTestBinding((CardView) rootView, cardContainer, cardDescription, cardTitle,
          expandView, finishLesson, grammarIcon, binding_lessonTopContainer, main, speedCard,
          startTest);
    }
    // Example: if start_test is missing, the nine earlier lookups pass and the top container is
    // already bound, then id stays R.id.start_test and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
