// Stand-in for Firestore's persistent cache settings (see FirebaseFirestore): no options are used.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class PersistentCacheSettings implements LocalCacheSettings {
    private PersistentCacheSettings() {
    }

    public static final class Builder {
        @NonNull
        public PersistentCacheSettings build() {
            return new PersistentCacheSettings();
        }
    }
}
