/*
 * Data-binding base type for the reason-choosing screen of the goal flow. It holds five views of
 * the fragment_set_goal_choose_reason layout and the bound SetGoalViewModel, and leaves binding
 * that view model to a concrete subclass through the abstract setViewModel. All static inflate and
 * bind entry points end in ViewDataBinding with this layout id, which returns the concrete object.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draritro.english_words.R;

import org.daldafen.ui.setGoal.SetGoalViewModel;

@SuppressWarnings("all")
public abstract class FragmentSetGoalChooseReasonBinding extends ViewDataBinding {

    @NonNull
    public final TextView label2;

    @NonNull
    public final Button mainBtn;

    @NonNull
    public final EditText ownReason;

    @NonNull
    public final RecyclerView reasonsGrid;

    @NonNull
    public final TextView title;

    /**
     * Only the subclass's setViewModel stores a value here. getViewModel returns it unchanged, so
     * it is null until a view model is supplied.
     */
    protected SetGoalViewModel viewModel;

    /**
     * _localFieldCount is passed up unchanged; the subclass supplies the number of LiveData fields
     * it observes.
     */
    protected FragmentSetGoalChooseReasonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView label2, Button mainBtn, EditText ownReason,
            RecyclerView reasonsGrid, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label2 = label2;
        this.mainBtn = mainBtn;
        this.ownReason = ownReason;
        this.reasonsGrid = reasonsGrid;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable SetGoalViewModel viewModel);

    @Nullable
    public SetGoalViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSetGoalChooseReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetGoalChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view tree is inflated detached, so the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_goal_choose_reason, null, false, component);
    }

    @NonNull
    public static FragmentSetGoalChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetGoalChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_goal_choose_reason, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, for example one the fragment inflated
     * itself, instead of inflating a new tree.
     */
    public static FragmentSetGoalChooseReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetGoalChooseReasonBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSetGoalChooseReasonBinding)ViewDataBinding.bind(component, view, R.layout.fragment_set_goal_choose_reason);
    }
}
