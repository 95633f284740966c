package org.daldafen.data.model.firestore

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.types.KudosType

/**
 * The defaults allow no-arg construction. An unset date becomes the epoch, Date(0).
 */
@Parcelize
data class FriendAchievement(
    val author: String = "",
    val type: KudosType = KudosType.EMPTY,
    val date: Date = Date(0),
    var isSeen: Boolean = false,
) : Parcelable {
    /**
     * [isSeen] under the name some callers use; the JVM name keeps Firestore from mapping it twice.
     */
    var seen: Boolean
        @JvmName("seenAlias") get() = isSeen
        @JvmName("seenAlias") set(value) { isSeen = value }
}
