/*
 * Wraps the root LinearLayout of the grammar_single_vs_your_vs_you_re layout, with no child fields
 * to fill. Either inflate overload builds the tree and hands it to bind. bind checks the root for
 * null and casts it, and getRoot then returns that same object.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draritro.english_words.R;

public final class GrammarSingleVsYourVsYouReBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GrammarSingleVsYourVsYouReBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSingleVsYourVsYouReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSingleVsYourVsYouReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only provides layout parameters;
    // addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.grammar_single_vs_your_vs_you_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSingleVsYourVsYouReBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated or supplied root is a LinearLayout.
    return new GrammarSingleVsYourVsYouReBinding((LinearLayout) rootView);
  }
}
