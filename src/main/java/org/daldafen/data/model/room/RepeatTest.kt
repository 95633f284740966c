/*
 * Room entity for chapter_tests, with pass flags per chapter id. The spelling flag is stored in
 * the is_writing_pass column. Room ignores lessonsCodes, and its getter is excluded from
 * Firestore, so it exists only in memory and in the parcel.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import kotlinx.parcelize.Parcelize

@Entity(tableName = "chapter_tests")
@Parcelize
data class RepeatTest(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "is_all_pass")
    var isAllTestPass: Boolean = false,
    @ColumnInfo(name = "is_speed_pass")
    var isSpeedPass: Boolean = false,
    @ColumnInfo(name = "is_memory_pass")
    var isMemoryPass: Boolean = false,
    @ColumnInfo(name = "is_writing_pass")
    var isSpellingPass: Boolean = false,
    @ColumnInfo(name = "is_grammar_pass")
    var isGrammarPass: Boolean = false,
    @Ignore
    @get: Exclude
    var lessonsCodes: List<String> = emptyList()
) : Parcelable {

    /**
     * Room ignores this constructor. It yields a record with every flag false and no lesson codes.
     */
    @Ignore
    constructor(id: Int) : this() {
        this.id = id
    }

    /**
     * Leaves id and lessonsCodes unchanged.
     */
    fun cleanupProgress() {
        isAllTestPass = false
        isSpeedPass = false
        isMemoryPass = false
        isSpellingPass = false
        isGrammarPass = false
    }
}
