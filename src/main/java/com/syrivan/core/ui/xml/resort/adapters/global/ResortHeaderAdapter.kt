/*
 * Adapter for exactly one row that shows the resort's title, inflated from the resort header
 * layout. It is meant to sit above the other resort profile adapters in the same list.
 */
package com.syrivan.core.ui.xml.resort.adapters.global

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.skitudelibrary.R

/** The resort profile's first row: the resort's name. */
class ResortHeaderAdapter(
    private val activity: AppCompatActivity,
    private val resort: Resort,
    private val context: Context
) : RecyclerView.Adapter<ResortHeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.resort_header, parent, false))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.title.text = resort.title
    }

    /**
     * Always one item, whatever the resort holds.
     */
    override fun getItemCount() = 1

    /**
     * RecyclerView pools holders by view type. A value distinct from the other adapters' types
     * keeps header holders from being reused for rows of another kind in a shared list.
     */
    override fun getItemViewType(position: Int) = HEADER_VIEWHOLDER_TYPE

    companion object {
        // apart from the menu's (200-204), the info rows' (100, 101) and the timeline's view types
        const val HEADER_VIEWHOLDER_TYPE = 400
    }
}
