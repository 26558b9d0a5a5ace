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

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
        // Null until onCreate has run.
        res = getResources();
    }

    // tracker: the screen's own location updates, the GPS and storage prompts, the upload bar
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
        // From API 33 the media permission is asked; below that, the storage write one.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The request goes to the given activity, so its onRequestPermissionsResult gets the
        // answer.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Shows the screen's upload bar (the view with the id upload_sub_bar), if it has one. */
    public void showUploadSubBar() {
        View bar = findViewById(R.id.upload_sub_bar);
        // Screens without the bar do nothing.
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    public void hideUploadSubBar() {
        View bar = findViewById(R.id.upload_sub_bar);
        if (bar != null) bar.setVisibility(View.GONE);
    }

    // event bus: the screen asks for the permissions its fragments and screens request
    // through the bus, and posts the answers back
    private final PermissionRequests permissionRequests = new PermissionRequests(this);

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(permissionRequests)) EventBus.getDefault().register(permissionRequests);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, requests posted on the bus are not asked by this screen.
        EventBus.getDefault().unregister(permissionRequests);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Looked up by name, since a request can hold several permissions in any order. The bounds
        // check covers a cancelled request, whose results are empty.
        int camera = Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
        if (camera >= 0 && camera < grantResults.length)
            EventBus.getDefault().post(new EventBusEvents.CameraPermissionViewed(grantResults[camera] == PackageManager.PERMISSION_GRANTED));
        int location = Arrays.asList(permissions).indexOf(Manifest.permission.ACCESS_FINE_LOCATION);
        if (location >= 0 && location < grantResults.length)
            EventBus.getDefault().post(new EventBusEvents.LocationPermissionEnabled(grantResults[location] == PackageManager.PERMISSION_GRANTED));
    }

    /** Asks, for the screen, the permissions requested through the bus. */
    public static class PermissionRequests {
        private final Activity activity;

        PermissionRequests(Activity activity) {
            this.activity = activity;
        }

        /** The media type is the request's code. */
        @Subscribe
        public void getCameraPermission(EventBusEvents.GetCameraPermission event) {
            // The answer comes back to onRequestPermissionsResult with this code, which posts
            // CameraPermissionViewed.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, event.getMediaType());
        }
    }
}
