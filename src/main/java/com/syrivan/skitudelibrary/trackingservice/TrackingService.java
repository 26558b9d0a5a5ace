/*
 * Records a GPS track as a foreground service. A start command without an "order" extra builds the
 * fused location client and checks the location settings. When that check completes, it creates or
 * reloads a track and subtrack on a worker thread and asks for a fix every updateLocationTime ms.
 * Each fix goes from locationCallback through onLocationChanged and trackingProcess to
 * keepTracking, which saves a point on a new thread, updates distance, speed and height figures in
 * currentTrack, persists it and broadcasts a snapshot of the shared intent; a Handler loop ticks
 * the chronometer and broadcasts time. Later start commands carry an order to pause or resume,
 * stop, stop for routes, or stop and delete.
 */
package com.syrivan.skitudelibrary.trackingservice;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syrivan.core.app.database.helpers.TrackHelper;
import com.syrivan.core.app.database.model.SubTrackEntity;
import com.syrivan.core.app.database.model.TrackEntity;
import com.syrivan.skitudelibrary.GlobalVariablesTest;
import com.syrivan.skitudelibrary.Globalvariables;
import com.syrivan.skitudelibrary.R;
import com.syrivan.skitudelibrary.apputils.CorePreferences;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.tracktypes.Point;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimerTask;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The LocationListener method onLocationChanged is also called directly by the inner
 * locationCallback, which is what is registered with the fused client; OnInitListener lets the
 * TextToSpeech built in onCreate report back to onInit.
 */
public class TrackingService extends Service implements LocationListener, TextToSpeech.OnInitListener {
    /**
     * Action of every local broadcast sent here; a receiver registered for it gets time, track
     * statistics, position and the stop flag as extras.
     */
    public static final String BROADCAST_ACTION = "trackerInfo";
    /**
     * Most recent fix from locationCallback; pause() saves it as the last point before pausing.
     */
    protected Location mLastLocation;

    protected FusedLocationProviderClient mFusedLocationClient;

    /**
     * Previous certain point; used as the start for speed and distance increments, and replaced
     * only after a certain point is fully processed.
     */
    protected Point lastPoint;

    /**
     * Null until the createTrack worker thread finishes; onLocationChanged ignores fixes while it
     * is null.
     */
    protected TrackEntity currentTrack;
    /**
     * Subtrack that new points are saved under; replaced with a new id when newSubtrack is set
     * after a slope change.
     */
    protected int currentSubTrackId;
    /**
     * Sliding window of at most three signs, +1 for a height gain or zero and -1 for a loss; the
     * majority decides whether the skier is going uphill.
     */
    LinkedList<Integer> altitudeList = new LinkedList<Integer>();

    /**
     * Single broadcast intent used as an accumulator: extras written once stay until overwritten,
     * so each broadcast carries the latest value of every key. Main and worker threads both write
     * it, hence the synchronized blocks on it.
     */
    private Intent intent;
    /**
     * Chronometer tick period in ms.
     */
    protected int updateTime = 1000;
    /**
     * Both the normal and fastest interval of the location request, in ms.
     */
    protected int updateLocationTime = 2000;

    /**
     * Monotonic ms between the last two chronometer ticks.
     */
    private long mElapsedTime;
    /**
     * Monotonic clock value (nanoTime / 1e6) at the last tick; each tick adds the difference to
     * mTotalMilis.
     */
    private long mLastMilis;
    /**
     * Accumulated chronometer time in ms, broadcast as "milis" and stored as the track duration.
     */
    private long mTotalMilis;
    /**
     * Notification id passed to startForeground.
     */
    protected int idTrackingService = 101;

    /**
     * Set by a slope flip; the next certain point opens a new subtrack before it is saved, so the
     * point that caused the flip stays in the old subtrack.
     */
    protected boolean newSubtrack = false;

    /**
     * Counts certain points saved by keepTracking, whether or not they have altitude.
     */
    protected int savedPointsCounter = 0;
    /**
     * Cycles 0, 1, 2 over points with altitude; the slope check runs when it is 0 or 1 and is
     * skipped (and reset) when it is 2.
     */
    protected int contadorPuntsAltitud = 0;

    /**
     * Direction of the current slope segment, true for uphill; compared with the window majority
     * to detect flips.
     */
    protected boolean isPujada = true;

    /**
     * True until the first slope check, which only copies the direction into isPujada without
     * counting a flip.
     */
    protected boolean isFirst = true;

    /**
     * While true, keepTracking ignores fixes and the chronometer loop is stopped.
     */
    protected boolean paused = false;

