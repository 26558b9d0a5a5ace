package com.syrivan.skitudelibrary.apptimeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melmenex.v4.models.TrackResponse
import com.syrivan.skitudelibrary.databinding.CardTimelineTrackBinding

/**
 * Timeline cards: one track each (its user, annotation and distance). Tapping the thumbnail hands
 * the item to [onItemClick], tapping the likes bar to [onLike]; binding the last card asks for
 * more with [onLoadMore]. [userUuid] names whose timeline it is ("" for a resort's), and
 * [integratedListSize] counts the rows shown before the timeline in the screen's list.
 */
class TimelineAdapter(
    private val activity: AppCompatActivity,
    private val fragmentManager: FragmentManager,
    private val userUuid: String,
    private val integratedListSize: Int,
    private val onItemClick: (TrackResponse?, Int) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onLike: (TrackResponse) -> Unit
) : RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    /**
     * Public, but addItems and updateItem keep the notify calls in step with it; any other change
     * must notify too.
     */
    val items = ArrayList<TrackResponse>()

    class TimelineViewHolder(val binding: CardTimelineTrackBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimelineViewHolder(CardTimelineTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val item = items[position]
        holder.binding.username.text = item.username
        holder.binding.resortName.text = item.annotation
        // Distance is shown with one decimal, so 12.34 gives "12.3 km"; format uses the default
        // locale, and some locales show "12,3 km".
        holder.binding.trackDistance.text = item.distance?.let { "%.1f km".format(it) } ?: ""
        // bindingAdapterPosition is read at tap time, so it stays current after inserts; it is
        // NO_POSITION (-1) once the holder is removed.
        holder.binding.thumbnail.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
        holder.binding.constLikes.setOnClickListener { onLike(item) }
        // Runs on every bind of the last card, rebinds included; the handler's loading flag keeps
        // this to one request at a time.
        if (position == items.size - 1) onLoadMore()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = TIMELINE_VIEWHOLDER_TYPE

    /** Whether a list shows these cards: a re-rendered screen drops its old adapters. */
    var isShown = false
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        isShown = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        isShown = false
    }

    fun addItems(newItems: List<TrackResponse>) {
        val start = items.size
        items.addAll(newItems)
        // An empty list notifies a zero-length range, which changes nothing.
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Puts [item] in place of the item with its uuid. */
    fun updateItem(item: TrackResponse) {
        // An item whose uuid is not in the list is ignored; with duplicate uuids only the first
        // changes.
        val position = items.indexOfFirst { it.uuid == item.uuid }
        if (position >= 0) {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    companion object {
        // apart from the menu's (200-204) and the resort info rows' (100, 101) view types
        const val TIMELINE_VIEWHOLDER_TYPE = 300
    }
}
