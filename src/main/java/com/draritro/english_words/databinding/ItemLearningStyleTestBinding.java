/*
 * Binds layout item_learning_style_test, a LinearLayout root holding a question, three answer text
 * views, a card and a spacer view, to typed fields. Inflation always goes through bind, which
 * checks six ids in turn and builds the binding only when each is found. The card and the spacer
 * are held as plain references like the text views. The binding stores nothing else.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemLearningStyleTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each answer field refers to its own id, answer_1 to answer_3. answer3Container is looked up
   * separately under its own id and is not derived from answer3.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final MaterialCardView answer3Container;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView question;

  private ItemLearningStyleTestBinding(@NonNull LinearLayout rootView, @NonNull TextView answer1,
      @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull MaterialCardView answer3Container, @NonNull View bottomMargin,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer3Container = answer3Container;
    this.bottomMargin = bottomMargin;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it is not attached and gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ItemLearningStyleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningStyleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learning_style_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningStyleTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run answer_1, answer_2, answer_3, answer3Container, bottom_margin, question. If
      // two are missing, only the earlier one is reported.
      id = R.id.answer_1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer3Container;
      MaterialCardView answer3Container = ViewBindings.findChildViewById(rootView, id);
      if (answer3Container == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      // Declared as a plain View, so a view of any type with this id is accepted; only its absence
      // fails.
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ItemLearningStyleTestBinding((LinearLayout) rootView, answer1, answer2, answer3,
          answer3Container, bottomMargin, question);
    }
    // Reached only through a break, with id still holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
