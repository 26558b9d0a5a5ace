/*
 * Application entry point. On process start it sets up Firebase and App Check, Lokalise
 * translations, fonts, logging, a crash handler and global variables. It then starts a background
 * chain that downloads the app-data database, then the RTDATA database, and finally migrates local
 * data and fetches resort GeoJSON. The static instance lets static helpers and worker threads
 * reach setGlobalVariables, setNewSession and getUUidInstall. After RTDATA unzips, the
 * installation uuid is checked and then either fetched or used to open a new session. Foreground
 * and background callbacks keep isInBackground, the open count and upload retries up to date.
 */
package com.syrivan.skitudelibrary;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.syrivan.core.app.database.LocalDatabaseMigrator;
import com.syrivan.core.app.database.helpers.GeoPhotosHelper;
import com.syrivan.core.app.database.helpers.GymkhanaHelper;
import com.syrivan.core.app.database.helpers.TrackHelper;
import com.syrivan.skitudelibrary.apiskitude.ApiAccount;
import com.syrivan.skitudelibrary.apiskitude.Metrics;
import com.syrivan.skitudelibrary.apiskitude.PushNotifications;
import com.syrivan.skitudelibrary.apputils.CorePreferences;
import com.syrivan.skitudelibrary.apputils.FontsTool;
import com.syrivan.skitudelibrary.apputils.NetworkChangeReceiver;
import com.syrivan.skitudelibrary.apputils.Permissions;
import com.syrivan.skitudelibrary.apputils.Utils;
import com.syrivan.skitudelibrary.auth.SkitudeAuth;
import com.syrivan.skitudelibrary.database.DataBaseHelperAppData;
import com.syrivan.skitudelibrary.database.DataBaseHelperMaster;
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA;
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData;
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson;
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;
import com.syrivan.skitudelibrary.trackingservice.TrackingService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.lokalise.sdk.Lokalise;

import org.greenrobot.eventbus.EventBus;

/**
 * This class aims to Initialize Databases and various utilities.
 */

public class SkitudeApplication extends MultiDexApplication implements BackgroundManager.Listener, DataBaseHelperMaster.UnzipListener {


    public static final String TAG = "SkitudeApplication";
    /**
     * A no-argument Handler binds to the looper of the thread that first loads this class.
     * runOnUiThread relies on it to post work from background threads.
     */
    private static final Handler mHandler = new Handler();
    /**
     * getInstance() returns null until onCreate reaches the assignment below, so code that calls
     * it must run after that point.
     */
    protected static SkitudeApplication mInstance;

    protected int code;
    protected FirebaseAnalytics mFirebaseAnalytics = null;
    /**
     * Set at start-up and refreshed on every foreground return except the first.
     */
    protected long lastForegroundCall;
    protected Utils.FinishListener listener;

    protected NetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * Counted once per process: the stored count plus one, written on the first foreground call.
     */
    protected int openCount;
    protected boolean isInBackground = false;

    protected String userID = "";
    /**
     * True until the first onBecameForeground, which is then treated as the app opening rather
     * than a return from the background.
     */
    protected boolean firsTime = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase is initialised first, so every later SDK call in onCreate finds the default app
        // ready.
        initFirebase(SkitudeApplication.this);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The callback chains downloadAllDb. The local data migration and the resort GeoJSON
        // download run only after both the app-data and the RTDATA downloads have finished.
        DataBaseHelperAppData.Companion.getInstance(SkitudeApplication.this,
                () -> SkitudeApplication.downloadAllDb(this, () -> {
                    new LocalDatabaseMigrator(getApplicationContext()).migrateData();
                    DownloadGeoJson.Companion.downloadResortGeojson(this);
                }));

        mInstance = this;

        //Si no volem recordar l'última vinya accedida, aleshores a cada obertura d'App, emptyResortStack,
        //per assegurar que es com si l'usuari no haues accedit mai a una vinya
        if (!CorePreferences.mustRememberSelectedResort(this)) {
            Globalvariables.emptyResortStack();
            CorePreferences.setIdLauncher(this, 0);
        }

        HyperLog.initialize(this);
        HyperLog.setLogLevel(Log.VERBOSE);

        // Installed after HyperLog.initialize, so the handler can log. Its constructor captures
        // the previous default handler to delegate to.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler(this.getApplicationContext()));

        // The API token and project id come from the app-data metadata table, so that table must
        // already be readable at this point.
        Lokalise.init(this,
                DBManagerAppData.getMetadata(this, "lokalise_api_token"),
                DBManagerAppData.getMetadata(this, "lokalise_project_id"));
        CorePreferences.setLokaliseBundleId(this, Lokalise.getCurrentBundleId());

