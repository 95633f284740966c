package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * The type Fragment flashcard welcome binding.
 */
public final class FragmentFlashcardWelcomeBinding implements ViewBinding {
  /**
   * Holds the welcome layout's views. bind fails instead of leaving any field null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The margin top.
   */
  @NonNull
  public final View marginTop;

  /**
   * The text view.
   */
  @NonNull
  public final TextView textView;

  /**
   * The title.
   */
  @NonNull
  public final TextView title;

  private FragmentFlashcardWelcomeBinding(@NonNull final ConstraintLayout rootView,
                                          @NonNull final View marginTop,
                                          @NonNull final TextView textView,
                                          @NonNull final TextView title) {
    this.rootView = rootView;
    this.marginTop = marginTop;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment flashcard welcome binding.
   *
   * @param inflater the inflater
   * @return the fragment flashcard welcome binding
   */
  @NonNull
  public static FragmentFlashcardWelcomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment flashcard welcome binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment flashcard welcome binding
   */
  @NonNull
  public static FragmentFlashcardWelcomeBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
    // Parent only shapes layout params. Attaching is decided by attachToParent below.
    final View root = inflater.inflate(R.layout.fragment_flashcard_welcome, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment flashcard welcome binding.
   *
   * @param rootView the root view
   * @return the fragment flashcard welcome binding
   */
  @NonNull
  public static FragmentFlashcardWelcomeBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the view being sought, so a break reports the first missing one in this order.
    missingId: {
      id = R.id.margin_top;
      // Typed as plain View, so any view type with this id passes.
      View marginTop = ViewBindings.findChildViewById(rootView, id);
      if (marginTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new FragmentFlashcardWelcomeBinding((ConstraintLayout) rootView, marginTop, textView,
          title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
