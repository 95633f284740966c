/*
 * Room entity for the additional_words table, keyed by the infinitive and parcelable so it can
 * travel in Android bundles.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "additional_words")
@Parcelize
data class AdditionalWord(
    @ColumnInfo(name = "infinitive")
    @PrimaryKey
    var infinitive: String,
    @ColumnInfo(name = "translation")
    var translation: String
) : Parcelable {
    /**
     * Builds a separate instance from the current values, so the two can then be changed
     * independently.
     */
    fun copy(): AdditionalWord {
        return AdditionalWord(infinitive, translation)
    }

    /**
     * Only the infinitive is shown, not the translation.
     */
    override fun toString(): String {
        return infinitive
    }
}
