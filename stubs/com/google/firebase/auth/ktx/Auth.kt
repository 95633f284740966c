// Stand-in for the Firebase Auth ktx extension (not served by the registry): Firebase.auth of the local sign-in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The local sign-in (see [FirebaseAuth.getInstance]). */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
