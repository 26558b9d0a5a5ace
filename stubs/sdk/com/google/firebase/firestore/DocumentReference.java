// Stand-in for a Firestore document reference (see FirebaseFirestore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** CACHE answers only with a document read before (else fails, as a cache miss does). */
    @NonNull
    public Task<DocumentSnapshot> get(@NonNull Source source) {
        if (source == Source.CACHE) {
            synchronized (firestore.cache) {
                if (!firestore.cache.containsKey(path)) {
                    return Tasks.forException(new FirebaseFirestoreException(
                            "Failed to get document from cache.", FirebaseFirestoreException.Code.UNAVAILABLE));
                }
                return Tasks.forResult(new DocumentSnapshot(getId(), Documents.copy(firestore.cache.get(path))));
            }
        }
        // SERVER reads the same way as DEFAULT, and with no offline state DEFAULT never falls back
        // to the cache as Firestore's can.
        Map<String, Object> data;
        synchronized (FirebaseFirestore.server) {
            data = Documents.copy(FirebaseFirestore.server.get(path));
        }
        synchronized (firestore.cache) {
            firestore.cache.put(path, Documents.copy(data));
        }
        return Tasks.forResult(new DocumentSnapshot(getId(), data));
    }

    /** Writes (replaces) the document's fields. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        synchronized (FirebaseFirestore.server) {
            // Any value type is stored, while Firestore's set rejects unsupported field types.
            FirebaseFirestore.server.put(path, Documents.copy(data));
        }
        synchronized (firestore.cache) {
            firestore.cache.put(path, Documents.copy(data));
        }
        return Tasks.forResult(null);
    }
}
