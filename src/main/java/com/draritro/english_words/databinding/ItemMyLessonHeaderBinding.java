/*
 * Gives typed access to a header layout with an add-word button, a title and its root
 * ConstraintLayout. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and calls bind. bind finds each child by id and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ItemMyLessonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addWord;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public static ItemMyLessonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLessonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_lesson_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLessonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_word;
      Button addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      // mainLayout is not looked up. It is the root itself cast to ConstraintLayout, so mainLayout
      // and getRoot() are the same object, and a root of another type fails here with
      // ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMyLessonHeaderBinding((ConstraintLayout) rootView, addWord, mainLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id tried, so the message names whichever of add_word or title was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemMyLessonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addWord,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.mainLayout = mainLayout;
    this.title = title;
  }
}
