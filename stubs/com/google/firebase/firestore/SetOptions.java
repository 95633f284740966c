// Stand-in for Firebase Firestore (not served by the registry): write options of the local document store.
package com.google.firebase.firestore;

/** Options for {@link DocumentReference#set(Object, SetOptions)}; only merge() is offered. */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** Fields given in the data are merged into the existing document (nested maps field by field). */
    public static SetOptions merge() {
        return MERGE;
    }
}
