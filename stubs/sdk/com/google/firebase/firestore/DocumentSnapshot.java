// Stand-in for a Firestore document snapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    /** A field's value ("a.b" reaches into maps), or null when the document or field is missing. */
    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : FieldPath.of(field.split("\\.")).valueIn(id, data);
    }
}
