// Stand-in for Firebase Firestore (not served by the registry): an all-or-nothing group of writes to the local
// document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Collects set/update/delete writes; {@link #commit()} applies them in order under the store lock.
 * Nothing is written when one of them fails (for example an update of a missing document).
 * Invalid data is rejected at once with an IllegalArgumentException, as the real client does.
 */
public class WriteBatch {

    /** The body of {@link FirebaseFirestore#runBatch(Function)}. */
    public interface Function {
        void apply(WriteBatch batch);
    }

    private enum Kind { SET, MERGE, UPDATE, DELETE }

    private static final class Write {
        final Kind kind;
        final DocumentReference ref;
        final Map<String, Object> data;              // SET / MERGE
        final Map<List<String>, Object> fieldUpdates; // UPDATE

        Write(Kind kind, DocumentReference ref, Map<String, Object> data, Map<List<String>, Object> fieldUpdates) {
            this.kind = kind;
            this.ref = ref;
            this.data = data;
            this.fieldUpdates = fieldUpdates;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Replaces the document with {@code data}. */
    public WriteBatch set(DocumentReference documentRef, Object data) {
        check(documentRef);
        writes.add(new Write(Kind.SET, documentRef, Values.encodeDocument(data, true), null));
        return this;
    }

    /** Replaces the document, or merges into it with {@link SetOptions#merge()}. */
    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        check(documentRef);
        if (options == null) throw new NullPointerException("Provided options must not be null.");
        writes.add(new Write(options.merge ? Kind.MERGE : Kind.SET, documentRef, Values.encodeDocument(data, true), null));
        return this;
    }

    /** Updates fields (dotted keys address nested fields) of an existing document. */
    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        check(documentRef);
        if (data == null) throw new NullPointerException("Provided update data must not be null.");
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            updates.put(Values.parseFieldPath(e.getKey()), Values.encode(e.getValue(), true, false, 0));
        }
        writes.add(new Write(Kind.UPDATE, documentRef, null, updates));
        return this;
    }

    /** Updates one field and optionally more field/value pairs of an existing document. */
    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        check(documentRef);
        if (moreFieldsAndValues != null && moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of"
                    + " arguments that alternate between field names and values");
        }
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        updates.put(Values.parseFieldPath(field), Values.encode(value, true, false, 0));
        if (moreFieldsAndValues != null) {
            for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
                Object key = moreFieldsAndValues[i];
                if (!(key instanceof String)) {
                    throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2)
                            + " but got " + key + " in call to update. The arguments to update should alternate"
                            + " between field names and values");
                }
                updates.put(Values.parseFieldPath((String) key), Values.encode(moreFieldsAndValues[i + 1], true, false, 0));
            }
        }
        writes.add(new Write(Kind.UPDATE, documentRef, null, updates));
        return this;
    }

    /** Deletes the document. */
    public WriteBatch delete(DocumentReference documentRef) {
        check(documentRef);
        writes.add(new Write(Kind.DELETE, documentRef, null, null));
        return this;
    }

    /** Applies all writes; the returned Task is already complete. */
    public Task<Void> commit() {
        // Writes go straight to the local store under its lock, and the Task is already complete
        // when returned, whereas Firestore completes it only once the server has accepted the
        // batch.
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        // Every server timestamp in the batch takes this device clock reading, where Firestore
        // would use the server's commit time.
        Timestamp now = Timestamp.now();
        LocalStore store = firestore.store;
        synchronized (LocalStore.LOCK) {
            try {
                // compute every resulting document first, so that a failure writes nothing
                Map<List<String>, Map<String, Object>> results = new LinkedHashMap<>();
                for (Write w : writes) {
                    List<String> path = w.ref.segments;
                    Map<String, Object> current = results.containsKey(path) ? results.get(path) : store.read(path);
                    Map<String, Object> next;
                    switch (w.kind) {
                        case SET:
                            @SuppressWarnings("unchecked")
                            Map<String, Object> resolved = (Map<String, Object>) Values.resolve(w.data, Values.MISSING, now);
                            next = resolved;
                            break;
                        case MERGE:
                            next = current == null ? new TreeMap<>() : new TreeMap<>(current);
                            Values.mergeInto(next, w.data, now);
                            break;
                        case UPDATE:
                            if (current == null) {
                                return Tasks.forException(new FirebaseFirestoreException("No document to update: "
                                        + w.ref.getPath(), FirebaseFirestoreException.Code.NOT_FOUND));
                            }
                            next = Values.deepCopyMap(current);
                            for (Map.Entry<List<String>, Object> u : w.fieldUpdates.entrySet()) {
                                Object old = Values.getField(current, u.getKey());
                                Values.setField(next, u.getKey(), Values.resolve(u.getValue(), old, now));
                            }
                            break;
                        default:
                            next = null;
                            break;
                    }
                    results.put(path, next);
                }
                for (Map.Entry<List<String>, Map<String, Object>> r : results.entrySet()) {
                    if (r.getValue() == null) {
                        store.delete(r.getKey());
                    } else {
                        store.write(r.getKey(), r.getValue());
                    }
                }
                return Tasks.forResult(null);
            } catch (IOException e) {
                return Tasks.forException(new FirebaseFirestoreException("Failed to write to the local store: "
                        + e.getMessage(), FirebaseFirestoreException.Code.UNAVAILABLE, e));
            }
        }
    }

    private void check(DocumentReference ref) {
        // Only null is rejected; Firestore also refuses a reference that belongs to a different
        // Firestore instance.
        if (ref == null) throw new NullPointerException("Provided DocumentReference must not be null.");
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
