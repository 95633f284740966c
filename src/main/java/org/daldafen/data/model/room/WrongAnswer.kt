package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.daldafen.ui.lesson.general.LessonCardType

/**
 * An id of 0 lets Room assign a new key on insert. word_id holds a Word infinitive, which is
 * Word's primary key. The deprecated id columns stay in the table and may be null.
 */
@Entity(tableName = "wrong_answer")
@Parcelize
data class WrongAnswer(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "word_id")
    //The infinitive of the word that should have been picked
    val wordInfinitive: String? = null,

    @ColumnInfo(name = "sentence")
    //The sentence for which the mistake was performed
    val sentenceEn1: String? = null,

    @ColumnInfo(name = "grammar_question")
    val grammarQuestion: String? = null,

    @ColumnInfo(name = "card_type")
    //The type of the card that the user struggled with
    val cardType: LessonCardType,

    @Deprecated("use sentence", ReplaceWith("sentence"))
    @ColumnInfo(name = "sentence_id")
    val sentenceId: Int? = null,

    @Deprecated("use grammar_question", ReplaceWith("grammar_question"))
    @ColumnInfo(name = "grammar_question_id")
    val grammarQuestionId: Int? = null
) : Parcelable
