/*
 * Holds one purchase record as a Parcelable data class so it can travel between Android
 * components.
 */
package org.daldafen.data.model.firestore

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Purchase(
    val date: Date,
    val purchaseTime: Date,
    val purchaseToken: String,
    val orderId: String,
    val productId: String,
    val email: String,
    val googleAccountEmail: String
) : Parcelable {
    /**
     * The no-argument constructor fills every field with placeholders, epoch dates and empty
     * strings, so reflection-based mappers can create an instance.
     */
    constructor() : this(Date(0), Date(0), "", "", "", "", "")
}
