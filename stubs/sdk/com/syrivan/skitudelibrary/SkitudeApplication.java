// Temporary stand-in, until the start issue brings src/main/java/com/syrivan/skitudelibrary/
// SkitudeApplication.java into the build (delete this file then): only the database refresh that
// the home menu's pull-to-refresh calls, doing the first commit's steps (app DB download and
// migration, then the resort DB download), without the session and account calls of the real one.
package com.syrivan.skitudelibrary;

import android.content.Context;

import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.database.DataBaseHelperAppData;
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA;

public class SkitudeApplication {

    public static void downloadAllDb(Context context, Utils.FinishListener skitudeFinishListener) {
        if (Utils.isInternetActive(context)) {
            new Thread(() -> DataBaseHelperAppData.Companion.getInstance(context, Globalvariables.isRefreshAppdb)
                    .download(context, downloadedContext -> {
                        DataBaseHelperAppData.Companion.getInstance(context).migrateDataToRoom(context);
                        downloadOthersDb(context, skitudeFinishListener);
                    })).start();
        }
    }

    public static void downloadOthersDb(Context context, Utils.FinishListener skitudeFinishListener) {
        DataBaseHelperSkitudeRTDATA.getInstance(context).unzipDB(context, (unzippedContext, downloadOk) -> {
            if (skitudeFinishListener != null) skitudeFinishListener.onFinish();
        });
    }
}
