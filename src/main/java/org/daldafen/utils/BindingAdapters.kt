/*
 * Data-binding adapters that let layout attributes set an image resource and push lists into
 * RecyclerViews. The friends, learning-reason and notification binders reuse the RecyclerView's
 * current adapter when it already has the expected type, and otherwise create that adapter and
 * attach it. As a result, the first binding installs the adapter and later bindings only refresh
 * its data. The SetGoalReason binder instead expects its adapter to be attached beforehand.
 */
package org.daldafen.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.types.LearningReason
import org.daldafen.ui.main.profile.friends.FriendClickListener
import org.daldafen.ui.main.profile.friends.FriendsListAdapter
import org.daldafen.ui.main.profile.learningReason.LearningReasonAdapter
import org.daldafen.ui.main.profile.notifications.UserNotificationsAdapter
import org.daldafen.ui.setGoal.reason.SetGoalReason
import org.daldafen.ui.setGoal.reason.SetGoalReasonAdapter

/**
 * imageRes is a resource id handed straight to setImageResource.
 */
@BindingAdapter("imageFromRes")
fun bindImageFromRes(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}

@BindingAdapter("listData")
fun bindRecyclerView(recyclerView: RecyclerView, data: List<SetGoalReason>?) {
    // The adapter must already be a SetGoalReasonAdapter; if it is missing or of another type,
    // this cast throws.
    val adapter = recyclerView.adapter as SetGoalReasonAdapter
    adapter.submitList(data)
}

@BindingAdapter("listData", "click")
fun bindRecyclerViewFriends(
    recyclerView: RecyclerView,
    data: List<ProfileFriend>?,
    friendClickListener: FriendClickListener?
) {
    val adapter = if (recyclerView.adapter != null && recyclerView.adapter is FriendsListAdapter) {
        recyclerView.adapter as FriendsListAdapter
    } else {
        // The click listener is used only when the adapter is first created, so the first binding
        // must supply a non-null "click" value or !! throws. A later listener is ignored because
        // the existing adapter is kept.
        FriendsListAdapter(friendClickListener!!).apply {
            recyclerView.adapter = this
        }
    }

    adapter.updateData(data)
}

@BindingAdapter("listData")
fun bindRecyclerViewLearningReason(recyclerView: RecyclerView, data: List<LearningReason>?) {
    val adapter =
        if (recyclerView.adapter != null && recyclerView.adapter is LearningReasonAdapter) {
            recyclerView.adapter as LearningReasonAdapter
        } else {
            // Created without arguments and attached on first binding; later bindings reuse it and
            // only pass the new list to updateData.
            LearningReasonAdapter().apply {
                recyclerView.adapter = this
            }
        }

    adapter.updateData(data)
}

@BindingAdapter("listData")
fun bindRecyclerViewUserNotifications(
    recyclerView: RecyclerView,
    data: List<UserNotification>?
) {
    val adapter =
        if (recyclerView.adapter != null && recyclerView.adapter is UserNotificationsAdapter) {
            recyclerView.adapter as UserNotificationsAdapter
        } else {
            // Same reuse pattern as the other list binders, so repeated bindings keep one adapter
            // instance and call updateData with each new list, null included.
            UserNotificationsAdapter().apply {
                recyclerView.adapter = this
            }
        }

    adapter.updateData(data)
}
