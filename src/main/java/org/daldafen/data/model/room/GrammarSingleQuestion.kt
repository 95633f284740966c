/*
 * Room entity for the grammar_questions table. Each row holds one question text filed under a
 * grammar code. The text is stored once, in a form that does not depend on the language variant.
 * getQuestion converts it to British or American spelling through the toBritish/toAmerican
 * extensions.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.utils.extensions.toAmerican
import org.daldafen.utils.extensions.toBritish

@Entity(tableName = "grammar_questions")
@Parcelize
data class GrammarSingleQuestion(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "grammar_code")
    val grammarCode: String,
    @Deprecated(
        message = "is not language variant sensitive, use getQuestion(languageVariant)",
        replaceWith = ReplaceWith("getQuestion")
    )
    @ColumnInfo(name = "grammar_question")
    val grammarQuestion: String
) : Parcelable {
    /**
     * The when expression has no else branch, so adding a LanguageVariant value requires adding a
     * case here.
     */
    fun getQuestion(languageVariant: LanguageVariant): String = when (languageVariant) {
        LanguageVariant.BRITISH -> grammarQuestion.toBritish()
        LanguageVariant.AMERICAN -> grammarQuestion.toAmerican()
    }
}
