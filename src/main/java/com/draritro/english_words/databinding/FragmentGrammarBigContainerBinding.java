/*
 * Binds the fragment_grammar_big_container layout, exposing its app bar, tab strip, ViewPager and
 * title text, its favorite and report icons, a spacer view and a nested back-button binding.
 * inflate creates the tree and passes it to bind. bind finds each child by id in a fixed order,
 * wraps the back_button subtree in a BackButtonBinding, and calls the private constructor only
 * when all eight are present. A missing child aborts with a NullPointerException carrying its
 * resource name, and the root must be a ConstraintLayout or the cast throws.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.draritro.english_words.R;

public final class FragmentGrammarBigContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addToFavorite;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Held as a binding over the back_button subtree, so the back button's children are reached
     * through its fields.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ImageView reportBug;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Typed only as View, because nothing beyond its id is read here.
     */
    @NonNull
    public final View topIconsTopMargin;

    @NonNull
    public static FragmentGrammarBigContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root are not applied and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrammarBigContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot stays false so the returned
        // view is the layout root, and the optional attach is done by addView.
        View root = inflater.inflate(R.layout.fragment_grammar_big_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the tree is already in parent if a required view turns
        // out to be missing.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentGrammarBigContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addToFavorite, @NonNull AppBarLayout appbar,
            @NonNull BackButtonBinding backButton, @NonNull ViewPager pager,
            @NonNull ImageView reportBug, @NonNull TabLayout tabLayout,
            @NonNull TextView toolbarTitle, @NonNull View topIconsTopMargin) {
        this.rootView = rootView;
        this.addToFavorite = addToFavorite;
        this.appbar = appbar;
        this.backButton = backButton;
        this.pager = pager;
        this.reportBug = reportBug;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.topIconsTopMargin = topIconsTopMargin;
    }

    @NonNull
    public static FragmentGrammarBigContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Checked in the order add_to_favorite, appbar, back_button, pager, report_bug,
        // tab_layout, toolbar_title, top_icons_top_margin. Only the first absent id is reported:
        // for example, with no pager the last three are never looked up.
        missingId: {
            id = R.id.add_to_favorite;
            ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
            if (addToFavorite == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Created right after its null check, so BackButtonBinding.bind is never given null.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.report_bug;
            ImageView reportBug = ViewBindings.findChildViewById(rootView, id);
            if (reportBug == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.top_icons_top_margin;
            View topIconsTopMargin = ViewBindings.findChildViewById(rootView, id);
            if (topIconsTopMargin == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The root cast happens here and throws
            // ClassCastException for any other root type.
            return new FragmentGrammarBigContainerBinding((ConstraintLayout) rootView, addToFavorite,
                    appbar, binding_backButton, pager, reportBug, tabLayout, toolbarTitle,
                    topIconsTopMargin);
        }
        // Uses the last id assigned before the break, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
