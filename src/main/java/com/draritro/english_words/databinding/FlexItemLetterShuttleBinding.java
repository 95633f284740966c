/*
 * Binds R.layout.flex_item_letter_shuttle: a ConstraintLayout root with one TextView child.
 * inflate creates the tree and passes it to bind. bind finds that child and stores the root a
 * second time as main, then builds the binding.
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

public final class FlexItemLetterShuttleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  /**
   * Refers to the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  private FlexItemLetterShuttleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemLetterShuttleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemLetterShuttleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.flex_item_letter_shuttle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemLetterShuttleBinding bind(@NonNull View rootView) {
    // Only itemText is looked up, so the error path always reports itemText; no other id can end
    // up in the message.
    int id;
    missingId: {
      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // A cast rather than a lookup, so main can never be reported as missing. A
      // non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new FlexItemLetterShuttleBinding((ConstraintLayout) rootView, itemText, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
