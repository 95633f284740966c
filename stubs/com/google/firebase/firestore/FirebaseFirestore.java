// Stand-in for Firebase Firestore (not served by the registry): a small local document store kept as JSON files
// in the folder named by the system property daldafen.firestore.dir (default <java.io.tmpdir>/daldafen-firestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Entry point of the local document store. Every operation runs at once on the calling thread
 * and returns an already completed {@link Task}, so {@code await()} returns immediately; listeners
 * added without an executor run on the main thread, as with the real SDK. A later run (or another
 * instance) finds what an earlier one stored, as long as the folder is the same.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final LocalStore store;

    private FirebaseFirestore() {
        store = new LocalStore(this);
    }

    /** The one store of this process. Its folder is read from the system property at each operation. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** The collection at a slash path with an odd number of segments, for example "users" or "users/abc/data". */
    public CollectionReference collection(String collectionPath) {
        List<String> segments = Values.parsePath(collectionPath);
        if (segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd"
                    + " number of segments, but " + collectionPath + " has " + segments.size());
        }
        return new CollectionReference(this, segments);
    }

    /** The document at a slash path with an even number of segments, for example "users/abc". */
    public DocumentReference document(String documentPath) {
        List<String> segments = Values.parsePath(documentPath);
        if (segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even"
                    + " number of segments, but " + documentPath + " has " + segments.size());
        }
        return new DocumentReference(this, segments);
    }

    /** A batch of writes that are committed together (all or none). */
    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs {@code function} on a new batch, then commits it. */
    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }
}
