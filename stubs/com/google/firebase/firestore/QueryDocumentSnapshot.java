// Stand-in for Firebase Firestore (not served by the registry): a document returned by a query of the local
// document store (it always exists).
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result; its data and object are never null. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> data) {
        super(firestore, reference, data);
    }

    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }

    @Override
    public <T> T toObject(Class<T> valueType) {
        return super.toObject(valueType);
    }
}
