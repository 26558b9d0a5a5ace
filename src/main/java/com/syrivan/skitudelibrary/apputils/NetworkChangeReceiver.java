package com.syrivan.skitudelibrary.apputils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

/**
 * The application's local receiver of network changes: it logs whether the device is online.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the state at delivery rather than from the intent's extras, so the log shows
        // connectivity when the broadcast arrives.
        HyperLog.i("NetworkChangeReceiver", "Internet active: " + Utils.isInternetActive(context));
    }
}
