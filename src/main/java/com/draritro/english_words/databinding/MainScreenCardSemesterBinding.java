/*
 * Binds a semester header: a level text, a Material divider line and a semester name text, under a
 * ConstraintLayout root. inflate builds the layout, optionally attaches it, and then passes it to
 * bind. bind finds the three children in the order level, line, semester name and throws a
 * NullPointerException naming the first absent ID.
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

import com.google.android.material.divider.MaterialDivider;
import com.draritro.english_words.R;

public final class MainScreenCardSemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView level;

  /**
   * The lookup result is assigned to MaterialDivider, so a view of another class under this ID
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final TextView semesterName;

  private MainScreenCardSemesterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView level,
      @NonNull MaterialDivider line, @NonNull TextView semesterName) {
    this.rootView = rootView;
    this.level = level;
    this.line = line;
    this.semesterName = semesterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen_card_semester, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardSemesterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping construction and going straight to the
    // exception.
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.semester_name;
      TextView semesterName = ViewBindings.findChildViewById(rootView, id);
      if (semesterName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout can still fail after all three children are found.
      return new MainScreenCardSemesterBinding((ConstraintLayout) rootView, level, line,
          semesterName);
    }
    // For example, if level and line exist but semester name does not, id is R.id.semester_name
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
