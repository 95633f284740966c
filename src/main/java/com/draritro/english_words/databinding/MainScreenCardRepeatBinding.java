/*
 * Binds a repeat card that holds three progress lessons, memory, speed and spelling, each bound
 * through MainCardLessonWithProgressBinding, plus a top container, an expandable LinearLayout and
 * a finish button. The LinearLayout root is reused as cardContainer. bind looks up the expand
 * view, the finish button, the top container, memory, speed and spelling in that order. Each
 * nested binding is built right after its child is found, so a failure inside an earlier nested
 * view stops the search before later IDs are checked.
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

public final class MainScreenCardRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * A LinearLayout here, while the grammar card uses a FrameLayout under the same ID, so the two
   * classes are not interchangeable when handling expand_view.
   */
  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final Button finishLesson;

  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  /**
   * The three progress fields share one binding type but are bound to different child views, so
   * each has its own progress bar and lesson card instances.
   */
  @NonNull
  public final MainCardLessonWithProgressBinding memory;

  @NonNull
  public final MainCardLessonWithProgressBinding speed;

  @NonNull
  public final MainCardLessonWithProgressBinding spelling;

  private MainScreenCardRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout expandView,
      @NonNull Button finishLesson,
      @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull MainCardLessonWithProgressBinding memory,
      @NonNull MainCardLessonWithProgressBinding speed,
      @NonNull MainCardLessonWithProgressBinding spelling) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen_card_repeat, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardRepeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the card container, so no lookup is done; a root that is not a
      // LinearLayout throws ClassCastException.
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

      id = R.id.lesson_top_container;
      View lessonTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopContainer == null) {
        break missingId;
      }
      // The nested bind runs before memory is looked up; for example, a top container without its
      // info icon throws with the info icon resource even if memory is also missing.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.memory;
      View memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }
      // The same nested bind is repeated for speed and spelling below; each must contain its own
      // main card lesson and progress bar.
      MainCardLessonWithProgressBinding binding_memory = MainCardLessonWithProgressBinding.bind(memory);

      id = R.id.speed;
      View speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_speed = MainCardLessonWithProgressBinding.bind(speed);

      id = R.id.spelling;
      View spelling = ViewBindings.findChildViewById(rootView, id);
      if (spelling == null) {
        break missingId;
      }
      MainCardLessonWithProgressBinding binding_spelling = MainCardLessonWithProgressBinding.bind(spelling);

      return new MainScreenCardRepeatBinding((LinearLayout) rootView, cardContainer, expandView,
          finishLesson, binding_lessonTopContainer, binding_memory, binding_speed, binding_spelling);
    }
    // id holds the outer ID of the last lookup that returned null; failures inside nested views
    // are reported by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
