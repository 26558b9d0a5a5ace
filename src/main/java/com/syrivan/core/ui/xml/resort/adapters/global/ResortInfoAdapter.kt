/*
 * Binds the resort profile's information rows from a caller-owned ArrayList. The row type (title
 * or leader) chooses what is shown and whether taps are wired. The same layout serves both types.
 */
package com.syrivan.core.ui.xml.resort.adapters.global

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.resort.ResortInfo
import com.syrivan.skitudelibrary.R

/**
 * The resort profile's information rows, by their type: a section title (100) or the resort's
 * leader (101), whose avatar opens the leader's profile and whose name opens the leaderboard.
 */
class ResortInfoAdapter(
    private val list: ArrayList<ResortInfo>,
    private val context: Context,
    private val menuDimensions: MenuDimensions,
    private val onAvatarClick: (String?) -> Unit,
    private val onLeaderClick: () -> Unit
) : RecyclerView.Adapter<ResortInfoAdapter.InfoViewHolder>() {

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.resort_info_item, parent, false))

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val item = list[position]
        // Horizontal padding comes from the menu dimensions; vertical padding is zero.
        holder.itemView.setPadding(menuDimensions.generalPaddingInPixels, 0, menuDimensions.generalPaddingInPixels, 0)
        // Leader rows show the avatar and the username, and both views get click listeners. Title
        // rows hide the image.
        if (item.type == LEADER_TYPE) {
            holder.image.visibility = View.VISIBLE
            holder.title.text = item.leaderUsername
            // The username is passed as it is, possibly null.
            holder.image.setOnClickListener { onAvatarClick(item.leaderUsername) }
            holder.title.setOnClickListener { onLeaderClick() }
        } else {
            holder.image.visibility = View.GONE
            holder.title.text = item.title
        }
    }

    override fun getItemCount() = list.size

    /**
     * The item's type doubles as the view type, so leader and title holders are pooled apart and
     * never swap their listeners.
     */
    override fun getItemViewType(position: Int) = list[position].type

    /**
     * The list is held by reference, so the caller's list grows too. Only the new last position is
     * notified: from 3 items, position 3 is inserted.
     */
    fun addItem(item: ResortInfo) {
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    companion object {
        const val TITLE_TYPE = 100
        const val LEADER_TYPE = 101
    }
}
