/*
 * Wraps an inflated banner layout rooted in a FrameLayout and exposes its five required child
 * views as typed final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind, and both paths end in bind. bind looks up each child
 * by ID in a fixed order and fails on the first one that is absent. The fields are set once in the
 * private constructor, so a binding always refers to one complete view tree.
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

public final class MainBannerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  private MainBannerInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull ConstraintLayout main,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.label = label;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the inflated root gets no layout params from a
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view is added below only when asked;
    // with attachToParent true the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break out of the labelled block the exception names
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new MainBannerInfoBinding((FrameLayout) rootView, close, icon, label, main, title);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
