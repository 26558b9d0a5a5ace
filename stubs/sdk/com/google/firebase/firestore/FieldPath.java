// Stand-in for Firestore's field path (see FirebaseFirestore): a document's id or a dotted field.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath(null);
    private final String[] segments;

    private FieldPath(String[] segments) {
        this.segments = segments;
    }

    @NonNull
    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }

    @NonNull
    public static FieldPath of(@NonNull String... fieldNames) {
        return new FieldPath(fieldNames);
    }

    /** The value this path names in a document, or null when the document lacks it. */
    Object valueIn(String documentId, Map<String, Object> data) {
        if (segments == null) return documentId;
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }
}
