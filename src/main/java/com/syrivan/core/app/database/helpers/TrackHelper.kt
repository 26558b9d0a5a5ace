package com.syrivan.core.app.database.helpers

import android.content.Context
import com.syrivan.core.app.database.LocalDatabase
import com.syrivan.core.app.database.model.SubTrackEntity
import com.syrivan.core.app.database.model.TrackEntity

/** The tracker's access to its tracks and subtracks in the LocalDatabase; call off the main thread. */
object TrackHelper {

    private fun db(context: Context) = LocalDatabase.get(context)

    /** Starts a new track for [challengeId] (may be empty) of type [trackType]. */
    fun createTrack(context: Context, challengeId: String?, trackType: String?): TrackEntity? {
        val track = TrackEntity()
        track.challengeId = challengeId
        track.trackType = trackType
        // The start time in epoch milliseconds.
        track.timestamp = System.currentTimeMillis()
        // Room returns a Long row id, which is narrowed to the entity's Int id. The returned track
        // carries this id, so a later updateTrack writes to this row.
        track.id = db(context).trackDao().insert(track).toInt()
        return track
    }

    /** The newest track not yet uploaded, to continue it; null when there is none. */
    fun getLastUnsynchronisedTask(context: Context): TrackEntity? = db(context).trackDao().getLastUnsynchronised()

    /** The newest finished track; null when there is none. */
    fun getLastFinishedTrack(context: Context): TrackEntity? = db(context).trackDao().getLastFinished(true)

    /** Opens a new subtrack of track [trackId] and returns its id. */
    fun insertSubTrack(context: Context, trackId: Int): Int {
        val subTrack = SubTrackEntity()
        subTrack.trackId = trackId
        subTrack.timestamp = System.currentTimeMillis()
        // Ascend stays 0, which the entity's comment calls downhill. The Long row id is narrowed
        // to Int, as it is for tracks.
        return db(context).subTrackDao().insert(subTrack).toInt()
    }

    fun getSubTrackById(context: Context, id: Int): SubTrackEntity? = db(context).subTrackDao().getById(id)

    fun updateSubTrack(context: Context, subTrack: SubTrackEntity) = db(context).subTrackDao().update(subTrack)

    fun updateTrack(context: Context, track: TrackEntity) = db(context).trackDao().update(track)

    /**
     * Ends [track] after [milis] ms; a track stopped for routes ([forRoutes]) also takes [trackType]
     * (a plain stop keeps the type chosen at start).
     */
    fun finishTrack(context: Context, track: TrackEntity?, milis: Long, forRoutes: Boolean, trackType: String?) {
        // A null track is ignored, so the result of getLastUnsynchronisedTask can be passed
        // straight in.
        if (track == null) return
        track.duration = milis
        track.finished = true
        if (forRoutes) track.trackType = trackType
        // One update writes the duration, the finished flag and the type together.
        updateTrack(context, track)
    }

    /** Deletes the track with its subtracks, points and photos. */
    fun deleteTrack(context: Context, trackId: Int) {
        // Child rows go first and the track row last. Stopping part way leaves the track row in
        // place, never rows that point at a deleted track.
        db(context).trackPointDao().deleteByTrack(trackId)
        db(context).geoPhotosDao().deleteByTrack(trackId)
        db(context).subTrackDao().deleteByTrack(trackId)
        db(context).trackDao().delete(trackId)
    }

    // start: the application's upload queue
    /**
     * Uploads the finished tracks not synchronised yet. The API v4 client holds no track upload
     * call, so they stay in the LocalDatabase, unsynchronised; [onFinish] runs when done.
     */
    fun retrieveAndUploadTracks(context: Context, onFinish: (() -> Unit)?) {
        // Runs at once on the caller's thread. The tracks keep synchronised = 0, so
        // getLastUnsynchronisedTask can still return them.
        onFinish?.invoke()
    }
}
