package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * The type Fragment flashcard card binding.
 */
public final class FragmentFlashcardCardBinding implements ViewBinding {
  /**
   * Holds two frame containers and the front and back cards. Each card is exposed as its own
   * nested binding rather than as single views.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card back.
   */
  @NonNull
  public final FragmentFlashcardCardBackBinding cardBack;

  /**
   * The card back container.
   */
  @NonNull
  public final FrameLayout cardBackContainer;

  /**
   * The card front.
   */
  @NonNull
  public final FragmentFlashcardCardFrontBinding cardFront;

  /**
   * The card front container.
   */
  @NonNull
  public final FrameLayout cardFrontContainer;

  private FragmentFlashcardCardBinding(@NonNull final FrameLayout rootView,
                                       @NonNull final FragmentFlashcardCardBackBinding cardBack,
                                       @NonNull final FrameLayout cardBackContainer,
                                       @NonNull final FragmentFlashcardCardFrontBinding cardFront,
                                       @NonNull final FrameLayout cardFrontContainer) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardBackContainer = cardBackContainer;
    this.cardFront = cardFront;
    this.cardFrontContainer = cardFrontContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment flashcard card binding.
   *
   * @param inflater the inflater
   * @return the fragment flashcard card binding
   */
  @NonNull
  public static FragmentFlashcardCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment flashcard card binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment flashcard card binding
   */
  @NonNull
  public static FragmentFlashcardCardBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
    // Parent only shapes the root's layout params. Attaching happens below, and only when asked.
    final View root = inflater.inflate(R.layout.fragment_flashcard_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment flashcard card binding.
   *
   * @param rootView the root view
   * @return the fragment flashcard card binding
   */
  @NonNull
  public static FragmentFlashcardCardBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each search, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.card_back;
      // Fetched as a plain View because the back binding's bind checks its type and its children.
      View cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }
      // This runs before the container lookup. A view missing inside the back card throws from
      // that nested bind and names the inner id, not one of this layout's ids. The card_back view
      // must be a CardView.
      FragmentFlashcardCardBackBinding binding_cardBack = FragmentFlashcardCardBackBinding.bind(cardBack);

      id = R.id.card_back_container;
      FrameLayout cardBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBackContainer == null) {
        break missingId;
      }

      id = R.id.card_front;
      View cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }
      // Same rule as the back card: the front card's own views are checked here, and its root must
      // be a CardView.
      FragmentFlashcardCardFrontBinding binding_cardFront = FragmentFlashcardCardFrontBinding.bind(cardFront);

      id = R.id.card_front_container;
      FrameLayout cardFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontContainer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws after all lookups succeed.
      return new FragmentFlashcardCardBinding((FrameLayout) rootView, binding_cardBack,
          cardBackContainer, binding_cardFront, cardFrontContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
