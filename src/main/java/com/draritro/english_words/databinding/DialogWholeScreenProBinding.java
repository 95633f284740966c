/*
 * Binds R.layout.dialog_whole_screen_pro, whose root is a NestedScrollView, and exposes two
 * TextViews from it as fields. inflate creates the tree and passes it to bind. bind builds the
 * binding only after both ids are found.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class DialogWholeScreenProBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, and getRoot returns that type, so callers can use its scrolling
   * methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final TextView title;

  private DialogWholeScreenProBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView freeTrial, @NonNull TextView title) {
    this.rootView = rootView;
    this.freeTrial = freeTrial;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholeScreenProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholeScreenProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_whole_screen_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholeScreenProBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // free_trial is checked before title, so it is the one reported when both are absent.
      id = R.id.free_trial;
      TextView freeTrial = ViewBindings.findChildViewById(rootView, id);
      if (freeTrial == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new DialogWholeScreenProBinding((NestedScrollView) rootView, freeTrial, title);
    }
    // getResourceName yields the package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
