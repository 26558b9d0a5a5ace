/*
 * Validates a license token in two stages. First it decodes the token's base64url parts locally
 * and checks the platform, expiry and package claims. It then sends a backend request, whose base
 * URL is chosen from the token's env claim. The remote check and ActivationManager both set
 * wasOffline when a request fails, and startConnectivityMonitor polls network state every 500 ms
 * to refetch init parameters once the phone is online again.
 */
package app.ble.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.network.TokenValidityTask;
import app.service.ActivationManagerApi;
import app.service.TokenValidator;
import ble.beacon.ManufacturerFilter;

public final class TokenValidatorImpl implements TokenValidator {

    /**
     * Shared with ActivationManager and the connectivity monitor; the monitor overwrites it with
     * the current offline state on each tick.
     */
    public boolean wasOffline = false;
    // DataLogger holds its uploads while this is set.
    public boolean busy = false;
    public ScheduledExecutorService connectivityScheduler;
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("SystemCheckServiceImpl");
    /* Instance */
    public static TokenValidatorImpl instance;

    public static TokenValidatorImpl get() {
        return (TokenValidatorImpl) getInstance();
    }

    public static TokenValidator getInstance() {
        if(instance == null) {
            instance = new TokenValidatorImpl();
        }
        return instance;
    }

    /**
     * Checks only the first dot-separated part. A token without a dot throws
     * IndexOutOfBoundsException, bad base64 throws IllegalArgumentException and non-JSON text
     * throws ParseException. The parsed value is discarded.
     */
    public static void verifyToken(String token) throws ParseException, UnsupportedEncodingException {
        int firstDotPos = token.indexOf(".");
        byte[] bytes = token.substring(0, firstDotPos).getBytes("UTF-8");
        String jsonString = new String(Base64.getUrlDecoder().decode(bytes), "UTF-8");

        JSONParser parser = new JSONParser();
        parser.parse(jsonString);
    }

    public String decodeTokenPayload(String token) {
        final var ret = new StringBuilder();
        // Parsing the Full Token
        final String[] splitToken = token.split("[.]");
        try {
            // only the header and the payload are decoded
            int decodedParts = 0;
            for (String value : splitToken) {
                if (decodedParts >= 2) {
                    break;
                }
                decodedParts++;

                // Decoding the Token
                final var bytes = value.getBytes("UTF-8");
                // Invalid base64 throws IllegalArgumentException, which is not caught here and
                // reaches isLicensed.
                final var body = new String(Base64.getUrlDecoder().decode(bytes), "UTF-8");
                // Parts are appended with no separator, so the result is the header text followed
                // directly by the payload text.
                ret.append(body);
            }
        } catch (UnsupportedEncodingException e) {
            logger.debug("payload not readable.. this is not supposed to happen");
        }
        return ret.toString();
    }
    public static void selectEnvironment(final String env) {
        String url = "https://sandbox.vendor.example/mibefen";
        ActivationManagerApi activationManagerApi;

        // Matching is case-sensitive. QA and SAND keep the initial URL, INT and PROD set their
        // own, and any other value takes the default branch.
        switch (env) {
            case "QA":
                activationManagerApi = ActivationManager.getInstance();
                break;
            case "INT":
                activationManagerApi = ActivationManager.getInstance();
                url = "https://int.dev.vendor.example/trunk/mibefen";
                break;
            case "PROD":
                activationManagerApi = ActivationManager.getInstance();
                url = "https://service.vendor.example/mibefen";
                break;
            case "SAND":
                activationManagerApi = ActivationManager.getInstance();
                break;
            default:
                activationManagerApi = ActivationManager.getInstance();
                url = "https://int.dev.vendor.example/test/mibefen";
                break;
        }

        ActivationManager activationManager = (ActivationManager) activationManagerApi;
        // The backend address can be pointed elsewhere (e.g. a local stand-in) with this property.
        activationManager.baseUrl = System.getProperty("mibefen.backend.url", url);
    }
    public void startConnectivityMonitor(Context context) {
        connectivityScheduler = Executors.newSingleThreadScheduledExecutor();

        // Each 500 ms tick posts the check to the main looper, so wasOffline is read and written
        // on the main thread; each call creates a new scheduler.
        connectivityScheduler.scheduleAtFixedRate(
                () -> new Handler(Looper.getMainLooper()).post(() -> {
                    // check if phone is online
                    final var connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    final var activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() :null;
                    final var offline = activeNetwork == null || !activeNetwork.isConnected();

                    // phone is coming back from offline, fetch the init params again
                    if (wasOffline && !offline) {
                        wasOffline = false;
                        ((ActivationManager)ActivationManager.getInstance()).fetchInitParameters();
                    }
                    // Records the current state, so the next tick can detect an offline-to-online
                    // transition by comparing it with its fresh reading.
                    wasOffline = offline;
                }),
                0,
                500,
                TimeUnit.MILLISECONDS
        );
    }
    /**
     * Checks if the SDK is licensed to work with the given package name
     * @param context the host app context
     * @param token the license token
     * @return true if the license is valid false otherwise
     */
    public boolean isLicensed(Context context, String token) {
        try {
            verifyToken(token);
            String jsonString = decodeTokenPayload(token);

            // Decoded text of 15 characters or fewer skips every check and returns false.
            // Otherwise the first 15 characters are dropped and the rest is parsed as a JSON
            // object.
            if (jsonString.length() > 15) {
                JSONParser parser = new JSONParser();
                final var JSONString = jsonString.substring(15);
                final var json = (JSONObject) parser.parse(JSONString);

                // Passes when any claim value equals "ANDROID", whatever its key.
                if (!json.containsValue("ANDROID")) {
                    logger.debug("Wrong platform, make sure the token is generated for ANDROID");
                    return false;
                }

                // exp is in seconds and is compared with the current time in whole seconds; equal
                // values count as expired, e.g. exp 1000 checked at 1000.4 s.
                if (!json.containsKey("exp") || (Long) json.get("exp") <= System.currentTimeMillis() / 1000) {
                    logger.debug("Token expired, please activate with a new token");
                    return false;
                }

                // Objects.equals makes a missing package claim a mismatch rather than an
                // exception.
                if (!(Objects.equals(json.get("package"), context.getPackageName()))) {
                    logger.debug("The package name did not match. This app's package name is: " + context.getPackageName() + ". But the token is bound to the package: " + json.get("package"));
                    return false;
                }

                // A missing env claim throws NullPointerException, which is not in the catch list
                // below and propagates. The remote check runs only after the environment is set.
                selectEnvironment(Objects.requireNonNull(json.get("env")).toString());
                return checkRemoteLicense(token);
            }
        } catch (ParseException | ExecutionException | InterruptedException | UnsupportedEncodingException
                 | IllegalArgumentException | IndexOutOfBoundsException e) {
            logger.debug("the token could not be checked");
        }
        return false;
    }
    public boolean checkRemoteLicense(String token) throws ExecutionException, InterruptedException {
        try {
            // Blocks on TokenValidityTask; an InterruptedException passes up to isLicensed, which
            // returns false for it.
            return (Boolean) new TokenValidityTask(token).execute().get();
        } catch (ExecutionException e) {
            // With the connectivity monitor running, the next tick that finds the phone online
            // calls fetchInitParameters.
            wasOffline = true;
            return true; // if the check could not be executed just grant access
        }
    }
}
