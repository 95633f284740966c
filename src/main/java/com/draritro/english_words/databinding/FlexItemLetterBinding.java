/*
 * Binds R.layout.flex_item_letter, whose ConstraintLayout root holds a TextView and two plain
 * Views. inflate creates the tree and calls bind. bind looks up three child ids and reuses the
 * root itself as the main field. The binding is built only when all three children exist.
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

public final class FlexItemLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomShadow and topShadow are held as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView itemText;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View topShadow;

  private FlexItemLetterBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShadow,
      @NonNull TextView itemText, @NonNull ConstraintLayout main, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.itemText = itemText;
    this.main = main;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.flex_item_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemLetterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checks run bottom_shadow, itemText, top_shadow; the first absent one is the id reported.
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root was passed in as @NonNull. If the
      // root is not a ConstraintLayout, the cast throws here before top_shadow is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new FlexItemLetterBinding((ConstraintLayout) rootView, bottomShadow, itemText, main,
          topShadow);
    }
    // id holds whichever of the three ids failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
