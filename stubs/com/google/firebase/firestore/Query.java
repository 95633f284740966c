// Stand-in for Firebase Firestore (not served by the registry): queries over one collection of the local
// document store (filters, ordering, limits, a cursor).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * An immutable query; every method returns a new one. Semantics follow Firestore: a filter or
 * an orderBy on a field skips documents without that field; range filters only match values of
 * the same kind (numbers with numbers, timestamps with timestamps, strings with strings...);
 * without orderBy, an inequality filter orders by its field; ties are broken by document path.
 */
public class Query {

    /** Sort direction of {@link #orderBy(String, Direction)}. */
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Op { EQUAL, IN, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL }

    private static final class Filter {
        final List<String> field;
        final Op op;
        final Object value;

        Filter(List<String> field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        boolean isInequality() {
            return op != Op.EQUAL && op != Op.IN;
        }
    }

    private static final class Order {
        /** null: the document path. */
        final List<String> field;
        final Direction direction;

        Order(List<String> field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final List<String> collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final boolean limitToLast;
    /** startAfter cursor: the values of the normalized orders (the last is the document path). */
    private final List<Object> cursor;

    Query(FirebaseFirestore firestore, List<String> collectionPath) {
        this(firestore, Collections.unmodifiableList(new ArrayList<>(collectionPath)), Collections.<Filter>emptyList(),
                Collections.<Order>emptyList(), -1, false, null);
    }

    private Query(FirebaseFirestore firestore, List<String> collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, boolean limitToLast, List<Object> cursor) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.cursor = cursor;
    }

    private Query withFilter(String field, Op op, Object value) {
        Object encoded = Values.encode(value, false, false, 0);
        if (op == Op.IN) {
            if (!(encoded instanceof List) || ((List<?>) encoded).isEmpty()) {
                throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
            }
        } else if (op != Op.EQUAL && encoded == null) {
            throw new IllegalArgumentException("Invalid Query. Null only supports 'equalTo' and 'notEqualTo' comparisons.");
        }
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(Values.parseFieldPath(field), op, encoded));
        return new Query(firestore, collectionPath, Collections.unmodifiableList(f), orders, limit, limitToLast, cursor);
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(field, Op.EQUAL, value);
    }

