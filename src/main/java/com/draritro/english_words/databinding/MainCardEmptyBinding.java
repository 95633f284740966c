/*
 * Binds a layout that has no required child views and holds only its ConstraintLayout root;
 * inflate builds the layout, optionally attaches it to a parent, and then calls bind, which only
 * checks for null and casts.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritro.english_words.R;

public final class MainCardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainCardEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_card_empty, parent, false);
    // When attachToParent is true, the parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled "rootView", because the non-null
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new MainCardEmptyBinding((ConstraintLayout) rootView);
  }
}
