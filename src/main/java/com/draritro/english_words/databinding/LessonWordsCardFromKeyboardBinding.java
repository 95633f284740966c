/*
 * Binds the lesson_words_card_from_keyboard layout, whose root is a LinearLayout, to typed fields.
 * inflate inflates the layout and passes its root to bind, which finds each child by id and throws
 * with the id's name when one is missing. The child main_container is not kept as a plain view:
 * bind wraps it through LessonMainContainerWordsBinding.bind. The mainContainer field therefore
 * holds that nested binding, and its views are reached through it.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class LessonWordsCardFromKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final Button help;

  /**
   * A binding rather than a View; the container's own view is found through this object, not
   * through a field here.
   */
  @NonNull
  public final LessonMainContainerWordsBinding mainContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topMargin;

  /**
   * Only bind calls this, passing the nested binding built from main_container, not the raw view.
   */
  private LessonWordsCardFromKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText answer, @NonNull View bottomMargin, @NonNull Button help,
      @NonNull LessonMainContainerWordsBinding mainContainer,
      @NonNull NestedScrollView scrollView, @NonNull View topMargin) {
    this.rootView = rootView;
    this.answer = answer;
    this.bottomMargin = bottomMargin;
    this.help = help;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonWordsCardFromKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonWordsCardFromKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with other bindings, the parent only supplies LayoutParams; attachment is done separately
    // so the returned view is the layout root.
    View root = inflater.inflate(R.layout.lesson_words_card_from_keyboard, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonWordsCardFromKeyboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.main_container;
      // Fetched as a plain View because it is only handed on to the nested bind.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Runs before scrollView and top_margin are checked, so any failure inside the nested bind
      // surfaces first; nothing here catches exceptions from that call.
      LessonMainContainerWordsBinding binding_mainContainer = LessonMainContainerWordsBinding.bind(mainContainer);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even though every lookup succeeded.
      return new LessonWordsCardFromKeyboardBinding((LinearLayout) rootView, answer, bottomMargin,
          help, binding_mainContainer, scrollView, topMargin);
    }
    // id still holds the id that failed, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
