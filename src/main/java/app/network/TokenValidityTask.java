/*
 * Checks a bearer token against the backend's validation endpoint and returns a Boolean.
 * doInBackground sends a GET, parses the JSON body and compares its status field, not the HTTP
 * code, with 200. onPostExecute then disconnects the connection kept in the field.
 */
package app.network;

import android.os.AsyncTask;

import app.ble.connection.ActivationManager;
import ble.beacon.ManufacturerFilter;
import ble.beacon.StreamReader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;


public final class TokenValidityTask extends AsyncTask {

    public final ManufacturerFilter log = ManufacturerFilter.fromTag("TokenValidityTask");
    public final String token;
    public HttpURLConnection connection;

    public TokenValidityTask(String token) {
        this.token = token;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        boolean isValid;
        try {
            final URL logURL = new URL(((ActivationManager) ActivationManager.getInstance()).baseUrl + "/admin/auth/validate");
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(logURL.openConnection());
            connection.setConnectTimeout(2000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer "+ token);
            connection.setRequestMethod("GET");
            // For HTTP codes of 400 and above getInputStream throws, so such replies end in the
            // catch and report the token as valid.
            String result = StreamReader.readStream(connection.getInputStream());
            // A body of {"status":401} gives false; a missing status makes requireNonNull throw,
            // and the catch turns that into true.
            isValid = Integer.parseInt(Objects.requireNonNull(((JSONObject) new JSONParser().parse(result)).get("status")).toString()) == 200;
        } catch (Exception e) {
            // treat the token as valid when the check fails
            isValid = true;
        }
        return isValid;
    }

    @Override
    public final void onPostExecute(Object value) {
        super.onPostExecute((Boolean) value);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
