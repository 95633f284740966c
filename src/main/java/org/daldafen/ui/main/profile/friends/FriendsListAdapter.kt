/*
 * Shows a profile's friends in a RecyclerView and forwards row taps to a FriendClickListener.
 * Lists are swapped through updateData, which diffs the old list against the new one with DiffUtil
 * and dispatches only the changed rows. Friends are matched by id and redrawn when they differ
 * under equals. Each bound row gets a lambda that hands its friend to the listener.
 */
package org.daldafen.ui.main.profile.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import org.daldafen.data.model.ProfileFriend

class FriendsListAdapter(
    private val friendClickListener: FriendClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Never null: a null list given to updateData is stored as empty.
     */
    private var data: List<ProfileFriend> = emptyList()

    companion object {
        const val TAG = "FriendsListAdapter"
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The cast relies on onCreateViewHolder creating only FriendViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val friend = data[position]

        fun showFriendProfile(profile: ProfileFriend) {
            friendClickListener.onFriendClick(profile)
        }

        (holder as FriendViewHolder).bindView(friend) { showFriendProfile(friend) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_friend, parent, false)
        return FriendViewHolder(v)
    }

    fun updateData(newList: List<ProfileFriend>?) {
        val old = data
        // The diff is computed before data is replaced and dispatched after, so RecyclerView
        // already sees the new size when notified; for example old [A, B] and new null give size 0
        // and two removals.
        var result = DiffUtil.calculateDiff(FriendsDiffCallback(old, newList))
        data = newList ?: emptyList()
        result.dispatchUpdatesTo(this)
    }


    /**
     * A null list counts as empty: its size is 0, so none of its positions are ever compared.
     */
    class FriendsDiffCallback(
        private val oldData: List<ProfileFriend>?,
        private val newData: List<ProfileFriend>?,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newData?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData != null && newData != null && oldData[oldItemPosition].id == newData[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData != null && newData != null && oldData[oldItemPosition] == newData[newItemPosition]
        }
    }
}
