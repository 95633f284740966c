// Stand-in for Firebase Auth (not served by the registry): a user of the local sign-in.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A signed-in user. Tests and the start runner may build one directly and make it current with
 * {@link FirebaseAuth#setCurrentUser(FirebaseUser)}.
 */
public class FirebaseUser implements UserInfo {

    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String phoneNumber;
    private final List<UserInfo> providerData;

    /** A user known to one provider ("google.com", "facebook.com"; null for none). */
    public FirebaseUser(String uid, String email, String displayName, Uri photoUrl, String providerId) {
        // Unlike the real FirebaseUser, which is abstract and cannot be built by apps, this stub
        // has a public constructor; it also sets the provider entry's uid to the Firebase uid.
        this(uid, email, displayName, photoUrl, null, providerId, uid);
    }

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl, String phoneNumber, String providerId,
                 String providerUid) {
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid must not be empty");
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
        List<UserInfo> data = new ArrayList<>();
        if (providerId != null) {
            data.add(new ProviderInfo(providerUid, providerId, displayName, photoUrl, email, phoneNumber));
        }
        this.providerData = Collections.unmodifiableList(data);
    }

    @Override
    public String getUid() {
        return uid;
    }

    /** Always "firebase", as for real Firebase users; the sign-in providers are in {@link #getProviderData()}. */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** One entry per linked provider. */
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    /** Forgets the account; when it is the current user, it is signed out. */
    public Task<Void> delete() {
        // In this stub, delete only drops the user from the local table and returns an already
        // completed Task; the real delete asks the server and can fail, for example when the
        // sign-in is not recent enough.
        FirebaseAuth.forget(this);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseUser && ((FirebaseUser) o).uid.equals(uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    @Override
    public String toString() {
        return "FirebaseUser(uid=" + uid + ", email=" + email + ", displayName=" + displayName + ")";
    }

    private static final class ProviderInfo implements UserInfo {
        private final String uid;
        private final String providerId;
        private final String displayName;
        private final Uri photoUrl;
        private final String email;
        private final String phoneNumber;

        ProviderInfo(String uid, String providerId, String displayName, Uri photoUrl, String email, String phoneNumber) {
            this.uid = uid;
            this.providerId = providerId;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
            this.email = email;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Nullable
        @Override
        public Uri getPhotoUrl() {
            return photoUrl;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
