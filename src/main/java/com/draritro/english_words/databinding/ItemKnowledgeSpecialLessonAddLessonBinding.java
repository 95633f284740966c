/*
 * Binds the card layout item_knowledge_special_lesson_add_lesson to typed fields, so callers can
 * reach its card root, container, label, icon and title without looking each one up themselves.
 * Both inflate overloads build the view tree and hand it to bind. bind finds each child by id and
 * constructs the binding only when all four are present; otherwise it throws with the resource
 * name of the missing id. The binding holds these references and keeps no other state.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

public final class ItemKnowledgeSpecialLessonAddLessonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the given view, so a root that
   * is not a MaterialCardView fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView title;

  private ItemKnowledgeSpecialLessonAddLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView label,
      @NonNull ImageView lessonIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.lessonIcon = lessonIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAddLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAddLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_knowledge_special_lesson_add_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeSpecialLessonAddLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lesson_icon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemKnowledgeSpecialLessonAddLessonBinding((MaterialCardView) rootView, container,
          label, lessonIcon, title);
    }
    // Turns the numeric id left in id into its resource name for the message. For example, a
    // missing lesson_icon reaches here with id still set to R.id.lesson_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
