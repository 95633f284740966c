/*
 * Binds the views of R.layout.dialog_center_rate to typed fields: an EditText, an
 * ExtendedFloatingActionButton, five star ImageViews, and further image and text views under a
 * FrameLayout root. inflate produces the view tree and passes it to bind. bind checks twelve ids
 * in a fixed order and builds the binding only when all are present. Callers reach individual
 * views through the public final fields and the root through getRoot.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

public final class DialogCenterRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView helper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ExtendedFloatingActionButton rate;

  /**
   * star1 to star5 are five separate fields, each found by its own id; the binding keeps no array
   * or count of them, so any grouping of the stars is up to the caller.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so each field is non-null by the time the object exists.
   */
  private DialogCenterRateBinding(@NonNull FrameLayout rootView, @NonNull EditText comment,
      @NonNull ImageView helper, @NonNull ImageView icon, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ExtendedFloatingActionButton rate, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.helper = helper;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.rate = rate;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_center_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the error path with
    // a single break, with no nesting per view.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.helper;
      ImageView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.rate;
      ExtendedFloatingActionButton rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // If star_3 is absent while star_1 and star_2 exist, id holds R.id.star_3 when the break
      // fires. The message then names star_3 even if title is missing too.
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is thrown
      // after every lookup has passed.
      return new DialogCenterRateBinding((FrameLayout) rootView, comment, helper, icon, info1,
          info2, rate, star1, star2, star3, star4, star5, title);
    }
    // Turns the failed numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
