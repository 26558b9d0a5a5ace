/*
 * Binds the list given at construction, by position, to rows inflated from webcam_list_item, and
 * loads each thumbnail with Glide. The adapter holds the caller's list itself, so changes to it
 * show only once the caller notifies the adapter.
 */
package com.syrivan.skitudelibrary.webcams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

/** The webcams list: each webcam's thumbnail and name. */
class WebcamsListAdapter(
    private val context: Context,
    private val webcams: ArrayList<WebcamItem>,
) : RecyclerView.Adapter<WebcamsListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a row layout lacking either id fails when the holder is created instead of
         * later, at binding.
         */
        val image: ImageView = view.findViewById(R.id.webcamImage)!!
        val name: TextView = view.findViewById(R.id.webcamName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.webcam_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val webcam = webcams[position]
        holder.name.text = webcam.name
        // The load uses the application context, so it is not bound to an activity's lifecycle. A
        // failed load shows img_error_video.
        Glide.with(context.applicationContext).load(webcam.thumbnailUrl).error(R.drawable.img_error_video).into(holder.image)
    }

    override fun getItemCount() = webcams.size
}
