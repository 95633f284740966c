/*
 * Holds typed references to the views of a lesson card whose root is a MaterialCardView. The card
 * has a title, a label, an icon, a PieChartView progress chart, a full-progress image, and games
 * and words buttons inside a buttons container. inflate builds the layout and hands its root to
 * bind, which finds each child by ID in turn and stops at the first absent one with a
 * NullPointerException that names it. mainCardView is not looked up like the other views; it is
 * the root itself, so it and getRoot return the same object.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

import org.daldafen.widget.PieChartView;

public final class ItemKnowledgeSpecialLessonAvailableBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View buttonsGap;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button games;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  /**
   * Same instance as rootView: bind assigns the root here instead of searching for a child with
   * this ID.
   */
  @NonNull
  public final MaterialCardView mainCardView;

  /**
   * Progress is shown through two views, this chart and the progressFull image, and both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final PieChartView progress;

  @NonNull
  public final ImageView progressFull;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button words;

  private ItemKnowledgeSpecialLessonAvailableBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull View buttonsGap,
      @NonNull ConstraintLayout container, @NonNull Button games, @NonNull TextView label,
      @NonNull ImageView lessonIcon, @NonNull MaterialCardView mainCardView,
      @NonNull PieChartView progress, @NonNull ImageView progressFull, @NonNull TextView title,
      @NonNull Button words) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsGap = buttonsGap;
    this.container = container;
    this.games = games;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.mainCardView = mainCardView;
    this.progress = progress;
    this.progressFull = progressFull;
    this.title = title;
    this.words = words;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself, not the parent. Attaching is
    // done below only when requested.
    View root = inflater.inflate(R.layout.item_knowledge_special_lesson_available, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the failing ID, so the
    // error reports exactly which view was missing.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttons_gap;
      View buttonsGap = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGap == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.games;
      Button games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lesson_icon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      // No lookup or null check here because the root itself is used. A root that is not a
      // MaterialCardView raises a ClassCastException before the remaining lookups run.
      MaterialCardView mainCardView = (MaterialCardView) rootView;

      id = R.id.progress;
      PieChartView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_full;
      ImageView progressFull = ViewBindings.findChildViewById(rootView, id);
      if (progressFull == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.words;
      Button words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // rootView and mainCardView are passed as the same object, so changes made through either
      // field affect one card.
      return new ItemKnowledgeSpecialLessonAvailableBinding((MaterialCardView) rootView,
          buttonsContainer, buttonsGap, container, games, label, lessonIcon, mainCardView, progress,
          progressFull, title, words);
    }
    // Runs only after a break. The resource name of the failed ID is in package:id/name form, for
    // example the words ID when the words button is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
