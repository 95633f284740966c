/*
 * Wraps a plain item view with no binding or click behaviour.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
