/*
 * Runs the screen for recording a track: a map fragment, a clock, distance, mean speed and buttons
 * to start, pause, resume and finish, while TrackingService does the recording. The activity sends
 * the service orders as foreground-service intents ("stop", "pause", or a start intent with track
 * type, continuation flag and elapsed milliseconds). It reads progress back from local broadcasts
 * with action "trackerInfo", which update the paused flag, distance and saved-point count and pick
 * the start, running or paused layout. EventBus events drive the GPS indicator, the upload bar and
 * a recreate once location permission arrives. A track left unfinished in preferences is reloaded
 * from its last unsynchronised record, painted and restarted without the countdown.
 */
package com.syrivan.skitudelibrary.tracker

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syrivan.core.app.database.helpers.TrackHelper
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.core.ui.xml.track.type.TrackTypeCallback
import com.syrivan.core.ui.xml.track.type.TrackTypeDialog
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Connections
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Permissions
import com.syrivan.skitudelibrary.apputils.UnitConverter
import com.syrivan.skitudelibrary.apputils.UploadEvents
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databinding.TrackerBinding
import com.syrivan.skitudelibrary.helper.PermissionsHelper
import com.syrivan.skitudelibrary.mapboxmap.MapboxFragment
import com.syrivan.skitudelibrary.trackingservice.TrackingService
import com.syrivan.skitudelibrary.tracktypes.Track
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.aviran.cookiebar2.CookieBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Tracker : SkitudeActivity() {
    /**
     * Inflated in onCreate; every view access in this class goes through it, so nothing may touch
     * it before setContentView has run.
     */
    lateinit var mBinding: TrackerBinding
    /**
     * Replaced by each createMapboxFragment call, so pause and resume calls always reach the
     * newest map fragment.
     */
    private lateinit var fragmentMapbox: MapboxFragment
    /**
     * Drives the repeating GPS watchdog posted in onCreate; onDestroy removes all of its
     * callbacks.
     */
    private var handler: Handler? = null
    /**
     * Set to true just before a permission-driven recreate(); onPause sets it back to false.
     */
    private var recreate: Boolean = false
    /**
     * Countdown shown before a new track starts; actionOnFinishedCountdown cancels it and sets it
     * back to null.
     */
    private var timer: CountDownTimer? = null
    private var speaked: Boolean = false
    /**
     * Last distance reported by the service. stopTracking uses it with savedPointsCounter to
     * decide whether the track is empty.
     */
    private var distance: Float = 0f
    /**
     * Number of points the service reports as saved; fewer than 4 makes stopTracking treat the
     * track as empty.
     */
    private var savedPointsCounter: Int = 0
    /**
     * Read from preferences in onCreate, then overwritten by every trackerInfo broadcast; it
     * chooses the paused or the running layout.
     */
    private var trackerPaused: Boolean = false
    /**
     * True when preferences say the last track was not finished. It makes startTracker skip the
     * countdown and makes startService pass milis. continueTrack() and stopTracking clear it.
     */
    private var continueTrack: Boolean = false
    private var polylines: ArrayList<Polyline> = ArrayList()
    private lateinit var kilometersOrMileUnit: String
    private lateinit var metersOrFtUnit: String
    private lateinit var speedUnit: String
    private var polylinesSegments: ArrayList<LatLng> = ArrayList()
    /**
     * Lets the first progress broadcast after onCreate call setCronoAndUI exactly once, so the
     * buttons match a service that is already running.
     */
    private var fragmentRecentlyCreated = true
    /**
     * Activity type sent to the service and to the save screen. It comes from the user's last
     * activity or from the track type dialog.
     */
    private var trackTypeSelected: String? = null
    /**
     * Wall-clock time in ms of the last LocationChanged event. It stays 0 until the first fix, so
     * the watchdog shows the GPS as lost from the start.
     */
    private var lastLocationTimeUpdate: Long = 0
    /**
     * Duration of the track being continued, taken from setLastTrackValues; startService sends it
     * only when continueTrack is true.
     */
    private var milis: Long = 0
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private lateinit var powerSaverChangeReceiver: BroadcastReceiver
    /**
     * Loaded lazily by getCurrentTrack from the last unsynchronised record; stopTracking sets it
     * back to null so the next track reloads it.
     */
    var currentTrack: Track? = null

    /**
     * Receives the service's periodic progress. Every extra is read through extras!!, so each
     * broadcast must carry an extras bundle.
     */
    private var trackerInfo: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // The service sends the clock text already formatted, so it is shown as is without
                // going through durationText.
                mBinding.textViewCrono.text = intent.extras!!.getString("tiempo")
                trackerPaused = intent.extras!!.getBoolean("paused")
                speaked = intent.extras!!.getBoolean("speaked")
                distance = intent.extras!!.getFloat("distance")
                savedPointsCounter = intent.extras!!.getInt("savedPointsCounter")
                val distanceString = intent.extras!!.getString("distanciaString")
                val meanSpeed = intent.extras!!.getFloat("meanSpeed").toDouble()
                // While the service reports it is not stopped, the numbers and layout are
                // refreshed. Once it reports "stoped", the screen returns to the start layout and
                // the receiver removes itself.
                if (!intent.extras!!.getBoolean("stoped")) {
                    if (distanceString != null) {
                        val distances =
                            UnitConverter.getDistanceWithKmOrMiles(
                                distanceString.toDouble(),
                                CorePreferences.getUnitSystem(context),
                                2,
                            )
                        mBinding.distanceValue.text = distances.first
                        // The regex removes only the first space found in the unit text returned
                        // by the converter; any later spaces are kept.
                        mBinding.distanceUnit.text = distances.second.replaceFirst(" ".toRegex(), "")
                    }
                    val speeds =
                        UnitConverter.getSpeedWithCurrentUnitSystem(
                            meanSpeed,
                            CorePreferences.getUnitSystem(context),
                            2,
                        )
                    mBinding.meanSpeed.text = speeds.first
                    mBinding.meanSpeedUnit.text = speeds.second.replaceFirst(" ".toRegex(), "")
                    if (trackerPaused) {
                        setPausedTrackUI()
                    } else {
                        setRunningTrackUI()
                    }
                    // This happens only on the first broadcast after creation: setCronoAndUI shows
                    // the pause button once the service is confirmed running.
                    if (fragmentRecentlyCreated) {
                        setCronoAndUI()
                        fragmentRecentlyCreated = false
                    }
                } else {
                    setStartTrackUI()
                    // The receiver unregisters itself from inside onReceive; startTracker and
                    // onResume register it again.
                    LocalBroadcastManager.getInstance(this@Tracker).unregisterReceiver(this)
                }
            }
        }

    companion object {
        /**
         * Opens the tracker from any context. FLAG_ACTIVITY_NEW_TASK is needed when the caller is
         * not an activity.
         */
        fun open(context: Context) {
            val intent = Intent(context, Tracker::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }

        /**
         * Splits a duration in milliseconds. For example, 3 725 000 ms gives 1 h, 2 min, 5 s and
         * displays "01 : 02 : 05". Under an hour only "mm : ss" is shown.
         */
        fun durationText(elapsedTime: Long): String {
            val hour: Long = 1000 * 60 * 60
            val min = 1000 * 60
            val sec = 1000
            val hours = elapsedTime / hour
            var labelDelta = elapsedTime % hour
            val minutes = labelDelta / min
            // min is an Int, so it is widened to Long before the remainder is taken in place on
            // the Long value.
            labelDelta %= min.toLong()
            val seconds = labelDelta / sec

            return if (hours > 0) {
                String.format(
                    Locale.getDefault(),
                    "%02d : %02d : %02d",
                    hours,
                    minutes,
                    seconds,
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%02d : %02d",
                    minutes,
                    seconds,
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow simply finishes this activity instead of navigating to a parent
        // screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // createMapboxFragment adds each map fragment to the back stack, so super may only pop a
        // fragment; finish() then closes the screen anyway.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.tracker)

        // The toolbar and status bar take their colours from AppColors before the toolbar becomes
        // the support action bar.
        mBinding.appBarLayout.appBar.let {
            it.setBackgroundColor(
                AppColors.getInstance(this).primary_color,
            )
            it.setTitleTextColor(AppColors.getInstance(this).navigationbar_text_color)
            setSupportActionBar(it)
        }
        window.statusBarColor = AppColors.getInstance(this).dark_primary_color

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A season-specific back icon file is used when DynamicResources returns one that exists
        // on disk. Otherwise the bundled summer or winter drawable is chosen from
        // CorePreferences.isSummer.
        val file = DynamicResources(this).getImageAccordingToSeason("icon_navigationbar_return")
        if (file != null && file.exists()) {
            supportActionBar?.setHomeAsUpIndicator(
                BitmapDrawable(
                    res,
                    BitmapFactory.decodeFile(file.absolutePath),
                ),
            )
        } else {
            supportActionBar?.setHomeAsUpIndicator(
                if (CorePreferences.isSummer(this)) {
                    R.drawable.icon_navigationbar_return_summer
                } else {
                    R.drawable.icon_navigationbar_return
                },
            )
        }
        // These flags are global. Clearing them on each creation lets the power-saver receiver and
        // the onResume alert start fresh for this screen.
        Globalvariables.setIsInPowerSavingMode(false)
        Globalvariables.setPowerSavingModeAlertShowed(false)
        fragmentRecentlyCreated = true
        polylines = ArrayList()
        polylinesSegments = ArrayList()

        // Any unit system other than "metric" selects the imperial labels.
        if (CorePreferences.getUnitSystem(this) == "metric") {
            speedUnit = "km/h"
            metersOrFtUnit = "m"
            kilometersOrMileUnit = "km"
        } else {
            speedUnit = "mph"
            metersOrFtUnit = "ft"
            kilometersOrMileUnit = "miles"
        }

        // This receiver only ever turns the power-saving flag on; leaving saver mode does not
        // clear it here.
        powerSaverChangeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    if ((getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode) {
                        Globalvariables.setIsInPowerSavingMode(true)
                    }
                }
            }
        // It listens for the system broadcast sent when battery saver mode changes.
        val filter = IntentFilter()
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        registerReceiver(powerSaverChangeReceiver, filter)

        // The Handler binds to the main looper because onCreate runs on the main thread. It drives
        // the GPS watchdog.
        handler = Handler()
        handler!!.postDelayed(
            object : Runnable {
                override fun run() {
                    // Whole seconds come from integer division, so the icon turns to "KO" only
                    // after at least 3000 ms without a fix. For example, 2999 ms gives 2, which is
                    // not above 2, but 3000 ms gives 3.
                    if ((System.currentTimeMillis() - lastLocationTimeUpdate) / 1000 > 2) {
                        mBinding.gpsIcon.visibility = View.VISIBLE
                        mBinding.gpsIcon.setImageResource(R.drawable.icon_android_gps_ko)
                    }
                    // The runnable reposts itself every 2.5 s until onDestroy removes all
                    // callbacks.
                    handler!!.postDelayed(this, 2500)
                }
            },
            2500,
        )

        // Preferences decide whether an interrupted track should be resumed, and whether it was
        // left paused, before the map and layout are built.
        continueTrack = !CorePreferences.isTrackFinished(this, true)
        trackerPaused = CorePreferences.isTrackerPaused(this)
        createMapboxFragment()

        // This runs only if the service is alive or a track is unfinished. Posting defers the work
        // until after onCreate returns. If the track has not loaded,
        // currentTrack?.trackId.toString() yields the text "null".
        if (Utils.isMyServiceRunning(TrackingService::class.java, this) || continueTrack) {
            window.decorView.post {
                getCurrentTrack {
                    fragmentMapbox.paintTrack(currentTrack?.trackId.toString())
                }
            }
        }
        setLayout()
        setButtons()
        title = getString(R.string.LAB_TITLE_ACTIONS)
        Utils.setFontToViewUbuntuRegular(this, mBinding.root)

        // Background location is requested only once, as recorded under "BackgroundLocationAsked",
        // and only after fine location is already granted.
        if (CorePreferences.getGenericKey(this, "BackgroundLocationAsked", false) == false && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Utils.requestBackgroundLocation(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes location updates registered through the base activity's callback, when one
        // exists.
        mLocationCallback?.let {
            mFusedLocationClient!!.removeLocationUpdates(it)
        }
        // EventBus registration happens in onStart but is undone only here, so events keep
        // arriving while the activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unregisterReceiver(powerSaverChangeReceiver)
        // Passing null removes every pending runnable, which ends the GPS watchdog loop.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (recreate) {
            recreate = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Progress broadcasts are only wanted while the screen is visible; onResume registers the
        // receiver again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(trackerInfo)

        // With fine location granted (and no recreate pending), or with background location
        // granted in any case, an EventBus event asks for location updates at balanced power
        // accuracy with the values 5000, 30000 and 30000.
        if ((!recreate && PermissionsHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this)) ||
            PermissionsHelper.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, this)
        ) {
            EventBus.getDefault().post(
                EventBusEvents.UpdateLocationUpdates(
                    5000,
                    30000,
                    30000,
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                ),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.sendScreenNameToAnalytics("tracker", this, "")
        // This registers the progress receiver each time the screen comes to the front.
        if (!trackerInfo.isOrderedBroadcast) {
            LocalBroadcastManager.getInstance(this).registerReceiver(trackerInfo, IntentFilter("trackerInfo"))
        }

        // The battery saver alert appears at most once per creation of this screen, because
        // onCreate resets both flags.
        if (Globalvariables.isIsInPowerSavingMode() && !Globalvariables.isPowerSavingModeAlertShowed()) {
            Utils.showSimpleAlertDialog(
                this,
                getString(R.string.AlertGPSTitle),
                getString(R.string.ALERT_ANDROID_BATTERY_SAVE_TRACKING),
                getString(R.string.LAB_OK),
                "",
                "",
                true,
                null,
                null,
                null,
            )
            Globalvariables.setPowerSavingModeAlertShowed(true)
        }

        // While a running, unpaused service exists, the map fragment is rebuilt and the current
        // track repainted once its record is loaded. Then any pending continuation is handled.
        if (Utils.isMyServiceRunning(TrackingService::class.java, this) && !trackerPaused) {
            createMapboxFragment()
            window.decorView.post {
                getCurrentTrack {
                    fragmentMapbox.paintTrack(currentTrack?.trackId.toString())
                }
            }
        }
        continueTrack()
    }

    /**
     * If currentTrack is null, it reads the last unsynchronised record on the IO dispatcher. The
     * callback then runs back on the main thread through lifecycleScope. A loaded track runs the
     * callback at once. If the activity is destroyed first, the scope is cancelled and the
     * callback never runs.
     */
    private fun getCurrentTrack(callback: (() -> Unit)?) {
        if (currentTrack == null) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    currentTrack =
                        Track(
                            TrackHelper.getLastUnsynchronisedTask(
                                this@Tracker,
                            ),
                        )
                }
                callback?.invoke()
            }
        } else {
            callback?.invoke()
        }
    }

    /**
     * Builds a new MapboxFragment in tracker mode and swaps it into container_map under the tag
     * "fragmentMapbox". Each call adds a back stack entry. It is called from onCreate, from
     * onResume while tracking and from resetTrackValues.
     */
    private fun createMapboxFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        val bundle = Bundle()
        bundle.putString("typeScreen", "tracker")
        fragmentMapbox = MapboxFragment()
        fragmentMapbox.arguments = bundle
        fragmentTransaction.replace(R.id.container_map, fragmentMapbox as Fragment, "fragmentMapbox")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Handles a pending continuation once. With location off it shows the GPS dialog. With no
     * service running it starts one (with a message) if the checks pass. Otherwise it syncs the
     * buttons. The flag is cleared in every branch, so a refused start is not retried.
     */
    private fun continueTrack() {
        if (continueTrack) {
            setLayout()
            if (!Connections.isLocationEnabled(this)) {
                showGpsDialog()
            } else if (!Utils.isMyServiceRunning(TrackingService::class.java, this)) {
                if (canStartTracker()) {
                    showCookieBar()
                    startTracker()
                }
            } else {
                setCronoAndUI()
            }
            continueTrack = false
        }
    }

    fun showCookieBar() {
        // Shows a two-second bottom message that the track is being resumed; the user can swipe it
        // away.
        CookieBar.build(this)
            .setTitle("")
            .setMessage(getString(R.string.LAB_RESUME_TRACK))
            .setCookiePosition(Gravity.BOTTOM)
            .setBackgroundColor(R.color.cookie_bar)
            .setMessageColor(R.color.white)
            .setSwipeToDismiss(true)
            .setCustomView(R.layout.cookie_resume_tracker)
            .setDuration(2000)
            .show()
    }

    private fun setTypeTrack() {
        mBinding.imageTrackType.setColorFilter(
            AppColors.getInstance(this).accent_color,
            PorterDuff.Mode.SRC_IN,
        )
        // When no last activity is stored, "ski" is the default in winter and "walking" otherwise.
        var userLastActivity = CorePreferences.getUserLastActivity(this)
        if (userLastActivity.isEmpty()) {
            userLastActivity = if (CorePreferences.isWinter(this)) "ski" else "walking"
        }
        trackTypeSelected = userLastActivity
        mBinding.imageTrackType.setImageResource(
            Utils.getTrackTypeIcon(
                trackTypeSelected,
                res,
                packageName,
            ),
        )
    }

    /**
     * A running service means the pause button is shown and the paused or running layout follows
     * trackerPaused. With no service and no continuation pending, the start layout is restored.
     */
    fun setCronoAndUI() {
        if (Utils.isMyServiceRunning(TrackingService::class.java, this)) {
            mBinding.btnStart.visibility = View.GONE
            mBinding.btnPause.visibility = View.VISIBLE
            if (trackerPaused) {
                setPausedTrackUI()
            } else {
                setRunningTrackUI()
            }
        } else {
            if (!continueTrack) {
                setStartTrackUI()
            }
        }
    }

    fun setButtons() {
        mBinding.btnCamerBackground.setColorFilter(
            AppColors.getInstance(this).accent_color,
            PorterDuff.Mode.SRC_IN,
        )
        // The camera requires location to be on and a stored username. Otherwise it shows the GPS
        // dialog or the login dialog. ActivityNotFoundException from the request only produces a
        // toast.
        mBinding.btnCamera.setOnClickListener {
            if (!Connections.isLocationEnabled(this)) {
                showGpsDialog()
            } else {
                if (CorePreferences.getUsername(this).isEmpty()) {
                    Utils.loginDialog("", this)
                } else {
                    try {
                        Utils.sendScreenNameToAnalytics("take_photo", this, null)
                        askStoragePermission(3, this, true, "")
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Toast
                            .makeText(
                                this,
                                R.string.rss_not_available,
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                }
            }
        }
        // Opens the track type dialog with the current type's translated name. The selection comes
        // back through TrackTypeCallbackImplementation.
        mBinding.imageTrackType.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "currentActivity",
                Utils.getTrackTypeTranslated(trackTypeSelected, res, packageName),
            )
            val callback = TrackTypeCallbackImplementation()
            val newFragment: TrackTypeDialog = TrackTypeDialog(callback)
            newFragment.arguments = bundle
            newFragment.show(supportFragmentManager, "trackTypesDialogFragment")
        }
        // Toggles the statistics panel and swaps the arrow icon to match its new visibility.
        mBinding.scrollArrow.setOnClickListener {
            if (mBinding.trackingValues.isShown) {
                mBinding.trackingValues.visibility = View.GONE
                mBinding.scrollArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_button_arrow_expanded,
                    ),
                )
            } else {
                mBinding.trackingValues.visibility = View.VISIBLE
                mBinding.scrollArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_button_arrow_collapsed,
                    ),
                )
            }
        }

        val customTypeface = Typeface.createFromAsset(this.assets, "fonts/Ubuntu-Regular.ttf")
        mBinding.txtBtnRestart.typeface = customTypeface
        mBinding.txtBtnPause.typeface = customTypeface
        mBinding.txtBtnStop.typeface = customTypeface
        // Pause stays hidden until setCronoAndUI or a running layout shows it.
        mBinding.btnPause.visibility = View.GONE

        mBinding.btnPause.setOnClickListener {
            Utils.sendScreenNameToAnalytics("tracker_pause", this, null)
            pauseService()
        }

        mBinding.btnStart.setOnClickListener {
            if (!Connections.isLocationEnabled(this)) {
                showGpsDialog()
            } else {
                if (canStartTracker()) {
                    startTracker()
                }
            }
        }
        // Resume sends the same "pause" order as the pause button. pauseService pauses the map,
        // and the map is then resumed right after.
        mBinding.btnReStart.setOnClickListener {
            Utils.sendScreenNameToAnalytics("tracker_resume", this, null)
            pauseService()
            fragmentMapbox.resumeTracker()
        }

        // A confirmation dialog guards finishing. Only the positive button stops the service and
        // restores the start layout; cancel does nothing.
        mBinding.btnFinish.setOnClickListener {
            Utils.showSimpleAlertDialog(this, "", getString(R.string.ALERT_TRACKER_STOP), getString(R.string.ALERT_TRACKER_STOP_YES), getString(R.string.LAB_CANCEL), "", true, { _, _ ->
                stopTracking()
                setStartTrackUI()
            }, { _, _ -> }, null)
        }
    }

    /**
     * The checks run in order and only the first failing one shows its dialog. Every failure
     * returns false, including the battery-optimisation prompt, whose "maybe later" button starts
     * the tracker itself.
     */
    private fun canStartTracker(): Boolean {
        var canStart = true
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        when {
            CorePreferences.getUsername(this).isEmpty() -> {
                Utils.loginDialog("", this)
                canStart = false
            }
            // This fails only when neither fine nor background location is granted; either one is
            // enough.
            !PermissionsHelper.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                this,
            ) && !PermissionsHelper.checkPermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                this,
            ) -> {
                Utils.requestLocation(this)
                canStart = false
            }
            powerManager.isPowerSaveMode -> {
                Utils.showSimpleAlertDialog(
                    this,
                    getString(R.string.AlertGPSTitle),
                    getString(R.string.ALERT_ANDROID_BATTERY_SAVE),
                    getString(R.string.LAB_OK),
                    "",
                    "",
                    true,
                    null,
                    null,
                    null,
                )
                canStart = false
            }
            // The battery-optimisation prompt is skipped in tests and when resuming an unfinished
            // track.
            Permissions.hasBatteryOptimizationEnabled(this) && !Utils.isRunningTest() && !continueTrack -> {
                Utils.showSimpleAlertDialog(this,
                    getString(R.string.AlertGPSTitle),
                    getString(R.string.ALERT_ANDROID_BATTERY_OPTIMIZATION_OPTIONAL),
                    getString(R.string.ALERT_ANDROID_BUTTON_GO),
                    getString(R.string.LAB_MAYBE_LATER),
                    "",
                    true,
                    { _, _ ->
                        startActivityForResult(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), 0)
                    },
                    { _, _ -> startTracker() },
                    null,
                )
                canStart = false
            }
            else -> {
            }
        }
        return canStart
    }

    /**
     * The track is marked unfinished first, so reopening the screen would try to resume it. The
     * progress receiver is registered before the service starts. A continuation starts at once,
     * while a new track waits for the countdown.
     */
    private fun startTracker() {
        CorePreferences.setTrackFinished(this, false)
        Utils.sendScreenNameToAnalytics("tracker_start", this, null)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            trackerInfo,
            IntentFilter("trackerInfo"),
        )
        if (continueTrack) {
            actionOnFinishedCountdown()
        } else {
            showCountdown()
        }
    }

    private fun showCountdown() {
        Utils.sendScreenNameToAnalytics("tracker_countdown", this, "")
        // Touches are blocked on the whole window during the countdown; actionOnFinishedCountdown
        // lifts the block.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        mBinding.coundownLayout.visibility = View.VISIBLE
        timer =
            object : CountDownTimer(5500, 1000) {
                var currentSec = 5

                override fun onTick(millisUntilFinished: Long) {
                    mBinding.countdownLabel.text = String.format("%s", currentSec)
                    currentSec--
                }

                override fun onFinish() {
                    actionOnFinishedCountdown()
                }
            }.start()
    }

    /**
     * This ends both paths into a start. It cancels any countdown, unblocks touches, hides the
     * overlay, flags the track as started, starts the service with notification type "tracker" and
     * shows the running layout.
     */
    private fun actionOnFinishedCountdown() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        mBinding.coundownLayout.visibility = View.GONE
        Globalvariables.setTrackStarted(true)
        startService("tracker")
        setRunningTrackUI()
    }

    /**
     * Resets the layout with the type icon and zeroed values. For a continuation, the stored
     * values are loaded afterwards.
     */
    private fun setLayout() {
        mBinding.coundownLayout.visibility = View.GONE
        setTypeTrack()
        setCommonPartLayout()
        if (continueTrack) {
            setLastTrackValues()
        }
    }

    private fun setCommonPartLayout() {
        var distances =
            UnitConverter.getDistanceWithKmOrMiles(
                "0".toDouble(),
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.distanceValue.text = distances.first
        mBinding.distanceUnit.text = distances.second.replaceFirst(" ".toRegex(), "")

        distances =
            UnitConverter.getSpeedWithCurrentUnitSystem(
                0.0,
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.meanSpeed.text = distances.first
        mBinding.meanSpeedUnit.text = distances.second.replaceFirst(" ".toRegex(), "")

        // Returning true consumes every touch on the statistics panel, so touches there are not
        // passed to the views behind it.
        mBinding.trackingValues.setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(
                    view: View,
                    event: MotionEvent,
                ): Boolean = true
            },
        )
    }

    /**
     * Opens SaveOrEditTrackActivity with the chosen track type. This screen's values are reset at
     * once, without waiting for the save screen.
     */
    private fun showTrackRecollirDadesDialog() {
        val bundle = Bundle()
        bundle.putString("trackTypeSelected", trackTypeSelected)
        val intent = Intent(this, SaveOrEditTrackActivity::class.java)
        intent.putExtras(bundle)
        IntentUtils(this).startExplicitIntent(intent)

        resetTrackValues()
    }

    /**
     * Marks the track finished, forgets the loaded track and stops listening before telling the
     * service to stop. The empty-track test therefore uses the last values received. For example,
     * 1.2 km with only 3 saved points counts as empty and shows an alert instead of the save
     * screen.
     */
    private fun stopTracking() {
        CorePreferences.setTrackFinished(this, true)
        continueTrack = false
        currentTrack = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            trackerInfo,
        )
        stopService()
        if ((distance == 0.toFloat() || savedPointsCounter < 4) && !continueTrack) {
            Utils.showSimpleAlertDialog(
                this,
                getString(R.string.AlertGPSTitle),
                getString(R.string.EmptyTrack),
                getString(R.string.LAB_OK),
                "",
                "",
                true,
                { dialog1, _ -> dialog1.cancel() },
                null,
                null,
            )
            resetTrackValues()
        } else {
            showTrackRecollirDadesDialog()
        }
    }

    fun startService(notificationType: String?) {
        // Subscribers learn of the start before the service intent is sent.
        EventBus.getDefault().post(EventBusEvents.onTrackStarted())
        val myService = Intent(this, TrackingService::class.java)
        myService.putExtra("notificationType", notificationType)
        myService.putExtra("continueTrack", continueTrack)
        myService.putExtra("trackTypeSelected", trackTypeSelected)
        // The elapsed time is sent only for a continuation so the service can carry the clock on
        // from it.
        if (continueTrack) {
            myService.putExtra("milis", milis)
        }
        startForegroundService(myService)
    }

    /**
     * The service receives the stop as an "order" extra on a foreground-service start intent,
     * after the finish event is posted.
     */
    private fun stopService() {
        Utils.sendScreenNameToAnalytics("tracker_stop", this, null)
        EventBus.getDefault().post(EventBusEvents.onTrackFinished())
        val myService = Intent(this, TrackingService::class.java)
        myService.putExtra("order", "stop")
        startForegroundService(myService)
    }

    /**
     * The pause order goes to the service, and the map fragment's drawing is paused right away
     * without waiting for a broadcast.
     */
    fun pauseService() {
        val myService = Intent(this, TrackingService::class.java)
        myService.putExtra("order", "pause")
        startForegroundService(myService)
        fragmentMapbox.pauseTracker()
    }

    /**
     * Zeroes the clock, distance and speed and shows start, camera and track type while hiding the
     * pause panel and the pause button.
     */
    fun setStartTrackUI() {
        mBinding.relativeTrackPuased.visibility = View.GONE
        mBinding.textViewCrono.text = "00:00:00"
        var distances =
            UnitConverter.getDistanceWithKmOrMiles(
                "0".toDouble(),
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.distanceValue.text = distances.first
        mBinding.distanceUnit.text = distances.second.replaceFirst(" ".toRegex(), "")

        distances =
            UnitConverter.getSpeedWithCurrentUnitSystem(
                0.0,
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.meanSpeed.text = distances.first
        mBinding.meanSpeedUnit.text = distances.second.replaceFirst(" ".toRegex(), "")

        mBinding.btnPause.visibility = View.GONE
        mBinding.btnCamera.visibility = View.VISIBLE
        mBinding.btnTypeTrack.visibility = View.VISIBLE
        mBinding.btnStart.visibility = View.VISIBLE
    }

    fun setStopTrackUI() {}

    /**
     * The paused layout shows the panel with the resume and finish buttons, hides pause and track
     * type and pauses map drawing.
     */
    fun setPausedTrackUI() {
        mBinding.btnStart.visibility = View.GONE
        mBinding.relativeTrackPuased.visibility = View.VISIBLE
        mBinding.btnCamera.visibility = View.VISIBLE
        mBinding.btnPause.visibility = View.GONE
        mBinding.btnTypeTrack.visibility = View.GONE
        fragmentMapbox.pauseTracker()
    }

    fun setRunningTrackUI() {
        mBinding.btnStart.visibility = View.GONE
        mBinding.relativeTrackPuased.visibility = View.GONE
        mBinding.btnCamera.visibility = View.VISIBLE
        mBinding.btnPause.visibility = View.VISIBLE
        mBinding.btnTypeTrack.visibility = View.GONE
        // For a continuation, actionOnFinishedCountdown reaches this with continueTrack still
        // true, so the map is not resumed here.
        if (!continueTrack) {
            fragmentMapbox.resumeTracker()
        }
    }

    /**
     * Fills the display from the stored track once it is loaded. The distance text is
     * distance/1000 with no decimals (12 345 gives "12"), and only the unit text comes from the
     * converter. The duration goes to milis and to the clock, for example 125 000 ms shows "02 :
     * 05".
     */
    private fun setLastTrackValues() {
        getCurrentTrack {
            currentTrack?.let {
                val resultDistance =
                    UnitConverter.getDistanceWithKmOrMiles(
                        (it.distance / 1000).toDouble(),
                        CorePreferences.getUnitSystem(this),
                        2,
                    )
                mBinding.distanceValue.text = String.format(Locale.getDefault(), "%.0f", currentTrack!!.distance / 1000)
                mBinding.distanceUnit.text = resultDistance.second.replaceFirst(" ".toRegex(), "")

                val elapsedTime = currentTrack!!.duration
                milis = elapsedTime
                mBinding.textViewCrono.text = durationText(elapsedTime)
                val distances =
                    UnitConverter.getSpeedWithCurrentUnitSystem(
                        currentTrack!!.mean_speed,
                        CorePreferences.getUnitSystem(this),
                        2,
                    )
                mBinding.meanSpeed.text = distances.first
                mBinding.meanSpeedUnit.text = distances.second.replaceFirst(" ".toRegex(), "")
            }
        }
    }

    /**
     * Clears the global started flag, marks the track finished, zeroes the display and rebuilds
     * the map fragment so no drawn track remains.
     */
    fun resetTrackValues() {
        Globalvariables.setTrackStarted(false)
        CorePreferences.setTrackFinished(this, true)
        var distances =
            UnitConverter.getDistanceWithKmOrMiles(
                "0".toDouble(),
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.distanceValue.text = distances.first
        mBinding.distanceUnit.text = distances.second.replaceFirst(" ".toRegex(), "")
        mBinding.textViewCrono.text = "00:00:00"
        distances =
            UnitConverter.getSpeedWithCurrentUnitSystem(
                0.0,
                CorePreferences.getUnitSystem(this),
                2,
            )
        mBinding.meanSpeed.text = distances.first
        mBinding.meanSpeedUnit.text = distances.second.replaceFirst(" ".toRegex(), "")
        createMapboxFragment()
    }

    @Subscribe
    fun LocationPermissionEnabled(event: EventBusEvents.LocationPermissionEnabled) {
        // Once permission is granted, the activity is recreated so the map and location setup run
        // again with it.
        if (event.isLocationPermisionGranted) {
            recreate = true
            recreate()
        }
    }

    @Subscribe
    fun uploadBarController(threadPoolSize: UploadEvents.SendThreadPoolSize) {
        // @Subscribe without a thread mode runs on the poster's thread, so the upload bar is
        // changed on the UI thread. A pool size of 0 hides the bar and anything else shows it.
        runOnUiThread {
            if (threadPoolSize.threadPoolSize == 0) {
                hideUploadSubBar()
            } else {
                showUploadSubBar()
            }
        }
    }

    @Subscribe
    fun onLocationChanged(event: EventBusEvents.LocationChanged) {
        // This sets the time the watchdog compares against and touches views directly, so it
        // relies on the event being posted from the main thread.
        lastLocationTimeUpdate = System.currentTimeMillis()
        mBinding.gpsIcon.visibility = View.VISIBLE
        mBinding.gpsIcon.setImageResource(R.drawable.icon_android_gps_ok)
    }

    /**
     * Receives the track type dialog's choice. It stores the type's name, updates the icon and
     * resets the statistics display to zero.
     */
    inner class TrackTypeCallbackImplementation : TrackTypeCallback {
        override fun onSelected(trackType: TrackType) {
            trackTypeSelected = trackType.name
            mBinding.imageTrackType.setImageResource(
                Utils.getTrackTypeIcon(
                    trackTypeSelected,
                    res,
                    packageName,
                ),
            )
            setCommonPartLayout()
        }
    }
}
