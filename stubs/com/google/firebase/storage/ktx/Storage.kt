// Stand-in for the Firebase Storage ktx extension (not served by the registry): Firebase.storage of the local file store.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The local file store (see [FirebaseStorage.getInstance]). */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
