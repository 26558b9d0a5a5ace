/*
 * Checks the local Room database through the Kotlin helper objects: recording, finishing and
 * deleting a track with its subtracks and points, and listing gymkhana milestones in order.
 * Synchronous helper calls run through offMain on a fresh thread. The gymkhana helpers take
 * callbacks, whose results are passed out through CompletableFutures. Every wait is capped at 60
 * seconds.
 */
package com.syrivan.core.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.syrivan.core.app.database.helpers.GymkhanaHelper;
import com.syrivan.core.app.database.helpers.TrackHelper;
import com.syrivan.core.app.database.model.SubTrackEntity;
import com.syrivan.core.app.database.model.TrackEntity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Room refuses the main thread, as the tracking service's own threads do not. */
    private static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        // The worker completes the future with its result or with any throwable, including a
        // failed assertion inside work. get then rethrows it on the test thread, wrapped in an
        // ExecutionException.
        CompletableFuture<T> result = new CompletableFuture<>();
        new Thread(() -> {
            try { result.complete(work.call()); } catch (Throwable e) { result.completeExceptionally(e); }
        }).start();
        // Waits at most 60 s, so a hung query surfaces as a TimeoutException instead of a stuck
        // test.
        return result.get(60, TimeUnit.SECONDS);
    }

    @Test
    public void trackWithSubtracksAndPointsIsRecordedAndFinished() throws Exception {
        TrackEntity read = offMain(() -> {
            TrackEntity track = TrackHelper.INSTANCE.createTrack(context, "", "ski");
            int subTrackId = TrackHelper.INSTANCE.insertSubTrack(context, track.getId());
            SubTrackEntity subTrack = TrackHelper.INSTANCE.getSubTrackById(context, subTrackId);
            // This ascend change on the first subtrack must survive the later track updates and
            // finishTrack, as checked before returning.
            subTrack.setAscend(1);
            TrackHelper.INSTANCE.updateSubTrack(context, subTrack);
            // A second, untouched subtrack, so the per-track subtrack query must return two.
            TrackHelper.INSTANCE.insertSubTrack(context, track.getId());
            TrackPoint point = new TrackPoint();
            point.setTrackId(track.getId());
            point.setSubTrackId(subTrackId);
            point.setAltitude(1860);
            LocalDatabase.Companion.get(context).trackPointDao().insert(point);
            track.setDistance(1250.5f);
            track.setNumberOfAscendingDrops("1");
            TrackHelper.INSTANCE.updateTrack(context, track);
            // Finishes with a duration of 600 000 ms (10 minutes). The read-back must keep this
            // along with the distance and drops set just before.
            TrackHelper.INSTANCE.finishTrack(context, track, 600_000L, true, "hiking");
            assertEquals(1, TrackHelper.INSTANCE.getSubTrackById(context, subTrackId).getAscend());
            assertEquals(2, LocalDatabase.Companion.get(context).subTrackDao().getByTrack(track.getId()).size());
            assertEquals(1, LocalDatabase.Companion.get(context).trackPointDao().getByTrack(track.getId()).size());
            // The finished track is still returned as the last unsynchronised one, so finishing
            // does not mark it synchronised.
            return TrackHelper.INSTANCE.getLastUnsynchronisedTask(context);
        });
        assertEquals(1250.5, read.getDistance(), 0);
        assertEquals("1", read.getNumberOfAscendingDrops());
        assertEquals(600_000L, read.getDuration());
        assertTrue(read.getFinished());
        assertEquals("hiking", read.getTrackType());

        // Once the only track is deleted, the same getter returns null.
        assertNull(offMain(() -> {
            TrackHelper.INSTANCE.deleteTrack(context, read.getId());
            return TrackHelper.INSTANCE.getLastUnsynchronisedTask(context);
        }));
    }

    @Test
    public void gymkhanaMilestonesAreListedInOrder() throws Exception {
        CompletableFuture<Long> id = new CompletableFuture<>();
        // The helper reports the new id through a Kotlin lambda, which from Java must end by
        // returning Unit.INSTANCE.
        GymkhanaHelper.INSTANCE.createGymkhanaAndGetId(77, context, gymkhanaId -> { id.complete(gymkhanaId); return kotlin.Unit.INSTANCE; });
        long gymkhanaId = id.get(60, TimeUnit.SECONDS);
        offMain(() -> {
            // Fita 702 (timestamp 2000) is inserted before 701 (timestamp 1000), so the expected
            // 701-then-702 order must come from the query, not from insertion order.
            for (int[] fita : new int[][]{{702, 2000}, {701, 1000}}) {
                Milestone milestone = new Milestone();
                milestone.setGymkhanaId(gymkhanaId);
                milestone.setFitaId(fita[0]);
                milestone.setTimestamp(fita[1]);
                LocalDatabase.Companion.get(context).milestoneDao().insert(milestone);
            }
            return null;
        });
        CompletableFuture<JSONArray> list = new CompletableFuture<>();
        // The Long id is narrowed to int for this helper.
        GymkhanaHelper.INSTANCE.getFormattedMilestoneList((int) gymkhanaId, context, json -> { list.complete(json); return kotlin.Unit.INSTANCE; });
        JSONArray milestones = list.get(60, TimeUnit.SECONDS);
        assertEquals(2, milestones.length());
        assertEquals(701, milestones.getJSONObject(0).getInt("id_fita"));
        assertEquals(702, milestones.getJSONObject(1).getInt("id_fita"));
    }
}
