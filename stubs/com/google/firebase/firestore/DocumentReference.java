// Stand-in for Firebase Firestore (not served by the registry): a document of the local document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A document path in the local store, with the read and write operations on it. */
public class DocumentReference {

    final FirebaseFirestore firestore;
    final List<String> segments;

    DocumentReference(FirebaseFirestore firestore, List<String> segments) {
        this.firestore = firestore;
        this.segments = Collections.unmodifiableList(segments);
    }

    public String getId() {
        return segments.get(segments.size() - 1);
    }

    /** The slash path from the root, for example "users/abc". */
    public String getPath() {
        return Values.join(segments);
    }

    /** A subcollection; {@code collectionPath} may have several segments ("a/b/c"), odd in number. */
    public CollectionReference collection(String collectionPath) {
        List<String> more = Values.parsePath(collectionPath);
        if (more.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd"
                    + " number of segments, but " + getPath() + "/" + collectionPath + " has "
                    + (segments.size() + more.size()));
        }
        return new CollectionReference(firestore, Values.append(segments, more));
    }

    /** Reads the document; the snapshot of a missing document has {@code exists() == false}. */
    public Task<DocumentSnapshot> get() {
        try {
            Map<String, Object> data;
            synchronized (LocalStore.LOCK) {
                data = firestore.store.read(segments);
            }
            return Tasks.forResult(new DocumentSnapshot(firestore, this, data));
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to read " + getPath() + ": " + e.getMessage(),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e));
        }
    }

    /** Replaces the document with {@code data} (a Map or an object whose properties become fields). */
    public Task<Void> set(Object data) {
        return new WriteBatch(firestore).set(this, data).commit();
    }

    /** Like {@link #set(Object)}; with {@link SetOptions#merge()} the fields are merged into the existing document. */
    public Task<Void> set(Object data, SetOptions options) {
        return new WriteBatch(firestore).set(this, data, options).commit();
    }

    /** Updates fields (keys may be dotted paths); fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return new WriteBatch(firestore).update(this, data).commit();
    }

    /** Updates a field and optionally more field/value pairs; fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return new WriteBatch(firestore).update(this, field, value, moreFieldsAndValues).commit();
    }

    /** Deletes the document (not its subcollections); deleting a missing document succeeds. */
    public Task<Void> delete() {
        return new WriteBatch(firestore).delete(this).commit();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + getPath() + ")";
    }
}
