/*
 * Tracks whether any of the application's activities is started and tells registered listeners
 * when the count rises from zero (foreground) or falls back to zero (background). get() lazily
 * creates the single instance and registers it for lifecycle callbacks on the current application.
 * It does both again if the application instance changes. Listener registration is synchronized.
 * Callbacks iterate over a copy of the list, so a listener may unregister itself while being
 * notified.
 */
package com.syrivan.skitudelibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the app comes to the foreground (its first screen starts) and goes to the
 * background (its last started screen stops), from the application's activity lifecycle.
 */
public class BackgroundManager implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static BackgroundManager instance;
    private Application application;
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Counting starts and stops, not resumes, keeps the count above zero between screens. The next
     * screen starts before the previous one stops.
     */
    private int startedActivities;

    /** The one manager, watching the running application. */
    public static synchronized BackgroundManager get() {
        Application running = SkitudeApplication.getInstance();
        if (instance == null || instance.application != running) {
            instance = new BackgroundManager();
            instance.application = running;
            running.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public synchronized void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the 0 to 1 step fires foreground. In
        // the sequence A starts, B starts, A stops, B stops, that is the first event only.
        if (startedActivities++ == 0) {
            for (Listener listener : new ArrayList<>(listeners)) listener.onBecameForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps a stop without a counted start from driving the count negative. That
        // happens when the manager registered after an activity had already started.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (Listener listener : new ArrayList<>(listeners)) listener.onBecameBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
