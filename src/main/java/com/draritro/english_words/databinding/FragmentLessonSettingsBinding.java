/*
 * Inflates the fragment_lesson_settings layout and holds its ConstraintLayout root, a nested
 * BackButtonBinding, a text view and a RecyclerView. inflate creates the view tree and passes its
 * root to bind. bind checks the three ids in order and wraps the back button's view in its own
 * binding before going on. A missing id ends in a NullPointerException naming it, so a constructed
 * binding never has null fields.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentLessonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final RecyclerView listView;

  private FragmentLessonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull TextView lessonName,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lessonName = lessonName;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. addView attaches it afterwards
    // only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lesson_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested binding is created before lesson_name is looked up, so it is constructed even
      // when a later lookup fails and the binding is discarded.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentLessonSettingsBinding((ConstraintLayout) rootView, binding_backButton,
          lessonName, listView);
    }
    // Reports the first missing id in lookup order; for a layout lacking both lesson_name and
    // list_view, only lesson_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
