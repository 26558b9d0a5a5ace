package app.network;

import android.os.AsyncTask;
import android.os.Build;

import app.ble.connection.ActivationManager;
import ble.beacon.ManufacturerFilter;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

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
            HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(dataURL.openConnection());
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestProperty("Authorization", "Bearer " + token);
            urlConnection.connect();
            isSupported = urlConnection.getResponseCode() != 400;

        } catch (IOException e) {
            e.printStackTrace();
            isSupported = true;
        }
        return isSupported;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

}
