// Stand-in for the Dynamic Links ktx extension (not served by the registry; firebase-dynamic-links itself is):
// Firebase.dynamicLinks hands on to the real FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The real [FirebaseDynamicLinks] of the default app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
