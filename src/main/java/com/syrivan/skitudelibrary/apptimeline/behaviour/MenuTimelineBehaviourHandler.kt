package com.syrivan.skitudelibrary.apptimeline.behaviour

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.melmenex.v4.models.TimelineResponse
import com.melmenex.v4.models.TrackResponse
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.ApiClient
import com.syrivan.skitudelibrary.apiskitude.Tracks
import com.syrivan.skitudelibrary.apiskitude.customcallback.CustomCallback
import com.syrivan.skitudelibrary.apptimeline.TimelineAdapter
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.userprofile.TimelineRemoteProfileActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The resort profile's timeline: fetches the resort's (Globalvariables.getUuidResort) timeline page
 * by page into [adapter] while a list shows it. [onRequestFinished] runs after every request;
 * [onFirstItems] once, before the first items are added.
 */
class MenuTimelineBehaviourHandler(
    private val activity: AppCompatActivity,
    private val context: Context,
    private val adapter: TimelineAdapter,
    private val onRequestFinished: () -> Unit,
    private val onFirstItems: () -> Unit
) {
    /**
     * Page numbers start at 1 and move on only after a page that brought items, so a failed page
     * is asked for again next time.
     */
    private var page = 1
    private var loading = false
    private var lastPageReached = false

    fun getTimelineItems() {
        // Calls are dropped while a request is out, or once an empty page has ended the timeline;
        // nothing in this class resets lastPageReached.
        if (loading || lastPageReached) return
        loading = true
        CorePreferences.getUserTokenForApiRefreshing(context) { token ->
            ApiClient.timelineApi.getResortTimeline(
                Globalvariables.getUuidResort(context),
                applicationToken = Globalvariables.getApplicationToken(context),
                userToken = token,
                page = page.toString(),
                perPage = PER_PAGE.toString()
            ).enqueue(CustomCallback(context, object : Callback<TimelineResponse> {
                override fun onResponse(call: Call<TimelineResponse>, response: Response<TimelineResponse>) {
                    // a screen that rebuilt its list meanwhile has a new handler for it
                    if (!adapter.isShown) return
                    // A missing body counts as an empty page, so a refused status also ends the
                    // timeline.
                    val items = response.body()?.data.orEmpty()
                    if (items.isEmpty()) lastPageReached = true
                    else {
                        // itemCount is 0 only before any page was added, so onFirstItems runs
                        // once.
                        if (adapter.itemCount == 0) onFirstItems()
                        adapter.addItems(items)
                        page++
                    }
                    loading = false
                    onRequestFinished()
                }

                // A failure leaves the page and the end flag as they were, so the next call asks
                // for the same page.
                override fun onFailure(call: Call<TimelineResponse>, t: Throwable) {
                    loading = false
                    onRequestFinished()
                }
            }))
        }
    }

    /** Plain form: a timeline item's detail is shown on its owner's timeline. */
    fun openPhotoDetail(item: TrackResponse) {
        TimelineRemoteProfileActivity.open(activity, item.userUuid ?: "", item.username)
    }

    /** Likes [item]; once the API has it, its card shows one like more. */
    fun userLiked(item: TrackResponse) {
        Tracks.like(context, item.uuid ?: "", object : Tracks.LikeTrackListener {
            override fun onComplete() {
                // The copy adds one to the likes the item had, with null counted as 0; updateItem
                // finds the card by uuid.
                activity.runOnUiThread { adapter.updateItem(item.copy(likes = (item.likes ?: 0) + 1, liked = true)) }
            }

            override fun onError(error: String) {}
        })
    }

    companion object {
        /**
         * Sent as perPage. A shorter page is not taken as the last one; only an empty page ends
         * the timeline.
         */
        const val PER_PAGE = 10
    }
}
