/*
 * Holds the load-more row; each bind sets a new click listener on its button that calls the given
 * callback.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemProfileFriendSuggestionLoadMoreBinding

class ProfileFriendSuggestionLoadMoreViewHolder(
  val binding: ItemProfileFriendSuggestionLoadMoreBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bindView(loadMore: () -> Unit) {
    binding.loadMore.setOnClickListener {
      loadMore()
    }
  }
}
