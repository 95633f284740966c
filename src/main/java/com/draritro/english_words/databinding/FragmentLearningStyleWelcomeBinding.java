/*
 * Inflates the fragment_learning_style_welcome layout and exposes its ConstraintLayout root plus
 * nine children as typed final fields: three icon and title pairs, a button and two further text
 * views. Callers use either inflate overload or call bind directly on an already inflated root.
 * bind looks each child up in the same order as the declared fields and constructs the binding
 * only when all nine resolve. Otherwise it throws a NullPointerException naming the first absent
 * id, so every field of a constructed instance refers to a view inside the root.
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

public final class FragmentLearningStyleWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView auditoryIcon;

  @NonNull
  public final TextView auditoryTitle;

  @NonNull
  public final ImageView kinesteticIcon;

  @NonNull
  public final TextView kinesteticTitle;

  @NonNull
  public final Button mainBtn;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView visualIcon;

  @NonNull
  public final TextView visualTitle;

  /**
   * Reached only from bind after all nine lookups succeed, so no argument is null here.
   */
  private FragmentLearningStyleWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView auditoryIcon, @NonNull TextView auditoryTitle,
      @NonNull ImageView kinesteticIcon, @NonNull TextView kinesteticTitle,
      @NonNull Button mainBtn, @NonNull TextView textView11, @NonNull TextView title,
      @NonNull ImageView visualIcon, @NonNull TextView visualTitle) {
    this.rootView = rootView;
    this.auditoryIcon = auditoryIcon;
    this.auditoryTitle = auditoryTitle;
    this.kinesteticIcon = kinesteticIcon;
    this.kinesteticTitle = kinesteticTitle;
    this.mainBtn = mainBtn;
    this.textView11 = textView11;
    this.title = title;
    this.visualIcon = visualIcon;
    this.visualTitle = visualTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningStyleWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningStyleWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which
    // bind requires. When attaching is asked for, addView below does it and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_learning_style_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningStyleWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    // Each lookup writes id first, so a break leaves id naming the view that was not found. For
    // example, a layout lacking textView11 breaks there with id equal to R.id.textView11, and the
    // title and visual lookups are skipped.
    missingId: {
      id = R.id.auditory_icon;
      ImageView auditoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditoryIcon == null) {
        break missingId;
      }

      id = R.id.auditory_title;
      TextView auditoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (auditoryTitle == null) {
        break missingId;
      }

      id = R.id.kinestetic_icon;
      ImageView kinesteticIcon = ViewBindings.findChildViewById(rootView, id);
      if (kinesteticIcon == null) {
        break missingId;
      }

      id = R.id.kinestetic_title;
      TextView kinesteticTitle = ViewBindings.findChildViewById(rootView, id);
      if (kinesteticTitle == null) {
        break missingId;
      }

      id = R.id.main_btn;
      Button mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      id = R.id.visual_title;
      TextView visualTitle = ViewBindings.findChildViewById(rootView, id);
      if (visualTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root passed to bind to be of that type; otherwise
      // a ClassCastException is thrown after all lookups succeed.
      return new FragmentLearningStyleWelcomeBinding((ConstraintLayout) rootView, auditoryIcon,
          auditoryTitle, kinesteticIcon, kinesteticTitle, mainBtn, textView11, title, visualIcon,
          visualTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
