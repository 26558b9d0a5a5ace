// Stand-in for a Firestore query (see FirebaseFirestore): the documents directly in one
// collection, filtered, ordered (by document id unless asked otherwise) and limited, read from
// the server.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<DocumentSnapshot>> filters;
    private final List<FieldPath> orderBy;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Predicate<DocumentSnapshot>> filters,
                  List<FieldPath> orderBy, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @NonNull
    public Query whereLessThanOrEqualTo(@NonNull FieldPath fieldPath, @NonNull Object value) {
        List<Predicate<DocumentSnapshot>> newFilters = new ArrayList<>(filters);
        // Unlike in Firestore, no implicit order by the filtered field is added, so results go by
        // document id unless orderBy is called.
        newFilters.add(document -> {
            Integer comparison = compare(fieldPath.valueIn(document.getId(), document.getData()), value);
            return comparison != null && comparison <= 0;
        });
        return new Query(firestore, collectionPath, newFilters, orderBy, limit);
    }

    @NonNull
    public Query orderBy(@NonNull FieldPath fieldPath) {
        List<FieldPath> newOrderBy = new ArrayList<>(orderBy);
        newOrderBy.add(fieldPath);
        return new Query(firestore, collectionPath, filters, newOrderBy, limit);
    }

    @NonNull
    public Query limit(long limit) {
        // A negative limit means no limit and 0 gives an empty result, while Firestore's limit()
        // rejects values below 1.
        return new Query(firestore, collectionPath, filters, orderBy, limit);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        String prefix = collectionPath + "/";
        synchronized (FirebaseFirestore.server) {
            for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.server.entrySet()) {
                String path = entry.getKey();
                if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0 || entry.getValue() == null) {
                    continue;
                }
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(path.substring(prefix.length()),
                        Documents.copy(entry.getValue()));
                if (filters.stream().allMatch(filter -> filter.test(document))) documents.add(document);
            }
        }
        Comparator<DocumentSnapshot> order = (a, b) -> 0;
        for (FieldPath field : orderBy) {
            // Documents missing the field, or holding values of different kinds, tie here and stay
            // in the result. Firestore drops documents without the orderBy field and orders mixed
            // kinds by type.
            order = order.thenComparing((a, b) -> {
                Integer comparison = compare(field.valueIn(a.getId(), a.getData()), field.valueIn(b.getId(), b.getData()));
                return comparison == null ? 0 : comparison;
            });
        }
        documents.sort(order.thenComparing(DocumentSnapshot::getId));
        if (limit >= 0 && documents.size() > limit) documents = new ArrayList<>(documents.subList(0, (int) limit));
        synchronized (firestore.cache) {
            for (QueryDocumentSnapshot document : documents) {
                firestore.cache.put(prefix + document.getId(), Documents.copy(document.getData()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    /** Values of one kind compare (strings, numbers, booleans); other pairs don't match. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return null;
    }
}
