package com.syrivan.skitudelibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

/**
 * Base of the app's screens.
 */
public class SkitudeActivity extends AppCompatActivity {

    /** The activity's resources, set in onCreate. */
    protected Resources res;

    /** Set by a screen when its orientation changes, before the change is handled. */
    protected boolean orientationChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
    }

    // tracker (issue 10): the screen's own location updates, the GPS and storage prompts, the upload bar
    /** Set by a screen that asks for location updates itself; removed when it is destroyed. */
    protected LocationCallback mLocationCallback;
    protected FusedLocationProviderClient mFusedLocationClient;

    /** Tells the user that location is off and offers the location settings. */
    public void showGpsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.AlertGPSTitle)
                .setMessage(R.string.ALERT_GPS_DISABLED)
                .setPositiveButton(R.string.ALERT_ANDROID_BUTTON_GO, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.LAB_CANCEL, null)
                .show();
    }

    /** Asks for the permission to read and store photos; the answer comes with [requestCode]. */
    public void askStoragePermission(int requestCode, Activity activity, boolean fromTracker, String origin) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Shows the screen's upload bar (the view with the id upload_sub_bar), if it has one. */
    public void showUploadSubBar() {
        View bar = findViewById(R.id.upload_sub_bar);
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    public void hideUploadSubBar() {
        View bar = findViewById(R.id.upload_sub_bar);
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