    /**
     * Any non-empty list is accepted here, whereas Firestore caps how many values an 'in' filter
     * may hold and rejects longer lists.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return withFilter(field, Op.IN, values);
    }

    public Query whereLessThan(String field, Object value) {
        return withFilter(field, Op.LESS_THAN, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return withFilter(field, Op.LESS_THAN_OR_EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return withFilter(field, Op.GREATER_THAN, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return withFilter(field, Op.GREATER_THAN_OR_EQUAL, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        if (cursor != null) {
            throw new IllegalArgumentException("Invalid query. You must not call startAfter() before calling orderBy().");
        }
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(Values.parseFieldPath(field), direction == null ? Direction.ASCENDING : direction));
        return new Query(firestore, collectionPath, filters, Collections.unmodifiableList(o), limit, limitToLast, cursor);
    }

    /** At most {@code limit} documents, the first ones in query order. */
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, false, cursor);
    }

    /** At most {@code limit} documents, the last ones in query order (needs an orderBy, as in Firestore). */
    public Query limitToLast(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limitToLast (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, true, cursor);
    }

    /** Continues after {@code snapshot} in the current order (the usual paging cursor). */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null) throw new NullPointerException("Provided snapshot must not be null.");
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for"
                    + " startAfter().");
        }
        List<Object> values = new ArrayList<>();
        for (Order order : normalizedOrders()) {
            if (order.field == null) {
                values.add(snapshot.getReference().segments);
            } else {
                Object v = Values.getField(snapshot.rawData(), order.field);
                if (v == Values.MISSING) {
                    throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a"
                            + " document for which the field '" + String.join(".", order.field)
                            + "' (used as the orderBy) does not exist.");
                }
                values.add(v);
            }
        }
        return new Query(firestore, collectionPath, filters, orders, limit, limitToLast,
                Collections.unmodifiableList(values));
    }

    /** Runs the query against the local store; the returned Task is already complete. */
    public Task<QuerySnapshot> get() {
        // The store is read synchronously on the calling thread, and the Task is already complete
        // when returned, whereas Firestore completes it later, once the cache or the server has
        // answered.
        if (limitToLast && orders.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        List<LocalStore.StoredDocument> stored;
        try {
            synchronized (LocalStore.LOCK) {
                stored = firestore.store.list(collectionPath);
            }
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to read " + Values.join(collectionPath)
                    + ": " + e.getMessage(), FirebaseFirestoreException.Code.UNAVAILABLE, e));
        }
        final List<Order> normalized = normalizedOrders();
        List<LocalStore.StoredDocument> matching = new ArrayList<>();
        for (LocalStore.StoredDocument doc : stored) {
            if (matches(doc, normalized)) matching.add(doc);
        }
        Comparator<LocalStore.StoredDocument> comparator = new Comparator<LocalStore.StoredDocument>() {
            @Override
            public int compare(LocalStore.StoredDocument a, LocalStore.StoredDocument b) {
                for (Order order : normalized) {
                    int c = order.field == null ? Values.compareSegments(a.path, b.path)
                            : Values.compare(Values.getField(a.data, order.field), Values.getField(b.data, order.field));
                    if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
                }
                return 0;
            }
        };
        Collections.sort(matching, comparator);
        if (cursor != null) {
            List<LocalStore.StoredDocument> after = new ArrayList<>();
            for (LocalStore.StoredDocument doc : matching) {
                if (compareToCursor(doc, normalized) > 0) after.add(doc);
            }
            matching = after;
        }
        if (limit > 0 && matching.size() > limit) {
            int n = (int) limit;
            matching = limitToLast ? new ArrayList<>(matching.subList(matching.size() - n, matching.size()))
                    : new ArrayList<>(matching.subList(0, n));
        }
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (LocalStore.StoredDocument doc : matching) {
            docs.add(new QueryDocumentSnapshot(firestore, new DocumentReference(firestore, doc.path), doc.data));
        }
        return Tasks.forResult(new QuerySnapshot(this, docs));
    }

    /** Explicit orders, or the first inequality field; then the document path in the last direction. */
    private List<Order> normalizedOrders() {
        List<Order> out = new ArrayList<>(orders);
        if (out.isEmpty()) {
            for (Filter f : filters) {
                if (f.isInequality()) {
                    out.add(new Order(f.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        Direction last = out.isEmpty() ? Direction.ASCENDING : out.get(out.size() - 1).direction;
        out.add(new Order(null, last));
        return out;
    }

    private boolean matches(LocalStore.StoredDocument doc, List<Order> normalized) {
        for (Order order : normalized) {
            if (order.field != null && Values.getField(doc.data, order.field) == Values.MISSING) return false;
        }
        for (Filter f : filters) {
            Object v = Values.getField(doc.data, f.field);
            if (v == Values.MISSING) return false;
            switch (f.op) {
                case EQUAL:
                    if (!Values.equal(v, f.value)) return false;
                    break;
                case IN: {
                    boolean any = false;
                    for (Object candidate : (List<?>) f.value) {
                        if (Values.equal(v, candidate)) {
                            any = true;
                            break;
                        }
                    }
                    if (!any) return false;
                    break;
                }
                default: {
                    if (!Values.sameTypeOrder(v, f.value)) return false;
                    int c = Values.compare(v, f.value);
                    if (f.op == Op.LESS_THAN && !(c < 0)) return false;
                    if (f.op == Op.LESS_THAN_OR_EQUAL && !(c <= 0)) return false;
                    if (f.op == Op.GREATER_THAN && !(c > 0)) return false;
                    if (f.op == Op.GREATER_THAN_OR_EQUAL && !(c >= 0)) return false;
                    break;
                }
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private int compareToCursor(LocalStore.StoredDocument doc, List<Order> normalized) {
        int n = Math.min(cursor.size(), normalized.size());
        for (int i = 0; i < n; i++) {
            Order order = normalized.get(i);
            int c = order.field == null ? Values.compareSegments(doc.path, (List<String>) cursor.get(i))
                    : Values.compare(Values.getField(doc.data, order.field), cursor.get(i));
            if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
        }
        return 0;
    }
}