    /**
     * Broadcasts of track statistics and track updates start only once this exceeds 2.
     */
    protected int numPoints = 0;

    /**
     * Track type from the start command; used when creating the track and when finishing it for
     * routes.
     */
    protected String trackTypeSelected = "";

    /**
     * When true, createTrack reloads the last unsynchronised track instead of creating one.
     */
    protected boolean continueTrack = false;

    /**
     * Elapsed-realtime ms of the first certain point, 0 until then; point times are offsets from
     * it on the monotonic clock.
     */
    protected Long firstElapsedTime = 0L;
    /**
     * Wall-clock ms at the first certain point. Example: first point at elapsed 5000 ms and wall
     * clock 1,000,000 ms; a point at elapsed 7000 ms gets 1,000,000 + (7000 − 5000) = 1,002,000.
     */
    protected Long firstCurrentMilis = 0L;
    /**
     * Built without a Looper argument, so it binds to the thread constructing the service; the
     * chronometer runnable runs there.
     */
    private final Handler handler = new Handler();
    /**
     * 999 before onInit, 1 after a successful TextToSpeech setup, 0 after a failure.
     */
    protected int ready = 999;

    /**
     * Passed to TrackHelper.createTrack as it stands when a new track is created.
     */
    String challengeId = "";

    /**
     * Shut down in onDestroy, or by the progress listener after an utterance with id "dieOnFinish"
     * finishes.
     */
    public TextToSpeech speaker;  // TTS object
    private TimerTask infoRouteTask;
    private LocationRequest mLocationRequest;
    /**
     * Kept so onDestroy can unregister the same callback passed to requestLocationUpdates.
     */
    protected locationCallback locationCallback;

    /**
     * Each tick adds the monotonic time since the previous tick to mTotalMilis, broadcasts it and
     * posts itself again, looping until removeCallbacks.
     */
    private Runnable sendUpdatesToUI = new Runnable() {
        @Override

        public void run() {
            // nanoTime is monotonic, so wall-clock changes do not move the chronometer.
            long currentTime = System.nanoTime() / 1000000;
            mElapsedTime = currentTime - mLastMilis;
            mLastMilis = currentTime;
            mTotalMilis = mTotalMilis + mElapsedTime;
            sendChronoTime();
            handler.postDelayed(this, updateTime);

            Log.d("run()", String.valueOf(mTotalMilis));

        }
    };

    /**
     * Formats mTotalMilis as zero-padded HH:mm:ss, with hours wrapping at 24. Example: 3,725,000
     * ms gives s = 3725, h = 1, m = 62 % 60 = 2, s = 5, so "01:02:05"; 90,000,000 ms gives 25 % 24
     * = 1 hour, so "01:00:00".
     */
    private String getTotalTime() {
        int s = (int) ((mTotalMilis / 1000));
        int h = (s / 3600) % 24;
        int m = (s / 60) % 60;
        s = s % 60;
        String horario = "";
        if (h < 10) {
            horario = "0" + h + ":";
        } else {
            horario = h + ":";
        }
        if (m < 10) {
            horario = horario + "0" + m;
        } else {
            horario = horario + m;
        }
        if (s < 10) {
            horario = horario + ":" + "0" + s;
        } else {
            horario = horario + ":" + s;
        }
        return horario;
    }

