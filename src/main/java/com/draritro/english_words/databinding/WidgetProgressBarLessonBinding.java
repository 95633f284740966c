/*
 * Wraps the widget_progress_bar_lesson layout, whose children are inflated straight into a
 * caller-supplied ViewGroup instead of under a root of their own. For that reason there is no
 * inflate overload without a parent. The parent becomes the binding's root, and bind looks up the
 * five children beneath it by id. A missing child raises an exception naming its id, so a returned
 * binding always holds all five views.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Holds the widget_progress_bar_lesson views merged into ProgressBarLessonView.
 */
public final class WidgetProgressBarLessonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final View progressView;

  @NonNull
  public final View vLast;

  private WidgetProgressBarLessonBinding(@NonNull View rootView, @NonNull View emptyView, @NonNull View progressBackground, @NonNull ConstraintLayout progressContainer, @NonNull View progressView, @NonNull View vLast) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBackground = progressBackground;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.vLast = vLast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which then serves as the root.
   */
  @NonNull
  public static WidgetProgressBarLessonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a clear message. LayoutInflater refuses to inflate a
    // merge layout without a root and attachment anyway.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches, so the layout's views become direct children
    // of parent and nothing new is returned to wrap.
    inflater.inflate(R.layout.widget_progress_bar_lesson, parent);
    // parent is the root here because the layout has no top-level view of its own.
    return bind(parent);
  }

  @NonNull
  public static WidgetProgressBarLessonBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order emptyView, progress_background, progress_container, progressView,
    // v_last. Each sets id first, so a break leaves the first missing id for the message below.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.v_last;
      View vLast = ViewBindings.findChildViewById(rootView, id);
      if (vLast == null) {
        break missingId;
      }

      // The stored root is the caller's parent, so getRoot returns that existing view rather than
      // anything created by inflate.
      return new WidgetProgressBarLessonBinding((View) rootView, emptyView, progressBackground, progressContainer, progressView, vLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
