// Stand-in for Firebase Storage (not served by the registry): serves files from the local folder named by the
// system property daldafen.storage.dir (default <java.io.tmpdir>/daldafen-storage).
package com.google.firebase.storage;

import java.io.File;

/** The local file store; the object "a/b.mp3" is the file {@code <folder>/a/b.mp3}. */
public class FirebaseStorage {

    /** System property naming the folder the files are served from. */
    public static final String DIR_PROPERTY = "daldafen.storage.dir";

    private static FirebaseStorage instance;

    private long maxDownloadRetryTimeMillis = 600000;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** The root of the store. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Kept for the callers; local reads do not retry. */
    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }

    /** The folder, read from the system property at every call (tests may switch it). */
    static File root() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.trim().isEmpty()) {
            return new File(System.getProperty("java.io.tmpdir"), "daldafen-storage");
        }
        return new File(dir);
    }
}
