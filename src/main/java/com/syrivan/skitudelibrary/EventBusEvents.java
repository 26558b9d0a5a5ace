/*
 * Defines the event classes posted on and received through EventBus. Most are empty markers whose
 * type alone is the message, and the rest carry a few values set once in the constructor.
 * SkitudeApplication posts onFinishUnzipRtdata after a successful RTDATA unzip, and posts
 * onBecameForeground when the app returns to the foreground with internet available.
 */
package com.syrivan.skitudelibrary;

import android.location.Location;

import com.syrivan.skitudelibrary.likes.Likes;
import com.google.android.gms.location.Geofence;

import java.util.List;

/**
 * Only a namespace: each nested static class is a separate event type, and subscribers pick the
 * event by parameter type.
 */
public class EventBusEvents {

    /**
     * Posted by SkitudeApplication when the app returns to the foreground after the first time and
     * internet is active.
     */
    public static class onBecameForeground {
    }

    public static class OnTrackDeleted {
    }

    /**
     * Posted only when the RTDATA download or unzip reports success, both from downloadOthersDb
     * and from onFinishUnzip.
     */
    public static class onFinishUnzipRtdata {
    }

    public static class unitsOrTempHasChanged {
    }

    /**
     * The geofence list is stored as given, and the field is also public, so readers may use it
     * directly or through the getter.
     */
    public static class showGeofenceNotification {
        public List<Geofence> geofences;

        public showGeofenceNotification(List<Geofence> geofences) {
            this.geofences = geofences;
        }

        public List<Geofence> getGeofences() {
            return geofences;
        }
    }

    public static class onTrackFinished {
    }

    public static class onTrackStarted {
    }

    public static class LogoutEvent {
        public void logoutUser() {

        }
    }

    /**
     * Carries whether the user has joined the challenge.
     */
    public static class OnChallengeChanged {
        public boolean joined;

        public OnChallengeChanged(boolean b) {
            this.joined = b;
        }
    }

    /**
     * Carries the uuid of the challenge to open.
     */
    public static class ViewChallenge {
        public String challangeUuid;

        public ViewChallenge(String challangeUuid) {
            this.challangeUuid = challangeUuid;
        }

        public String getChallangeUuid() {
            return challangeUuid;
        }
    }

    /**
     * Carries the title text to show once no resort is selected.
     */
    public static class ResetResort {
        public String titleWithoutResort;

        public ResetResort(String titleWithoutResort) {
            this.titleWithoutResort = titleWithoutResort;
        }

        public String getTitleWithoutResort() {
            return titleWithoutResort;
        }
    }

    /**
     * The constructor takes the likes first and the track uuid second, which is the reverse of the
     * field order.
     */
    public static class UserLiked {
        private String uuid;
        private Likes likes;

        /**
         * mainTrackUuid is stored as uuid.
         */
        public UserLiked(Likes likes, String mainTrackUuid) {
            this.uuid = mainTrackUuid;
            this.likes = likes;
        }

        public Likes getLikes() {
            return likes;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * The day position is a boxed Integer, so a receiver may get null if null was posted.
     */
    public static class MeteoSelectorChanged {
        Integer dayPosition;

        public MeteoSelectorChanged(Integer dayPosition) {
            this.dayPosition = dayPosition;
        }

        public Integer getDayPosition() {
            return dayPosition;
        }
    }

    public static class ResortChanged {
        String resortName;

        public ResortChanged(String resortName) {
            this.resortName = resortName;
        }

        public String getResortName() {
            return resortName;
        }
    }

    /**
     * The getter is package-private, so subscribers outside this package cannot read the media
     * type.
     */
    public static class GetCameraPermission {
        int mediaType;

        public GetCameraPermission(int mediaType) {
            this.mediaType = mediaType;
        }

        int getMediaType() {
            return mediaType;
        }
    }

    public static class OnPhotoSaved {

    }

    public static class PushNotificationPermission {
        boolean pushPermisionGranted;

        public PushNotificationPermission(boolean pushPermisionGranted) {
            this.pushPermisionGranted = pushPermisionGranted;
        }

        public boolean isPushPermisionGranted() {
            return pushPermisionGranted;
        }
    }

    public static class CameraPermissionViewed {
        boolean cameraPermisionGranted;

        public CameraPermissionViewed(boolean cameraPermisionGranted) {
            this.cameraPermisionGranted = cameraPermisionGranted;
        }

        public boolean isCameraPermisionGranted() {
            return cameraPermisionGranted;
        }
    }

    public static class LocationPermissionEnabled {
        boolean locationPermisionGranted;

        public LocationPermissionEnabled(boolean locationPermisionGranted) {
            this.locationPermisionGranted = locationPermisionGranted;
        }

        public boolean isLocationPermisionGranted() {
            return locationPermisionGranted;
        }
    }

    /**
     * There is no getter and the field is package-private, so only code in this package can read
     * the flag.
     */
    public static class publicTracksAndProfile {
        boolean publicTracksAndProfile;


        public publicTracksAndProfile(boolean publicTracksAndProfile) {
            this.publicTracksAndProfile = publicTracksAndProfile;
        }
    }

    public static class LocationChanged {
        Location mLastLocation;

        public LocationChanged(Location mLastLocation) {
            this.mLastLocation = mLastLocation;
        }

        public Location getmLastLocation() {
            return mLastLocation;
        }
    }

    /**
     * Holds four location-request settings. Only the priority has a getter, and it is
     * package-private, so the other values are readable only from this package through the fields.
     */
    public static class UpdateLocationUpdates {
        int locationPriority;
        int locationInterval;
        int locationFastestInterval;
        int locationAccuracy;

        public UpdateLocationUpdates(int locationPriority, int locationInterval, int locationFastestInterval, int locationAccuracy) {
            this.locationPriority = locationPriority;
            this.locationInterval = locationInterval;
            this.locationFastestInterval = locationFastestInterval;
            this.locationAccuracy = locationAccuracy;
        }

        int getLocationPriority() {
            return locationPriority;
        }
    }

    public static class dynamicResourcesUpdated {
    }

    /**
     * Carries the latitude and longitude as plain doubles, with no range check.
     */
    public static class ShowNotFoundRouteMessage {
        double lat;
        double lon;

        public ShowNotFoundRouteMessage(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

}
