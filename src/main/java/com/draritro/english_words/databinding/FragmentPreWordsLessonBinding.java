/*
 * Binds the pre-lesson screen layout to typed view fields. inflate builds the view tree and passes
 * it to bind, which looks up each required child by ID and either returns a fully populated
 * instance or throws, naming the first ID it could not find. The back button is wrapped in its own
 * nested binding, so its children are reached through backButton rather than from this root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import org.daldafen.widget.PieChartView;

public final class FragmentPreWordsLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PieChartView progressChart;

  private FragmentPreWordsLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ImageView infoIcon,
      @NonNull TextView lessonName, @NonNull TextView lessonProgress,
      @NonNull RecyclerView listView, @NonNull PieChartView progressChart) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.infoIcon = infoIcon;
    this.lessonName = lessonName;
    this.lessonProgress = lessonProgress;
    this.listView = listView;
    this.progressChart = progressChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreWordsLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreWordsLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the inflated
    // view itself is returned, not the parent. Attaching happens by hand below, and that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_words_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreWordsLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up. The first null result breaks out with id still
    // holding that ID, so the error below names exactly the missing view. Lookups run in this
    // fixed order, so only the earliest missing view is reported.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, which resolves the back button's own
      // children before this method goes on to info_icon.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lesson_progress;
      TextView lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      PieChartView progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentPreWordsLessonBinding((ConstraintLayout) rootView, binding_backButton,
          infoIcon, lessonName, lessonProgress, listView, progressChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
