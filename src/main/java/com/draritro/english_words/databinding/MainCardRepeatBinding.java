/*
 * Binds the repeat card: a CardView root with a container, an expand frame, a finish text, a top
 * container and three game cards named memory, speed and spelling. Each include is found by id and
 * handed to its own binding class, and the game cards all use ItemMainGameCardBinding. The result
 * is three separate binding objects of one class, each searching only below its own included root,
 * so identical inner ids resolve to different views. Lookups run in a fixed order and the first
 * missing id raises an exception.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class MainCardRepeatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final TextView finishLesson;

  /**
   * A nested binding for the included top container, not a View.
   */
  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  /**
   * memory, speed and spelling hold three distinct instances of the same binding class, one per
   * included game card.
   */
  @NonNull
  public final ItemMainGameCardBinding memory;

  @NonNull
  public final ItemMainGameCardBinding speed;

  @NonNull
  public final ItemMainGameCardBinding spelling;

  private MainCardRepeatBinding(@NonNull CardView rootView, @NonNull LinearLayout cardContainer,
      @NonNull FrameLayout expandView, @NonNull TextView finishLesson,
      @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull ItemMainGameCardBinding memory, @NonNull ItemMainGameCardBinding speed,
      @NonNull ItemMainGameCardBinding spelling) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.lessonTopContainer = lessonTopContainer;
    this.memory = memory;
    this.speed = speed;
    this.spelling = spelling;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the card's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.main_card_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the missing view.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      // Bound before memory is looked up, so an exception here stops the process before any game
      // card is touched.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.memory;
      View memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }
      // Bound with its own root, so the lookups inside memory never reach the speed or spelling
      // cards.
      ItemMainGameCardBinding binding_memory = ItemMainGameCardBinding.bind(memory);

      id = R.id.speed;
      View speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }
      // Same binding class as memory, scoped to the view with id speed.
      ItemMainGameCardBinding binding_speed = ItemMainGameCardBinding.bind(speed);

      id = R.id.spelling;
      View spelling = ViewBindings.findChildViewById(rootView, id);
      if (spelling == null) {
        break missingId;
      }
      // The third game card binding, built before the single constructor call below.
      ItemMainGameCardBinding binding_spelling = ItemMainGameCardBinding.bind(spelling);

      // The cast requires a CardView root; the three game card bindings are passed in the order
      // memory, speed, spelling to match the fields.
      return new MainCardRepeatBinding((CardView) rootView, cardContainer, expandView, finishLesson,
          binding_lessonTopContainer, binding_memory, binding_speed, binding_spelling);
    }
    // Example: if speed is missing, card_container, expand_view, finish_lesson,
    // lesson_top_container and memory are found and the latter two already bound, then id stays
    // R.id.speed and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
