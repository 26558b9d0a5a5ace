/*
 * Collects log entries and error entries from the connection code into two in-memory queues and
 * uploads them in the background. Each log method that passes its level check first runs
 * refreshTicket, which copies the offline flag, ticket and phone data from the ActivationManager
 * and the verbose flag from LoggingState. The method then builds a LogDto from phone, session and
 * event DTOs, adds a ticket DTO where one is available, and appends it to logs; logError appends
 * to errors instead. A single-thread scheduler started by the constructor calls flush every 5
 * seconds, and flush copies and clears both queues into LogUploadTask runs unless the token
 * validator is busy. The session id lives in the ActivationManager; it is created on first use and
 * shared by every later entry.
 */
package app.ble.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;

import com.evberel.corealgorithm.MaxRssiAlgorithm;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.enums.GateType;
import com.evberel.mibefen_plugin.enums.LogLevel;
import com.evberel.mibefen_plugin.enums.Loggable;
import com.evberel.mibefen_plugin.enums.OsType;
import com.evberel.mibefen_plugin.object.MibeFenTicket;
import com.evberel.mibefen_plugin.object.dto.logging.ConnectionDto;
import com.evberel.mibefen_plugin.object.dto.logging.ErrorDto;
import com.evberel.mibefen_plugin.object.dto.logging.EventDto;
import com.evberel.mibefen_plugin.object.dto.logging.LogDto;
import com.evberel.mibefen_plugin.object.dto.logging.PhoneDto;
import com.evberel.mibefen_plugin.object.dto.logging.SessionDto;
import com.evberel.mibefen_plugin.object.dto.logging.TicketDto;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterCompanyDto;

