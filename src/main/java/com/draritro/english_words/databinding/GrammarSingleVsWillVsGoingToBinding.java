/*
 * Inflates the grammar_single_vs_will_vs_going_to layout and keeps only its root LinearLayout,
 * because this binding looks up no child views. Both inflate overloads finish in bind, which
 * rejects a null root and casts it. Callers then reach the whole tree through getRoot.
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

public final class GrammarSingleVsWillVsGoingToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GrammarSingleVsWillVsGoingToBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSingleVsWillVsGoingToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSingleVsWillVsGoingToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters; the root is added to it
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.grammar_single_vs_will_vs_going_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSingleVsWillVsGoingToBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null root fails with a clear "rootView" message
    // instead of a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new GrammarSingleVsWillVsGoingToBinding((LinearLayout) rootView);
  }
}
