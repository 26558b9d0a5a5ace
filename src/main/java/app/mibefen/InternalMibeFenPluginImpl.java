/*
 * Drives the plugin's start and stop flow and relays the results. start runs the token check
 * (isLicensed), battery, Bluetooth, sensor, deprecation-date and location/permission checks,
 * moving the state from OFF to PREPARING. When all checks pass, it schedules
 * startLocalizationService on a single-thread scheduler, timed from the last recorded scan. The
 * foreground localization service is started and stopped through serviceIntent, whose stop extra
 * is false or true. The inner receiver logs errors through DataLogger, updates the shared state
 * field and forwards errors, events and states to the registered callbacks. stopMibeFen clears the
 * shared singletons it touches and returns the state to OFF.
 */
package app.mibefen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BleNotAvailableException;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.callback.ErrorUpdateCallback;
import com.evberel.mibefen_plugin.callback.EventUpdateCallback;
import com.evberel.mibefen_plugin.callback.MibeFenTicketDownloadCallback;
import com.evberel.mibefen_plugin.callback.StateUpdateCallback;
import com.evberel.mibefen_plugin.enums.InfoEvent;
import com.evberel.mibefen_plugin.enums.LogLevel;
import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenEvent;
import com.evberel.mibefen_plugin.enums.MibeFenState;
import com.evberel.mibefen_plugin.object.MibeFenTicket;
import com.evberel.mibefen_plugin.object.NotificationContents;
import com.evberel.mibefen_plugin.object.dto.logging.EventDto;
import com.evberel.mibefen_plugin.object.dto.logging.LogDto;
import com.evberel.mibefen_plugin.object.dto.logging.PhoneDto;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterDto;
import com.evberel.mibefen_plugin.service.LocalizationBeaconServiceImpl;

import app.ble.connection.ActivationManager;
import app.ble.connection.DataLogger;
import app.ble.connection.DependencyHolder;
import app.ble.connection.ErrorReporter;
import app.ble.connection.GattConnectionService;
import app.ble.connection.LastScanStore;
import app.ble.connection.ProximitySensorListener;
import app.ble.connection.TicketLoader;
import app.ble.connection.TokenValidatorImpl;
import app.ble.connection.WakeLockHolder;

import app.service.Clock;

import ble.beacon.ManufacturerFilter;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Holds the session state as public fields, read and written by the receiver, the scheduler thread
 * and callers alike.
 */
public final class InternalMibeFenPluginImpl implements InternalPluginApi {

