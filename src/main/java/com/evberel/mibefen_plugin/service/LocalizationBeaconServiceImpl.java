package com.evberel.mibefen_plugin.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;

import com.evberel.mibefen_plugin.object.NotificationContents;

import app.ble.connection.ActivationManager;
import app.ble.connection.NotificationHelper;

/**
 * Foreground service of a MibeFen session, started and stopped (extra "stop") by
 * InternalMibeFenPluginImpl. Issue 13 brings the start and stop with the session notification;
 * the beacon ranging that localises the gates comes with issue 14.
 */
public class LocalizationBeaconServiceImpl extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("stop", false)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationContents contents = ((ActivationManager) ActivationManager.getInstance()).getNotificationContents();
        startForeground(1, NotificationHelper.getInstance().buildNotification(this,
                contents.getNotificationTitleMibefenReady(this), contents.getNotificationMessageMibefenReady(this),
                Color.BLUE, contents.getClickDestination()));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
