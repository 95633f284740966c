/*
 * Shows ChooseAvatarModel items as AvatarViewHolder cells. updateData replaces the list and
 * applies DiffUtil changes. A tap in a cell sets isSelected on every model in place, redraws all
 * rows, then passes the avatar on to selectAvatar, so selection state lives in the model objects.
 */
package org.daldafen.ui.main.settings.chooseAvatar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.draritro.english_words.R
import org.daldafen.data.model.types.Avatar

class ChooseAvatarAdapter(
    context: Context,
    private val selectAvatar: (Avatar?) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val TAG = "ChooseAvatarAdapter"
    }

    private val inflater = LayoutInflater.from(context)
    private var avatarModels: List<ChooseAvatarModel> = emptyList()
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return avatarModels.size
    }

    /**
     * With a single view type, onBindViewHolder can cast every holder to AvatarViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: ViewHolder, cardPosition: Int) {
        val model: ChooseAvatarModel = avatarModels[cardPosition]
        (holder as AvatarViewHolder).init(model)
    }

    /**
     * The lambda reads avatarModels when the tap happens. Tapping B in [A, B, C] leaves only B
     * selected, and a null tap selects every model whose avatar is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return AvatarViewHolder(
            inflater.inflate(R.layout.item_settings_avatar_change, parent, false)
        ) {
            for (model in avatarModels) {
                model.isSelected = (it == model.avatar)
            }
            // A full refresh is needed because isSelected changed inside existing objects, which
            // DiffUtil cannot see.
            notifyDataSetChanged()
            selectAvatar(it)
        }
    }

    fun updateData(newList: List<ChooseAvatarModel>) {
        val result = DiffUtil.calculateDiff(
            AvatarDiffCallback(
                avatarModels,
                newList
            )
        )
        // The list is assigned after the diff and before dispatch, so the diff compares against
        // the old list and the rebinds that dispatch triggers read the new one.
        this.avatarModels = newList
        result.dispatchUpdatesTo(this)
    }

    class AvatarDiffCallback(
        private val oldChooseAvatarModelList: List<ChooseAvatarModel>,
        private val newChooseAvatarModelList: List<ChooseAvatarModel>
    ) : DiffUtil.Callback() {

        /**
         * Rows match by avatar, while contents compare whole models through their equals, so a
         * changed isSelected or url rebinds the row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChooseAvatarModelList[oldItemPosition].avatar == newChooseAvatarModelList[newItemPosition].avatar
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChooseAvatarModelList[oldItemPosition] == newChooseAvatarModelList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newChooseAvatarModelList.size
        }

        override fun getOldListSize(): Int {
            return oldChooseAvatarModelList.size
        }


    }

}
