/*
 * Holds a nullable list of Firestore document references under the field name friendList.
 */
package org.daldafen.data.model.firestore

import com.google.firebase.firestore.DocumentReference

data class DocumentReferenceList(val friendList: List<DocumentReference>? = null)
