/*
 * Records time spent on one activity type on a date, as a Room row that is also a Parcelable. Its
 * id is kept out of Firestore mapping, and equality compares dates through getDayFromDate.
 */
package org.daldafen.data.model.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import java.util.Date
import org.daldafen.data.model.types.ActivityType
import org.daldafen.utils.getDayFromDate

@Entity(tableName = "activity_time")
data class ActivityTime(
    @get:Exclude
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "date")
    var date: Date,
    @ColumnInfo(name = "time")
    var time: Long,
    @ColumnInfo(name = "type")
    var type: ActivityType
) : Parcelable {
    /**
     * No-argument constructor for Firestore object mapping, with zero id, epoch date, zero time
     * and SENTENCES as the type.
     */
    constructor() : this(0, Date(0), 0, ActivityType.SENTENCES)

    /**
     * Reads fields in the same order writeToParcel writes them: id, date millis, time, then type
     * name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Date(parcel.readLong()),
        parcel.readLong(),
        ActivityType.valueOf(parcel.readString()!!)
    ) {
    }

    /**
     * Unlike ActionPoint, equality includes id, and it compares dates only after getDayFromDate,
     * so two dates mapped to the same value match.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ActivityTime) {
            if (id != other.id) return false
            if (time != other.time) return false
            if (type != other.type) return false
            if (getDayFromDate(date).time != getDayFromDate(other.date).time) return false
            return true
        }
        return false
    }

    /**
     * Hashes the same four values that equals compares, using the getDayFromDate result, so equal
     * objects share a hash. Changing a var field while the object sits in a hash set changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + time.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + getDayFromDate(date).time.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityTime(id=$id, date=$date, time=$time, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(date.time)
        parcel.writeLong(time)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityTime> {
        override fun createFromParcel(parcel: Parcel): ActivityTime {
            return ActivityTime(parcel)
        }

        override fun newArray(size: Int): Array<ActivityTime?> {
            return arrayOfNulls(size)
        }
    }
}
