/*
 * Asks the backend which log level this device should use and returns it as a String, falling back
 * to "INFO". doInBackground builds a GET query from the ActivationManager singleton, including the
 * algorithm version from the stored init parameters, and authenticates with the plugin token. It
 * reads the logLevel field from the JSON body only on a 200 reply. Any other status is logged and
 * an IOException is swallowed; both leave the default in place.
 */
package app.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import app.ble.connection.ActivationManager;
import app.service.ActivationManagerApi;
import ble.beacon.ManufacturerFilter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.enums.OsType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;


public final class LogLevelTask extends AsyncTask<String, Object, Object> {

    public final ManufacturerFilter log = ManufacturerFilter.fromTag("LogLevelTask");
    /**
     * Held as the ActivationManagerApi interface and cast back to ActivationManager wherever
     * concrete members such as ticket or getDeviceUuid are needed.
     */
    public final ActivationManagerApi config = ActivationManager.getInstance();
    @Override
    public final Object doInBackground(String... dtos) {
        Object params = "INFO"; // default fallback
        String companies = String.join(",", ActivationManager.get().ticket.getValidInCompanyIds());

        try {

            URL dataURL = new URL(
                    ActivationManager.get().baseUrl +
                            "/data/v2/loglevel?os_type=" + OsType.ANDROID.name() +
                            "&model=" + Build.MODEL +
                            "&manufacturer=" + Build.MANUFACTURER +
                            "&application_uuid=" + ((ActivationManager) config).getDeviceUuid() +
                            "&version=" + ((ActivationManager) config).getInitParameters(new Context[0]).getAlgorithmParameter().getVersion() +
                            "&ticket_id=" + ((ActivationManager) config).ticket.getBarcode() +
                            "&company_ids=" + companies);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(dataURL.openConnection());
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestProperty("Authorization", "Bearer " + MibeFenPlugin.getToken());
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {
                InputStream streamReader = urlConnection.getInputStream();

                String result = readStream(streamReader);
                Gson gson = new Gson();
                // Expects a body such as {"logLevel":"DEBUG"}; only that field is kept, as a plain
                // string.
                params = gson.fromJson(result, JsonObject.class).get("logLevel").getAsString();
            } else {
                // No body is read for codes other than 200, so the result stays "INFO".
                log.e("Log level is requested with undefined response code: " + urlConnection.getResponseCode());
            }
        } catch (IOException e) {
            // keep the default log level
        }
        return params;
    }

    /**
     * Performs the same character-by-character UTF-8 read as InitParametersTask.readStream, but
     * read errors propagate as IOException to doInBackground's catch instead of being replaced by
     * another value.
     */
    public static String readStream(InputStream in) throws IOException {
        InputStreamReader is = new InputStreamReader(in, Charset.forName(StandardCharsets.UTF_8.name()));
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(is)) {
            int read = br.read();
            while (read != -1) {
                sb.append((char) read);
                read = br.read();
            }
        }
        return sb.toString();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
