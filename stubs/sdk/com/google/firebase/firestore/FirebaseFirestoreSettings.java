// Stand-in for Firestore's settings (see FirebaseFirestore): holds the local cache settings.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only the cache settings, while Firestore's settings also carry host, SSL and cache-size
 * options.
 */
public final class FirebaseFirestoreSettings {
    private final LocalCacheSettings cacheSettings;

    private FirebaseFirestoreSettings(Builder builder) {
        cacheSettings = builder.cacheSettings;
    }

    @Nullable
    public LocalCacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public static final class Builder {
        private LocalCacheSettings cacheSettings;

        @NonNull
        public Builder setLocalCacheSettings(@NonNull LocalCacheSettings settings) {
            cacheSettings = settings;
            return this;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
