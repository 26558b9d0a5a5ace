package com.syrivan.skitudelibrary.gimcanes.gimcaneslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.skitudelibrary.R

/**
 * The gymkhana's fites, one row each: a reached fita shows its check, the next one is the only
 * row that can be tapped and the ones after it are dimmed.
 */
class GimcanaAdapter(private val items: ArrayList<GimcanaListItem>) : RecyclerView.Adapter<GimcanaAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val image: ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gimcana_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Until the texts arrive, the row shows the fita's order number.
        holder.title.text = item.name ?: item.internal_order.toString()
        holder.image.visibility = if (item.isCompleted) View.VISIBLE else View.INVISIBLE
        // Only the next row is enabled. Reached rows stay at full alpha; any other row is dimmed
        // to 0.5.
        holder.itemView.isEnabled = item.isNext
        holder.itemView.alpha = if (item.isNext || item.isCompleted) 1f else 0.5f
    }

    override fun getItemCount(): Int = items.size
}