        // A language with a region is split at the underscore, and the part after it becomes the
        // region in upper case. For example, "pt_br" gives region "BR" together with the language
        // from getLangLocale.
        if (Utils.getLang(this).contains("_")) {
            Lokalise.setLocale(Utils.getLangLocale(this), Utils.getLang(this).substring(Utils.getLang(this).indexOf("_") + 1).toUpperCase());
        } else {
            Lokalise.setLocale(Utils.getLang(this));
        }

        Lokalise.updateTranslations();

        FontsTool.getInstance()
                .loadFont(this, Fonts.UBUNTU_BOLD.key, Fonts.UBUNTU_BOLD.path)
                .loadFont(this, Fonts.UBUNTU_LIGHT.key, Fonts.UBUNTU_LIGHT.path)
                .loadFont(this, Fonts.UBUNTU_REGULAR.key, Fonts.UBUNTU_REGULAR.path);

        AndroidThreeTen.init(this);
        lastForegroundCall = System.currentTimeMillis();
        setGlobalVariables();

        // register BroadcastReceiver
        final IntentFilter intentFilter = new IntentFilter("com.syrivan.skitudelibrary.Utils.NetworkChangeReceiver");
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mNetworkChangeReceiver, intentFilter);
        // Registers for the onBecameForeground and onBecameBackground callbacks.
        BackgroundManager.get().registerListener(this);
    }

    /**
     * App Check needs the default FirebaseApp, so initializeApp must come before
     * FirebaseAppCheck.getInstance. Tokens then refresh automatically through the Play Integrity
     * provider.
     */
    public static void initFirebase(Context context) {
        // Initialize the Firebase SDK
        FirebaseApp.initializeApp(context);

        // Initialize App Check
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.setTokenAutoRefreshEnabled(true);

        // Install Play Integrity provider factory
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance()
        );
    }

    /**
     * Does nothing without internet, and the listener is then never called. Online, on a worker
     * thread it downloads app data, moves it to Room, resets the global variables, and runs
     * downloadOthersDb, whose completion fires the listener if one was given.
     */
    public static void downloadAllDb(Context context, Utils.FinishListener skitudeFinishListener) {
        if (Utils.isInternetActive(context)) {
            Thread thread = new Thread(() -> {
                DataBaseHelperAppData.Companion.getInstance(context, Globalvariables.isRefreshAppdb()).
                        download(context, downloadedContext -> {
                    DataBaseHelperAppData.Companion.getInstance(context).migrateDataToRoom(context);
                    getInstance().setGlobalVariables();
                    Utils.ilog("AppDataTags", "start onFinishUnzipAppData");
                    SkitudeApplication.downloadOthersDb(context, () -> {
                        if (skitudeFinishListener != null) {
                            skitudeFinishListener.onFinish();
                        }
                    });
                });
            });
            thread.start();
        }
    }

    /**
     * Offline, it only resets the global variables and reads metadata, and the listener is not
     * called. If an RTDATA download is already running, nothing happens. Otherwise, after the
     * unzip finishes, it fetches GeoJSON styles, checks the installation uuid and refreshes the
     * account.
     */
    public static void downloadOthersDb(Context c, Utils.FinishListener skitudeFinishListener) {
        if (Utils.isInternetActive(c)) {
            Thread thread = new Thread(() -> {
                if(!DataBaseHelperSkitudeRTDATA.getInstance(c).isDownloading()){
                    Utils.ilog("tram", "start DownloadingRtdata");
                    DataBaseHelperSkitudeRTDATA.getInstance(c).unzipDB(c, (context, downloadOk) -> {
                        try {
                            DBManagerAppData.downloadStylesGeoJson(context);

                            final String installationUuid = CorePreferences.getInstallationUuid(context);

                            // The default 1495601 stays when the uuid is empty or not numeric. For
                            // example, "abc" yields 1495601 and takes the setNewSession branch,
                            // while "1495599" parses below 1495600 and triggers a new uuid
                            // request.
                            Integer installationInt;
                            try{
                                installationInt = 1495601;

                                if (!TextUtils.isEmpty(installationUuid)) {
                                    installationInt = Integer.parseInt(installationUuid);
                                }

                            } catch (NumberFormatException num) {
                                installationInt = 1495601;
                            }
                            // A null uuid skips the fetch and opens a session, because the null
                            // check fails first. An empty uuid, or a numeric one below 1495600,
                            // requests a new installation uuid.
                            if (installationUuid != null && (installationUuid.isEmpty() || installationInt < 1495600)) {
                                // error al conseguir la uuid
                                getInstance().getUUidInstall(context);
                            } else {
                                getInstance().setNewSession(context);
                            }

                            // The account is refreshed only for a user who has a stored username.
                            if (!CorePreferences.getUsername(context).isEmpty() && Utils.isInternetActive(context)) {
                                SkitudeAuth skitudeAuth = new SkitudeAuth(context);
                                skitudeAuth.getAccountAndSavePreferences(null);
                            }

                            // The event is posted only on success, but the listener is called in
                            // every case, including after an exception.
                            if (downloadOk) {
                                EventBus.getDefault().post(new EventBusEvents.onFinishUnzipRtdata());
                            }

                            skitudeFinishListener.onFinish();

                        } catch (Exception e) {
                            e.printStackTrace();
                            skitudeFinishListener.onFinish();
                        }
                    });
                }
            });
            thread.start();

        } else {
            getInstance().setGlobalVariables();
            DBManagerAppData.getMetadataInfo(c);
        }
    }

    @Override
    public void onBecameForeground() {
        // The first call only counts an app open. Later calls record the time and, when online,
        // start uploads on a worker thread and post onBecameForeground.
        isInBackground = false;
        if (firsTime) {
            firsTime = false;
            openCount = CorePreferences.getOpenCount(getApplicationContext(), 0) + 1;
            CorePreferences.setOpenCount(getApplicationContext(), openCount);
        } else {
            lastForegroundCall = System.currentTimeMillis();

            if (Utils.isInternetActive(this)) {
                Thread thread = new Thread(() -> {
                    getInstance().startUploadQueueIfNeeded();
                });
                thread.start();
                EventBus.getDefault().post(new EventBusEvents.onBecameForeground());
            }
        }

        String packageName = getPackageName();
        // Keeps "-" in the log if the package info cannot be read.
        String verName = "-";
        try {
            verName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        HyperLog.i("onBecameForeground:", "openCount: " + openCount + ", appVersion: " + verName);
        HyperLog.i("Geofence info", "Geofence info: Localization permission (" + Permissions.hasLocationPermission(this) + "), " +
                "Background location permission (" + Permissions.hasBackgroundLocationPermission(this) + "), " +
                "Battery optimization (" + Permissions.hasBatteryOptimizationEnabled(this) + ")" +
                ", Bluetooth permission (" + Permissions.hasBluetoothPermission() + ")" +
                ", Notification permissions (" + (Permissions.hasNotificationsPermission(this) && CorePreferences.getAllowGeofences(this)) + ")");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mNetworkChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkChangeReceiver);
            mNetworkChangeReceiver = null;
        }
        BackgroundManager.get().unregisterListener(this);
    }

    /**
     * Synchronized so that threads read the instance under the class lock.
     */
    public static synchronized SkitudeApplication getInstance() {
        return mInstance;
    }

    /**
     * Runs the task at once when already on the main thread. Otherwise it queues the task on
     * mHandler.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * An empty or null region sets the language alone.
     */
    public void setLocaleLokalise(String lang, String reg) {
        if (TextUtils.isEmpty(reg)) {
            Lokalise.setLocale(lang);
        } else {
            Lokalise.setLocale(lang, reg);
        }
    }

    /**
     * Skips everything while TrackingService is running. Otherwise, on a worker thread it uploads
     * tracks only when the finished flag is set, and always queues photo and gymkhana uploads.
     */
    public void startUploadQueueIfNeeded() {
        Log.i("Upload", "Start analizeLocalTracksAndUpdateIfNeeded : ");
        if (!Utils.isMyServiceRunning(TrackingService.class, this)) { // en cas que no estigui tracking
            Thread thread = new Thread(() -> {
                if (CorePreferences.isTrackFinished(this, true)) {
                    TrackHelper.INSTANCE.retrieveAndUploadTracks(this, null);
                }

                GeoPhotosHelper.INSTANCE.uploadToQueue(this, null);
                GymkhanaHelper.INSTANCE.uploadPendingGymkhanas(this);
            });
            thread.start();
        } else {
            HyperLog.i("startUploadQueueIfNeeded:", "User is tracking, will not update the tracks");
        }
    }

    /**
     * Creates the analytics instance lazily and keeps its user id in line with the stored user
     * uuid. A new non-empty uuid is pushed to analytics. A cleared uuid only empties the cached
     * userID, so the next uuid is treated as new.
     */
    public synchronized FirebaseAnalytics getTrackerFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            userID = CorePreferences.getUserUuid(this, "");
            if (!TextUtils.isEmpty(userID))
                mFirebaseAnalytics.setUserId(userID);
        }
        if (!TextUtils.isEmpty(CorePreferences.getUserUuid(this, "")) && !CorePreferences.getUserUuid(this, "").equals(userID)) {
            userID = CorePreferences.getUserUuid(this, "");
            mFirebaseAnalytics.setUserId(userID);
        }

        if (TextUtils.isEmpty(CorePreferences.getUserUuid(this, "")) && !TextUtils.isEmpty(userID))
            userID = "";

        return mFirebaseAnalytics;
    }

    /**
     * Define defaults variables used in app.
     */
    public void setGlobalVariables() {
        Resources res = getResources();
        String pn = getPackageName();
        Globalvariables.setPackageName(pn);

        String versionName = "";
        int versionCode = 0;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(pn, 0);
            versionName = pInfo.versionName;
            // The version code is the number before the first dot of the version name. For
            // example, "3.12.1" gives 3.
            versionCode = Integer.parseInt(pInfo.versionName.substring(0, pInfo.versionName.indexOf(".")));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Globalvariables.setAppVersionString(versionName);
        Globalvariables.setAppVersion(versionCode);
        // The resort id string resource must hold an integer.
        Globalvariables.setIdResort(Integer.parseInt(res.getString(R.string.resort_id)));
        Globalvariables.setIdResortsArray(res.getString(R.string.id_resorts_array));
        Globalvariables.setEstatNavegacio(0);
        Log.i("season", "Config app acabada");
    }

    /**
     * Without an API key, a session opens at once. Otherwise the installation uuid is requested: a
     * non-empty result is saved before the session opens, an empty one opens no session, and an
     * error opens the session anyway.
     */
    public void getUUidInstall(Context context) {
        if (!TextUtils.isEmpty(Globalvariables.getApi_key(getApplicationContext()))) {

            ApiAccount.getUuidInstall(context, new ApiAccount.UserUuidListener() {
                @Override
                public void onComplete(String uuidInstallation) {
                    // The result is saved, and the session is started, on the main thread through
                    // runOnUiThread.
                    runOnUiThread(() -> {
                        if (!TextUtils.isEmpty(uuidInstallation)) {
                            CorePreferences.setInstallationUuid(getApplicationContext(), uuidInstallation);
                            setNewSession(getApplicationContext());
                        }
                    });
                }

                @Override
                public void onError(String justification) {
                    HyperLog.e("getUUidInstall error: ", justification);
                    setNewSession(context);
                }
            });
        } else {
            setNewSession(context);
        }
    }

    /**
     * Runs on its own thread. The push token is sent only when both a registration id and an API
     * key exist. The metrics session runs on yet another thread, and pending uploads start last.
     * Any exception is only logged.
     */
    public void setNewSession(Context context) {
        Thread thread = new Thread(() -> {
            try {
                String regId = CorePreferences.getRegistrationId(getApplicationContext());
                if (regId != null && !regId.isEmpty() && !TextUtils.isEmpty(Globalvariables.getApi_key(getApplicationContext()))) {
                    PushNotifications.setDeviceToken(getApplicationContext(), regId);
                }

                new Thread(() -> Metrics.newAppSession(getApplicationContext(), false, null)).start();
                startUploadQueueIfNeeded();
            } catch (Exception e) {
                HyperLog.e("setNewSession error:", e.getMessage());
            }
        });
        thread.start();
    }

    @Override
    public void onFinishUnzip(Context context, boolean downloadOK) {
        if (downloadOK) {
            EventBus.getDefault().post(new EventBusEvents.onFinishUnzipRtdata());
        }
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    @Override
    public void onBecameBackground() {
        // Read through isInBackground(). onBecameForeground sets it back to false.
        isInBackground = true;
    }

    /**
     * Enum of the used local fonts
     */
    public enum Fonts {
        UBUNTU_BOLD("UBUNTU_BOLD", "fonts/Ubuntu-Bold.ttf"),
        UBUNTU_LIGHT("UBUNTU_LIGHT", "fonts/Ubuntu-Light.ttf"),
        UBUNTU_REGULAR("UBUNTU_REGULAR", "fonts/Ubuntu-Regular.ttf");

        public final String path;
        public final String key;

        Fonts(String key, String path) {
            this.path = path;
            this.key = key;
        }
    }
}
