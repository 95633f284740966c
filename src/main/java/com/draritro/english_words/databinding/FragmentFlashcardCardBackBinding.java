/*
 * Holds typed references to the views of the fragment_flashcard_card_back layout, whose root must
 * be a CardView. Both inflate overloads inflate that layout and then hand the root to bind, and
 * bind can also be called on a root inflated elsewhere; FragmentFlashcardCardBinding.bind does
 * this for its card_back child. bind looks up nine required children by resource ID in a fixed
 * order and either returns a holder whose fields are all final and non-null, or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * The type Fragment flashcard card back binding.
 */
public final class FragmentFlashcardCardBackBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the root it is given to CardView without checking,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The add to favorite.
   */
  @NonNull
  public final ImageView addToFavorite;

  /**
   * The examples list.
   */
  @NonNull
  public final RecyclerView examplesList;

  /**
   * The image.
   */
  @NonNull
  public final ImageView image;

  /**
   * The main layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The phonetic.
   */
  @NonNull
  public final TextView phonetic;

  /**
   * The speaker.
   */
  @NonNull
  public final ImageView speaker;

  /**
   * The title container.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * The translation.
   */
  @NonNull
  public final TextView translation;

  /**
   * The word tv.
   */
  @NonNull
  public final TextView wordTv;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null check.
   */
  private FragmentFlashcardCardBackBinding(@NonNull final CardView rootView,
                                           @NonNull final ImageView addToFavorite,
                                           @NonNull final RecyclerView examplesList,
                                           @NonNull final ImageView image,
                                           @NonNull final LinearLayout mainLayout,
                                           @NonNull final TextView phonetic,
                                           @NonNull final ImageView speaker,
                                           @NonNull final ConstraintLayout titleContainer,
                                           @NonNull final TextView translation,
                                           @NonNull final TextView wordTv) {
    this.rootView = rootView;
    this.addToFavorite = addToFavorite;
    this.examplesList = examplesList;
    this.image = image;
    this.mainLayout = mainLayout;
    this.phonetic = phonetic;
    this.speaker = speaker;
    this.titleContainer = titleContainer;
    this.translation = translation;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received; this class never attaches or detaches it.
    return rootView;
  }

  /**
   * Inflate fragment flashcard card back binding.
   *
   * @param inflater the inflater
   * @return the fragment flashcard card back binding
   */
  @NonNull
  public static FragmentFlashcardCardBackBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment flashcard card back binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment flashcard card back binding
   */
  @NonNull
  public static FragmentFlashcardCardBackBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
    // Inflates with attach always false so the call returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    final View root = inflater.inflate(R.layout.fragment_flashcard_card_back, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so if a required ID is missing the exception is thrown
    // with the view already in the parent.
    return bind(root);
  }

  /**
   * Bind fragment flashcard card back binding.
   *
   * @param rootView the root view
   * @return the fragment flashcard card back binding
   */
  @NonNull
  public static FragmentFlashcardCardBackBinding bind(@NonNull final View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it is exactly the ID that
    // was not found.
    int id;
    // Any break jumps past the return to the error code below; the return is reached only when all
    // nine lookups succeed.
    missingId: {
      id = R.id.add_to_favorite;
      // findChildViewById returns null when no child has this ID; a view with this ID but of
      // another type would fail with ClassCastException at this assignment.
      ImageView addToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addToFavorite == null) {
        break missingId;
      }

      id = R.id.examples_list;
      RecyclerView examplesList = ViewBindings.findChildViewById(rootView, id);
      if (examplesList == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      return new FragmentFlashcardCardBackBinding((CardView) rootView, addToFavorite, examplesList,
          image, mainLayout, phonetic, speaker, titleContainer, translation, wordTv);
    }
    // getResourceName turns the int ID into a readable resource name; for example, a missing
    // translation view yields a name ending in "id/translation".
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
