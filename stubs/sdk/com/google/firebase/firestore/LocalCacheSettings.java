// Stand-in for Firestore's local cache settings type (see FirebaseFirestore).
package com.google.firebase.firestore;

public interface LocalCacheSettings {
}
