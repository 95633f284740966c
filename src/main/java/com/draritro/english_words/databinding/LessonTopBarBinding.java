/*
 * Gives typed access to the lesson_top_bar layout: a nested binding for the included back button,
 * a currentNumberOfHearts TextView, a heartIcon ImageView, a hearts LinearLayout, four life
 * ImageViews, a ProgressBarLinearView, a speaker ImageView and a plain View, all under a
 * LinearLayout root that is also exposed as lessonTopProgressContainer. inflate builds the tree
 * and passes its root to bind. bind looks up eleven children by ID, wraps back_button in
 * BackButtonBinding, and throws naming the first child it cannot find.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarLinearView;

public final class LessonTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built over the included back_button view, not the view itself.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView currentNumberOfHearts;

  @NonNull
  public final View endMargin;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final LinearLayout heartsContainer;

  /**
   * The root itself: bind casts rootView here instead of searching, so this field and getRoot
   * share one object.
   */
  @NonNull
  public final LinearLayout lessonTopProgressContainer;

  /**
   * life1 to life4 come from life_1 to life_4 and each one is required; a layout with only the
   * first three makes bind throw naming life_4.
   */
  @NonNull
  public final ImageView life1;

  @NonNull
  public final ImageView life2;

  @NonNull
  public final ImageView life3;

  @NonNull
  public final ImageView life4;

  @NonNull
  public final ProgressBarLinearView progressBar;

  @NonNull
  public final ImageView speaker;

  private LessonTopBarBinding(@NonNull LinearLayout rootView, @NonNull BackButtonBinding backButton,
      @NonNull TextView currentNumberOfHearts, @NonNull View endMargin,
      @NonNull ImageView heartIcon, @NonNull LinearLayout heartsContainer,
      @NonNull LinearLayout lessonTopProgressContainer, @NonNull ImageView life1,
      @NonNull ImageView life2, @NonNull ImageView life3, @NonNull ImageView life4,
      @NonNull ProgressBarLinearView progressBar, @NonNull ImageView speaker) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentNumberOfHearts = currentNumberOfHearts;
    this.endMargin = endMargin;
    this.heartIcon = heartIcon;
    this.heartsContainer = heartsContainer;
    this.lessonTopProgressContainer = lessonTopProgressContainer;
    this.life1 = life1;
    this.life2 = life2;
    this.life3 = life3;
    this.life4 = life4;
    this.progressBar = progressBar;
    this.speaker = speaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_top_bar, parent, false);
    if (attachToParent) {
      // parent is touched only when attaching, so null is accepted with attachToParent false but
      // throws NullPointerException with true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTopBarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups assign id first, so a break leaves the ID of the first missing child; the search
    // order follows the field order, starting with back_button.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Reached only after back_button was found, so BackButtonBinding.bind is never passed null.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.currentNumberOfHearts;
      TextView currentNumberOfHearts = ViewBindings.findChildViewById(rootView, id);
      if (currentNumberOfHearts == null) {
        break missingId;
      }

      id = R.id.end_margin;
      View endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.hearts_container;
      LinearLayout heartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartsContainer == null) {
        break missingId;
      }

      // Cast in mid-sequence: with a root that is not a LinearLayout, ClassCastException is thrown
      // here before life_1 onward are checked.
      LinearLayout lessonTopProgressContainer = (LinearLayout) rootView;

      id = R.id.life_1;
      ImageView life1 = ViewBindings.findChildViewById(rootView, id);
      if (life1 == null) {
        break missingId;
      }

      id = R.id.life_2;
      ImageView life2 = ViewBindings.findChildViewById(rootView, id);
      if (life2 == null) {
        break missingId;
      }

      id = R.id.life_3;
      ImageView life3 = ViewBindings.findChildViewById(rootView, id);
      if (life3 == null) {
        break missingId;
      }

      id = R.id.life_4;
      ImageView life4 = ViewBindings.findChildViewById(rootView, id);
      if (life4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarLinearView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as lessonTopProgressContainer.
      return new LessonTopBarBinding((LinearLayout) rootView, binding_backButton,
          currentNumberOfHearts, endMargin, heartIcon, heartsContainer, lessonTopProgressContainer,
          life1, life2, life3, life4, progressBar, speaker);
    }
    // For a missing speaker view, the message carries the resource name of R.id.speaker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
