/*
 * Records one action point as a type and a date. It is stored as a Room row and passed between
 * Android components as a Parcelable, and its id is kept out of Firestore mapping.
 */
package org.daldafen.data.model.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import java.util.Date
import org.daldafen.data.model.types.ActionPointsType

@Entity(tableName = "action_points")
data class ActionPoint(
    @get:Exclude
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "type")
    val type: ActionPointsType,
    @ColumnInfo(name = "date")
    val date: Date
) : Parcelable {
    /**
     * No-argument constructor, the form Firestore object mapping needs to create an instance.
     */
    constructor() : this(0, ActionPointsType.GAME_MEMORY_HARD, Date(0))

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ActionPointsType.valueOf(parcel.readString()!!),
        Date(parcel.readLong())
    )

    /**
     * Equality ignores id, so a row read back with its generated id still equals an unsaved copy
     * with the same type and date.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ActionPoint && type == other.type && date == other.date)
            return true
        return false
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + date.hashCode()
    }

    override fun toString(): String {
        return "ActionPoint(id=$id, type=$type, date=$date)"
    }

    /**
     * Writes id, type name and date millis in the order the Parcel constructor reads them; on
     * read, a type name unknown to valueOf throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
        parcel.writeLong(date.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionPoint> {
        override fun createFromParcel(parcel: Parcel): ActionPoint {
            return ActionPoint(parcel)
        }

        override fun newArray(size: Int): Array<ActionPoint?> {
            return arrayOfNulls(size)
        }
    }


}
