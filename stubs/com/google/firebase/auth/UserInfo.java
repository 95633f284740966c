// Stand-in for Firebase Auth (not served by the registry): the profile a sign-in provider reports for a local user.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Profile data of a user as one provider (for example "google.com") knows it. */
public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    @Nullable
    Uri getPhotoUrl();

    String getEmail();

    String getPhoneNumber();
}
