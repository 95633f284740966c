/*
 * Wraps the special lesson banner, a FrameLayout root holding a label, a lesson icon, an inner
 * ConstraintLayout, a circular progress bar and a title. inflate builds the tree from
 * main_banner_special_lesson and hands its root to bind. bind finds the five required children in
 * a fixed order and throws on the first one missing, so each field is set once and is never null.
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

import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarCircular;

public final class MainBannerSpecialLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed to the library's ProgressBarCircular, so the view with id progress_chart must be that
   * class or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBarCircular progressChart;

  @NonNull
  public final TextView title;

  private MainBannerSpecialLessonBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull ImageView lessonIcon, @NonNull ConstraintLayout main,
      @NonNull ProgressBarCircular progressChart, @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.main = main;
    this.progressChart = progressChart;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerSpecialLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the banner root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerSpecialLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the banner's own root; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_banner_special_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerSpecialLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still set to the view that was not found.
    missingId: {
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

      // The lookup searches below the FrameLayout root, never the root itself, so main must be a
      // descendant with that id.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      ProgressBarCircular progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; otherwise a ClassCastException is
      // thrown even after all five lookups succeed.
      return new MainBannerSpecialLessonBinding((FrameLayout) rootView, label, lessonIcon, main,
          progressChart, title);
    }
    // Example: if lesson_icon is missing, label is found first, then id stays R.id.lesson_icon and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
