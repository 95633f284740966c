/*
 * Implements the logged-in profile binding around one 64-bit dirty mask, mDirtyFlags, shared by
 * the setters, the LiveData change callbacks and executeBindings. Setters and LiveData changes
 * only OR bits into the mask under the object's lock and ask for a rebind. executeBindings later
 * takes and clears the mask and uses it to decide which of its two RecyclerView adapters to rerun.
 * The view model's friends and learningReason LiveData are observed through local field slots 0
 * and 1 and are re-registered on every pass that touches them, so a value change marks its list
 * dirty without any setter call.
 */
package com.draritro.english_words.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

public class FragmentProfileLoggedInBindingImpl extends FragmentProfileLoggedInBinding {

    /**
     * null because this layout has no included layouts with bindings of their own to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed: those views, the
     * root ScrollView and the two RecyclerViews, are found by the tags they carry as bound views,
     * while slots 3 to 43 cover the views known only by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.daldafen_notifications, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.progress_chart, 7);
        sViewsWithIds.put(R.id.profile_picture, 8);
        sViewsWithIds.put(R.id.points, 9);
        sViewsWithIds.put(R.id.profile_info_container, 10);
        sViewsWithIds.put(R.id.update_profile_text, 11);
        sViewsWithIds.put(R.id.update_profile, 12);
        sViewsWithIds.put(R.id.one_week, 13);
        sViewsWithIds.put(R.id.pie_chart, 14);
        sViewsWithIds.put(R.id.total_learning_time, 15);
        sViewsWithIds.put(R.id.line_chart, 16);
        sViewsWithIds.put(R.id.friends_title, 17);
        sViewsWithIds.put(R.id.friends_progress_bar, 18);
        sViewsWithIds.put(R.id.no_friends_icon, 19);
        sViewsWithIds.put(R.id.no_friends_text, 20);
        sViewsWithIds.put(R.id.add_friend, 21);
        sViewsWithIds.put(R.id.invite_friend, 22);
        sViewsWithIds.put(R.id.user_reason_title, 23);
        sViewsWithIds.put(R.id.own_reason, 24);
        sViewsWithIds.put(R.id.no_goal_icon, 25);
        sViewsWithIds.put(R.id.no_goal_text, 26);
        sViewsWithIds.put(R.id.user_goal_container, 27);
        sViewsWithIds.put(R.id.user_goal_title, 28);
        sViewsWithIds.put(R.id.user_goal_content, 29);
        sViewsWithIds.put(R.id.user_goal_start, 30);
        sViewsWithIds.put(R.id.learning_style_title, 31);
        sViewsWithIds.put(R.id.no_learning_style_icon, 32);
        sViewsWithIds.put(R.id.no_learning_style_text, 33);
        sViewsWithIds.put(R.id.learning_style_container, 34);
        sViewsWithIds.put(R.id.learning_style_icon, 35);
        sViewsWithIds.put(R.id.learning_style_type, 36);
        sViewsWithIds.put(R.id.learning_style_description, 37);
        sViewsWithIds.put(R.id.learning_style_more, 38);
        sViewsWithIds.put(R.id.learning_style_start, 39);
        sViewsWithIds.put(R.id.rate_and_share_title, 40);
        sViewsWithIds.put(R.id.rate, 41);
        sViewsWithIds.put(R.id.user_ideas, 42);
        sViewsWithIds.put(R.id.user_settings, 43);
    }

    /**
     * mapBindings walks the inflated tree and fills an array of 44 slots, one for each view field;
     * the private constructor below then takes each field from its slot.
     */
    public FragmentProfileLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot each for the friends and learningReason
        // LiveData, then each view by slot index: loggedIn from slot 0, friends from slot 1,
        // learningReason from slot 2. The order must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (org.daldafen.widget.OneWeekView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (org.daldafen.widget.PieChartView) bindings[7]
            , (android.widget.Button) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[43]
            );
        // Clears the tags that the three bound views carried for mapping; setRootTag then records
        // this binding on the root view.
        this.friends.setTag(null);
        this.learningReason.setTag(null);
        this.loggedIn.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all flag so the first executeBindings runs both adapters. It
        // also replaces the all-ones initial value of mDirtyFlags, which is assigned after the
        // parent constructor returns.
        invalidateAll();
    }

    /**
     * Any set bit means a pass is outstanding; the read takes the lock because setters and
     * LiveData callbacks write the mask under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: 0x10 lies inside both the 0x1d and 0x16 masks, so both lists rebind
     * and both LiveData registrations refresh, which makes any other pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a variable by numeric id, 2 for the view model and 1 for the listener, to its typed
     * setter. An unknown id returns false and changes nothing; a value of the wrong type for a
     * known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: profileViewModel, 1: onFriendClick
        if (2 == variableId) {
            setProfileViewModel((org.daldafen.ui.main.profile.ProfileViewModel) variable);
        }
        else if (1 == variableId) {
            setOnFriendClick((org.daldafen.ui.main.profile.friends.FriendClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable org.daldafen.ui.main.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnFriendClick(@Nullable org.daldafen.ui.main.profile.friends.FriendClickListener OnFriendClick) {
        this.mOnFriendClick = OnFriendClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot that executeBindings gave
     * to updateLiveDataRegistration, 0 for friends and 1 for learningReason, and any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelFriends((androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.ProfileFriend>>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelLearningReason((androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.types.LearningReason>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the friends bit; returning true tells the base class to schedule a
     * rebind, while other field ids return false and leave the mask untouched.
     */
    private boolean onChangeProfileViewModelFriends(androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.ProfileFriend>> ProfileViewModelFriends, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelLearningReason(androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.types.LearningReason>> ProfileViewModelLearningReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the mask in one locked step, so a change that arrives during the pass sets
     * new bits for the next pass instead of being erased at its end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass uses one view model and one listener,
        // even if a setter runs meanwhile.
        org.daldafen.ui.main.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        java.util.List<org.daldafen.data.model.ProfileFriend> profileViewModelFriendsGetValue = null;
        java.util.List<org.daldafen.data.model.types.LearningReason> profileViewModelLearningReasonGetValue = null;
        org.daldafen.ui.main.profile.friends.FriendClickListener OnFriendClick = mOnFriendClick;
        androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.ProfileFriend>> profileViewModelFriends = null;
        androidx.lifecycle.LiveData<java.util.List<org.daldafen.data.model.types.LearningReason>> profileViewModelLearningReason = null;

        // 0x1f is the union of all five flags; the nested checks then split on the two adapter
        // masks.
        if ((dirtyFlags & 0x1fL) != 0) {

            // A null view model leaves profileViewModelFriends null, and registering null in slot
            // 0 drops any earlier observation, so the adapter then receives a null list.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.friends
                    profileViewModelFriends = profileViewModel.getFriends();
                }
                updateLiveDataRegistration(0, profileViewModelFriends);

                if (profileViewModelFriends != null) {
                    // read profileViewModel.friends.getValue()
                    profileViewModelFriendsGetValue = profileViewModelFriends.getValue();
                }
            }

            // 0x16 covers invalidate-all, the view model and the learningReason LiveData, but not
            // the click listener, which this list does not use.
            if ((dirtyFlags & 0x16L) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.learningReason
                    profileViewModelLearningReason = profileViewModel.getLearningReason();
                }
                updateLiveDataRegistration(1, profileViewModelLearningReason);

                if (profileViewModelLearningReason != null) {
                    // read profileViewModel.learningReason.getValue()
                    profileViewModelLearningReasonGetValue = profileViewModelLearningReason.getValue();
                }
            }
        }
        // The adapter calls sit outside the 0x1f block but test the same masks, so a list is only
        // rebound on passes that recomputed its values.
        if ((dirtyFlags & 0x1dL) != 0) {
            org.daldafen.utils.BindingAdaptersKt.bindRecyclerViewFriends(this.friends, profileViewModelFriendsGetValue, OnFriendClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            org.daldafen.utils.BindingAdaptersKt.bindRecyclerViewLearningReason(this.learningReason, profileViewModelLearningReasonGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.friends
        flag 1 (0x2L): profileViewModel.learningReason
        flag 2 (0x4L): profileViewModel
        flag 3 (0x8L): onFriendClick
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
