/*
 * Unlike the plain view bindings, this is an abstract data binding built on ViewDataBinding. It
 * holds four views plus a SetGoalReason variable that setReason, implemented by a concrete
 * subclass, assigns. Every inflate and bind overload funnels into one of the two deprecated
 * overloads that take a component. When no component is given, the default from DataBindingUtil is
 * used. Those overloads call the ViewDataBinding helpers with R.layout.item_set_goal_reason.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

import org.daldafen.ui.setGoal.reason.SetGoalReason;

public abstract class ItemSetGoalReasonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View middleMargin;

  @NonNull
  public final TextView reasonText;

  /**
   * Backing value for getReason; it is null until something assigns it, and being protected it can
   * be written only from subclasses or this package.
   */
  protected SetGoalReason mReason;

  protected ItemSetGoalReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, View middleMargin, TextView reasonText) {
    // The root view and the local field count go to the ViewDataBinding base, which owns them;
    // only the four views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.middleMargin = middleMargin;
    this.reasonText = reasonText;
  }

  public abstract void setReason(@Nullable SetGoalReason reason);

  @Nullable
  public SetGoalReason getReason() {
    return mReason;
  }

  @NonNull
  public static ItemSetGoalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSetGoalReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetGoalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and itself handles root and attachToRoot, unlike the
    // view bindings above, which attach in a separate step.
    return ViewDataBinding.<ItemSetGoalReasonBinding>inflateInternal(inflater, R.layout.item_set_goal_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSetGoalReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSetGoalReasonBinding>inflateInternal(inflater, R.layout.item_set_goal_reason, null, false, component);
  }

  public static ItemSetGoalReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetGoalReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper is given this layout's id, and its result is cast to this type, so the
    // view must come from item_set_goal_reason.
    return (ItemSetGoalReasonBinding)bind(component, view, R.layout.item_set_goal_reason);
  }
}
