/*
 * Wraps the view tree inflated from R.layout.lesson_result_daily_goal, whose root is a
 * ConstraintLayout, and exposes fourteen descendants plus the root itself as typed final fields.
 * The inflate overloads create the tree and delegate to bind. bind is the only caller of the
 * private constructor and throws at the first absent child, so an instance never holds a null
 * view. The root is stored twice: privately as rootView for getRoot and publicly as mainLayout.
 * The fixed lookup order decides which id is reported when several are missing.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.PieChartView;

public final class LessonResultDailyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final Button changeDailyGoal;

  @NonNull
  public final Button close;

  @NonNull
  public final PieChartView dailyGoalChart;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView info;

  @NonNull
  public final ExtendedFloatingActionButton mainBtn;

  /**
   * Same object as rootView, not a child; bind gets it by casting the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView min;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeSlash;

  @NonNull
  public final View topMargin;

  /**
   * Parameters arrive in the order bind passes them. Several share a type (six TextView, two
   * Button, two View), so a reordering would compile but bind the wrong views.
   */
  private LessonResultDailyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull Button changeDailyGoal, @NonNull Button close,
      @NonNull PieChartView dailyGoalChart, @NonNull ImageView done, @NonNull TextView goal,
      @NonNull TextView info, @NonNull ExtendedFloatingActionButton mainBtn,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView min,
      @NonNull LinearLayout resultContainer, @NonNull TextView resultTitle,
      @NonNull TextView time, @NonNull TextView timeSlash, @NonNull View topMargin) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.changeDailyGoal = changeDailyGoal;
    this.close = close;
    this.dailyGoalChart = dailyGoalChart;
    this.done = done;
    this.goal = goal;
    this.info = info;
    this.mainBtn = mainBtn;
    this.mainLayout = mainLayout;
    this.min = min;
    this.resultContainer = resultContainer;
    this.resultTitle = resultTitle;
    this.time = time;
    this.timeSlash = timeSlash;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonResultDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from the inflater, and its XML
    // layout_ attributes take effect only once a caller supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonResultDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. The parent still decides the type
    // of the root's LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.lesson_result_daily_goal, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonResultDailyGoalBinding bind(@NonNull View rootView) {
    // Each missing child jumps out of the block to report its id.
    int id;
    // When the block is left by break, id still holds the last id assigned, so the message names
    // the first missing child. For example, if bottom_margin and change_daily_goal exist but close
    // does not, the throw reports R.id.close.
    missingId: {
      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.change_daily_goal;
      Button changeDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (changeDailyGoal == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daily_goal_chart;
      // The found view is cast to PieChartView on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view message.
      PieChartView dailyGoalChart = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalChart == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_btn;
      ExtendedFloatingActionButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      // findChildViewById looks only below the view it is given, so the root is cast rather than
      // looked up. id is not updated here, and a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_slash;
      TextView timeSlash = ViewBindings.findChildViewById(rootView, id);
      if (timeSlash == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views.
      return new LessonResultDailyGoalBinding((ConstraintLayout) rootView, bottomMargin,
          changeDailyGoal, close, dailyGoalChart, done, goal, info, mainBtn, mainLayout, min,
          resultContainer, resultTitle, time, timeSlash, topMargin);
    }
    // The full package:type/entry name from getResourceName makes the message readable. The
    // exception type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
