package com.syrivan.skitudelibrary.apputils;

import android.content.Context;

import com.syrivan.skitudelibrary.apiskitude.ApiChallenges;
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The app's uploads to its REST API, sent as they are queued. The number still running is posted
 * on the EventBus (UploadEvents.SendThreadPoolSize) so that the screens show or hide their upload bar.
 */
public class UploadQueue {
    private static UploadQueue instance;
    /**
     * Uploads started and not yet answered. Changed only through changeRunning.
     */
    private int running;

    public static synchronized UploadQueue getInstance() {
        if (instance == null) {
            instance = new UploadQueue();
        }
        return instance;
    }

    /** Queues an upload of [type] ("gimcana": a gymkhana's result) with its values, for the item [uuid]. */
    public void addOperation(Context context, String type, HashMap<String, String> values, String uuid) {
        // Only "gimcana" is handled. Any other type is logged and dropped without touching the
        // count.
        if (!"gimcana".equals(type)) {
            HyperLog.e("UploadQueue", "Unknown upload type: " + type);
            return;
        }
        // ApiChallenges sends nothing, and calls no listener, for a challenge without uuid
        if (uuid == null || uuid.isEmpty()) return;
        // Counted before the request so the upload bar shows at once. Either listener call takes
        // it off again.
        changeRunning(1);
        // A missing "version" key sends "". A missing "device" or "fites" key is passed as null.
        String version = values.containsKey("version") ? values.get("version") : "";
        ApiChallenges.challengeResultPost(context, uuid, values.get("device"), values.get("fites"), version,
                new ApiChallenges.ChallengeGenericListener() {
                    @Override
                    public void onError(String error) {
                        HyperLog.e("UploadQueue", "Gimcana " + uuid + " not uploaded: " + error);
                        changeRunning(-1);
                    }

                    @Override
                    public void onComplete(String message) {
                        HyperLog.i("UploadQueue", "Gimcana " + uuid + " uploaded");
                        changeRunning(-1);
                    }
                });
    }

    /**
     * Synchronized so that changes from different threads are not lost. The posted value is the
     * new total, 0 after the last upload ends.
     */
    private synchronized void changeRunning(int change) {
        running += change;
        EventBus.getDefault().post(new UploadEvents.SendThreadPoolSize(running));
    }
}
