/*
 * Binds a row of seven numbered slots, week1 to week7, each an image view paired with a text view.
 * bind finds the fourteen children in slot order, icon before name. It throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and through the weekContainer field, and both are the same ConstraintLayout. The fields
 * are public but final, so callers can change the slots' contents through them but cannot replace
 * the views.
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

public final class ViewOneWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Unlike the other fields this one is not a child view; it refers to the same object as
   * rootView, so changes made through it change the root.
   */
  @NonNull
  public final ConstraintLayout weekContainer;

  /**
   * Arguments come in pairs, icon then name for each number, and end with weekContainer. Swapping
   * two arguments of the same type would still compile, so the order here and in bind's
   * constructor call must match the field names.
   */
  private ViewOneWeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView week1Icon,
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
  public static ViewOneWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_one_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start at week_1_icon. If week_3_name and week_6_icon are both absent, the chain
      // breaks at week_3_name first and the message names that id.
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

      // No lookup is done here, because findChildViewById searches only below rootView and this
      // view is the root itself. If the root is not a ConstraintLayout, ClassCastException is
      // thrown at this line, before the constructor call.
      ConstraintLayout weekContainer = (ConstraintLayout) rootView;

      // rootView and weekContainer are passed as the same reference, so the two stay identical for
      // the life of the object.
      return new ViewOneWeekBinding((ConstraintLayout) rootView, week1Icon, week1Name, week2Icon,
          week2Name, week3Icon, week3Name, week4Icon, week4Name, week5Icon, week5Name, week6Icon,
          week6Name, week7Icon, week7Name, weekContainer);
    }
    // Only the fourteen slot ids can reach this point, since weekContainer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
