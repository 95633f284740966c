// Stand-in for Firebase Storage (not served by the registry): holds the result type of a local file download.
package com.google.firebase.storage;

/**
 * Only the namespace of {@link TaskSnapshot}: {@link StorageReference#getFile(java.io.File)} returns a
 * plain, already completed {@code Task<FileDownloadTask.TaskSnapshot>}.
 */
public final class FileDownloadTask {

    private FileDownloadTask() {
    }

    /** The outcome of a finished download. */
    public static final class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
