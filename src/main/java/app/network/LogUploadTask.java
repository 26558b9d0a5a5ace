/*
 * Uploads queued log entries and an optional error report to the backend's logging endpoints on a
 * background thread. doInBackground calls sendPending, which validates the inputs and hands JSON
 * to post. post opens an authenticated POST, writes the body and reports non-200 replies for log
 * batches back through DataLogger. The connection of the latest post is kept in a field so that
 * onPostExecute can disconnect it once the work ends. Upload failures never reach the caller, and
 * the task always yields null.
 */
package app.network;

import android.os.AsyncTask;

import app.ble.connection.ActivationManager;
import app.ble.connection.DataLogger;
import ble.beacon.ExceptionLogger;
import ble.beacon.ManufacturerFilter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.object.dto.logging.ErrorDto;
import com.evberel.mibefen_plugin.object.dto.logging.LogDto;
import com.evberel.mibefen_plugin.util.JsonTicketSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


@SuppressWarnings("deprecation")
public final class LogUploadTask extends AsyncTask {

    public final ManufacturerFilter log = ManufacturerFilter.fromTag("DataLogTask");
    /**
     * The constructor accepts a raw ArrayList, so the element type is not checked at compile time.
     */
    public final List<LogDto> logs;
    public final ErrorDto error;
    public HttpURLConnection connection;

    public LogUploadTask(ArrayList logs, ErrorDto error) {
        this.logs = logs;
        this.error = error;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void sendPending() {

        // A null or empty batch skips the log upload, but the error report below can still be
        // sent.
        if (logs != null && !logs.isEmpty()) {

            // A single entry with a null phone or event rejects the whole batch: nothing is
            // posted, and the batch text goes to DataLogger with status 400 instead.
            if (logs.stream().anyMatch(logDto -> logDto.getPhone() == null) ||
                    logs.stream().anyMatch(logDto -> logDto.getEvent() == null)) {
                logError("Either Phone or Event has been null.", 400, logs.toString());
            } else {
                GsonBuilder builder = new GsonBuilder();
                // LogDto entries are written through JsonTicketSerializer instead of Gson's
                // default field mapping.
                builder.registerTypeAdapter(LogDto.class, new JsonTicketSerializer());
                post(true, builder.create().toJson(logs));
            }
        }
        if (error != null) {
            // An error without a message is not sent; it is recorded locally with status 400.
            if (error.getMessage() != null) {
                post(false, new Gson().toJson(error));
            } else {
                logError("Error message has been null.", 400, error.toString());
            }
        }
    }


    @Override
    public final void onPostExecute(Object aVoid) {
        // doInBackground returns null, so the Void cast always succeeds; connection is still null
        // when no post ran, for example with an empty batch and no error.
        super.onPostExecute((Void) aVoid);
        if(connection != null){
            connection.disconnect();
        }
    }

    /**
     * Formats ("boom", 500, "[...]") as "Status: 500\n | Message: boom\n | DTOs: [...]" and
     * records it through DataLogger.
     */
    public static void logError(String message, int status, String dto){
        DataLogger.getInstance().logError("Status: " + status + "\n | Message: " + message + "\n | DTOs: " + dto);
    }

    public final void post(boolean isArray, String json) {
        try {
            URL logURL;
            // true selects the batch endpoint for a JSON array of LogDto, and false selects the
            // endpoint for a single ErrorDto.
            if (isArray) {
                logURL = new URL(ActivationManager.get().baseUrl + "/log/v2/collectarray/");
            } else {
                logURL = new URL(ActivationManager.get().baseUrl + "/log/v2/errors/");
            }
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(logURL.openConnection());
            connection.setConnectTimeout(2000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer "+ MibeFenPlugin.getToken());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Send the POST data
            try (OutputStream os = connection.getOutputStream()) {
                byte[] data = json.getBytes(StandardCharsets.UTF_8);
                os.write(data, 0, data.length);
            } catch (IOException e) {
                log.e(ExceptionLogger.log(e));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                log.w("HttpPost: " + connection.getResponseCode());
                log.d(logURL.toString());
                // Only the first line of the error body is read, and it is forwarded only for
                // batch uploads, with the original JSON attached.
                BufferedReader br2 = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                if (isArray) {
                    int responseCode = connection.getResponseCode();
                    logError(br2.readLine(), responseCode, json);
                }
            }
        } catch (Exception ex) {
            // upload failures are ignored
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        sendPending();
        return null;
    }
}
