// Stand-in for Firestore's cache index manager (see FirebaseFirestore): the in-memory store needs
// no indexes, so auto-creation is only recorded.
package com.google.firebase.firestore;

public final class PersistentCacheIndexManager {
    private boolean indexAutoCreation;

    public void enableIndexAutoCreation() {
        indexAutoCreation = true;
    }
}
