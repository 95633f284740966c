/*
 * Data-binding base type for the result screen of the goal flow. It exposes seven views of the
 * fragment_set_goal_result layout and the bound SetGoalViewModel. setViewModel is left abstract
 * for the concrete subclass that writes the view model's text into the views. Instances come from
 * the static inflate and bind methods, which delegate to ViewDataBinding with this layout id. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

import org.daldafen.ui.setGoal.SetGoalViewModel;

@SuppressWarnings("all")
public abstract class FragmentSetGoalResultBinding extends ViewDataBinding {

    @NonNull
    public final Button finish;

    @NonNull
    public final TextView goal;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView reason;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final TextView tips;

    /**
     * Holds whatever the subclass's setViewModel last stored. getViewModel returns null before
     * that, or after null was passed.
     */
    protected SetGoalViewModel viewModel;

    /**
     * _localFieldCount is forwarded untouched; the subclass decides how many LiveData slots it
     * observes.
     */
    protected FragmentSetGoalResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button finish, TextView goal, ImageView icon,
            LinearLayout mainLayout, TextView reason, TextView resultTitle, TextView tips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finish = finish;
        this.goal = goal;
        this.icon = icon;
        this.mainLayout = mainLayout;
        this.reason = reason;
        this.resultTitle = resultTitle;
        this.tips = tips;
    }

    public abstract void setViewModel(@Nullable SetGoalViewModel viewModel);

    @Nullable
    public SetGoalViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSetGoalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetGoalResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the tree is inflated detached, and nothing attaches it until the caller
        // adds getRoot() somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_goal_result, null, false, component);
    }

    @NonNull
    public static FragmentSetGoalResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetGoalResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_goal_result, root, attachToRoot, component);
    }

    /**
     * Use this for a view already inflated from fragment_set_goal_result, such as one a fragment
     * created itself.
     */
    public static FragmentSetGoalResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetGoalResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSetGoalResultBinding)ViewDataBinding.bind(component, view, R.layout.fragment_set_goal_result);
    }
}
