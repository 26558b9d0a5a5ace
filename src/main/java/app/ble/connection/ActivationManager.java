/*
 * Central singleton for a plugin session. It fetches initialization parameters from the backend,
 * with a cached fallback, and polls the log level every five minutes. It also keeps a per-session
 * gate map and identifies the device and host app. Backend requests run as tasks whose result is
 * awaited with get(), so each caller blocks until the task answers or fails. A failed parameter
 * fetch sets wasOffline on TokenValidatorImpl, and its connectivity monitor then calls
 * fetchInitParameters again once the phone is online.
 */
package app.ble.connection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.enums.LogLevel;
import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.object.MibeFenTicket;
import com.evberel.mibefen_plugin.object.NotificationContents;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterDto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.gate.GateRecord;
import app.network.InitParametersTask;
import app.network.LogLevelTask;
import app.network.PhoneSupportedTask;
import app.service.ActivationManagerApi;
import ble.beacon.ManufacturerFilter;

public final class ActivationManager implements ActivationManagerApi {
    public static ActivationManager instance;
    public final ProximitySensorListener sensorMonitor = ProximitySensorListener.getInstance();
    /**
     * Keyed by companyID + "-" + gateID, for example "12-7"; read by the synchronized getGate and
     * cleared by the synchronized reset.
     */
    public final HashMap<String, GateRecord> gates = new HashMap<>();
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("PluginStateServiceImpl");
    public MibeFenTicket ticket;
    public InitParameterDto initParameters;
    public String baseUrl;
    public NotificationContents notificationContents;
    public ScheduledExecutorService logLevelScheduler;
    public String deviceId = "";
    /**
     * Returned by getGate when the map has no matching key; volatile so writes reach readers on
     * other threads that do not take the lock.
     */
    public volatile GateRecord defaultGate;
    public boolean ready = false;
    /**
     * Set only inside the polling task after a successful fetch; startLogLevelPolling schedules
     * nothing while it is true.
     */
    public boolean logLevelLoaded = false;

    public boolean enabled = true;
    public final ArrayList listeners = new ArrayList<>();

    // Session state set by InternalMibeFenPluginImpl.start and cleared by stopMibeFen.
    public String sessionId = "";
    public boolean running = false;
    public boolean bleScannerAvailable = true;
    public boolean isForeground = true;
    public boolean offline = false;
    public ExecutorService gateCacheExecutor;

    /**
     * Casts the shared instance from getInstance, so the first call also creates it.
     */
    public static ActivationManager get() {
        return (ActivationManager) getInstance();
    }

    /**
     * Marks the session running and starts the log level polling for it.
     */
    public void initWithLifecycle() {
        running = true;
        startLogLevelPolling();
    }

    /**
     * Forgets the gate of the previous session, so the new one starts without a last gate.
     */
    public synchronized void resetState() {
        ready = false;
        defaultGate = null;
    }

    /**
     * Drops the gate records of the previous session.
     */
    public synchronized void reset() {
        gates.clear();
    }

    /**
     * The token check at start: the token must still be accepted by the backend for this phone.
     */
    public boolean checkToken(String token) {
        // Delegates to checkFlag, so the result is PhoneSupportedTask's answer for this token, or
        // true when that request fails.
        return checkFlag(token);
    }

    public static ActivationManagerApi getInstance() {
        if (instance == null) {
            instance = new ActivationManager();
        }
        return instance;
    }

    /**
     * Unknown keys yield defaultGate, which is null after resetState; for example, "12" and "7"
     * miss when "12-7" was never stored.
     */
    public synchronized GateRecord getGate(String companyID, String gateID) {
        return gates.getOrDefault(companyID+"-"+gateID, defaultGate);
    }

