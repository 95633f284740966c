// Stand-in for Firebase Auth (not served by the registry): a local sign-in that turns provider credentials into
// stable local users, with a current user that tests and the start runner can set.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No server is asked. {@link #signInWithCredential} derives the user from the credential: for a
 * Google ID token (a JWT) from its claims "sub", "email", "name" and "picture"; otherwise from
 * the token text. The uid is a hash of the provider and that identity, so the same account always
 * gets the same uid, in this run and in later ones. Nobody is signed in at start.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;
    private static volatile FirebaseUser currentUser;
    private static final Map<String, FirebaseUser> KNOWN_USERS = new ConcurrentHashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes {@code user} the signed-in user (null signs out). For tests and the start runner. */
    public static void setCurrentUser(FirebaseUser user) {
        if (user != null) KNOWN_USERS.put(user.getUid(), user);
        currentUser = user;
    }

    /** Signs in the local user that belongs to the credential; the returned Task is already complete. */
    public Task<AuthResult> signInWithCredential(final AuthCredential credential) {
        if (credential == null) throw new NullPointerException("credential must not be null");
        String token = credential.idToken != null && !credential.idToken.isEmpty()
                ? credential.idToken : credential.accessToken;
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String identity = token;
        String email = null;
        String name = null;
        Uri photo = null;
        JsonObject claims = credential.idToken != null ? jwtClaims(credential.idToken) : null;
        if (claims != null) {
            email = string(claims, "email");
            name = string(claims, "name");
            String picture = string(claims, "picture");
            photo = picture != null ? Uri.parse(picture) : null;
            String sub = string(claims, "sub");
            if (sub != null) {
                identity = sub;
            } else if (email != null) {
                identity = email;
            }
        }
        String uid = hash(credential.getProvider() + ":" + identity);
        FirebaseUser user = KNOWN_USERS.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid, email, name, photo, null, credential.getProvider(), identity);
            KNOWN_USERS.put(uid, user);
        }
        currentUser = user;
        final FirebaseUser signedIn = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return signedIn;
            }

            @Override
            public AuthCredential getCredential() {
                return credential;
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }

    static void forget(FirebaseUser user) {
        KNOWN_USERS.remove(user.getUid());
        if (user.equals(currentUser)) currentUser = null;
    }

    /** The claims of a JWT ("header.payload.signature"), or null when the text is not one. */
    private static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_')
                    .replace("=", "")), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** 28 characters, like real Firebase uids. */
    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            String b64 = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
                    .replace('-', 'x').replace('_', 'y');
            return b64.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
