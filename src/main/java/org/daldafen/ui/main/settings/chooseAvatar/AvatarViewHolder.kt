/*
 * Binds one avatar cell: it shows the avatar's drawable and/or an image loaded by Glide from the
 * URL, marks the selected cell with a green border, and passes taps back through the adapter's
 * selectAvatar callback.
 */
package org.daldafen.ui.main.settings.chooseAvatar

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemSettingsAvatarChangeBinding
import org.daldafen.data.model.types.Avatar

class AvatarViewHolder(private val v: View, private val selectAvatar: (Avatar?) -> Unit) : RecyclerView.ViewHolder(v) {
    private val binding = ItemSettingsAvatarChangeBinding.bind(v)
    fun init(chooseAvatarModel: ChooseAvatarModel) {
        // The tap sends the model's avatar, which may be null.
        binding.avatar.setOnClickListener {
            selectAvatar(chooseAvatarModel.avatar)
        }
        chooseAvatarModel.avatar?.run {
            binding.avatar.setImageResource(res)
        }
        // When both avatar and url are set, Glide loads into the same view, so the URL image is
        // what ends up shown.
        chooseAvatarModel.url?.run {
            Glide.with(v)
                .load(chooseAvatarModel.url)
                .into(binding.avatar)
        }
        // Both branches set a colour because holders are recycled, and white clears a stale green
        // border.
        if (chooseAvatarModel.isSelected) {
            binding.avatar.setBorderColor(ContextCompat.getColor(v.context, R.color.green))
        } else {
            binding.avatar.borderColor = ContextCompat.getColor(v.context, R.color.white)
        }
    }

}
