// Stand-in for Firebase Auth (not served by the registry): a provider token handed to the local sign-in.
package com.google.firebase.auth;

/** A credential made by {@link GoogleAuthProvider} or {@link FacebookAuthProvider}. */
public class AuthCredential {

    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The provider id, for example "google.com". */
    public String getProvider() {
        return provider;
    }

    /** The sign-in method; for these providers the same as the provider id. */
    public String getSignInMethod() {
        return provider;
    }
}
