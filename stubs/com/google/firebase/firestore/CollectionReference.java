// Stand-in for Firebase Firestore (not served by the registry): a collection of the local document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

/** A collection path; as a {@link Query} it selects all the documents directly in it. */
public class CollectionReference extends Query {

    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, List<String> segments) {
        super(firestore, segments);
    }

    public String getId() {
        return collectionPath.get(collectionPath.size() - 1);
    }

    /** The slash path from the root, for example "users/abc/data". */
    public String getPath() {
        return Values.join(collectionPath);
    }

    /** A document with a new random 20-character id. */
    public DocumentReference document() {
        return document(autoId());
    }

    /** The document {@code documentPath}, which may have several segments ("abc/data/x"), odd in number. */
    public DocumentReference document(String documentPath) {
        List<String> more = Values.parsePath(documentPath);
        if (more.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even"
                    + " number of segments, but " + getPath() + "/" + documentPath + " has "
                    + (collectionPath.size() + more.size()));
        }
        return new DocumentReference(firestore, Values.append(collectionPath, more));
    }

    /** Stores {@code data} as a new document with a random id. */
    public Task<DocumentReference> add(Object data) {
        final DocumentReference ref = document();
        Task<Void> write = ref.set(data);
        if (write.isSuccessful()) return Tasks.forResult(ref);
        Exception e = write.getException();
        return Tasks.forException(e != null ? e : new FirebaseFirestoreException("add failed",
                FirebaseFirestoreException.Code.UNKNOWN));
    }

    static String autoId() {
        StringBuilder sb = new StringBuilder(20);
        for (int i = 0; i < 20; i++) sb.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        return sb.toString();
    }

    @Override
    public String toString() {
        return "CollectionReference(" + getPath() + ")";
    }
}
