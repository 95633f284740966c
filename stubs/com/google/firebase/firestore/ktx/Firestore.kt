// Stand-in for the Firestore ktx extension (not served by the registry): Firebase.firestore of the local document store.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The local document store (see [FirebaseFirestore.getInstance]). */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
