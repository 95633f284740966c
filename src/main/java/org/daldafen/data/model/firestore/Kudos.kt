package org.daldafen.data.model.firestore

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.types.KudosType

@Parcelize
data class Kudos(
    val author: String = "",
    val type: KudosType = KudosType.EMPTY,
    val message: String = "",
    val date: Date = Date(0),
    var isSeen: Boolean = false,
) : Parcelable {
    /**
     * This leaves author empty and stamps the current time instead of the epoch default.
     */
    constructor(kudosType: KudosType, message: String) : this("", kudosType, message, Date())

    /**
     * [isSeen] under the name some callers use; the JVM name keeps Firestore from mapping it twice.
     */
    var seen: Boolean
        @JvmName("seenAlias") get() = isSeen
        @JvmName("seenAlias") set(value) { isSeen = value }
}
