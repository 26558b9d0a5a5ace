/*
 * Fetches this device's algorithm initialisation parameters from the backend on a background
 * thread and returns them as an InitParameterDto. doInBackground builds a GET query from
 * ActivationManager state (base URL, ticket barcode, company ids, device UUID, a session id) and
 * the Build model and manufacturer, then sends it with the plugin token as a bearer credential.
 * The result comes from one of two sources: the parsed JSON body, or the ParameterCache defaults
 * on a 400, a 500 or any IOException. readStream turns the body into a string for Gson. The
 * session id is written back into the shared ActivationManager, so later calls reuse it.
 */
package app.network;

import android.os.AsyncTask;
import android.os.Build;

import app.ble.connection.ActivationManager;
import app.ble.connection.DataLogger;
import app.ble.connection.ParameterCache;
import ble.beacon.ManufacturerFilter;

import com.google.gson.Gson;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.enums.OsType;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;


@SuppressWarnings("deprecation")
public final class InitParametersTask extends AsyncTask<String, Object, Object> {
    public final ManufacturerFilter log = ManufacturerFilter.fromTag("AlgorithmThresholdsTask");
    @Override
    public final Object doInBackground(String... dtos) {
        Object params;

        // Company ids are joined with commas, so ids A and B become "A,B"; an empty list gives an
        // empty company_ids value.
        String companies = String.join(",", ActivationManager.get().ticket.getValidInCompanyIds());

        try {
            // create the session id lazily on first use
            ActivationManager manager = ActivationManager.get();
            if (manager.sessionId.equals("")) {
                manager.sessionId = UUID.randomUUID().toString();
            }
            URL dataURL = new URL(
                    ActivationManager.get().baseUrl +
                            "/data/v2/init?version=4.0.2" +
                            "&os_type=" + OsType.ANDROID.name() +
                            "&model=" + Build.MODEL +
                            "&manufacturer=" + Build.MANUFACTURER +
                            "&company_ids=" + companies +
                            "&session_id=" + manager.sessionId +
                            "&application_uuid=" + ActivationManager.get().getDeviceUuid() +
                            "&ticket_id=" + ActivationManager.get().ticket.getBarcode());
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(dataURL.openConnection());
            // Ten-second limit that applies only to establishing the connection, not to reading
            // the reply.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestProperty("Authorization", "Bearer " + MibeFenPlugin.getToken());
            urlConnection.connect();
            // getResponseCode sends the request and caches the status, so the second call in the
            // else-if does not send it again.
            if (urlConnection.getResponseCode() == 400) {
                params = ParameterCache.getInstance().loadParameters(); // phone not known, using default parameters
                ((InitParameterDto) params).getPhoneDetails().setPhoneIsKnown(false);
            } else if (urlConnection.getResponseCode() == 500) {
                DataLogger.getInstance().logError("Status: 500 Internal Server Error. \n | Fetching Thresholds\n | Phone: " + Build.MANUFACTURER + " " + Build.MODEL);
                params = ParameterCache.getInstance().loadParameters();
            } else {
                // Every other code lands here; for codes of 400 and above HttpURLConnection's
                // getInputStream throws an IOException, so a 404, for example, ends in the catch
                // with the cached defaults.
                InputStream streamReader = urlConnection.getInputStream();

                String result = readStream(streamReader);
                Gson gson = new Gson();
                params = gson.fromJson(result, InitParameterDto.class);
            }
        } catch (IOException e) {
            params = ParameterCache.getInstance().loadParameters();
        }
        return params;
    }

    /**
     * Decodes the stream as UTF-8 one character at a time through a BufferedReader, and
     * try-with-resources closes the reader, and the stream with it, when done.
     */
    public static String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            try (Reader br = new BufferedReader(new InputStreamReader(in, Charset.forName(StandardCharsets.UTF_8.name())))) {
                int read = br.read();
                while (read != -1) {
                    sb.append((char) read);
                    read = br.read();
                }
            }
        } catch (Exception e) {
            return new InitParameterDto().toString();
        }
        return sb.toString();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
