/*
 * Holds the views of fragment_grammar_theory, whose root is a LinearLayout: an app bar, a back
 * image, a ViewPager with a TabLayout, a passGrammar image and a title text. Inflation produces
 * the root, and bind resolves the six children in a fixed order, constructing the binding only
 * when every one is found. The root is kept only behind getRoot, with no public alias field.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.draritro.english_words.R;

public final class FragmentGrammarTheoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's final cast throws ClassCastException if the view passed in
   * has another root type, but only after all six lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView passGrammar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentGrammarTheoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton, @NonNull ViewPager pager,
      @NonNull ImageView passGrammar, @NonNull TabLayout tabLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.pager = pager;
    this.passGrammar = passGrammar;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout parameters from it; attaching
   * is done by hand afterwards, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentGrammarTheoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grammar_theory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarTheoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // id keeps the last id tried so the thrown message can name it; a layout that lacks pager but
    // holds the rest fails at the third check and reports pager.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById returns null when no descendant carries the id, which triggers the
      // break; a descendant of another class instead throws ClassCastException at this assignment.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.passGrammar;
      ImageView passGrammar = ViewBindings.findChildViewById(rootView, id);
      if (passGrammar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentGrammarTheoryBinding((LinearLayout) rootView, appbar, backButton, pager,
          passGrammar, tabLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
