// Stand-in for Cloud Firestore (not served by the registry): an in-process document store. The
// "server" is one process-wide map of document path -> fields; the instance keeps a local cache
// of the documents it has read from it (Source.CACHE answers only from that cache, as the real
// persistent cache does); clearPersistence() empties the cache, terminate() ends the instance.
// Reads hand back real play-services Tasks, already complete, whose listeners run on the main
// thread.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The backend's documents, by path ("versions/130", "resorts/1/touristic_objects/a"). */
    static final Map<String, Map<String, Object>> server = new TreeMap<>();
    /** Documents read from the server, as they were read (null value: read as missing). */
    final Map<String, Map<String, Object>> cache = new TreeMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    @NonNull
    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * No check here; the real SDK throws once the instance is in use.
     */
    public void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** Null unless the settings ask for a persistent cache, as in the real SDK. */
    @Nullable
    public PersistentCacheIndexManager getPersistentCacheIndexManager() {
        return settings.getCacheSettings() instanceof PersistentCacheSettings ? new PersistentCacheIndexManager() : null;
    }

    /** Ends this instance: the next getInstance() makes a new one, as in the real SDK. */
    @NonNull
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            if (instance == this) instance = null;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> clearPersistence() {
        // Clears while running too; the real SDK then fails.
        synchronized (cache) {
            cache.clear();
        }
        return Tasks.forResult(null);
    }
}
