/*
 * Binds a circular progress layout that holds a PieChartView and three image views, complete, lock
 * and play, under a ConstraintLayout root. Inflating builds the tree, and bind fetches the four
 * children by id in field order. It returns the binding only when all of them exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.PieChartView;

public final class ViewProgressBarCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final ImageView play;

  private ViewProgressBarCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complete, @NonNull ImageView lock, @NonNull PieChartView pieChart,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.complete = complete;
    this.lock = lock;
    this.pieChart = pieChart;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by hand below, and
    // it throws at addView when the flag is true but parent is null.
    View root = inflater.inflate(R.layout.view_progress_bar_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarCircularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // If the view with this id is not a PieChartView, the generic result fails with
      // ClassCastException at this assignment instead of at the null check.
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The chart and the three images are stored as found. Nothing here sets their visibility or
      // content, which stays as the layout defines it.
      return new ViewProgressBarCircularBinding((ConstraintLayout) rootView, complete, lock,
          pieChart, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