    /**
     * Builds epoch ms in the default time zone from fields, with month counted from 0;
     * milliseconds are cleared so equal inputs give equal results.
     */
    public static long getDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        //January = 0, February = 1, ...
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        long milisecond = c.getTimeInMillis();
        return milisecond;
    }

    /**
     * Writes the formatted time, raw ms and paused flag into the shared intent and sends a copy,
     * so receivers get a fixed snapshot while the shared one keeps changing.
     */
    private void sendChronoTime() {
        String time = getTotalTime();
        synchronized (intent) {
            intent.putExtra("tiempo", time);
            intent.putExtra("milis", mTotalMilis);
            intent.putExtra("paused", paused);

            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(intent));
        }
    }

    /**
     * Resets the tracker location list, starts TextToSpeech setup (which completes later in
     * onInit), creates the shared intent and sets the clock base.
     */
    @Override
    public void onCreate() {
        Log.i("trackingService", "oncreate: ");
        Globalvariables.setArrayLocationsTracker(null);
        speaker = new TextToSpeech(getApplicationContext(), this);
        intent = new Intent(BROADCAST_ACTION);
        mElapsedTime = System.nanoTime() / 1000000;
        mLastMilis = mElapsedTime;
        // The intent was just created with no extras, so this reads the default and the total
        // starts at 0.
        mTotalMilis = intent.getLongExtra("milis", 0);

    }

    /**
     * Each call resets the clock base, so the next tick measures from now. The running total is
     * read back from the shared intent's last "milis" value, so a later command keeps it; only if
     * that is 0 does the incoming "milis" seed it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("trackingService", "onStartCommand: ");
        long currentTime = System.nanoTime() / 1000000;
        mElapsedTime = currentTime;
        mLastMilis = mElapsedTime;

        synchronized (this.intent) {
            mTotalMilis = this.intent.getLongExtra("milis", 0);
        }

        if (mTotalMilis == 0) {
            mTotalMilis = intent.getLongExtra("milis", 0);
        }

        handler.postDelayed(sendUpdatesToUI, updateTime);

        // Read before buildGoogleApi, whose completion listener calls createTrack, which reads
        // this flag.
        continueTrack = intent.getBooleanExtra("continueTrack", false);
        // Only a "tracker" notification type promotes the service to foreground.
        if (intent.getStringExtra("notificationType") != null && intent.getStringExtra("notificationType").equals("tracker")) {
            createNotification("tracker");
        }
        // Only the start command (no order) carries the type; the track is created with it and
        // continueTrack once the location client built here has checked the settings.
        if (intent.getStringExtra("order") == null) {
            trackTypeSelected = intent.getStringExtra("trackTypeSelected");
            // The null check keeps a second start command without an order from building another
            // client and creating another track.
            if (mFusedLocationClient == null) buildGoogleApi();
        }

        // Orders handled: "stop", "stopForRoutes", "stopAndDelete" and "pause"; any other order
        // only restarts the clock base above.
        if ((intent.getStringExtra("order") != null) && (intent.getStringExtra("order").equals("stop"))) {
            stopTracking();
        } else if ((intent.getStringExtra("order") != null) && (intent.getStringExtra("order").equals("stopForRoutes"))) {
            stopTrackingForRoutes();
        } else if ((intent.getStringExtra("order") != null) && (intent.getStringExtra("order").equals("stopAndDelete"))) {
            // Deletion runs on a worker thread because it touches the database, while the service
            // stops at once; if no track was created yet, nothing is deleted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (currentTrack != null) {
                        TrackHelper.INSTANCE.deleteTrack(getApplicationContext(), currentTrack.getId());
                    }
                }
            }).start();

            stopForeground(true);
            stopSelf();

        } else if ((intent.getStringExtra("order") != null) && (intent.getStringExtra("order").equals("pause"))) {
            // "pause" toggles: a second "pause" order resumes.
            if (paused) {
                paused = false;
                resume();
            } else {
                paused = true;
                pause();
            }
            // The toggled state is stored in preferences as well as broadcast.
            CorePreferences.setTrackerPaused(getApplicationContext(), paused);
        }
        // START_NOT_STICKY: if the system kills the service it is not recreated.
        return START_NOT_STICKY;
    }

    /**
     * On a worker thread, saves the last known fix as a point with the final flag true under the
     * current subtrack, then broadcasts paused and stops the chronometer. Nothing is saved if
     * there is no fix or no track yet.
     */
    public void pause() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mLastLocation != null && currentTrack != null) {
                    Point point = new Point(mLastLocation);
                    // Same timestamp scheme as keepTracking: wall-clock start plus monotonic
                    // offset since the first certain point.
                    long currentMilis = firstCurrentMilis + ((point.getElapsedRealtimeNanos() / 1000000) - firstElapsedTime);

                    float speed = 0;
                    // Speed is distance over whole seconds, each timestamp truncated before
                    // subtracting. Example: 12 m between fixes at 100.8 s and 102.1 s gives 102 −
                    // 100 = 2, so 6 m/s; with no previous point or zero distance the fix's own
                    // speed is used.
                    if ((lastPoint != null) && (lastPoint.distanceTo(point) != 0)) {
                        speed = (lastPoint.distanceTo(point) / (point.getElapsedRealtimeNanos() / 1000000000 - lastPoint.getElapsedRealtimeNanos() / 1000000000));
                    } else {
                        speed = point.getSpeed();
                    }
                    point.save(getApplicationContext(), currentTrack.getId(), currentSubTrackId, currentMilis, speed, true);
                }
                paused = true;
                synchronized (intent) {
                    intent.putExtra("paused", true);

                    LocalBroadcastManager.getInstance(TrackingService.this).sendBroadcast(new Intent(intent));
                }
                // Removing the runnable stops both the ticks and the time accumulation until
                // resume posts it again.
                handler.removeCallbacks(sendUpdatesToUI);
            }
        }).start();
    }

    /**
     * Runs on the calling thread; it sends no broadcast itself, so the next chronometer tick
     * carries paused = false.
     */
    public void resume() {
        // Called before ticks restart; the new array is started on every resume.
        Globalvariables.addNewLocationsArray();
        paused = false;
        synchronized (intent) {
            intent.putExtra("paused", false);
        }
        handler.postDelayed(sendUpdatesToUI, updateTime);
    }

    /**
     * Stops ticks, unregisters location updates and shuts down TextToSpeech; database work started
     * on worker threads by a stop order is not waited for.
     */
    @Override
    public void onDestroy() {
        Log.i("trackingService", "onDestroy: ");
        handler.removeCallbacks(sendUpdatesToUI);

        // locationCallback is null if the settings check never reached createLocationRequest.
        if (mFusedLocationClient != null && locationCallback!=null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }

        if (speaker != null) {
            speaker.stop();
            speaker.shutdown();
            speaker = null;
        }

        if (infoRouteTask != null) {
            infoRouteTask.cancel();
        }

    }

    /**
     * Returning null means clients can only start the service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    //the interface Google API
    protected synchronized void buildGoogleApi() {

        // The settings check asks about high-accuracy location. addOnCompleteListener fires on
        // success and failure alike, so the track is created either way, provided a location
        // permission is held.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Any exception from track creation or the update request is printed and swallowed,
        // leaving the service running without updates.
        task.addOnCompleteListener(task1 -> {
            try {

                // Returns only when fine, coarse and background location are all denied; any one
                // granted is enough to continue.
                if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // No location permission granted
                    return;
                }
                // createTrack only starts its worker thread, so the first fixes can arrive before
                // currentTrack is set and are then dropped by onLocationChanged.
                createTrack();
                createLocationRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Interval and fastest interval are both updateLocationTime, so fixes arrive about every 2000
     * ms at high accuracy.
     */
    protected void createLocationRequest() {

        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(updateLocationTime);
        mLocationRequest.setFastestInterval(updateLocationTime);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationCallback = new locationCallback();

        if (mFusedLocationClient != null && androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null Looper delivers callbacks on the calling thread's Looper; here that is the
        // settings task's completion listener thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);

    }

    /**
     * Builds a notification that reopens the main activity with trackingType as the intent action,
     * registers its channel and calls startForeground with idTrackingService.
     */
    protected void createNotification(String trackingType) {
        Intent notificationIntent = Utils.goToMainActivity(this);
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.setAction(trackingType);
        PendingIntent pendingIntent;
        // From Android S a PendingIntent must state its mutability; older versions take plain
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ff_notification);

        String Text = getResources().getString(R.string.app_name);
        String CHANNEL_ID = "my_channel_01";
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, Text, NotificationManager.IMPORTANCE_HIGH);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.icon_tracker_notification)
                .setContentTitle(Text)
                .setContentText(getString(R.string.LAB_TRACKER_NOTIFICATION));

        notification.setContentIntent(pendingIntent);
        notification.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notification.setChannelId(CHANNEL_ID);
        notificationManager.createNotificationChannel(channel);

        // startForeground must follow channel creation, since the notification names that channel.
        startForeground(idTrackingService, notification.build());
    }

    /**
     * Fixes are ignored until createTrack has produced currentTrack.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (currentTrack != null) {
            trackingProcess(location);
        }

    }

    /**
     * Runs on a worker thread because it queries the database. Whether reloaded or new, the track
     * always gets a fresh subtrack, whose id becomes currentSubTrackId; the track id is also
     * published to Globalvariables.
     */
    private void createTrack() {
        Context applicationContext = getApplicationContext();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // If no unsynchronised track is found, currentTrack stays null and no subtrack is
                // made.
                if (continueTrack) {
                    currentTrack = TrackHelper.INSTANCE.getLastUnsynchronisedTask(applicationContext);
                } else {
                    currentTrack = TrackHelper.INSTANCE.createTrack(applicationContext, challengeId, trackTypeSelected);
                }

                if (currentTrack != null) {
                    currentSubTrackId = TrackHelper.INSTANCE.insertSubTrack(applicationContext, currentTrack.getId());
                    Globalvariables.setCurrentTrackId(currentTrack.getId());
                }
            }
        }).start();
    }

    /**
     * Stores the chronometer total as the duration, tells listeners the track stopped, finishes
     * the track on a worker thread with false and no type, then stops the service without waiting
     * for that thread.
     */
    protected void stopTracking() {
        if (currentTrack != null) {
            currentTrack.setDuration(mTotalMilis);
        }
        sendStopped();

        new Thread(new Runnable() {
            @Override
            public void run() {
                TrackHelper.INSTANCE.finishTrack(getApplicationContext(),
                        currentTrack, mTotalMilis, false, "");
            }
        }).start();


        // true also removes the foreground notification.
        stopForeground(true);
        stopSelf();

    }

    /** Tells a tracker screen still listening that the track has stopped. */
    private void sendStopped() {
        // The "stoped" extra stays set in the shared intent; the service stops right after, so no
        // later broadcast is sent.
        synchronized (intent) {
            intent.putExtra("stoped", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(intent));
        }
    }

    /**
     * Same sequence as stopTracking, but finishTrack gets true and the selected track type.
     */
    protected void stopTrackingForRoutes() {
        if (currentTrack != null) {
            currentTrack.setDuration(mTotalMilis);
        }
        sendStopped();

        new Thread(new Runnable() {
            @Override
            public void run() {
                TrackHelper.INSTANCE.finishTrack(getApplicationContext(), currentTrack,
                        mTotalMilis, true, trackTypeSelected);
            }
        }).start();

        stopForeground(true);
        stopSelf();
    }

    /**
     * Each accepted fix is handled on its own new thread. Uncertain points are not saved and do
     * not change statistics, but once more than two points exist they still trigger a broadcast
     * and a track update with the current figures.
     */
    private void keepTracking(Location location) {
        if (location != null && !paused) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Point point = new Point(location);

                    long currentMilis = Long.valueOf(0);

                    // Uncertain points skip the whole save and statistics block, and lastPoint
                    // keeps the previous certain point.
                    if (point.isUncertain()) {

                    } else {
                        // The first certain point fixes the time base and sets the track timestamp
                        // in seconds.
                        if (firstElapsedTime == 0) {
                            firstElapsedTime = point.getElapsedRealtimeNanos() / 1000000;
                            firstCurrentMilis = System.currentTimeMillis();
                            currentTrack.setTimestamp(firstCurrentMilis / 1000);
                            currentMilis = firstCurrentMilis;
                        } else {
                            currentMilis = firstCurrentMilis + ((point.getElapsedRealtimeNanos() / 1000000) - firstElapsedTime);
                        }

                        // The new subtrack is opened before saving, so this point is the first of
                        // the new slope segment.
                        if (newSubtrack) {
                            newSubtrack = false;
                            currentSubTrackId = TrackHelper.INSTANCE.insertSubTrack(getApplicationContext(), currentTrack.getId());
                        }

                        // m/s from distance over whole-second difference, as in pause; the first
                        // point uses the fix's reported speed.
                        float speed = 0;
                        if (lastPoint != null) {
                            long timeDiff = point.getElapsedRealtimeNanos() / 1000000000 - lastPoint.getElapsedRealtimeNanos() / 1000000000;
                            speed = (lastPoint.distanceTo(point) / timeDiff);
                        } else {
                            speed = point.getSpeed();
                        }
                        long currentMilis1 = (long) (currentMilis);
                        point.save(getApplicationContext(), currentTrack.getId(), currentSubTrackId, currentMilis1, speed, false);

                        numPoints = numPoints + 1;
                        synchronized (intent) {
                            intent.putExtra("speed", String.valueOf(speed));
                        }
                        if (lastPoint != null)
                            Log.i("point_tracking", "point num:" + numPoints + " speed: " + speed + " distance: " + lastPoint.distanceTo(point)
                                    + " elapsedTime: " + ((point.getElapsedRealtimeNanos() / 1000000000) - (lastPoint.getElapsedRealtimeNanos() / 1000000000)));
                        if (speed > currentTrack.getMaxSpeed()) {
                            currentTrack.setMaxSpeed(speed);
                        }

                        // Mean speed = metres / seconds, using the duration stored on the previous
                        // fix. Example: 1200 m over 600,000 ms gives 2 m/s; 0 m over 0 ms is NaN,
                        // which is stored as 0.
                        float meanSpeed = currentTrack.getDistance() / ((float) currentTrack.getDuration() / 1000);

                        currentTrack.setMeanSpeed((Float.isNaN(meanSpeed) ? new Float(0) : meanSpeed));

                        savedPointsCounter = savedPointsCounter + 1;
                        // Points with altitude update height figures and the slope window; points
                        // without it use only the window for direction.
                        if (point.hasAltitude()) {
                            double altitude = point.getAltitude();

                            // Point.getPreviousPoint() returning null seeds the last height with
                            // this altitude, so the first difference is zero.
                            if (Point.getPreviousPoint() == null) {
                                currentTrack.setLastHeight(altitude);
                            }

                            // With a last height of exactly 0 the stored difference is left
                            // unchanged.
                            if (currentTrack.getLastHeight() != 0) {
                                currentTrack.setHeightDiff((float) (altitude - currentTrack.getLastHeight()));
                            }

                            currentTrack.setLastHeight(altitude);

                            // Gains over 150 m between consecutive points are treated as a jump
                            // and counted as 0. Example: last 1000 m, now 1200 m gives 200, reset
                            // to 0.
                            if (currentTrack.getHeightDiff() > 150) {
                                currentTrack.setHeightDiff((float) 0);
                            }

                            if (currentTrack.getMaxHeight() < altitude) {
                                currentTrack.setMaxHeight(altitude);
                            }

                            if (currentTrack.getMinHeight() > altitude) {
                                currentTrack.setMinHeight(altitude);
                            }

                            // Example: window [+1, +1, −1] and a new loss drops the oldest to give
                            // [+1, −1, −1], a downhill majority.
                            if (altitudeList != null) {
                                if (altitudeList.size() >= 3) {
                                    altitudeList.pollFirst();
                                }

                                if (currentTrack.getHeightDiff() < 0) {
                                    altitudeList.add(-1);
                                } else {
                                    altitudeList.add(+1);
                                }
                            }

                            boolean isUphill = isLastHeightsPositives();

                            // Every third altitude point skips the flip check, so a flip is
                            // detected on two of every three points.
                            if (contadorPuntsAltitud == 2) {
                                contadorPuntsAltitud = 0;
                            } else {
                                if (isFirst == true) {
                                    isFirst = false;
                                    isPujada = isUphill;
                                }
                                // A downhill-to-uphill flip ends the current subtrack with ascend
                                // 0, requests a new subtrack and adds one to the ascending count,
                                // which is stored as a string; a non-digit value is left
                                // unchanged.
                                if (isUphill && !isPujada) {
                                    isPujada = true;
                                    newSubtrack = true;

                                    SubTrackEntity subTrack = TrackHelper.INSTANCE.getSubTrackById(getApplicationContext(), currentSubTrackId);
                                    if (subTrack != null) {
                                        subTrack.setAscend(0);
                                        TrackHelper.INSTANCE.updateSubTrack(getApplicationContext(), subTrack);
                                    }
                                    if (NumberUtils.isDigits(currentTrack.getNumberOfAscendingDrops())) {
                                        currentTrack.setNumberOfAscendingDrops(Integer.toString(Integer.parseInt(currentTrack.getNumberOfAscendingDrops()) + 1));
                                    }


                                } else if (!isUphill && isPujada) {
                                    // An uphill-to-downhill flip marks the ended subtrack with
                                    // ascend 1 and adds one to the descending count.
                                    isPujada = false;
                                    newSubtrack = true;

                                    SubTrackEntity subTrack = TrackHelper.INSTANCE.getSubTrackById(getApplicationContext(), currentSubTrackId);

                                    if (subTrack != null) {
                                        subTrack.setAscend(1);
                                        TrackHelper.INSTANCE.updateSubTrack(getApplicationContext(), subTrack);
                                    }
                                    if (NumberUtils.isDigits(currentTrack.getNumberOfDescendingDrops())) {
                                        currentTrack.setNumberOfDescendingDrops(Integer.toString(Integer.parseInt(currentTrack.getNumberOfDescendingDrops()) + 1));
                                    }

                                }
                                contadorPuntsAltitud = contadorPuntsAltitud + 1;
                            }


                            // Distance comes from Location.distanceTo on latitude and longitude
                            // only, so altitude does not lengthen it.
                            if (lastPoint != null) {
                                Location lastLocation = new Location("");
                                lastLocation.setLatitude(lastPoint.getLatitude());
                                lastLocation.setLongitude(lastPoint.getLongitude());

                                Location currentLocation = new Location("");
                                currentLocation.setLatitude(point.getLatitude());
                                currentLocation.setLongitude(point.getLongitude());

                                float distanceDiff = lastLocation.distanceTo(currentLocation); // in meters
                                // The sign of this step's height difference picks the bucket; zero
                                // counts as negative.
                                if (currentTrack.getHeightDiff() > 0) {
                                    currentTrack.setPositiveHeightDiff(currentTrack.getPositiveHeightDiff() + Math.abs(currentTrack.getHeightDiff()));
                                    currentTrack.setPositiveDistance(currentTrack.getPositiveDistance() + distanceDiff);

                                } else {
                                    currentTrack.setNegativeHeightDiff(currentTrack.getNegativeHeightDiff() + Math.abs(currentTrack.getHeightDiff()));
                                    currentTrack.setNegativeDistance(currentTrack.getNegativeDistance() + distanceDiff);
                                }

                                currentTrack.setDistance(currentTrack.getDistance() + distanceDiff);

                            }
                        } else {
                            // Without altitude, the window majority picks positive or negative
                            // distance; an empty window or a tie counts as negative.
                            if (lastPoint != null) {
                                numPoints = numPoints + 1;
                                Location lastLocation = new Location("");
                                lastLocation.setLatitude(lastPoint.getLatitude());
                                lastLocation.setLongitude(lastPoint.getLongitude());

                                Location currentLocation = new Location("");
                                currentLocation.setLatitude(point.getLatitude());
                                currentLocation.setLongitude(point.getLongitude());

                                float distanceDiff = lastLocation.distanceTo(currentLocation); // in meters
                                if (altitudeList != null) {
                                    if (isLastHeightsPositives()) {
                                        currentTrack.setPositiveDistance(currentTrack.getPositiveDistance() + distanceDiff);
                                    } else {
                                        currentTrack.setNegativeDistance(currentTrack.getNegativeDistance() + distanceDiff);
                                    }
                                    currentTrack.setDistance(currentTrack.getDistance() + distanceDiff);
                                }
                            }
                        }

                        // Duration follows the chronometer, which excludes nothing the chronometer
                        // did not stop for.
                        currentTrack.setDuration(mTotalMilis);
                        // Incline in percent = height / distance × 100. Example: 30 m lost over
                        // 600 m gives 5; zero values store 0 and avoid dividing by zero.
                        if (currentTrack.getNegativeDistance() == 0 || currentTrack.getNegativeDistance() == 0 || currentTrack.getNegativeHeightDiff() == 0) {
                            currentTrack.setDescendInclineMean(0);
                        } else {
                            currentTrack.setDescendInclineMean(currentTrack.getNegativeHeightDiff() * 100 / currentTrack.getNegativeDistance());
                        }

                        if (currentTrack.getPositiveDistance() == 0 || currentTrack.getPositiveDistance() == 0 || currentTrack.getPositiveHeightDiff() == 0) {
                            currentTrack.setAscendInclineMean(0);
                        } else {
                            currentTrack.setAscendInclineMean(currentTrack.getPositiveHeightDiff() * 100 / currentTrack.getPositiveDistance());
                        }

                        // Set last, so every calculation above compares against the previous
                        // certain point.
                        lastPoint = point;
                    }
                    float distanceString = currentTrack.getDistance();

                    // Statistics are broadcast and the map path grows only after more than two
                    // points.
                    if (numPoints > 2) {
                        synchronized (intent) {
                        intent.putExtra("uncertain_speed", Float.toString(point.getSpeed()));
                        intent.putExtra("distance", distanceString);
                        // Rounds metres to one decimal. Example: 1234.56 → rint(12345.6) = 12346 →
                        // 1234.6.
                        intent.putExtra("distanciaString", String.valueOf((double) Math.rint(distanceString * 10) / 10));
                        intent.putExtra("heightDiffPos", currentTrack.getPositiveHeightDiff());
                        intent.putExtra("heightDiffNeg", currentTrack.getNegativeHeightDiff());
                        intent.putExtra("meanInclineAscend", currentTrack.getAscendInclineMean());
                        intent.putExtra("maxSpeed", currentTrack.getMaxSpeed());
                        intent.putExtra("meanSpeed", currentTrack.getMeanSpeed());

                        // The raw fix, not the saved point, is added to the shared tracker path
                        // and broadcast as lat/lon.
                        Globalvariables.addLocationTracker(new LatLng(location.getLatitude(), location.getLongitude()));
                        intent.putExtra("lat", location.getLatitude());
                        intent.putExtra("lon", location.getLongitude());

                        intent.putExtra("savedPointsCounter", savedPointsCounter);
                        intent.putExtra("paused", paused);


                        if (altitudeList != null) {
                            intent.putExtra("INFO",
                                    "CUE:  " + altitudeList.toString() +
                                            " ///// -savedpointscounter: " + savedPointsCounter +
                                            " -currentTrackId: " + currentTrack.getId() +
                                            " -currentSubTrackId: " + currentSubTrackId +
                                            " -heightDifference: " + currentTrack.getHeightDiff() +
                                            " -lastHeight: " + currentTrack.getLastHeight());
                        }

                        intent.putExtra("mElapsedTime", mElapsedTime);

                        LocalBroadcastManager.getInstance(TrackingService.this).sendBroadcast(new Intent(intent));
                        }
                        // Runs outside the synchronized block so the database write does not hold
                        // the intent lock.
                        TrackHelper.INSTANCE.updateTrack(getApplicationContext(), currentTrack);
                    }
                }
            }).start();
        }
    }


    /**
     * Entry point for each accepted fix; if currentTrack is null it first starts createTrack, then
     * hands the fix to keepTracking.
     */
    protected void trackingProcess(Location location) {
        if (currentTrack == null) {
            createTrack();
        }
        keepTracking(location);
    }

    /**
     * True only when strictly more than half the window is positive. Example: [+1, +1, −1] gives
     * true; [+1, −1] or an empty window gives false.
     */
    public boolean isLastHeightsPositives() {

        boolean isLastHeightsPositive = false;
        int altituds_positives = 0;
        int altituds_negatives = 0;

        if (altitudeList != null) {
            for (int i = 0; i < altitudeList.size(); i++) {
                if (altitudeList.get(i) > 0.0) {
                    altituds_positives = altituds_positives + 1;
                } else {
                    altituds_negatives = altituds_negatives + 1;
                }
            }
            if (altituds_positives > altituds_negatives) {
                isLastHeightsPositive = true;
            }
        }

        return isLastHeightsPositive;
    }

    /**
     * Records readiness in ready, picks the speech locale from the app language code, and installs
     * a listener that shuts the engine down after the "dieOnFinish" utterance.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            try {
                ready = 1;

                String lang_talk = Utils.getLang(getApplicationContext());


                // Any unmatched language code falls through to English.
                if (lang_talk.equalsIgnoreCase("es")) {
                    speaker.setLanguage(new Locale("ES_es"));
                } else if (lang_talk.equalsIgnoreCase("fr")) {
                    speaker.setLanguage(new Locale("fr"));
                } else if (lang_talk.equalsIgnoreCase("en")) {
                    speaker.setLanguage(new Locale("en"));
                } else if (lang_talk.equalsIgnoreCase("ca")) {
                    // "ca" maps to the same locale as "es".
                    speaker.setLanguage(new Locale("ES_es"));
                } else if (lang_talk.equalsIgnoreCase("it")) {
                    speaker.setLanguage(new Locale("it_IT"));
                } else if (lang_talk.equalsIgnoreCase("pt")) {
                    speaker.setLanguage(new Locale("pt"));
                } else if (lang_talk.equalsIgnoreCase("no")) {
                    speaker.setLanguage(new Locale("no"));
                } else if (lang_talk.equalsIgnoreCase("sv")) {
                    speaker.setLanguage(new Locale("sv"));
                } else if (lang_talk.equalsIgnoreCase("de")) {
                    speaker.setLanguage(new Locale("de"));
                } else {
                    speaker.setLanguage(new Locale("en"));
                }

                // Any exception from language lookup or setup sets ready to 0.
                if (speaker != null) {
                    speaker.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Progress callbacks arrive on a TextToSpeech thread, so speaker may
                            // already be null; the check guards that.
                            if (utteranceId.equals("dieOnFinish") && speaker != null) {
                                speaker.stop();
                                speaker.shutdown();
                                speaker = null;
                            }
                        }

                        @Override
                        public void onError(final String utteranceId) {
                        }

                        @Override
                        public void onError(String utteranceId, int errorCode) {

                        }
                    });
                }

            } catch (Exception e) {
                ready = 0;
            }
        } else {
            // Initialization failed.
            ready = 0;
            Log.i("SpeakService", "Could not initialize TextToSpeech.");
        }
    }

    /**
     * Receives batched results from the fused client and forwards one location per result.
     */
    private class locationCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // In test runs the location comes from GlobalVariablesTest instead of the result, so
            // tests can feed positions; otherwise it is the newest fix in the batch, published to
            // Globalvariables before processing.
            if (Utils.isRunningTest()) {
                mLastLocation = GlobalVariablesTest.INSTANCE.getMLastLocation();
            } else {
                mLastLocation = locationResult.getLastLocation();
            }
            Globalvariables.setmLastLocation(mLastLocation);
            onLocationChanged(mLastLocation);
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {

        }
    }

}
