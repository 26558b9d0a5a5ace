// Stand-in for Firestore's exception (see FirebaseFirestore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class FirebaseFirestoreException extends Exception {
    /**
     * Firestore's Code enum has many more values than UNAVAILABLE.
     */
    public enum Code { UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(@NonNull String detailMessage, @NonNull Code code) {
        super(detailMessage);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }
}