    /**
     * Handles the plugin's broadcast messages: an error extra is logged and forwarded first, then
     * either an event or a state extra. An intent carrying both an event and a state only has its
     * event handled, because of the else-if.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The internal message decides how the error is logged. A non-empty text is logged
            // with the error unless it is NO_LOG, which suppresses logging. An empty or missing
            // text falls through to the UNSUPPORTED_DEVICE branch or to a plain log call.
            if (intent.hasExtra("mibefen_error")) {
                Bundle extras = Objects.requireNonNull(intent.getExtras());
                MibeFenError mibeFenError = (MibeFenError) extras.get("mibefen_error");
                logger.d("MibeFenError {}", mibeFenError.name());

                String log = (String) extras.get("mibefen_error_internal_message");

                if (log != null && log.length() > 0) {
                    if (!log.equals("NO_LOG"))
                        DataLogger.getInstance().log(mibeFenError, log);

                } else if (mibeFenError == MibeFenError.UNSUPPORTED_DEVICE) {

                    // For UNSUPPORTED_DEVICE without a message, the log entry is built by hand
                    // instead of through log(error). The ticket is refreshed and an event with the
                    // formatted error text is built. The ActivationManager ticket, when present,
                    // is attached with its companies before the entry is queued in logs.
                    DataLogger dataLogger = DataLogger.getInstance();
                    // Nothing is built when the error's level is not loggable.
                    if (dataLogger.isLoggable(mibeFenError.getLogLevel())) {
                        try {
                            dataLogger.refreshTicket();
                            String[] messages = {mibeFenError.getFormattedString()};
                            PhoneDto phone = dataLogger.phone;
                            EventDto event = dataLogger.buildEvent(mibeFenError.getLogLevel(), messages);
                            LogDto logDto = new LogDto(phone, event);
                            ActivationManager manager = dataLogger.parameterStore;
                            MibeFenTicket ticket = manager.ticket;
                            // The parameter store's ticket is copied into mobileTicket even when
                            // it is null; only a non-null ticket is attached to the entry.
                            dataLogger.mobileTicket = ticket;
                            if (ticket != null) {
                                logDto.setTicket(DataLogger.toTicketDto(ticket, manager.getInitParameters().getCompanies()));
                            }
                            dataLogger.logs.add(logDto);
                        } catch (Exception e) {
                            // A failure while building the entry is only logged, so the error
                            // callback below still runs.
                            dataLogger.logger.d("could not log unsupported device");
                        }
                    }

                } else {
                    DataLogger.getInstance().log(mibeFenError);
                }

                // Runs for every error whichever logging branch was taken; removeCallbacks
                // silences it.
                if (errorCallback != null)
                    errorCallback.onErrorUpdate(mibeFenError);
            }

            if (intent.hasExtra("mibefen_event")) {
                MibeFenEvent mibeFenEvent = (MibeFenEvent) Objects.requireNonNull(intent.getExtras()).get("mibefen_event");

                if (eventCallback != null)
                    eventCallback.onEventUpdate(mibeFenEvent);

            } else if (intent.hasExtra("mibefen_state")) {
                MibeFenState mibeFenState = (MibeFenState) Objects.requireNonNull(intent.getExtras()).get("mibefen_state");
                // The state is stored before notifying, so getLatestState reflects the broadcast
                // even when no callback is registered.
                state = mibeFenState;

                if (stateCallback != null)
                    stateCallback.onStateUpdate(state);
            }
        }
    };

    public static InternalMibeFenPluginImpl instance;
    /**
     * Starts as OFF; start proceeds only from OFF, and the value is changed by start, stopMibeFen
     * and state broadcasts.
     */
    public MibeFenState state = MibeFenState.OFF;
    /**
     * Null until startLocalizationService first runs; stopMibeFen sends a stop request only when
     * it is set.
     */
    public Intent serviceIntent;
    /**
     * Set to false before an unregister attempt, so a failed unregister still leads to a fresh
     * registration.
     */
    public boolean receiverRegistered = false;

    /**
     * One thread for the delayed startLocalizationService call; scheduledFuture holds the pending
     * run so that scheduleRefresh and stopMibeFen can cancel it.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Source of the last scan time that scheduleRefresh measures against.
     */
    public final Clock                    clock     = LastScanStore.getInstance();
    public       ScheduledFuture          scheduledFuture = null;

    public ErrorUpdateCallback errorCallback = null;
    public EventUpdateCallback eventCallback = null;
    public StateUpdateCallback stateCallback = null;

    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("InternalMibeFenPluginImpl");

    /**
     * The argument is the plugin context itself, so the unregister branch is skipped and only a
     * registration happens.
     */
    public InternalMibeFenPluginImpl() {
        registerMessageReceiver(MibeFenPlugin.getContext());
    }

    // the InternalPluginApi members MibeFenPlugin calls.
    @Override
    public final BroadcastReceiver getReceiver() {
        return receiver;
    }

    @Override
    public final boolean getReceiverRegistered() {
        return receiverRegistered;
    }

    @Override
    public final void setReceiverRegistered(boolean receiverRegistered) {
        this.receiverRegistered = receiverRegistered;
    }

    /**
     * All three callbacks are replaced at once; passing null for one disables only that
     * notification.
     */
    @Override
    public final void registerCallbacks(ErrorUpdateCallback errorCallback, EventUpdateCallback eventCallback, StateUpdateCallback stateCallback) {
        this.errorCallback = errorCallback;
        this.eventCallback = eventCallback;
        this.stateCallback = stateCallback;
    }

    @Override
    public final void removeCallbacks() {
        this.errorCallback = null;
        this.eventCallback = null;
        this.stateCallback = null;
    }

    @Override
    public final MibeFenState getLatestState() {
        return state;
    }

