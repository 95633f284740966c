/*
 * Inflates item_grammar_test, whose root is a ConstraintLayout. bind resolves 13 required
 * children: six answer TextViews, two MaterialCardView containers, a plain spacer View, two
 * LinearLayouts, a FlexboxLayout and a title. It stores them in public final fields for callers to
 * fill in. Both inflate overloads feed into bind. The lookups run in a fixed order and stop at the
 * first absent id, which ends in a NullPointerException naming that resource, so no partly filled
 * binding ever exists.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemGrammarTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final MaterialCardView answer3Container;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final TextView answer6;

  @NonNull
  public final MaterialCardView answer6Container;

  /**
   * Declared as plain View, so the bottom_margin lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayout firstLine;

  /**
   * FlexboxLayout comes from the Google flexbox library, so that library must be on the classpath
   * whenever this layout is bound.
   */
  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final LinearLayout secondLine;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after all 13 lookups have succeeded, so callers can use
   * every field without null checks.
   */
  private ItemGrammarTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer1,
      @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull MaterialCardView answer3Container, @NonNull TextView answer4,
      @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull MaterialCardView answer6Container, @NonNull View bottomMargin,
      @NonNull LinearLayout firstLine, @NonNull FlexboxLayout flexLayout,
      @NonNull LinearLayout secondLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer3Container = answer3Container;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.answer6Container = answer6Container;
    this.bottomMargin = bottomMargin;
    this.firstLine = firstLine;
    this.flexLayout = flexLayout;
    this.secondLine = secondLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout parameters; attachment
    // happens below through addView when the caller requests it.
    View root = inflater.inflate(R.layout.item_grammar_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is updated before each lookup, so at a break it names the first view not found. For
      // example, if everything through answer_6 is present but answer_6_container is absent, the
      // eighth lookup breaks and R.id.answer_6_container is reported.
      id = R.id.answer_1;
      // findChildViewById returns whatever view has this id. Assigning it to TextView throws
      // ClassCastException if the layout puts a different view class there, and each typed lookup
      // in this block follows the same rule.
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

      id = R.id.answer_3_container;
      MaterialCardView answer3Container = ViewBindings.findChildViewById(rootView, id);
      if (answer3Container == null) {
        break missingId;
      }

      id = R.id.answer_4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer_5;
      TextView answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.answer_6;
      TextView answer6 = ViewBindings.findChildViewById(rootView, id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.answer_6_container;
      MaterialCardView answer6Container = ViewBindings.findChildViewById(rootView, id);
      if (answer6Container == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.first_line;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      // The FlexboxLayout lookup is checked like every other one, so a layout variant without
      // flex_layout fails binding here rather than later.
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.second_line;
      LinearLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all 13 children are non-null. The root must be a ConstraintLayout, or
      // this cast throws.
      return new ItemGrammarTestBinding((ConstraintLayout) rootView, answer1, answer2, answer3,
          answer3Container, answer4, answer5, answer6, answer6Container, bottomMargin, firstLine,
          flexLayout, secondLine, title);
    }
    // Converts the int id left by the break into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
