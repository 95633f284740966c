/*
 * Declares the typed view fields and two bound variables, a FriendClickListener and a
 * ProfileViewModel, for the fragment_profile_logged_in layout, which uses data binding rather than
 * plain view binding. The static inflate and bind helpers route through ViewDataBinding using the
 * layout id. A concrete subclass such as FragmentProfileLoggedInBindingImpl fills the 44 view
 * fields and implements the two setters. Variable values live in the protected m-prefixed fields:
 * subclass setters write them and the public getters read them back, so a getter returns the last
 * value set, or null before any call.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.daldafen.ui.main.profile.ProfileViewModel;
import org.daldafen.ui.main.profile.friends.FriendClickListener;
import org.daldafen.widget.OneWeekView;
import org.daldafen.widget.PieChartView;

/**
 * Left abstract: the two variable setters and the binding logic come from a subclass, which
 * records dirty flags and schedules rebinds, while this class holds the view references and the
 * getters.
 */
public abstract class FragmentProfileLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final Button addFriend;

  @NonNull
  public final TextView email;

  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final ProgressBar friendsProgressBar;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final Button inviteFriend;

  @NonNull
  public final RecyclerView learningReason;

  @NonNull
  public final ConstraintLayout learningStyleContainer;

  @NonNull
  public final TextView learningStyleDescription;

  @NonNull
  public final ImageView learningStyleIcon;

  @NonNull
  public final TextView learningStyleMore;

  @NonNull
  public final Button learningStyleStart;

  @NonNull
  public final TextView learningStyleTitle;

  @NonNull
  public final TextView learningStyleType;

  @NonNull
  public final FrameLayout lineChart;

  @NonNull
  public final ImageView daldafenNotifications;

  @NonNull
  public final ScrollView loggedIn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView noFriendsIcon;

  @NonNull
  public final TextView noFriendsText;

  @NonNull
  public final ImageView noGoalIcon;

  @NonNull
  public final TextView noGoalText;

  @NonNull
  public final ImageView noLearningStyleIcon;

  @NonNull
  public final TextView noLearningStyleText;

  @NonNull
  public final OneWeekView oneWeek;

  @NonNull
  public final TextView ownReason;

  @NonNull
  public final FrameLayout pieChart;

  @NonNull
  public final TextView points;

  @NonNull
  public final FrameLayout profile;

  @NonNull
  public final MaterialCardView profileInfoContainer;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final PieChartView progressChart;

  @NonNull
  public final Button rate;

  @NonNull
  public final TextView rateAndShareTitle;

  @NonNull
  public final TextView totalLearningTime;

  @NonNull
  public final Button updateProfile;

  @NonNull
  public final TextView updateProfileText;

  @NonNull
  public final MaterialCardView userGoalContainer;

  @NonNull
  public final TextView userGoalContent;

  @NonNull
  public final Button userGoalStart;

  @NonNull
  public final TextView userGoalTitle;

  @NonNull
  public final Button userIdeas;

  @NonNull
  public final TextView userReasonTitle;

  @NonNull
  public final Button userSettings;

  /**
   * Listener handed to the friends list each time that list is rebound; it stays null until
   * setOnFriendClick is called.
   */
  protected FriendClickListener mOnFriendClick;

  /**
   * View model whose friends and learningReason LiveData feed the two RecyclerViews; replacing it
   * through the setter makes the subclass re-read and re-observe both.
   */
  protected ProfileViewModel mProfileViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the subclass passes
   * 2, one for each LiveData it observes. The view arguments must arrive in declaration order, and
   * the subclass has to match it exactly, because many share a type and a swapped pair would still
   * compile.
   */
  protected FragmentProfileLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFriend, TextView email, RecyclerView friends, ProgressBar friendsProgressBar,
      TextView friendsTitle, Button inviteFriend, RecyclerView learningReason,
      ConstraintLayout learningStyleContainer, TextView learningStyleDescription,
      ImageView learningStyleIcon, TextView learningStyleMore, Button learningStyleStart,
      TextView learningStyleTitle, TextView learningStyleType, FrameLayout lineChart,
      ImageView daldafenNotifications, ScrollView loggedIn, TextView name, ImageView noFriendsIcon,
      TextView noFriendsText, ImageView noGoalIcon, TextView noGoalText,
      ImageView noLearningStyleIcon, TextView noLearningStyleText, OneWeekView oneWeek,
      TextView ownReason, FrameLayout pieChart, TextView points, FrameLayout profile,
      MaterialCardView profileInfoContainer, CircleImageView profilePicture,
      PieChartView progressChart, Button rate, TextView rateAndShareTitle,
      TextView totalLearningTime, Button updateProfile, TextView updateProfileText,
      MaterialCardView userGoalContainer, TextView userGoalContent, Button userGoalStart,
      TextView userGoalTitle, Button userIdeas, TextView userReasonTitle, Button userSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.email = email;
    this.friends = friends;
    this.friendsProgressBar = friendsProgressBar;
    this.friendsTitle = friendsTitle;
    this.inviteFriend = inviteFriend;
    this.learningReason = learningReason;
    this.learningStyleContainer = learningStyleContainer;
    this.learningStyleDescription = learningStyleDescription;
    this.learningStyleIcon = learningStyleIcon;
    this.learningStyleMore = learningStyleMore;
    this.learningStyleStart = learningStyleStart;
    this.learningStyleTitle = learningStyleTitle;
    this.learningStyleType = learningStyleType;
    this.lineChart = lineChart;
    this.daldafenNotifications = daldafenNotifications;
    this.loggedIn = loggedIn;
    this.name = name;
    this.noFriendsIcon = noFriendsIcon;
    this.noFriendsText = noFriendsText;
    this.noGoalIcon = noGoalIcon;
    this.noGoalText = noGoalText;
    this.noLearningStyleIcon = noLearningStyleIcon;
    this.noLearningStyleText = noLearningStyleText;
    this.oneWeek = oneWeek;
    this.ownReason = ownReason;
    this.pieChart = pieChart;
    this.points = points;
    this.profile = profile;
    this.profileInfoContainer = profileInfoContainer;
    this.profilePicture = profilePicture;
    this.progressChart = progressChart;
    this.rate = rate;
    this.rateAndShareTitle = rateAndShareTitle;
    this.totalLearningTime = totalLearningTime;
    this.updateProfile = updateProfile;
    this.updateProfileText = updateProfileText;
    this.userGoalContainer = userGoalContainer;
    this.userGoalContent = userGoalContent;
    this.userGoalStart = userGoalStart;
    this.userGoalTitle = userGoalTitle;
    this.userIdeas = userIdeas;
    this.userReasonTitle = userReasonTitle;
    this.userSettings = userSettings;
  }

  /**
   * Implementations store the listener and schedule a rebind; assigning mOnFriendClick alone would
   * leave the friends list bound with the old listener, since bindings only rerun when a dirty
   * flag is set.
   */
  public abstract void setOnFriendClick(@Nullable FriendClickListener onFriendClick);

  @Nullable
  public FriendClickListener getOnFriendClick() {
    return mOnFriendClick;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  /**
   * The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
   * deprecated overloads, which take the component explicitly.
   */
  @NonNull
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view of this layout that is already inflated, for example the include root that
   * FragmentProfileBinding.bind passes in.
   */
  public static FragmentProfileLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by id with the given root and attach flag and builds the
   * binding from the result. The view-binding classes here, by contrast, always inflate detached
   * and add the view themselves.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoggedInBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLoggedInBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_in, null, false, component);
  }

  /**
   * Unlike bind in the view-binding classes, this defers to ViewDataBinding.bind with the layout
   * id and casts the returned ViewDataBinding to this type.
   */
  @Deprecated
  public static FragmentProfileLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileLoggedInBinding)bind(component, view, R.layout.fragment_profile_logged_in);
  }
}
