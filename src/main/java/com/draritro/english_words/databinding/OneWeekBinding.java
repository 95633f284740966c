/*
 * Holds the views of a one-week strip: seven numbered icon and name pairs, each with its own field
 * rather than an array entry. The inflate overloads create the layout, attach it only on request,
 * and pass it to bind. bind looks up the fourteen children in slot order and either returns a
 * binding or throws, naming the first missing ID. The root ConstraintLayout is stored twice, as
 * the private root returned by getRoot and as the public weekContainer.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class OneWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields pair up by number: weekNIcon and weekNName are read from IDs week_N_icon and
   * week_N_name, for N from 1 to 7.
   */
  @NonNull
  public final ImageView week1Icon;

  @NonNull
  public final TextView week1Name;

  @NonNull
  public final ImageView week2Icon;

  @NonNull
  public final TextView week2Name;

  @NonNull
  public final ImageView week3Icon;

  @NonNull
  public final TextView week3Name;

  @NonNull
  public final ImageView week4Icon;

  @NonNull
  public final TextView week4Name;

  @NonNull
  public final ImageView week5Icon;

  @NonNull
  public final TextView week5Name;

  @NonNull
  public final ImageView week6Icon;

  @NonNull
  public final TextView week6Name;

  @NonNull
  public final ImageView week7Icon;

  @NonNull
  public final TextView week7Name;

  /**
   * The same object as rootView, not a separate child, so changing its layout or visibility
   * changes the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout weekContainer;

  /**
   * Private, so instances come only from bind once every pair is found; weekContainer is expected
   * to be the root itself.
   */
  private OneWeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView week1Icon,
      @NonNull TextView week1Name, @NonNull ImageView week2Icon, @NonNull TextView week2Name,
      @NonNull ImageView week3Icon, @NonNull TextView week3Name, @NonNull ImageView week4Icon,
      @NonNull TextView week4Name, @NonNull ImageView week5Icon, @NonNull TextView week5Name,
      @NonNull ImageView week6Icon, @NonNull TextView week6Name, @NonNull ImageView week7Icon,
      @NonNull TextView week7Name, @NonNull ConstraintLayout weekContainer) {
    this.rootView = rootView;
    this.week1Icon = week1Icon;
    this.week1Name = week1Name;
    this.week2Icon = week2Icon;
    this.week2Name = week2Name;
    this.week3Icon = week3Icon;
    this.week3Name = week3Name;
    this.week4Icon = week4Icon;
    this.week4Name = week4Name;
    this.week5Icon = week5Icon;
    this.week5Name = week5Name;
    this.week6Icon = week6Icon;
    this.week6Name = week6Name;
    this.week7Icon = week7Icon;
    this.week7Name = week7Name;
    this.weekContainer = weekContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.one_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWeekBinding bind(@NonNull View rootView) {
    // id is set before each lookup so an early exit from the labeled block leaves it naming the
    // view not found.
    int id;
    missingId: {
      // Lookups take the icon and then the name for each slot in turn. If both week_2_name and
      // week_5_icon were absent, the exception names week_2_name, the first one reached.
      id = R.id.week_1_icon;
      ImageView week1Icon = ViewBindings.findChildViewById(rootView, id);
      if (week1Icon == null) {
        break missingId;
      }

      id = R.id.week_1_name;
      TextView week1Name = ViewBindings.findChildViewById(rootView, id);
      if (week1Name == null) {
        break missingId;
      }

      id = R.id.week_2_icon;
      ImageView week2Icon = ViewBindings.findChildViewById(rootView, id);
      if (week2Icon == null) {
        break missingId;
      }

      id = R.id.week_2_name;
      TextView week2Name = ViewBindings.findChildViewById(rootView, id);
      if (week2Name == null) {
        break missingId;
      }

      id = R.id.week_3_icon;
      ImageView week3Icon = ViewBindings.findChildViewById(rootView, id);
      if (week3Icon == null) {
        break missingId;
      }

      id = R.id.week_3_name;
      TextView week3Name = ViewBindings.findChildViewById(rootView, id);
      if (week3Name == null) {
        break missingId;
      }

      id = R.id.week_4_icon;
      ImageView week4Icon = ViewBindings.findChildViewById(rootView, id);
      if (week4Icon == null) {
        break missingId;
      }

      id = R.id.week_4_name;
      TextView week4Name = ViewBindings.findChildViewById(rootView, id);
      if (week4Name == null) {
        break missingId;
      }

      id = R.id.week_5_icon;
      ImageView week5Icon = ViewBindings.findChildViewById(rootView, id);
      if (week5Icon == null) {
        break missingId;
      }

      id = R.id.week_5_name;
      TextView week5Name = ViewBindings.findChildViewById(rootView, id);
      if (week5Name == null) {
        break missingId;
      }

      id = R.id.week_6_icon;
      ImageView week6Icon = ViewBindings.findChildViewById(rootView, id);
      if (week6Icon == null) {
        break missingId;
      }

      id = R.id.week_6_name;
      TextView week6Name = ViewBindings.findChildViewById(rootView, id);
      if (week6Name == null) {
        break missingId;
      }

      id = R.id.week_7_icon;
      ImageView week7Icon = ViewBindings.findChildViewById(rootView, id);
      if (week7Icon == null) {
        break missingId;
      }

      id = R.id.week_7_name;
      TextView week7Name = ViewBindings.findChildViewById(rootView, id);
      if (week7Name == null) {
        break missingId;
      }

      // The root layout itself serves as the week container.
      ConstraintLayout weekContainer = (ConstraintLayout) rootView;

      // This cast and the one above assume the layout root is a ConstraintLayout; any other type
      // throws a ClassCastException rather than the missing-view error.
      return new OneWeekBinding((ConstraintLayout) rootView, week1Icon, week1Name, week2Icon,
          week2Name, week3Icon, week3Name, week4Icon, week4Name, week5Icon, week5Name, week6Icon,
          week6Name, week7Icon, week7Name, weekContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing seventh name yields a
    // message ending in com.draritro.english_words:id/week_7_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
