/*
 * View binding for the welcome screen of the goal flow. It holds the ConstraintLayout root and six
 * child views by id, with no data binding or observers. The inflate methods inflate
 * fragment_set_goal_welcome and pass the root to bind. bind looks up each required child in turn
 * and either builds the binding or throws, so a binding exists only when every listed view was
 * found.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentSetGoalWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button mainBtn;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView visualIcon;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentSetGoalWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button mainBtn, @NonNull TextView textView12,
      @NonNull TextView textView4, @NonNull TextView title, @NonNull ImageView visualIcon) {
    this.rootView = rootView;
    this.description = description;
    this.mainBtn = mainBtn;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.title = title;
    this.visualIcon = visualIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetGoalWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetGoalWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters, but the call returns the layout's own root rather than the parent, which is what
    // bind needs; addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_set_goal_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetGoalWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first missing view the break leaves id
    // holding that view's resource id for the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_btn;
      Button mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visual_icon;
      ImageView visualIcon = ViewBindings.findChildViewById(rootView, id);
      if (visualIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type fails here
      // with ClassCastException.
      return new FragmentSetGoalWelcomeBinding((ConstraintLayout) rootView, description, mainBtn,
          textView12, textView4, title, visualIcon);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing,
    // for example the entry for R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
