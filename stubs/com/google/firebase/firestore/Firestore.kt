// Stand-in for the Firestore Kotlin extension (not served by the registry): com.google.firebase.Firebase.firestore
// of the local document store.
package com.google.firebase.firestore

import com.google.firebase.Firebase

/** The local document store (see [FirebaseFirestore.getInstance]). */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
