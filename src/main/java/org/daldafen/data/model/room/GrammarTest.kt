/*
 * Room entity holding progress for one grammar code: the count of finished tests and whether the
 * lesson is done.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "grammar_tests")
@Parcelize
data class GrammarTest(
    @ColumnInfo(name = "grammar_code")
    @PrimaryKey
    val grammarCode: String = "",
    @ColumnInfo(name = "finished_tests")
    var finishedTests: Int = 0,
    @ColumnInfo(name = "is_lesson_finished")
    var isFinishedLesson: Boolean = false
) : Parcelable {

    /**
     * Resets the progress only on this object; the stored row changes once it is saved again.
     */
    fun cleanupProgress() {
        finishedTests = 0
        isFinishedLesson = false
    }
}