    /**
     * The given context is only compared with the plugin context. When they differ and the
     * receiver is registered, it is unregistered from the plugin context and registered there
     * again. An unregister failure is logged and ignored.
     */
    public final void registerMessageReceiver(Context context) {
        if (!MibeFenPlugin.getContext().equals(context)) {
            if (receiver != null && receiverRegistered) {
                receiverRegistered = false;
                try {
                    MibeFenPlugin.getContext().unregisterReceiver(receiver);
                } catch (Exception e) {
                    logger.d("local receiver is not registered");
                }

            }
        }

        if (!receiverRegistered) {
            IntentFilter binder = new IntentFilter("com.evberel.mibefen.MESSAGE");
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MibeFenPlugin.getContext().registerReceiver(receiver, binder, Context.RECEIVER_NOT_EXPORTED);
            } else {
                MibeFenPlugin.getContext().registerReceiver(receiver, binder);
            }
            receiverRegistered = true;
        }
    }

    /**
     * Cancels any pending start, then schedules startLocalizationService about 16 seconds after
     * the last recorded scan, or after one second when that scan is older than 15 seconds.
     */
    public final void scheduleRefresh(Context context) {
        // registerMessageReceiver already sets receiverRegistered to true, so the block below only
        // runs if that call left it false.
        registerMessageReceiver(context);
        if (!receiverRegistered) {
            IntentFilter binder = new IntentFilter("com.evberel.mibefen.MESSAGE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MibeFenPlugin.getContext().registerReceiver(receiver, binder, Context.RECEIVER_NOT_EXPORTED);
            } else {
                MibeFenPlugin.getContext().registerReceiver(receiver, binder);
            }
            receiverRegistered = true;
        }

        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            // cancel(true) also interrupts a run already in progress on the scheduler thread.
            scheduledFuture.cancel(true);
        }

        // The length of lastScan shows how long ago the last scan was recorded.
        long lastScan = System.currentTimeMillis() - clock.now();
        logger.d("lastScan length: {} seconds", (lastScan / 1000));

        // Older than 15 seconds: start again after 1 second.
        // Otherwise wait until 16 seconds after the last scan.
        long timeShiftMillis = lastScan > 15000 ? 1000 : (16000 - lastScan);
        // Example: a scan 4000 ms ago gives 16000 - 4000 = 12000 ms. One exactly 15000 ms ago
        // gives 1000 ms, the same as the branch for older scans. The logged seconds are truncated,
        // so 12500 ms logs as 12.
        logger.d("timeShift length: {} seconds", (timeShiftMillis / 1000));

        // Each call replaces scheduledFuture, so only the latest pending start can be cancelled.
        scheduledFuture = scheduler.schedule(this::startLocalizationService, timeShiftMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Loads the ticket synchronously on the calling thread, creating the TicketLoader singleton on
     * first use, and passes the result, possibly empty, to the callback on that same thread.
     */
    public static void findTicket(String mTicket, MibeFenTicketDownloadCallback callback) {
        if (TicketLoader.instance == null) {
            TicketLoader.instance = new TicketLoader();
        }
        Optional<MibeFenTicket> ticket = TicketLoader.instance.loadTicket(mTicket);
        callback.onTicketProcessed(ticket);
    }

    /**
     * Tears down in a fixed order: the pending start, the gate cache, the localization service,
     * the wake lock, the validator executor and the GATT state, then OFF with a state callback.
     */
    public final void stopMibeFen() {
        logger.d("stopMibeFen");

        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }

        MibeFenTicket ticket = ActivationManager.get().ticket;

        // An absent ticket is logged with an empty id.
        String ticketId = ticket == null ? "" : ticket.getBarcode();
        // Failed starts call this while still PREPARING, so STOP_MOBILE_FLOW is recorded only when
        // the state is not PREPARING.
        if(state != MibeFenState.PREPARING){
            DataLogger.getInstance().log(InfoEvent.STOP_MOBILE_FLOW, "ticket.id: " + ticketId);
        }

        // cancel current gateCache job
        ActivationManager activationManager = ActivationManager.get();
        activationManager.gates.clear();
        ExecutorService gateCacheExecutor = activationManager.gateCacheExecutor;
        if (gateCacheExecutor != null && !gateCacheExecutor.isShutdown()) {
            // shutdownNow interrupts the running gate cache job and drops any queued ones.
            activationManager.gateCacheExecutor.shutdownNow();
        }
        activationManager.running = false;

        // ask the localization service to stop
        if (serviceIntent != null) {
            // The last start intent is sent again with stop set to true, where
            // startLocalizationService sends false.
            serviceIntent.putExtra("stop", true);
            ContextCompat.startForegroundService(MibeFenPlugin.getContext(), serviceIntent);
        }

        WakeLockHolder wakeLockHolder = WakeLockHolder.getInstance();
        PowerManager.WakeLock wakeLock = wakeLockHolder.wakeLock;
        // Released only when held, because releasing a wake lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLockHolder.wakeLock.release();
        }

        ExecutorService validatorExecutor = ((TokenValidatorImpl) TokenValidatorImpl.getInstance()).connectivityScheduler;
        if (validatorExecutor != null) {
            // shutdown lets already submitted connectivity tasks finish but accepts no new ones.
            validatorExecutor.shutdown();
        }

        // clear all previous device states
        GattConnectionService gattService = GattConnectionService.INSTANCE;
        gattService.gattManager.reset();
        gattService.deviceConnectionMap.clear();
        // The sequence counter restarts at zero, and every per-gate set and key map is emptied for
        // the next session.
        gattService.sequence = 0;
        gattService.gateAccessSet.clear();
        gattService.passageKeys.clear();
        gattService.gateEventsBlurredSet.clear();
        gattService.gateErrorsBlurredSet.clear();

        // OFF is set only after the teardown above; start accepts calls only in OFF.
        this.state = MibeFenState.OFF;
        if (this.stateCallback != null)
            stateCallback.onStateUpdate(this.state);
    }

    /**
     * With a valid token the lookup runs off the calling thread. Otherwise INVALID_MIBEFEN_TOKEN
     * is reported and the callback gets an empty result at once, on the caller's thread.
     */
    public final void requestTicket(String mTicket, MibeFenTicketDownloadCallback callback) {
        if (((TokenValidatorImpl) TokenValidatorImpl.getInstance()).isLicensed(MibeFenPlugin.getContext(), MibeFenPlugin.getToken())) {
            // A new one-thread pool is created per request. Calling shutdown right after
            // scheduling still lets the zero-delay task run, since a ScheduledThreadPoolExecutor
            // keeps delayed tasks after shutdown by default. The thread then ends.
            final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
            scheduler.schedule(() -> {
                try {
                    findTicket(mTicket, callback);
                } catch (RuntimeException e) {
                    // A RuntimeException from the lookup is logged and answered with an empty
                    // result, so the callback still hears back.
                    logger.d("ticket lookup failed: {}", e.toString());
                    callback.onTicketProcessed(Optional.empty());
                }
            }, 0, TimeUnit.MILLISECONDS);
            scheduler.shutdown();
        } else {
            ErrorReporter.report(MibeFenError.INVALID_MIBEFEN_TOKEN, MibeFenPlugin.getContext());
            callback.onTicketProcessed(Optional.empty());
        }
    }

    /**
     * Each call replaces serviceIntent, so stopMibeFen always targets the latest start request.
     */
    public final void startLocalizationService() {
        serviceIntent = new Intent(MibeFenPlugin.getContext(), LocalizationBeaconServiceImpl.class);

        serviceIntent.putExtra("stop", false);
        // ContextCompat uses startForegroundService from API 26 and plain startService before
        // that.
        ContextCompat.startForegroundService(MibeFenPlugin.getContext(), serviceIntent);
    }

    /**
     * Reports PLUGIN_OUTDATED_SOON for a deprecation date within 28 days and PLUGIN_OUTDATED for
     * a past one; returns false only in the second case, which stops the start.
     */
    public final boolean checkPluginVersion(InitParameterDto initParameters) {
        Context deprecationContext = MibeFenPlugin.getContext();
        // Example with today as D: a deprecation date of D or D+27 reports PLUGIN_OUTDATED_SOON
        // and still returns true. D+28 reports nothing. D-1 skips this block and fails the next
        // check.
        if (initParameters.getDeprecationDateAsDate() != null
                && !initParameters.getDeprecationDateAsDate().isBefore(LocalDate.now())
                && initParameters.getDeprecationDateAsDate().isBefore(LocalDate.now().plusDays(28L))) {
            MibeFenError error = MibeFenError.PLUGIN_OUTDATED_SOON;
            // The warning goes both to ErrorReporter and, with the app's package name, to
            // DataLogger.
            ErrorReporter.report(error, deprecationContext, "Plugin outdated soon.");
            DataLogger.getInstance().log(error,
                    "Plugin for " + MibeFenPlugin.getContext().getPackageName() + " is outdated soon.");
        }
        // A null deprecation date passes both checks, so the method returns true.
        if (initParameters.getDeprecationDateAsDate() != null
                && initParameters.getDeprecationDateAsDate().isBefore(LocalDate.now())) {
            logger.d("start: plugin outdated");
            ErrorReporter.report(MibeFenError.PLUGIN_OUTDATED, MibeFenPlugin.getContext(), "Plugin outdated.");
            return false;
        }
        return true;
    }

    /**
     * Returns the session id on success and empty on any failure. Only allowed from OFF; every
     * failure after PREPARING goes through stopMibeFen so the state returns to OFF. The
     * optional foreground flag defaults to true.
     */
    public final Optional<String> start(MibeFenTicket mTicket, Boolean... foreground) {
        // Any state other than OFF, including PREPARING or one set by a broadcast, rejects the
        // call before anything else runs.
        if(this.state != MibeFenState.OFF){
            logger.d("already started");
            return Optional.empty();
        }

        TokenValidatorImpl tokenValidator = (TokenValidatorImpl) TokenValidatorImpl.getInstance();
        // The connectivity monitor is started before the token check, so it also runs when the
        // token is rejected.
        tokenValidator.startConnectivityMonitor(MibeFenPlugin.getContext());

        ActivationManager activationManager = ActivationManager.get();

        //if called before plugin has been started
        if (activationManager.getNotificationContents() == null) {
            // Gives later code default NotificationContents when none were set.
            activationManager.notificationContents = new NotificationContents();
        }

        // First token check. Failing it leads to the final else, which notifies the error callback
        // directly instead of going through ErrorReporter.
        if (tokenValidator.isLicensed(MibeFenPlugin.getContext(), MibeFenPlugin.getToken())) {
            Context batteryContext = MibeFenPlugin.getContext();
            // A capacity of 30 percent or less only reports INSUFFICIENT_BATTERY; the start
            // continues.
            if (((BatteryManager) batteryContext.getSystemService(Context.BATTERY_SERVICE))
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) <= 30) {
                ErrorReporter.report(MibeFenError.INSUFFICIENT_BATTERY, MibeFenPlugin.getContext());
            }

            // check Bluetooth and BLE availability
            Context bluetoothContext = MibeFenPlugin.getContext();
            boolean bluetoothActive;
            try {
                // checkAvailability is false when Bluetooth is off and throws
                // BleNotAvailableException without BLE hardware. Both cases leave bluetoothActive
                // false, which ends the start only at the final requirements check, after the
                // setup below has run.
                if (BeaconManager.getInstanceForApplication(bluetoothContext).checkAvailability()) {
                    BluetoothAdapter adapter = ((BluetoothManager) bluetoothContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    // bleScannerAvailable is false only for an enabled adapter without an LE
                    // scanner; a disabled adapter leaves it true.
                    if (adapter.isEnabled() && adapter.getBluetoothLeScanner() == null) {
                        activationManager.bleScannerAvailable = false;
                    } else {
                        activationManager.bleScannerAvailable = true;
                    }
                    tokenValidator.logger.d("bluetooth is available");
                    bluetoothActive = true;
                } else {
                    tokenValidator.logger.d("bluetooth is off");
                    ErrorReporter.report(MibeFenError.BLUETOOTH_NOT_ACTIVE, bluetoothContext, "Bluetooth state is off");
                    bluetoothActive = false;
                }
            } catch (RuntimeException e) {
                tokenValidator.logger.d("bluetooth check failed: {}", e.toString());
                // Other runtime exceptions are only logged, with no error report.
                if (e instanceof BleNotAvailableException) {
                    ErrorReporter.report(MibeFenError.BLE_NOT_AVAILABLE, bluetoothContext, "No BLE hardware");
                }
                bluetoothActive = false;
            }

            // PREPARING is announced before the session setup, so a callback sees it even when a
            // later check stops the start.
            this.state = MibeFenState.PREPARING;
            if (this.stateCallback != null)
                stateCallback.onStateUpdate(this.state);

            boolean isForeground = true;
            // Example: start(ticket) runs in the foreground and start(ticket, false) does not; any
            // further arguments are ignored.
            if (foreground.length > 0) {
                isForeground = foreground[0];
            }

            // The ticket and foreground flag are stored on the shared ActivationManager before its
            // lifecycle setup, the new session id and the resets.
            activationManager.ticket = mTicket;
            activationManager.isForeground = isForeground;
            activationManager.initWithLifecycle();
            activationManager.sessionId = UUID.randomUUID().toString();
            activationManager.resetState();
            activationManager.reset();

            DataLogger dataLogger = DataLogger.getInstance();
            // Built by hand like the UNSUPPORTED_DEVICE entry in the receiver, but with this
            // start's ticket attached. Any exception is swallowed, so logging does not stop the
            // start.
            if (dataLogger.isLoggable(LogLevel.INFO)) {
                try {
                    dataLogger.refreshTicket();
                    InfoEvent event = InfoEvent.START_MOBILE_FLOW;
                    LogDto logDto = new LogDto(dataLogger.phone,
                            dataLogger.buildGateEvent(event.getLogLevel(),
                                    event.getFormattedString() + " | ticket.id: " + mTicket.getBarcode(), null, null, null));
                    ActivationManager manager = dataLogger.parameterStore;
                    logDto.setTicket(DataLogger.toTicketDto(mTicket, manager.getInitParameters().getCompanies()));
                    dataLogger.logs.add(logDto);
                } catch (Exception e) {
                    dataLogger.logger.d("could not log start of mobile flow");
                }
            }

            //start sensor manager to gather environmental data
            ProximitySensorListener sensorHandler = activationManager.sensorMonitor;
            Context sensorContext = MibeFenPlugin.getContext();
            // Proximity and light listeners are registered only on the first start; later starts
            // find sensorManager already set and skip this.
            if (sensorHandler.sensorManager == null) {
                sensorHandler.sensorManager = (SensorManager) sensorContext.getSystemService(Context.SENSOR_SERVICE);
                Sensor proximitySensor = sensorHandler.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                Sensor lightSensor = sensorHandler.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                sensorHandler.sensorManager.registerListener(sensorHandler, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
                sensorHandler.sensorManager.registerListener(sensorHandler, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            //Check for system requirements
            logger.d("isBluetoothActive: {}", bluetoothActive);

            // check plugin version and push error
            InitParameterDto initParameters = activationManager.getInitParameters(MibeFenPlugin.getContext());
            // Only a past deprecation date stops the session; a date within 28 days just warns.
            if (!checkPluginVersion(initParameters)) {
                stopMibeFen();
                return Optional.empty();
            }

            // The token is checked again after the setup above; a failure here or in checkToken
            // ends in stopMibeFen.
            if (tokenValidator.isLicensed(MibeFenPlugin.getContext(), MibeFenPlugin.getToken())) {

                // Registers the receiver if it is not registered, so broadcast messages are
                // received before scheduleRefresh starts the service.
                if (!receiverRegistered) {
                    IntentFilter binder = new IntentFilter("com.evberel.mibefen.MESSAGE");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        MibeFenPlugin.getContext().registerReceiver(receiver, binder, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        MibeFenPlugin.getContext().registerReceiver(receiver, binder);
                    }
                    receiverRegistered = true;
                }

                // A failed checkToken and a failed second isLicensed end the same way, differing
                // only in their log text.
                if (activationManager.checkToken(MibeFenPlugin.getToken())) {
                    if (DependencyHolder.instance == null) {
                        DependencyHolder.instance = new DependencyHolder();
                    }
                    DependencyHolder dependencyHolder = DependencyHolder.instance;
                    Context requirementsContext = MibeFenPlugin.getContext();
                    LocationManager locationManager = (LocationManager) requirementsContext.getSystemService(Context.LOCATION_SERVICE);

                    // location services, battery optimization and permissions
                    boolean locationEnabled;
                    try {
                        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        // Either the GPS or the network provider must be enabled; any exception
                        // counts as disabled.
                        locationEnabled = gpsEnabled || networkEnabled;
                    } catch (Exception e) {
                        locationEnabled = false;
                    }

                    // Requirements are checked in order and only the first failing one is
                    // reported: location services, battery optimization exemption, location
                    // permission (fine or coarse is enough), BLUETOOTH_ADMIN, then BLUETOOTH_SCAN
                    // on API 31 and later.
                    boolean requirementsMet = false;
                    if (!locationEnabled) {
                        ErrorReporter.report(MibeFenError.LOCATION_SERVICES_DISABLED, requirementsContext);
                    } else {
                        dependencyHolder.logger.d("location services are enabled");
                        // The app must be exempt from battery optimizations; otherwise
                        // BATTERY_OPTIMIZATION_ACTIVE is reported and no permission is checked.
                        if (!((PowerManager) requirementsContext.getApplicationContext().getSystemService(Context.POWER_SERVICE))
                                .isIgnoringBatteryOptimizations(requirementsContext.getPackageName())) {
                            ErrorReporter.report(MibeFenError.BATTERY_OPTIMIZATION_ACTIVE, requirementsContext);
                        } else if (ContextCompat.checkSelfPermission(requirementsContext, "android.permission.ACCESS_FINE_LOCATION")
                                != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(requirementsContext, "android.permission.ACCESS_COARSE_LOCATION")
                                != PackageManager.PERMISSION_GRANTED) {
                            ErrorReporter.report(MibeFenError.LOCATION_PERMISSION_MISSING, requirementsContext);
                        } else if (ContextCompat.checkSelfPermission(requirementsContext, "android.permission.BLUETOOTH_ADMIN")
                                != PackageManager.PERMISSION_GRANTED) {
                            ErrorReporter.report(MibeFenError.BLUETOOTH_PERMISSION_MISSING, requirementsContext);
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                                && ContextCompat.checkSelfPermission(requirementsContext, "android.permission.BLUETOOTH_SCAN")
                                != PackageManager.PERMISSION_GRANTED) {
                            ErrorReporter.report(MibeFenError.BLUETOOTH_PERMISSION_MISSING, requirementsContext);
                        } else {
                            requirementsMet = true;
                        }
                    }

                    // Example: location is on, the exemption is granted, only coarse location is
                    // granted, and on API 33 BLUETOOTH_SCAN is denied. That gives
                    // BLUETOOTH_PERMISSION_MISSING, leaves requirementsMet false and stops the
                    // session. With everything granted but Bluetooth off, the error was reported
                    // earlier and the session is stopped here.
                    if (requirementsMet && bluetoothActive) {

                        // every time a new context will start a scheduler job
                        scheduleRefresh(MibeFenPlugin.getContext());

                        // Success is logged only after the first localization start has been
                        // scheduled.
                        DataLogger.getInstance().log(InfoEvent.START_MOBILE_FLOW_SUCCEEDED, "ticket.id: " + mTicket.getBarcode());

                        // An empty sessionId at this point is replaced with a new random UUID
                        // before it is returned.
                        if (activationManager.sessionId.equals("")){
                            activationManager.sessionId = UUID.randomUUID().toString();
                        }

                        logger.d("start: complete");

                        return Optional.of(activationManager.sessionId);
                    } else {
                        logger.d("start: DependencyHolder failed");
                        stopMibeFen();
                        return Optional.empty();
                    }
                } else {
                    logger.d("start: once called token is invalid");
                    stopMibeFen();
                    return Optional.empty();
                }
            } else {
                logger.d("start: twice called token is invalid");
                stopMibeFen();
                return Optional.empty();
            }
        } else {
            // With a rejected token no session setup has run. The error goes straight to the
            // callback and DataLogger, and OFF is announced again even though the state was
            // already OFF.
            MibeFenError error = MibeFenError.INVALID_MIBEFEN_TOKEN;
            if(this.errorCallback != null){
                this.errorCallback.onErrorUpdate(error);
            }
            DataLogger.getInstance().log(error);

            this.state = MibeFenState.OFF;
            if(this.stateCallback != null){
                this.stateCallback.onStateUpdate(this.state);
            }
            return Optional.empty();
        }
    }
}
