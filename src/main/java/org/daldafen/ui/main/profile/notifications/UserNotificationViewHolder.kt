/*
 * Fills one notification row: the title and text are copied as they are, and a present date is
 * formatted with the device's locale-aware short date format.
 */
package org.daldafen.ui.main.profile.notifications

import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemUserNotificationBinding
import org.daldafen.data.model.firestore.UserNotification

class UserNotificationViewHolder(val binding: ItemUserNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(userNotification: UserNotification) {
        binding.title.text = userNotification.title
        binding.text.text = userNotification.text
        // A null date leaves the date view as it is rather than clearing it.
        userNotification.date?.let {
            binding.date.text =
                DateFormat.getDateFormat(itemView.context).format(it)
        }
    }
}