    /**
     * Returns the same identifier across calls by keeping it in the app cache directory; a cleared
     * cache produces a new one.
     */
    public String getDeviceUuid() {
        ParameterCache parameterCache = ParameterCache.getInstance();
        // reuse the uuid stored in the cache directory if there is one
        File file = new File(MibeFenPlugin.getContext().getCacheDir(), "uuid.mibefen");
        String uuid;
        if (file.isFile()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder builder = new StringBuilder();
                // Lines are joined without separators, so a file written by this method reads back
                // exactly as the stored uuid.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                uuid = builder.toString();
                bufferedReader.close();
                reader.close();
                stream.close();
                return uuid;
            } catch (IOException e) {
                // A read failure falls through to generating and storing a fresh uuid, which
                // replaces the unreadable file.
                parameterCache.logger.error("could not read the device uuid");
            }
        }
        // otherwise generate a new uuid and store it
        uuid = UUID.randomUUID().toString();
        File uuidFile = new File(MibeFenPlugin.getContext().getCacheDir(), "uuid.mibefen");
        try {
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(uuidFile));
            writer.write(uuid);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            parameterCache.logger.error("could not store the device uuid");
        }
        // Logged even when the write above failed; in that case the uuid holds only for this call.
        parameterCache.logger.info("generated a new device uuid");
        return uuid;
    }

    public void fetchInitParameters() {
        // try fetch the parameters from the backend
        try {
            // Blocks until InitParametersTask completes; a successful result is also saved to
            // ParameterCache as the offline fallback.
            initParameters = (InitParameterDto) new InitParametersTask().execute().get();
            ParameterCache.getInstance().saveParameters(initParameters);
            logger.info("fetched parameters");

            if(!initParameters.getPhoneDetails().isPhoneKnown()) {
                // With a single extra argument ErrorReporter uses it as the internal message, so
                // the host receives "NO_LOG" with UNKNOWN_DEVICE.
                ErrorReporter.report(MibeFenError.UNKNOWN_DEVICE, MibeFenPlugin.getContext(), "NO_LOG");
            }

        } catch (ExecutionException | InterruptedException e) {
            logger.error("error fetching the parameters");
            // fall back to the cached parameters
            initParameters = ParameterCache.getInstance().loadParameters();
            // mark as offline so the parameters are fetched again once the phone is connected
            ((TokenValidatorImpl) TokenValidatorImpl.getInstance()).wasOffline = true;
            DataLogger.getInstance().logError(MibeFenError.DEVICE_OFFLINE + " Error fetching algorithm thresholds, using default");
        }

        // Runs after either branch, so fetched and cached parameters get the same supported check.
        if(!initParameters.getPhoneDetails().isSupported()) {
            ErrorReporter.report(MibeFenError.UNSUPPORTED_DEVICE, MibeFenPlugin.getContext());
        }
    }

    public String getHostAppVersion() {
        try {
            PackageInfo packageInfo = MibeFenPlugin.getContext().getPackageManager().getPackageInfo(MibeFenPlugin.getContext().getPackageName(), 0);
            // Yields text such as "pkg.name, Version 1.2"; the NullPointerException catch covers
            // an unavailable plugin context.
            return MibeFenPlugin.getContext().getPackageName() + ", Version " + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "No Host App Version";
        }
    }

    public boolean checkFlag(String flag) {
        try {
            return (Boolean) new PhoneSupportedTask(flag).execute().get();
        } catch (ExecutionException | InterruptedException e) {
            logger.info("could not fetch the support information");
            return true; // if we can not fetch support information assume to be supported
        }
    }

    /**
     * The context arguments are only counted. Passing any triggers a blocking backend fetch, and
     * passing none stores an empty default InitParameterDto. An existing value is returned
     * unchanged.
     */
    public InitParameterDto getInitParameters(Context... context) {
        if (this.initParameters == null) {
            if (context.length > 0) {
                fetchInitParameters();
            } else {
                this.initParameters = new InitParameterDto();
            }
        }
        return initParameters;
    }

    public boolean isValidCompany(String companyID) {
        // Requires ticket to be set; true when any of the ticket's company ids equals companyID.
        return ticket.getValidInCompanyIds().stream().anyMatch(id -> id.equals(companyID));
    }

    public NotificationContents getNotificationContents() {
        // An unset value yields a new default object on each call, and that object is not stored.
        return notificationContents != null ? notificationContents : new NotificationContents();
    }

    public String getHostAppName() {
        String name = "Host App info not available.";
        try {
            name = MibeFenPlugin.getContext().getApplicationInfo().loadLabel(MibeFenPlugin.getContext().getPackageManager()).toString();
        } catch (NullPointerException ignored) {}

        return name;
    }

    public void startLogLevelPolling() {
        if (!logLevelLoaded) {
            logLevelScheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run starts at once, then repeats every five minutes on one dedicated
            // thread; each run blocks on LogLevelTask.
            logLevelScheduler.scheduleAtFixedRate(
                    () -> {
                        try {
                            // Reads initParameters without a null check, so it must be set before
                            // the first run.
                            String prevLogLevel = initParameters.logLevel;
                            initParameters.logLevel = (String) new LogLevelTask().execute().get();
                            logLevelLoaded = true;
                            // Objects.equals tolerates a null previous level, so only an actual
                            // change, such as "INFO" to "DEBUG", is logged.
                            if (!Objects.equals(prevLogLevel, initParameters.logLevel)) {
                                DataLogger.getInstance().logMessage(LogLevel.INFO, "Change loglevel from: " + prevLogLevel + " : " + initParameters.logLevel);
                            }
                        } catch (ExecutionException | InterruptedException e) {
                            logger.info("could not fetch the log level");
                            DataLogger.getInstance().logError(MibeFenError.DEVICE_OFFLINE + " Error fetching log level");
                        }
                    },
                    0,
                    5,
                    TimeUnit.MINUTES
            );
        }
    }
}
