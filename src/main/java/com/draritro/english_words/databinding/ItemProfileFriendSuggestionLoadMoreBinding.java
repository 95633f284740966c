/*
 * Binds a layout whose only tracked child is the load_more button inside a ConstraintLayout root.
 * inflate inflates without attaching, optionally adds the view to the parent, then calls bind.
 * bind throws NullPointerException naming load_more if that button is absent.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class ItemProfileFriendSuggestionLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loadMore;

  @NonNull
  public static ItemProfileFriendSuggestionLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFriendSuggestionLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and not the parent; a requested
    // attachment is done just below.
    View root = inflater.inflate(R.layout.item_profile_friend_suggestion_load_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachment is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFriendSuggestionLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more;
      Button loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ItemProfileFriendSuggestionLoadMoreBinding((ConstraintLayout) rootView, loadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemProfileFriendSuggestionLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loadMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
  }
}
