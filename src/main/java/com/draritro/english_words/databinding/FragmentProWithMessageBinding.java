/*
 * Wraps the fragment_pro_with_message layout, whose root is a ConstraintLayout, in one object with
 * a typed field for each required child view. Both inflate overloads end in bind, which looks up
 * each child by id. It either returns a binding with every view field set, or throws and names the
 * first id it could not find, so a returned binding never holds a null view.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;

public final class FragmentProWithMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView mainMessage;

  @NonNull
  public final TextView title;

  private FragmentProWithMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillingView billing, @NonNull ExtendedFloatingActionButton fab,
      @NonNull NestedScrollView main, @NonNull TextView mainMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.billing = billing;
    this.fab = fab;
    this.main = main;
    this.mainMessage = mainMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attachment off, and the
   * view is then added with addView when asked; so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentProWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProWithMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before it runs, so a break out of this labeled block leaves id holding
    // the missing view, and the code after the block turns it into a resource name for the
    // message. Lookups run in a fixed order, billing first, then fab and so on, so when several
    // views are absent only the first is reported.
    missingId: {
      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_message;
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is this layout's ConstraintLayout; any other root
      // type fails here with a ClassCastException even when every child was found.
      return new FragmentProWithMessageBinding((ConstraintLayout) rootView, billing, fab, main,
          mainMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