import app.gate.GateRecord;
import app.network.LogUploadTask;
import app.service.ActivationManagerApi;
import ble.beacon.ManufacturerFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class DataLogger {

    /**
     * Set by the first getInstance call.
     */
    public static DataLogger instance;

    /**
     * Source of the init parameters, the ticket, the offline flag and the session id.
     * refreshTicket fetches it again if it has been set to null.
     */
    public ActivationManager parameterStore = ActivationManager.get();
    /**
     * Final and fixed to MAX_RSSI, so buildSession only ever takes its MAX_RSSI branch.
     */
    public final AlgorithmType algorithmType = AlgorithmType.MAX_RSSI;

    /**
     * Rebuilt by every refreshTicket call.
     */
    public PhoneDto phone;
    /**
     * The last TicketDto built by refreshTicket. It is not cleared when no ticket is present, so
     * it can still hold an earlier ticket.
     */
    public TicketDto ticket;
    /**
     * Working copy of the store's ticket; the log methods reload it from parameterStore.ticket
     * before they use it.
     */
    public MibeFenTicket mobileTicket;

    /**
     * offline and verbose are snapshots taken by refreshTicket, and buildGateEvent copies them
     * into gate events.
     */
    public boolean offline;
    public boolean verbose;

    // @LOGGER
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("DataLoggerServiceImpl");

    /**
     * A level passes when its ordinal is no greater than the configured level's, so the configured
     * level and every level declared before it are logged. With no configured level, every level
     * passes.
     */
    public final boolean isLoggable(LogLevel level) {
        if (this.parameterStore.getInitParameters().logLevel != null) {
            return level.ordinal() <= this.parameterStore.getInitParameters().getLogLevel().ordinal();
        }
        return true;
    }

    /**
     * Pure conversion that reads no instance state; the companies list is handed to the DTO as
     * passed in.
     */
    public static TicketDto toTicketDto(MibeFenTicket ticket, List<InitParameterCompanyDto> companies) {
        // @INFO timestamp -1 is sent if the date is not available
        long validFromTimestamp = ticket.getValidFrom() == null ? -1 : ticket.getValidFrom().getTime();
        long validToTimestamp = ticket.getValidTo() == null ? -1 : ticket.getValidTo().getTime();

        return new TicketDto(ticket.getBarcode(), ticket.getProductName(), ticket.getPsnr(), validFromTimestamp, validToTimestamp, companies, ticket.getDownloadedTimestamp());
    }

    /**
     * The marketing name is optional: if the init parameters or phone details are missing, the
     * NullPointerException is swallowed and the name stays null. The device string joins brand and
     * model with a space.
     */
    public final PhoneDto buildPhone() {
        String marketingName = null;
        try {
            marketingName = this.parameterStore.getInitParameters().getPhoneDetails().getMarketingName();
        }  catch (NullPointerException ignored) {}

        return new PhoneDto(OsType.ANDROID, this.parameterStore.getDeviceUuid(), Build.BRAND + " " + Build.MODEL, Build.MANUFACTURER, Build.MODEL, marketingName);
    }

    /**
     * Reads every session figure from the init parameters on each call and caches nothing, so a
     * parameter update shows up in the next entry.
     */
    public final SessionDto buildSession() {
        String firmwareVersion = this.parameterStore.getInitParameters().getAlgorithmParameter().getVersion();

        switch (this.algorithmType) {
            case MAX_RSSI:
                String shortVersion = MaxRssiAlgorithm.getVersion();
                ActivationManager manager = parameterStore;

                // An empty session id is replaced once with a random UUID. Every later session or
                // gate event reuses the stored value.
                if (manager.sessionId.equals("")) {
                    manager.sessionId = UUID.randomUUID().toString();
                }

                String uuid = manager.sessionId;
                Integer categoryId = this.parameterStore.getInitParameters().getPhoneDetails().getCategoryId();
                long algorithmParameterId = this.parameterStore.getInitParameters().getAlgorithmParameter().getAlgorithmParameterId();
                Integer evaluationThreshold = this.parameterStore.getInitParameters().getAlgorithmParameter().evaluationThreshold;
                Integer threshold = this.parameterStore.getInitParameters().getAlgorithmParameter().getThreshold();
                Integer disconnectThreshold = this.parameterStore.getInitParameters().getAlgorithmParameter().disconnectThreshold;

                // build firmwareVersion and short Version
                StringBuilder firmwareVersionBuilder = new StringBuilder();

                // A missing part becomes "-". For example, version "2.1" with no algorithm version
                // gives "2.1 (-)", and neither version gives "- (-)".
                if (firmwareVersion == null || firmwareVersion.isEmpty()) {
                    firmwareVersionBuilder.append("-");
                } else {
                    firmwareVersionBuilder.append(firmwareVersion);
                }

                firmwareVersionBuilder.append(" (");

                if (shortVersion == null || shortVersion.isEmpty()) {
                    firmwareVersionBuilder.append("-");
                } else {
                    firmwareVersionBuilder.append(shortVersion);
                }

                firmwareVersionBuilder.append(")");

                String firmwareVersionText = firmwareVersionBuilder.toString();

                Integer connectRssi = this.parameterStore.getInitParameters().getConnectionParameter().getConnectRssi();
                Integer disconnectRssi = this.parameterStore.getInitParameters().getConnectionParameter().getDisconnectRssi();
                Integer reconnectionTimeout = this.parameterStore.getInitParameters().getConnectionParameter().getReconnectionTimeout();

                return new SessionDto(uuid, categoryId, algorithmParameterId, evaluationThreshold, threshold, disconnectThreshold, firmwareVersionText, connectRssi, disconnectRssi, reconnectionTimeout);
            default:
                // Any other AlgorithmType value lands here and throws.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only arg[0] becomes the message; extra arguments are ignored, and no arguments gives "No
     * message". The locale falls back to "en" only if reading the default locale throws
     * NullPointerException. The timestamp is taken when the event is built, not when it is
     * uploaded.
     */
    public final EventDto buildEvent(LogLevel logLevel, String... arg) {
        String localeName = "en";
        try {
            localeName = Locale.getDefault().getDisplayName();
        } catch (NullPointerException ignored) {}

        if (arg.length < 1) {
            String message = "No message";

            return new EventDto(this.parameterStore.getHostAppName(), this.parameterStore.getHostAppVersion(), "4.0.2", Build.VERSION.RELEASE, localeName, logLevel, message, getBatteryLevel(), System.currentTimeMillis());
        } else {
            String message = arg[0];
            return new EventDto(
                    this.parameterStore.getHostAppName(),
                    this.parameterStore.getHostAppVersion(),
                    "4.0.2",
                    Build.VERSION.RELEASE,
                    localeName,
                    logLevel,
                    message,
                    getBatteryLevel(),
                    System.currentTimeMillis()
            );
        }
    }

    /**
     * Falls back to a plain event if any of the three gate fields is null, so callers without a
     * gate can pass nulls. Otherwise gateId must parse as an int and readerId as a long. A
     * non-numeric id throws NumberFormatException, which the log methods catch, so that entry is
     * dropped.
     */
    public final EventDto buildGateEvent(LogLevel logLevel, String message, String gateId, String readerId, GateType gateType) {
        if (gateId == null || readerId  == null || gateType == null) {
            return buildEvent(logLevel, message);
        } else {
            String appId = this.parameterStore.getHostAppName();
            String appVersion = this.parameterStore.getHostAppVersion();
            String osVersion = Build.VERSION.RELEASE;
            String localeName = "en";
            try {
                localeName = Locale.getDefault().getDisplayName();
            } catch (NullPointerException ignored) {}

            Integer batteryLevel = getBatteryLevel();
            long nowUnix = System.currentTimeMillis();
            // For example, "12" becomes 12 and "12a" throws.
            Integer gate = Integer.parseInt(gateId);
            long reader = Long.parseLong(readerId);

            ActivationManager manager = parameterStore;
            // Same lazy creation as in buildSession; whichever of the two runs first sets the id
            // they then share.
            if (manager.sessionId.equals("")) {
                manager.sessionId = UUID.randomUUID().toString();
            }
            String sessionUUID = manager.sessionId;
            boolean isOffline = offline;
            boolean isVerbose = verbose;

            return new EventDto(appId, appVersion, "4.0.2", osVersion, localeName, logLevel, message, batteryLevel, nowUnix, gate, reader, gateType, sessionUUID, isOffline, isVerbose);
        }
    }

    /**
     * Snapshots store state into this logger's fields before each entry is built.
     */
    public final void refreshTicket() {
        if (parameterStore == null) {
            parameterStore = ActivationManager.get();
        }
        this.offline = this.parameterStore.offline;
        this.mobileTicket = this.parameterStore.ticket;
        this.verbose = LoggingState.getInstance().verbose;
        this.phone = this.buildPhone();

        // With no ticket, the reassignment leaves mobileTicket null, and this.ticket keeps
        // whatever it held before.
        if (mobileTicket == null) {
            this.mobileTicket = this.parameterStore.ticket;
        } else {
            // Missing validity dates become -1, matching toTicketDto.
            long from = this.mobileTicket.getValidFrom() == null ? -1 : this.mobileTicket.getValidFrom().getTime();
            long to = this.mobileTicket.getValidTo() == null ? -1 : this.mobileTicket.getValidTo().getTime();
            String barcode = this.mobileTicket.getBarcode();
            String productName = this.mobileTicket.getProductName();
            String psnr = this.mobileTicket.getPsnr();
            List<InitParameterCompanyDto> companies = this.parameterStore.getInitParameters().companies;
            long timestamp = this.mobileTicket.getDownloadedTimestamp();

            this.ticket = new TicketDto(barcode, productName, psnr, from, to, companies, timestamp);
        }
    }

    /**
     * Both queues are synchronized lists, so each add locks its list. flush also locks each list,
     * which makes its copy-and-clear one step with respect to adds; without that, an entry added
     * between the copy and the clear would be discarded unsent.
     */
    public final List<LogDto> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<ErrorDto> errors = Collections.synchronizedList(new ArrayList<>());

    /**
     * Runs on the scheduler thread. When the token validator reports busy, nothing is sent and
     * both queues are kept for the next run 5 seconds later.
     */
    public final void flush() {
        TokenValidatorImpl token = (TokenValidatorImpl) TokenValidatorImpl.getInstance();

        if (!token.busy) {
            // --- LOGS --- //
            synchronized (logs) {
                if (logs.size() > 0) {
                    // Clone
                    ArrayList<LogDto> clone = new ArrayList<>(logs);

                    // Run Task
                    LogUploadTask task = new LogUploadTask(clone, null);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // Clear old List
                    logs.clear();
                }
            }

            // --- ERRORS --- //
            synchronized (errors) {
                if (errors.size() > 0) {
                    // Each error gets its own upload task, while logs go out as one batch.
                    for (ErrorDto error : errors) {
                        LogUploadTask task = new LogUploadTask(null, error);
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    // Clear old List
                    errors.clear();
                }
            }
        }
    }

    /**
     * Creates the instance on the first call, which also starts the flush schedule through the
     * constructor.
     */
    public static DataLogger getInstance() {
        if (instance == null) {
            instance = new DataLogger();
        }

        return instance;
    }

    /**
     * Every constructed instance starts its own scheduler: flush runs at once, then 5 seconds
     * after each run finishes. If flush throws, the executor suppresses all later runs.
     */
    public DataLogger() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(this::flush, 0L, 5, TimeUnit.SECONDS);
    }

    /**
     * Returns 100 when the plugin has no context. Otherwise it returns the capacity percentage
     * that BatteryManager reports; "batterymanager" is the value of Context.BATTERY_SERVICE.
     */
    private Integer getBatteryLevel() {
        int level = 100;

        Context context = MibeFenPlugin.getContext();
        if (context != null) {
            BatteryManager manager = (BatteryManager) context.getSystemService("batterymanager");
            level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }

        return level;
    }

    /**
     * refreshTicket reloads mobileTicket from parameterStore.ticket, so the attached TicketDto
     * comes from the store's ticket and the argument supplies only the barcode in the message. A
     * null argument throws inside the try, and the entry is dropped.
     */
    public final void logTicketDownload(MibeFenTicket ticket) {
        LogLevel level = LogLevel.INFO;

        if (!isLoggable(level)) { return; }

        try {
            this.mobileTicket = ticket;
            this.refreshTicket();

            String message = "TicketDownload | ticket.id: " + ticket.getBarcode();
            EventDto event = buildEvent(level, message);

            LogDto log = new LogDto(this.phone, this.ticket, event);
            logs.add(log);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }

    /**
     * A null gate gives an event without gate fields. The ticket is read from the store after the
     * event is built and is attached only when present.
     */
    public final void logGate(LogLevel loglevel, String message, GateRecord gate) {
        if (!isLoggable(loglevel)) { return; }

        try {
            this.refreshTicket();

            // LOG DTO
            PhoneDto phoneDto = this.phone;
            SessionDto sessionDto = buildSession();

            String gateId = gate == null ? null : gate.getGate();
            String readerId = gate == null ? null : gate.getReader();
            GateType gateType = gate == null ? null : gate.getGateType();

            EventDto eventDto = buildGateEvent(loglevel, message, gateId, readerId, gateType);

            LogDto log = new LogDto(phoneDto, sessionDto, eventDto);
            this.mobileTicket = this.parameterStore.ticket;

            if (this.mobileTicket != null) {
                List<InitParameterCompanyDto> companies = this.parameterStore.getInitParameters().getCompanies();
                TicketDto ticket = toTicketDto(this.mobileTicket, companies);

                log.setTicket(ticket);
            }

            logs.add(log);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }

    /**
     * Same flow as logGate, but the gate fields arrive as separate strings and the entry also
     * carries the ConnectionDto. This LogDto constructor takes the event first.
     */
    public final void logConnection(LogLevel level, ConnectionDto connection, String message, String gateId, String readerId, GateType gateType) {
        if (!isLoggable(level)) { return; }

        try {
            this.refreshTicket();

            EventDto event = buildGateEvent(level, message, gateId, readerId, gateType);
            LogDto log = new LogDto(event, this.phone, this.buildSession(), connection, null);
            this.mobileTicket = this.parameterStore.ticket;

            if (this.mobileTicket != null) {
                List<InitParameterCompanyDto> companies = this.parameterStore.getInitParameters().companies;
                TicketDto ticket = toTicketDto(this.mobileTicket, companies);

                log.setTicket(ticket);
            }

            logs.add(log);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }

    /**
     * Unlike the other log methods, this one skips isLoggable, so every level is queued.
     */
    public final void logMessage(LogLevel level, String message) {
        try {
            this.refreshTicket();

            PhoneDto phone = this.phone;
            SessionDto session = this.buildSession();
            EventDto event = this.buildEvent(level, message);

            LogDto log = new LogDto(phone, session, event);
            this.mobileTicket = this.parameterStore.ticket;

            if (this.mobileTicket != null) {
                List<InitParameterCompanyDto> companies = this.parameterStore.getInitParameters().getCompanies();
                TicketDto ticket = toTicketDto(this.mobileTicket, companies);

                log.setTicket(ticket);
            }

            logs.add(log);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }

    /**
     * The message is the formatted Loggable plus args[0] when given; for example, "Connected" with
     * args ("AB") gives "Connected | AB". With two or more args, args[1] is the gate: null gives a
     * plain event, and anything other than a GateRecord throws ClassCastException, which drops the
     * entry. Arguments after index 1 are ignored. The phone is rebuilt here rather than taken from
     * refreshTicket's copy.
     */
    public final void log(Loggable message, Object... args) {
        if (!isLoggable(message.getLogLevel())) { return; }

        try {
            this.refreshTicket();

            String messageElement = message.getFormattedString();
            int msgArgs = args.length;

            if (msgArgs > 0) {
                messageElement += " | " + args[0];
            }

            LogDto log;
            msgArgs = args.length;

            if (msgArgs > 1) {
                PhoneDto phone = this.buildPhone();
                SessionDto session = this.buildSession();
                EventDto event;

                LogLevel gateLevel = message.getLogLevel();
                // GATE PARAM
                Object gateObject = args[1];

                String gateId = gateObject == null ? null : ((GateRecord) gateObject).getGate();
                String readerId = gateObject == null ? null : ((GateRecord) gateObject).getReader();
                GateType gateType = gateObject == null ? null : ((GateRecord) gateObject).getGateType();

                event = buildGateEvent(gateLevel, messageElement, gateId, readerId, gateType);
                log = new LogDto(phone, session, event);
            } else {
                PhoneDto phone = this.buildPhone();
                SessionDto session = this.buildSession();
                EventDto event = this.buildEvent(message.getLogLevel(), messageElement);

                log = new LogDto(phone, session, event);
            }
            this.mobileTicket = this.parameterStore.ticket;

            if (this.mobileTicket != null) {
                List<InitParameterCompanyDto> companies = this.parameterStore.getInitParameters().getCompanies();
                TicketDto ticket = toTicketDto(this.mobileTicket, companies);

                log.setTicket(ticket);
            }

            logs.add(log);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }

    /**
     * Queues into errors, which flush uploads one task per entry. There is no level check. Only
     * message[0] is used and it must be a String; otherwise the ClassCastException is caught and
     * nothing is queued. No arguments gives an error with a null message.
     */
    public final void logError(Object... message) {
        try {
            this.refreshTicket();

            String messageElement = null;

            if (message.length > 0) {
                messageElement = (String) message[0];
            }

            ErrorDto error = new ErrorDto(messageElement);
            errors.add(error);
        } catch (Exception e) {
            // @LOGGER
            logger.getClass();
        }
    }
}
