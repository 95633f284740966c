/*
 * Wraps the chart_line layout: a FrameLayout holding a LineChart, a ProgressBar and a TextView for
 * the no-data case. The inflate overloads create the tree and pass it to bind. bind looks up each
 * required child by id and fails with that id's resource name if one is absent. The fields are
 * final, so one instance stays tied to the view tree it was bound to.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the chart_line views: the line chart, its progress bar and the no-data text.
 */
public final class ChartLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView noDataPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  private ChartLineBinding(@NonNull FrameLayout rootView, @NonNull LineChart lineChart, @NonNull TextView noDataPlaceholder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.noDataPlaceholder = noDataPlaceholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. Adding it to the parent
    // happens on the next lines, which is why a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.chart_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLineBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block. The
    // code after the block therefore reports the first missing view in lookup order: line_chart,
    // then no_data_placeholder, then progress_bar. Reaching the return means all three were found.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.no_data_placeholder;
      TextView noDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noDataPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChartLineBinding((FrameLayout) rootView, lineChart, noDataPlaceholder, progressBar);
    }
    // getResourceName turns the int into a name such as package:id/line_chart, so the message
    // names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
