// Stand-in for Firebase Auth (not served by the registry): the error of the local sign-in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A failed sign-in, with an error code such as "ERROR_INVALID_CREDENTIAL". */
public class FirebaseAuthException extends FirebaseException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
