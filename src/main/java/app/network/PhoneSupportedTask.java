/*
 * Asks the backend whether this phone's model and manufacturer are supported and returns the
 * answer as a Boolean. The caller supplies the bearer token, and the base URL comes from
 * ActivationManager.
 */
package app.network;

import android.os.AsyncTask;
import android.os.Build;

import app.ble.connection.ActivationManager;
import ble.beacon.ManufacturerFilter;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;


public final class PhoneSupportedTask extends AsyncTask {

    public final ManufacturerFilter log = ManufacturerFilter.fromTag("IsPhoneSupportedTask");
    public final String token;

    public PhoneSupportedTask(String token) {
        this.token = token;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        boolean isSupported;
        try {
            URL dataURL = new URL(
                    ((ActivationManager) ActivationManager.getInstance()).baseUrl +
                            "/data/v2/is_supported?model=" + Build.MODEL +
                            "&manufacturer=" + Build.MANUFACTURER);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(dataURL.openConnection());
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestProperty("Authorization", "Bearer " + token);
            urlConnection.connect();
            // Only status 400 means unsupported; 200, 404, 500 or any other code counts as
            // supported.
            isSupported = urlConnection.getResponseCode() != 400;

        } catch (IOException e) {
            e.printStackTrace();
            // Network failures also count as supported, so an unreachable server does not mark the
            // phone as unsupported.
            isSupported = true;
        }
        return isSupported;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

}
