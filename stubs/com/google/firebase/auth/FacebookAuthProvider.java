// Stand-in for Firebase Auth (not served by the registry): Facebook credentials for the local sign-in.
package com.google.firebase.auth;

/** Makes credentials from a Facebook access token. */
public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";
    public static final String FACEBOOK_SIGN_IN_METHOD = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Must specify a non-empty accessToken.");
        }
        return new AuthCredential(PROVIDER_ID, null, accessToken);
    }
}
