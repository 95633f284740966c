/*
 * Shows user notifications in a RecyclerView, with one inflated row binding per holder and rows
 * bound by position. New lists arrive through updateData. It diffs them against the current list
 * with the nested callback, swaps the list in, and then dispatches the resulting change
 * notifications so that only changed rows are redrawn.
 */
package org.daldafen.ui.main.profile.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemUserNotificationBinding
import org.daldafen.data.model.firestore.UserNotification

class UserNotificationsAdapter : RecyclerView.Adapter<UserNotificationViewHolder>() {
    /**
     * Current list, read by onBindViewHolder and getItemCount and replaced only in updateData.
     */
    private var data = emptyList<UserNotification>()

    override fun onBindViewHolder(holder: UserNotificationViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserNotificationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemUserNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserNotificationViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    fun updateData(newList: List<UserNotification>?) {
        // The diff is calculated before data is replaced and dispatched after it, so getItemCount
        // already reports the new size while the updates are applied.
        val diffCallback = UserNotificationDiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // A null list is stored as empty; for example, updateData(null) after three items
        // dispatches three removals.
        data = newList ?: emptyList()
        diffResult.dispatchUpdatesTo(this@UserNotificationsAdapter)
    }

    class UserNotificationDiffCallback(
        private val oldData: List<UserNotification>?,
        private val newData: List<UserNotification>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldData?.size ?: 0

        override fun getNewListSize() = newData?.size ?: 0

        /**
         * Identity and contents both use equals, so an edited notification counts as a removal
         * plus an insertion rather than a change.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldData != null && newData != null && oldData[oldItemPosition] == newData[newItemPosition]

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldData != null && newData != null && oldData[oldItemPosition] == newData[newItemPosition]
    }
}
