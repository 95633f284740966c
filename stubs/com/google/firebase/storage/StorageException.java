// Stand-in for Firebase Storage (not served by the registry): the error of the local file store.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/** A failed storage operation; a missing file gives {@link #ERROR_OBJECT_NOT_FOUND}, as with the real service. */
public class StorageException extends FirebaseException {

    private static final long serialVersionUID = 1L;

    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;
    private final int httpResultCode;

    StorageException(int errorCode, int httpResultCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.httpResultCode = httpResultCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getHttpResultCode() {
        return httpResultCode;
    }
}
