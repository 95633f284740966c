package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * View binding for the lesson_card_info_half_lesson layout. The LinearLayout root holds a
 * ConstraintLayout main layout and eight further child views.
 */
public final class LessonCardInfoHalfLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  /**
   * mainLayout is a child of the root here, so it is a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topMargin;

  private LessonCardInfoHalfLessonBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull TextView description, @NonNull TextView footer,
      @NonNull TextView footerTitle, @NonNull TextView header, @NonNull ImageView image,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView title, @NonNull View topMargin) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.description = description;
    this.footer = footer;
    this.footerTitle = footerTitle;
    this.header = header;
    this.image = image;
    this.mainLayout = mainLayout;
    this.title = title;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link LessonCardInfoHalfLessonBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return new instance of {@link LessonCardInfoHalfLessonBinding}.
   */
  @NonNull
  public static LessonCardInfoHalfLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the LinearLayout root cannot be turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link LessonCardInfoHalfLessonBinding}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent view. The returned root view will be attached to this parent if {@code attachToParent} is true.
   * @param attachToParent Whether to attach the inflated hierarchy to the {@code parent}.
   * @return new instance of {@link LessonCardInfoHalfLessonBinding}.
   */
  @NonNull
  public static LessonCardInfoHalfLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind() receives the LinearLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.lesson_card_info_half_lesson, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return LessonCardInfoHalfLessonBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} and creates the associated binding class.
   *
   * @param rootView The root view of the inflated view hierarchy.
   * @return new instance of {@link LessonCardInfoHalfLessonBinding}.
   */
  @NonNull
  public static LessonCardInfoHalfLessonBinding bind(@NonNull View rootView) {
    int id;
    // Nine views are checked in order: bottom_margin, description, footer, footer_title, header,
    // image, main_layout, title, top_margin. Only the first missing one is reported.
    missingId: {
      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Unlike the fix-mistakes card, main_layout is looked up by id and may be absent.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LessonCardInfoHalfLessonBinding((LinearLayout) rootView, bottomMargin, description,
          footer, footerTitle, header, image, mainLayout, title, topMargin);
    }
    // The message carries the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
