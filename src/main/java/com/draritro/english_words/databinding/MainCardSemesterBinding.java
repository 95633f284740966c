/*
 * Binds the semester layout, a ConstraintLayout root with a plain View whose id is line and a
 * TextView holding the semester name. bind checks line, then semester_name, and throws naming the
 * first absent id, so both fields are always set.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class MainCardSemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class carrying id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView semesterName;

  private MainCardSemesterBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView semesterName) {
    this.rootView = rootView;
    this.line = line;
    this.semesterName = semesterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_card_semester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardSemesterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks here, leaving id at the view that was not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.semester_name;
      TextView semesterName = ViewBindings.findChildViewById(rootView, id);
      if (semesterName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new MainCardSemesterBinding((ConstraintLayout) rootView, line, semesterName);
    }
    // Example: if both views are absent, only line is reported, because the lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
