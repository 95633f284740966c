/*
 * Abstract data-binding holder for the choose-goal screen: it stores the button, the own-goal
 * input and the title, plus a view model slot that subclasses fill. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this screen's layout, and both bind overloads end in
 * ViewDataBinding.bind with the same layout. The overloads without a component use
 * DataBindingUtil's default component. The object returned is a concrete subclass that implements
 * setViewModel.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.daldafen.ui.setGoal.SetGoalViewModel;

public abstract class FragmentSetGoalChooseGoalBinding extends ViewDataBinding {
  @NonNull
  public final Button mainBtn;

  @NonNull
  public final EditText ownGoal;

  @NonNull
  public final TextView title;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns null until that has been
   * called.
   */
  protected SetGoalViewModel mViewModel;

  protected FragmentSetGoalChooseGoalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mainBtn, EditText ownGoal, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBtn = mainBtn;
    this.ownGoal = ownGoal;
    this.title = title;
  }

  /**
   * Abstract here, so how a view model is stored and whether views update is left to the subclass.
   */
  public abstract void setViewModel(@Nullable SetGoalViewModel viewModel);

  @Nullable
  public SetGoalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetGoalChooseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetGoalChooseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetGoalChooseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and creating the binding happen in one call; the returned type comes from the
    // library for this layout id, and the generic argument only fixes the static type.
    return androidx.databinding.ViewDataBinding.<FragmentSetGoalChooseGoalBinding>inflateInternal(inflater, com.draritro.english_words.R.layout.fragment_set_goal_choose_goal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSetGoalChooseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false, so the result is never
    // attached.
    return androidx.databinding.ViewDataBinding.<FragmentSetGoalChooseGoalBinding>inflateInternal(inflater, com.draritro.english_words.R.layout.fragment_set_goal_choose_goal, null, false, bindingComponent);
  }

  public static FragmentSetGoalChooseGoalBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetGoalChooseGoalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
    // assumes it is this type.
    return (FragmentSetGoalChooseGoalBinding)bind(bindingComponent, view, com.draritro.english_words.R.layout.fragment_set_goal_choose_goal);
  }
}
