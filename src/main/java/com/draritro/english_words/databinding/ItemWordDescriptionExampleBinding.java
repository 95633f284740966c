package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * A view binding class for the item_word_description_example layout file.
 */
public final class ItemWordDescriptionExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView example;

  /**
   * exampleContainer and rootView refer to the same view object.
   */
  @NonNull
  public final ConstraintLayout exampleContainer;

  @NonNull
  public final ProgressBar exampleProgressBar;

  @NonNull
  public final ImageView exampleSpeakingIcon;

  @NonNull
  public final TextView translation;

  private ItemWordDescriptionExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView example, @NonNull ConstraintLayout exampleContainer,
      @NonNull ProgressBar exampleProgressBar, @NonNull ImageView exampleSpeakingIcon,
      @NonNull TextView translation) {
    this.rootView = rootView;
    this.example = example;
    this.exampleContainer = exampleContainer;
    this.exampleProgressBar = exampleProgressBar;
    this.exampleSpeakingIcon = exampleSpeakingIcon;
    this.translation = translation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemWordDescriptionExampleBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link ItemWordDescriptionExampleBinding}.
   */
  @NonNull
  public static ItemWordDescriptionExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemWordDescriptionExampleBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link ItemWordDescriptionExampleBinding}.
   */
  @NonNull
  public static ItemWordDescriptionExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_word_description_example, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWordDescriptionExampleBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link ItemWordDescriptionExampleBinding}.
   */
  @NonNull
  public static ItemWordDescriptionExampleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order example, example_progress_bar, example_speaking_icon, translation.
    // The id of the first missing one is reported.
    missingId: {
      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // The container is the root itself, not looked up by id. It can never be missing, and id is
      // left unchanged here.
      ConstraintLayout exampleContainer = (ConstraintLayout) rootView;

      id = R.id.example_progress_bar;
      ProgressBar exampleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (exampleProgressBar == null) {
        break missingId;
      }

      id = R.id.example_speaking_icon;
      ImageView exampleSpeakingIcon = ViewBindings.findChildViewById(rootView, id);
      if (exampleSpeakingIcon == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      // The same root object fills both rootView and exampleContainer, so getRoot() and
      // exampleContainer are interchangeable.
      return new ItemWordDescriptionExampleBinding((ConstraintLayout) rootView, example,
          exampleContainer, exampleProgressBar, exampleSpeakingIcon, translation);
    }
    // The message names the first missing child from the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
