/*
 * Inflates the fragment_learning_style_result layout and holds typed references to its root scroll
 * view and seven child views, so callers use fields instead of repeated id lookups. Both inflate
 * overloads funnel into bind, which looks every required child up by id in a fixed order. bind
 * builds the object only once all seven are found. If any child is absent it throws instead of
 * returning a partly filled binding, so every public field is non-null after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentLearningStyleResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the layout's top-level
   * NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView characteristic;

  @NonNull
  public final TextView feature;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView tips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLearningStyleResultBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView characteristic, @NonNull TextView feature, @NonNull Button finish,
      @NonNull ImageView icon, @NonNull LinearLayout mainLayout, @NonNull TextView resultTitle,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.characteristic = characteristic;
    this.feature = feature;
    this.finish = finish;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.resultTitle = resultTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return parent instead of the
    // layout root, and bind needs that root. The optional addView below attaches it afterwards,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learning_style_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningStyleResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.characteristic;
      // findChildViewById searches beneath rootView, so the root itself never matches. The lookup
      // order decides which id a failure reports.
      TextView characteristic = ViewBindings.findChildViewById(rootView, id);
      if (characteristic == null) {
        break missingId;
      }

      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's NestedScrollView root; another view type holding
      // these ids throws ClassCastException here.
      return new FragmentLearningStyleResultBinding((NestedScrollView) rootView, characteristic,
          feature, finish, icon, mainLayout, resultTitle, tips);
    }
    // The full resource name is reported, for example "com.draritro.english_words:id/tips" when tips is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
