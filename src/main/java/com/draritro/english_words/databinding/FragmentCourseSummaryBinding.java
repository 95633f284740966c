/*
 * Holds typed references to the views of R.layout.fragment_course_summary under a ConstraintLayout
 * root. Besides plain views, it holds two Lottie animation views, a CircleImageView, a
 * PieChartView and a nested BackButtonBinding built from the back_button view. inflate inflates
 * the layout and passes its root to bind. bind looks up seventeen children in a fixed order, wraps
 * back_button in its own binding, and throws a NullPointerException naming the first ID it cannot
 * find. The private constructor receives every result, so no field of a finished binding is null.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.daldafen.widget.PieChartView;

public final class FragmentCourseSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the back_button view, not the view itself; reach that view's
   * parts through this object.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final ImageView inviteFriendsIcon;

  @NonNull
  public final TextView inviteFriendsText;

  @NonNull
  public final ScrollView loggedIn;

  @NonNull
  public final TextView name;

  /**
   * pieChart and progressChart are two separate lookups, a FrameLayout and a PieChartView, and
   * bind requires both.
   */
  @NonNull
  public final FrameLayout pieChart;

  @NonNull
  public final TextView points;

  @NonNull
  public final FrameLayout profile;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final PieChartView progressChart;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView totalLearningTime;

  @NonNull
  public final LottieAnimationView winAnimation;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private FragmentCourseSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull LottieAnimationView confettiAnimation,
      @NonNull TextView email, @NonNull TextView inviteFriends, @NonNull ImageView inviteFriendsIcon,
      @NonNull TextView inviteFriendsText, @NonNull ScrollView loggedIn, @NonNull TextView name,
      @NonNull FrameLayout pieChart, @NonNull TextView points, @NonNull FrameLayout profile,
      @NonNull CircleImageView profilePicture, @NonNull PieChartView progressChart,
      @NonNull Button share, @NonNull TextView summary, @NonNull TextView totalLearningTime,
      @NonNull LottieAnimationView winAnimation) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confettiAnimation = confettiAnimation;
    this.email = email;
    this.inviteFriends = inviteFriends;
    this.inviteFriendsIcon = inviteFriendsIcon;
    this.inviteFriendsText = inviteFriendsText;
    this.loggedIn = loggedIn;
    this.name = name;
    this.pieChart = pieChart;
    this.points = points;
    this.profile = profile;
    this.profilePicture = profilePicture;
    this.progressChart = progressChart;
    this.share = share;
    this.summary = summary;
    this.totalLearningTime = totalLearningTime;
    this.winAnimation = winAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root ConstraintLayout is not among the public fields, so this is the only way to reach
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams; attaching happens below so
    // that root stays the layout's root.
    View root = inflater.inflate(R.layout.fragment_course_summary, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the ID that failed; the success path returns from inside the block.
    missingId: {
      id = R.id.back_button;
      // The view is looked up as a plain View because it is handed whole to
      // BackButtonBinding.bind, not stored directly.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // This call runs before the other sixteen lookups. Any exception it throws propagates at
      // once, so it never reaches the missing-ID message below.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.confetti_animation;
      LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimation == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.invite_friends_icon;
      ImageView inviteFriendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsIcon == null) {
        break missingId;
      }

      id = R.id.invite_friends_text;
      TextView inviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.id.logged_in;
      // loggedIn is required like the rest, so a layout without a logged_in ScrollView makes bind
      // throw.
      ScrollView loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      FrameLayout pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profile;
      FrameLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      PieChartView progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.total_learning_time;
      TextView totalLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (totalLearningTime == null) {
        break missingId;
      }

      id = R.id.win_animation;
      LottieAnimationView winAnimation = ViewBindings.findChildViewById(rootView, id);
      if (winAnimation == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new FragmentCourseSummaryBinding((ConstraintLayout) rootView, binding_backButton,
          confettiAnimation, email, inviteFriends, inviteFriendsIcon, inviteFriendsText, loggedIn,
          name, pieChart, points, profile, profilePicture, progressChart, share, summary,
          totalLearningTime, winAnimation);
    }
    // Example: if confetti_animation is missing, back_button was already found and
    // BackButtonBinding.bind already ran. id then holds R.id.confetti_animation, and its full
    // resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
