/*
 * Declares the data-binding form of the user notifications layout: the included back button, the
 * notifications RecyclerView and the title, plus a view-model slot that a subclass fills through
 * setViewModel. The static inflate and bind entry points all go through ViewDataBinding; the
 * non-deprecated ones substitute DataBindingUtil's default component. Each returns the concrete
 * binding the library creates for this layout.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draritro.english_words.R;

import org.daldafen.ui.main.MainActivityViewModel;

public abstract class FragmentUserNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final RecyclerView notificationsList;

    @NonNull
    public final TextView title;

    /**
     * Written only by the subclass's setViewModel; getViewModel returns null until then.
     */
    protected MainActivityViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable inputs the subclass tracks; the
     * three views arrive already resolved.
     */
    protected FragmentUserNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BackButtonBinding backButton, RecyclerView notificationsList,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.notificationsList = notificationsList;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates fragment_user_notifications and builds the binding through the
        // given component; attaching to parent is left to the library call.
        return ViewDataBinding.<FragmentUserNotificationsBinding>inflateInternal(inflater, R.layout.fragment_user_notifications, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentUserNotificationsBinding>inflateInternal(inflater, R.layout.fragment_user_notifications, null, false, component);
    }

    @Deprecated
    public static FragmentUserNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the binding created for this layout id, and the cast assumes it is
        // a subtype of this class.
        return (FragmentUserNotificationsBinding)bind(component, view, R.layout.fragment_user_notifications);
    }
}
