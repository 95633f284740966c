/*
 * Inflates item_knowledge_base_not_available and binds four required children of its
 * ConstraintLayout root: a label, a lesson icon, a lock image and a title. Both inflate overloads
 * delegate to bind. bind checks the children one by one in a fixed order, and the first missing
 * one aborts with a NullPointerException that names it.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ItemKnowledgeBaseNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView title;

  /**
   * Only bind reaches this constructor, after every lookup has returned non-null, so all four
   * public fields are guaranteed present.
   */
  private ItemKnowledgeBaseNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull ImageView lessonIcon, @NonNull ImageView lock,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeBaseNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeBaseNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; addView below does that only when asked.
    View root = inflater.inflate(R.layout.item_knowledge_base_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeBaseNotAvailableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step stores its id before the lookup. If label and lesson_icon are found but lock is
      // not, the break leaves id at R.id.lock, and the error names lock.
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

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the constructor is reached only
      // when all four children exist.
      return new ItemKnowledgeBaseNotAvailableBinding((ConstraintLayout) rootView, label, lessonIcon,
          lock, title);
    }
    // getResourceName expands the numeric id into its "package:type/entry" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
