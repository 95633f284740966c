/*
 * Shows friend search results in a RecyclerView, where each non-null entry is a friend row and
 * each null entry is a load-more row. getItemViewType maps those to view types 0 and 1,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts to it and routes
 * taps to the listener. updateData replaces the whole list and lets DiffUtil work out the change
 * notifications.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemProfileFriendBinding
import com.draritro.english_words.databinding.ItemProfileFriendSuggestionLoadMoreBinding
import org.daldafen.data.model.ProfileFriend
import org.daldafen.ui.main.profile.loggedIn.friends.search.viewHolder.ProfileFriendSuggestionLoadMoreViewHolder
import org.daldafen.ui.main.profile.loggedIn.friends.search.viewHolder.ProfileFriendSuggestionViewHolder

class ProfileFriendsSearchAdapter(
  val context: Context,
  val listener: ProfileFriendSearchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Replaced only by updateData and never changed in place, so the previous list stays intact for
   * diffing.
   */
  private var data: List<ProfileFriend?> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0) {
      ProfileFriendSuggestionLoadMoreViewHolder(ItemProfileFriendSuggestionLoadMoreBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
    } else {
      ProfileFriendSuggestionViewHolder(ItemProfileFriendBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
    }
  }

  // A null entry stands for the "load more" row
  override fun getItemViewType(position: Int): Int {
    val item = data[position]
    return if (item == null) 0 else 1
  }

  override fun getItemCount(): Int = data.size

  override fun getItemId(position: Int): Long = position.toLong()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = data[position]

    // The casts hold because getItemViewType and onCreateViewHolder use the same null test to pick
    // the holder class.
    if (item == null) {
      (holder as ProfileFriendSuggestionLoadMoreViewHolder).bindView {
        listener.loadMore()
      }
    } else {
      (holder as ProfileFriendSuggestionViewHolder).bindView(item) {
        listener.addFriend(item)
      }
    }
  }

  fun updateData(newList: List<ProfileFriend?>) {
    val prevList = data

    // The diff is computed against the old list before data is swapped; dispatching after the swap
    // means the adapter reads the new list when RecyclerView rebinds the notified positions.
    val diffCallback = SearchFriendsDiffCallback(prevList, newList)
    val diffResult = DiffUtil.calculateDiff(diffCallback)

    data = newList

    diffResult.dispatchUpdatesTo(this)
  }

  class SearchFriendsDiffCallback(
    private val oldData: List<ProfileFriend?>?,
    private val newData: List<ProfileFriend?>?
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData?.size ?: 0

    override fun getNewListSize(): Int = newData?.size ?: 0

    /**
     * Matches rows by id; two null load-more entries both yield null ids, which are equal, so the
     * load-more row counts as the same item across updates.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldData != null
          && newData != null
          && oldData[oldItemPosition]?.id == newData[newItemPosition]?.id
    }

    /**
     * Relies on ProfileFriend's equals; if the whole items differ, that row is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldData != null
          && newData != null
          && oldData[oldItemPosition] == newData[newItemPosition]
    }
  }
}
