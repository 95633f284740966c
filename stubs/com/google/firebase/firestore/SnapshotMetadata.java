// Stand-in for Firebase Firestore (not served by the registry): snapshot metadata of the local document store.
package com.google.firebase.firestore;

/** The local store has no server and no cache: every snapshot is read straight from disk. */
public final class SnapshotMetadata {
    static final SnapshotMetadata LOCAL = new SnapshotMetadata();

    private SnapshotMetadata() {
    }

    /** Always false: the data comes from the local store itself, not from an offline cache. */
    public boolean isFromCache() {
        return false;
    }
}
