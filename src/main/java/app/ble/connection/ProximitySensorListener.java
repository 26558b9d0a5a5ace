/*
 * Tracks whether something is near the phone from sensor events, and exposes the result through
 * the nearby flag of a lazily created shared instance.
 */
package app.ble.connection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.Locale;

public final class ProximitySensorListener implements SensorEventListener {
    public boolean nearby = false;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Checked on every event: Samsung devices use the light sensor, all other devices the
        // proximity sensor.
        boolean isSamsung = Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("samsung");

        if ((!isSamsung || event.sensor.getType() != Sensor.TYPE_LIGHT) && (isSamsung || event.sensor.getType() != Sensor.TYPE_PROXIMITY)) {
            return; // we are not interested in any other sensor types here
        }

        // Counts as near for a Samsung light value below 4.0 (e.g. 2.5) or another device's
        // proximity value within [-1, 1] (e.g. 0.0); a value such as 5.0 clears nearby.
        if ((isSamsung && (event.values[0] < 4.0)) || (!isSamsung && event.values[0] >= -1f && event.values[0] <= 1f)) {
            if (!nearby) {
                nearby = true;
            }
        } else if (nearby) {
            nearby = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not in use
    }

    /* Instance */
    public static ProximitySensorListener instance;

    public static ProximitySensorListener getInstance() {
        if (instance == null) {
            instance = new ProximitySensorListener();
        }
        return instance;
    }

    /*##Member Variables##*/
    public SensorManager sensorManager;
}
