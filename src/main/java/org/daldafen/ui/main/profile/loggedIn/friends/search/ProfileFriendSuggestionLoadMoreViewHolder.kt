/*
 * Row at the end of the suggestion list that forwards taps on its load-more text to a
 * caller-supplied callback.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R

class ProfileFriendSuggestionLoadMoreViewHolder(
    val v: View,
    val context: Context
) : RecyclerView.ViewHolder(v) {

    fun bindView(loadMore: () -> Unit) {
        // Each bind replaces the listener, so a recycled holder calls only the latest callback.
        v.findViewById<TextView>(R.id.load_more).setOnClickListener {
            loadMore()
        }
    }
}
