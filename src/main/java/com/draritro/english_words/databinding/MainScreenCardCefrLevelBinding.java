/*
 * Binds a card with two required text views, a level and a description, under a ConstraintLayout
 * root. The main field is not looked up as a child: bind sets it to the root itself, so main and
 * getRoot return the same object. Only the two text lookups can fail, and the first missing one is
 * named in the thrown exception.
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

public final class MainScreenCardCefrLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView level;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  private MainScreenCardCefrLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView level, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.description = description;
    this.level = level;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenCardCefrLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenCardCefrLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen_card_cefr_level, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenCardCefrLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup is done and this step cannot break out; a
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // rootView is cast again for the constructor, and both casts yield the same object.
      return new MainScreenCardCefrLevelBinding((ConstraintLayout) rootView, description, level, main);
    }
    // Reached only when description or level is absent; id holds whichever one was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
