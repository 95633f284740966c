// Stand-in for Firebase Storage (not served by the registry): a file path in the local file store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A path in the local store; operations run at once and return already completed Tasks. */
public class StorageReference {

    private final FirebaseStorage storage;
    /** Normalized: no leading, trailing or double slashes; "" is the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; {@code pathString} may have several segments and leading slashes. */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return new StorageReference(storage, sb.toString());
    }

    /** Copies the stored file to {@code destinationFile}; fails with ERROR_OBJECT_NOT_FOUND when there is none. */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        File source = localFile();
        if (source == null || !source.isFile()) return Tasks.forException(notFound());
        try {
            File parent = destinationFile.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Cannot create folder " + parent);
            }
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(destinationFile.length()));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, 0,
                    "An unknown error occurred, please check the HTTP result code and inner exception for server"
                            + " response.", e));
        }
    }

    /** A file: Uri of the stored file; fails with ERROR_OBJECT_NOT_FOUND when there is none. */
    public Task<Uri> getDownloadUrl() {
        File source = localFile();
        if (source == null || !source.isFile()) return Tasks.forException(notFound());
        return Tasks.forResult(Uri.fromFile(source));
    }

    /** The local file, or null for a path that would leave the folder. */
    private File localFile() {
        if (path.isEmpty()) return null;
        File f = FirebaseStorage.root();
        for (String segment : path.split("/")) {
            if (segment.equals("..") || segment.equals(".")) return null;
            f = new File(f, segment);
        }
        return f;
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, 404,
                "Object does not exist at location.", null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
