/*
 * Abstract data-binding base for activity_main: it holds the view references the Impl maps, the
 * view-model field read during binding, and the static inflate and bind entry points. Each entry
 * point called without a component fills in DataBindingUtil.getDefaultComponent() and delegates.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * and both reach the mapper that builds the Impl for R.layout.activity_main. setViewModel is left
 * to the Impl, which also marks the binding dirty.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draritro.english_words.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.daldafen.ui.main.MainActivityViewModel;

/**
 * Data-binding base for activity_main. The floating button takes its text, icon and click from
 * the bound MainActivityViewModel's fab manager.
 */
@SuppressWarnings("all")
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final FrameLayout fabContainer;

    @NonNull
    public final FragmentContainerView navHostFragmentActivityMain;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View progressOverlay;

    /**
     * Protected so that the Impl's setViewModel can write it and its click listener and
     * executeBindings can read it; it stays null until a view model is set.
     */
    protected MainActivityViewModel viewModel;

    /**
     * The Impl passes 2 local fields: the fab text in slot 0 and the fab icon in slot 1.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExtendedFloatingActionButton fab, FrameLayout fabContainer,
            FragmentContainerView navHostFragmentActivityMain, BottomNavigationView navigation,
            ProgressBar progressBar, View progressOverlay) {
        // The base class keeps one observer slot for each local field, sized by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.fabContainer = fabContainer;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.navigation = navigation;
        this.progressBar = progressBar;
        this.progressOverlay = progressOverlay;
    }

    /**
     * Abstract so that the Impl can record the change in its dirty flags and request a rebind.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching; the result is built by the data-binding mapper for this
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given root and attach flag, then obtains the binding from the mapper.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning an ActivityMainBinding for this layout id; the
        // app mapper throws if the view's tag is not "layout/activity_main_0".
        return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
