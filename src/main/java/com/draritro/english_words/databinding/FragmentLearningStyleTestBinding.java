/*
 * Inflates the fragment_learning_style_test layout and holds typed references to its
 * ConstraintLayout root and four children. One child is wrapped in a nested BackButtonBinding
 * rather than kept as a raw view. The inflate overloads hand the new root to bind, which resolves
 * each id in a fixed order and throws with the resource name of the first missing id. The private
 * constructor runs only after all four are found, so no field is ever null.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.ProgressBarLinearView;

public final class FragmentLearningStyleTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built by BackButtonBinding.bind from the view found under R.id.back_button,
   * not that view itself.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBarLinearView progressBar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentLearningStyleTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull RecyclerView listView,
      @NonNull ProgressBarLinearView progressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.listView = listView;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningStyleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningStyleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; the optional
    // addView below attaches it afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_learning_style_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningStyleTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before list_view and the later
      // ids are looked up.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarLinearView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentLearningStyleTestBinding((ConstraintLayout) rootView, binding_backButton,
          listView, progressBar, toolbarTitle);
    }
    // id still holds the value set just before the failed lookup. For example, it holds
    // R.id.progress_bar when only that view is absent, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
