/*
 * Binds R.layout.flex_item_word_with_hint, a ConstraintLayout root holding two TextViews and two
 * plain Views. inflate creates the tree and hands it to bind. bind checks four child ids in a
 * fixed order, reuses the root as main, and builds the binding only when every child exists.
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

public final class FlexItemWordWithHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyWord and underline are typed only as View, so callers get just View methods on them.
   */
  @NonNull
  public final View emptyWord;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemText2;

  /**
   * Same object as rootView; it is set from the root in bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View underline;

  private FlexItemWordWithHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyWord, @NonNull TextView itemText, @NonNull TextView itemText2,
      @NonNull ConstraintLayout main, @NonNull View underline) {
    this.rootView = rootView;
    this.emptyWord = emptyWord;
    this.itemText = itemText;
    this.itemText2 = itemText2;
    this.main = main;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemWordWithHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemWordWithHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind requires; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.flex_item_word_with_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemWordWithHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order is empty_word, itemText, itemText2, then underline. With itemText2 and underline
      // both missing, itemText2 is reported.
      id = R.id.empty_word;
      View emptyWord = ViewBindings.findChildViewById(rootView, id);
      if (emptyWord == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemText2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // here, before underline is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new FlexItemWordWithHintBinding((ConstraintLayout) rootView, emptyWord, itemText,
          itemText2, main, underline);
    }
    // id still names the lookup that failed when this line is reached through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
