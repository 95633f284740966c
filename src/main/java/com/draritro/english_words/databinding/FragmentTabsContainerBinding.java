/*
 * Holds typed references to nine children of the fragment_tabs_container layout: four ImageViews,
 * two plain Views, an EditText, a TabLayout and a ViewPager. inflate builds the view tree and
 * hands its root to bind, which resolves each id once in declaration order and fails on the first
 * one that is absent. Callers then use the public final fields instead of repeated findViewById
 * calls. The binding only stores references and does not itself connect tabLayout to pager or
 * attach any listener.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draritro.english_words.R;

public final class FragmentTabsContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addItem;

    /**
     * Typed as a plain View, as is endMargin, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View backgroundUnderSearch;

    @NonNull
    public final ImageView close;

    @NonNull
    public final View endMargin;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public static FragmentTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can derive layout params
        // from it; attaching is done below only when requested.
        View root = inflater.inflate(R.layout.fragment_tabs_container, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentTabsContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addItem, @NonNull View backgroundUnderSearch,
            @NonNull ImageView close, @NonNull View endMargin, @NonNull ImageView favorite,
            @NonNull ViewPager pager, @NonNull ImageView searchIcon,
            @NonNull EditText searchView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.addItem = addItem;
        this.backgroundUnderSearch = backgroundUnderSearch;
        this.close = close;
        this.endMargin = endMargin;
        this.favorite = favorite;
        this.pager = pager;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentTabsContainerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.add_item;
            // findChildViewById searches the descendants of rootView, not rootView itself, so none
            // of these ids can belong to the root.
            ImageView addItem = ViewBindings.findChildViewById(rootView, id);
            if (addItem == null) {
                break missingId;
            }

            id = R.id.background_under_search;
            View backgroundUnderSearch = ViewBindings.findChildViewById(rootView, id);
            if (backgroundUnderSearch == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.end_margin;
            View endMargin = ViewBindings.findChildViewById(rootView, id);
            if (endMargin == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.pager;
            // The view's type is cast at this assignment, so a view with this id that is not a
            // ViewPager throws ClassCastException instead of reaching the missing-view message.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, since several
            // neighbouring parameters share the types ImageView and View.
            return new FragmentTabsContainerBinding((ConstraintLayout) rootView, addItem,
                    backgroundUnderSearch, close, endMargin, favorite, pager, searchIcon, searchView,
                    tabLayout);
        }
        // Only the first missing id is reported, even when several are absent, because the block
        // exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
