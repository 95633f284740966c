/*
 * Room entity, also Parcelable, holding one row per semester number with pass flags for the words,
 * grammar and sentences tests plus a lesson status.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.types.LessonStatus

@Parcelize
@Entity(tableName = "semester_tests")
data class SemesterTest(

    @PrimaryKey
    @ColumnInfo(name = "semester_number")
    val semesterNumber: Int,

    @ColumnInfo(name = "is_words_pass")
    var isWordsPass: Boolean,

    @ColumnInfo(name = "is_grammar_pass")
    var isGrammarPass: Boolean,

    @ColumnInfo(name = "is_sentences_pass")
    var isSentencesPass: Boolean,

    @ColumnInfo(name = "status")
    var status: LessonStatus

) : Parcelable {

    /**
     * Builds an empty record: semester 0, no test passed, status NOT_AVAILABLE.
     */
    constructor() : this(0, false, false, false, LessonStatus.NOT_AVAILABLE)

    /**
     * Resets only the status; the three pass flags keep their values.
     */
    fun cleanupProgress() {
        status = LessonStatus.NOT_AVAILABLE
    }
}
