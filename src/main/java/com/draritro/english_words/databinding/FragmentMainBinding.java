/*
 * Inflates the fragment_main layout and gives typed access to its ConstraintLayout root and
 * fifteen child views. Among them are a circular progress chart, a circular image view, a
 * RecyclerView and a nested MainBannerInfoBinding for the info banner. Either inflate overload
 * produces the view tree and passes its root to bind. bind resolves all fifteen ids one after
 * another and calls the private constructor only when every one is found. If any lookup returns
 * null it throws a NullPointerException naming that id, so a returned binding never holds a null
 * field.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.daldafen.widget.ProgressBarCircularView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dailyTimeAll;

  @NonNull
  public final ProgressBarCircularView dailyTimeChart;

  @NonNull
  public final LinearLayout dailyTimeContainer;

  @NonNull
  public final TextView dailyTimeCurrent;

  @NonNull
  public final TextView hearts;

  @NonNull
  public final LinearLayout heartsContainer;

  @NonNull
  public final ImageView heartsIcon;

  /**
   * Not a view but the binding made from the view found under R.id.info_banner.
   */
  @NonNull
  public final MainBannerInfoBinding infoBanner;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView streak;

  @NonNull
  public final LinearLayout streakContainer;

  @NonNull
  public final ImageView streakIcon;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view; callers needing a subtype
   * must cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes the sixteen references in the order bind gathers them. It is private, so every instance
   * comes out of bind with all arguments already checked.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dailyTimeAll,
      @NonNull ProgressBarCircularView dailyTimeChart,
      @NonNull LinearLayout dailyTimeContainer, @NonNull TextView dailyTimeCurrent,
      @NonNull TextView hearts, @NonNull LinearLayout heartsContainer,
      @NonNull ImageView heartsIcon, @NonNull MainBannerInfoBinding infoBanner,
      @NonNull CircleImageView profilePicture, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView streak,
      @NonNull LinearLayout streakContainer, @NonNull ImageView streakIcon, @NonNull View view) {
    this.rootView = rootView;
    this.dailyTimeAll = dailyTimeAll;
    this.dailyTimeChart = dailyTimeChart;
    this.dailyTimeContainer = dailyTimeContainer;
    this.dailyTimeCurrent = dailyTimeCurrent;
    this.hearts = hearts;
    this.heartsContainer = heartsContainer;
    this.heartsIcon = heartsIcon;
    this.infoBanner = infoBanner;
    this.profilePicture = profilePicture;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.streak = streak;
    this.streakContainer = streakContainer;
    this.streakIcon = streakIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment_main root, not parent. Attaching is
    // done separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // Lookups follow the order below, so if both daily_time_all and view are missing, only
      // daily_time_all is reported.
      id = R.id.daily_time_all;
      TextView dailyTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (dailyTimeAll == null) {
        break missingId;
      }

      id = R.id.daily_time_chart;
      ProgressBarCircularView dailyTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (dailyTimeChart == null) {
        break missingId;
      }

      id = R.id.daily_time_container;
      LinearLayout dailyTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyTimeContainer == null) {
        break missingId;
      }

      id = R.id.daily_time_current;
      TextView dailyTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dailyTimeCurrent == null) {
        break missingId;
      }

      id = R.id.hearts;
      TextView hearts = ViewBindings.findChildViewById(rootView, id);
      if (hearts == null) {
        break missingId;
      }

      id = R.id.hearts_container;
      LinearLayout heartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartsContainer == null) {
        break missingId;
      }

      id = R.id.hearts_icon;
      ImageView heartsIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartsIcon == null) {
        break missingId;
      }

      id = R.id.info_banner;
      // Fetched as a plain View because it is handed straight to MainBannerInfoBinding.bind after
      // the null check, rather than stored directly.
      View infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }
      MainBannerInfoBinding binding_infoBanner = MainBannerInfoBinding.bind(infoBanner);

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This is the framework ProgressBar, separate from the ProgressBarCircularView under
      // daily_time_chart.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.streak;
      TextView streak = ViewBindings.findChildViewById(rootView, id);
      if (streak == null) {
        break missingId;
      }

      id = R.id.streak_container;
      LinearLayout streakContainer = ViewBindings.findChildViewById(rootView, id);
      if (streakContainer == null) {
        break missingId;
      }

      id = R.id.streak_icon;
      ImageView streakIcon = ViewBindings.findChildViewById(rootView, id);
      if (streakIcon == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of another type that
      // still contains all fifteen ids fails here with ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, dailyTimeAll, dailyTimeChart,
          dailyTimeContainer, dailyTimeCurrent, hearts, heartsContainer, heartsIcon,
          binding_infoBanner, profilePicture, progressBar, recyclerView, streak, streakContainer,
          streakIcon, view);
    }
    // For example "com.draritro.english_words:id/streak_icon" when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
