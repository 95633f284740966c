// Stand-in for Firebase Auth (not served by the registry): the outcome of a local sign-in.
package com.google.firebase.auth;

/** The result of {@link FirebaseAuth#signInWithCredential(AuthCredential)}. */
public interface AuthResult {
    FirebaseUser getUser();

    AuthCredential getCredential();
}
