/*
 * Builds the notification a foreground service shows, on one fixed channel. Each call to
 * buildNotification creates or updates that channel, adds a tap action that opens an activity, and
 * stores the system notification manager in a field as a side effect. getInstance returns one
 * shared, lazily created instance.
 */
package app.ble.connection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Builds notifications on the BLE scanning notification channel.
 */
public final class NotificationHelper {
    public static NotificationHelper instance;

    public NotificationManager notificationManager;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * The color is used both for the channel's light and for the notification accent.
     */
    public final Notification buildNotification(Context context, String title, String text, int color, Class<?> resultClass){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "ble_notification_channel",
                "Scanning Active",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.enableLights(true);
        channel.setLightColor(color);
        channel.enableVibration(false);
        // The channel is registered again on every call. Once a channel with this id exists,
        // Android keeps most of its settings, so later colors passed here do not change its light
        // color.
        notificationManager.createNotificationChannel(channel);
        // A null resultClass falls back to NotificationHelper.class as the intent target.
        // FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top instead of starting
        // a second copy.
        Intent intent = new Intent(context, resultClass == null ? NotificationHelper.class:resultClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call replaces the extras of one
        // shared pending intent. Recent Android versions require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The small icon comes from ActivationManager's notification contents.
        // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once rather than after the
        // system's short delay for foreground services.
        return new NotificationCompat.Builder(context, "ble_notification_channel")
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setSmallIcon(ActivationManager.get().getNotificationContents().getDrawableResourceIdIcon())
                .setContentIntent(pendingIntent)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE).build();
    }
}
