/*
 * Gives typed access to a result pop-up layout. It covers five text views (answer, wrong answer,
 * translation, result and main text), three image views, a next button and two constraint layouts,
 * all under a frame root. inflate creates the tree and calls bind, which checks eleven ids in a
 * fixed order and casts the root once more as the outside layout. The first absent id stops
 * binding with a NullPointerException that carries its resource name.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

/**
 * The private constructor is reached only from bind, so all twelve fields are non-null once an
 * instance exists.
 */
public final class PopUpLessonCardResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ExtendedFloatingActionButton next;

  /**
   * This is the same object as the root, exposed publicly, while rootView itself stays private
   * behind getRoot.
   */
  @NonNull
  public final FrameLayout outsideLayout;

  @NonNull
  public final ImageView reportBug;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView wrongAnswer;

  private PopUpLessonCardResultBinding(@NonNull FrameLayout rootView, @NonNull TextView answer,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView icon,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView mainText,
      @NonNull ExtendedFloatingActionButton next, @NonNull FrameLayout outsideLayout,
      @NonNull ImageView reportBug, @NonNull TextView result, @NonNull ImageView speaker,
      @NonNull TextView translation, @NonNull TextView wrongAnswer) {
    this.rootView = rootView;
    this.answer = answer;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.next = next;
    this.outsideLayout = outsideLayout;
    this.reportBug = reportBug;
    this.result = result;
    this.speaker = speaker;
    this.translation = translation;
    this.wrongAnswer = wrongAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpLessonCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come back unresolved and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpLessonCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, so attach stays false. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_up_lesson_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpLessonCardResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so breaking out of this block leaves id on the first
    // missing view. For example, if both icon and speaker are absent, only icon is reported
    // because it is checked first.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.next;
      ExtendedFloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id. If the root is not a FrameLayout,
      // the failure is a ClassCastException, raised only after the first six views were found.
      FrameLayout outsideLayout = (FrameLayout) rootView;

      id = R.id.report_bug;
      ImageView reportBug = ViewBindings.findChildViewById(rootView, id);
      if (reportBug == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.wrong_answer;
      TextView wrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswer == null) {
        break missingId;
      }

      // Arguments are matched by position only. Five of them are TextViews, so swapping answer and
      // translation would still compile but put each view in the other's field.
      return new PopUpLessonCardResultBinding((FrameLayout) rootView, answer, contentContainer,
          icon, mainLayout, mainText, next, outsideLayout, reportBug, result, speaker, translation,
          wrongAnswer);
    }
    // This converts the failing id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
