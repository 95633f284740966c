/*
 * Gives typed access to the views of one inflated card layout: its title, description, semester
 * icon, finish button, expandable card, a constraint layout and a nested top container. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up every required
 * child once and stops at the first one that is absent, throwing with that id's resource name. If
 * all are found, it hands them to the private constructor, and the resulting object just holds the
 * references.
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

/**
 * Instances come only from bind, so every field is non-null and belongs to the same tree that
 * getRoot returns.
 */
public final class MainScreenCardTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself under a second name, filled in by the cast in bind rather than by
   * a lookup.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final MaterialCardView expandView;

  @NonNull
  public final Button finishLesson;

  /**
   * This is a nested binding over the included top-container subtree, not a plain view, so its
   * children are reached through it.
   */
  @NonNull
  public final MainCardTopContainerBinding lessonTopContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView semesterIcon;

  private MainScreenCardTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull TextView cardDescription,
      @NonNull TextView cardTitle, @NonNull MaterialCardView expandView,
      @NonNull Button finishLesson, @NonNull MainCardTopContainerBinding lessonTopContainer,
      @NonNull ConstraintLayout main, @NonNull ImageView semesterIcon) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.expandView = expandView;
    this.finishLesson = finishLesson;
    this.lessonTopContainer = lessonTopContainer;
    this.main = main;
    this.semesterIcon = semesterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply the root's layout params
    // without adding it. Adding is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_screen_card_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found. Lookups run in this fixed order, and only that first absent id is reported.
    missingId: {
      // The root counts as the card container itself, so no search or null check is done for it. A
      // root of any other type throws ClassCastException here.
      LinearLayout cardContainer = (LinearLayout) rootView;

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
      MaterialCardView expandView = ViewBindings.findChildViewById(rootView, id);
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
      // The included subtree is bound by its own class as soon as its container is found, before
      // the remaining ids are checked.
      MainCardTopContainerBinding binding_lessonTopContainer = MainCardTopContainerBinding.bind(lessonTopContainer);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.semester_icon;
      ImageView semesterIcon = ViewBindings.findChildViewById(rootView, id);
      if (semesterIcon == null) {
        break missingId;
      }

      return new MainScreenCardTestBinding((LinearLayout) rootView, cardContainer, cardDescription,
          cardTitle, expandView, finishLesson, binding_lessonTopContainer, main, semesterIcon);
    }
    // This turns the numeric id into its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
