// Stand-in for a Firestore collection reference (see FirebaseFirestore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // Firestore checks the document path here, but this stub accepts any path.
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }
}
