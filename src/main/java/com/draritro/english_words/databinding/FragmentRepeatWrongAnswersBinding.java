/*
 * Ties the repeat-wrong-answers layout to typed fields: a billing view, an icon, two texts and the
 * scrolling root. inflate builds the tree, optionally attaches it, and calls bind. bind resolves
 * the four child ids, takes the root itself as main, and either returns the holder or throws
 * naming the first missing child.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.BillingView;

public final class FragmentRepeatWrongAnswersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BillingView billing;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, so main and getRoot() always return one
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView mistakesToFix;

  @NonNull
  public final TextView title;

  private FragmentRepeatWrongAnswersBinding(@NonNull NestedScrollView rootView,
      @NonNull BillingView billing, @NonNull ImageView icon, @NonNull NestedScrollView main,
      @NonNull TextView mistakesToFix, @NonNull TextView title) {
    this.rootView = rootView;
    this.billing = billing;
    this.icon = icon;
    this.main = main;
    this.mistakesToFix = mistakesToFix;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatWrongAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the NestedScrollView root, then adds it to
   * parent on request; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentRepeatWrongAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repeat_wrong_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatWrongAnswersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billing;
      BillingView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // main is not looked up, because it is the root itself, so it can never be the missing view;
      // the cast throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.mistakes_to_fix;
      TextView mistakesToFix = ViewBindings.findChildViewById(rootView, id);
      if (mistakesToFix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when billing, icon, mistakes_to_fix and title were all found; rootView is
      // passed twice, as the root and as main.
      return new FragmentRepeatWrongAnswersBinding((NestedScrollView) rootView, billing, icon, main,
          mistakesToFix, title);
    }
    // Names the missing view in the exception, e.g. a layout without a title text fails with the
    // title entry after the other three lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
