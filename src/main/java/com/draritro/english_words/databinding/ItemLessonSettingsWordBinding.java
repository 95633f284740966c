/*
 * Binds layout item_lesson_settings_word to typed fields for a word row: two text views, a toggle
 * image and a word icon under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks the four child ids in order and takes the root itself as mainLayout. It returns the
 * binding only when all children exist; a failed lookup throws NullPointerException naming the
 * missing id. The binding holds only these references.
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

import com.draritro.english_words.R;

public final class ItemLessonSettingsWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infinitive;

  /**
   * Always the same object as the root, so changes made through it also show through getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final TextView translation;

  @NonNull
  public final ImageView wordIcon;

  private ItemLessonSettingsWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infinitive, @NonNull ConstraintLayout mainLayout, @NonNull ImageView toggle,
      @NonNull TextView translation, @NonNull ImageView wordIcon) {
    this.rootView = rootView;
    this.infinitive = infinitive;
    this.mainLayout = mainLayout;
    this.toggle = toggle;
    this.translation = translation;
    this.wordIcon = wordIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonSettingsWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonSettingsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_settings_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonSettingsWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.infinitive;
      TextView infinitive = ViewBindings.findChildViewById(rootView, id);
      if (infinitive == null) {
        break missingId;
      }

      // Cast, not looked up, because the child search skips the root, so the root fills mainLayout
      // directly. The cast sits between the infinitive and toggle checks, so a wrongly typed root
      // throws ClassCastException only if infinitive was found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.word_icon;
      ImageView wordIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordIcon == null) {
        break missingId;
      }

      return new ItemLessonSettingsWordBinding((ConstraintLayout) rootView, infinitive, mainLayout,
          toggle, translation, wordIcon);
    }
    // For example, a row lacking word_icon reaches here with id equal to R.id.word_icon, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
