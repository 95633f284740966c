/*
 * Defines a Room entity for a vocabulary word, stored in the "words" table with the infinitive as
 * its key, which can also be passed as a Parcelable. Examples and their translations are stored as
 * single strings and are split into lists on first access through getExampleLinesFromString.
 * Examples are also converted to British or American spelling, and the split lists are kept in
 * non-column fields. The favorite flag sits outside the table and the parcel, so copy() carries it
 * over by hand. Equality and hashing cover the ten columns only.
 */
package org.daldafen.data.model.room

import android.content.Context
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.utils.extensions.toAmerican
import org.daldafen.utils.extensions.toBritish
import org.daldafen.utils.getExampleLinesFromString
import org.daldafen.utils.getWordIconName

@Parcelize
@Entity(tableName = "words")
data class Word(
    @PrimaryKey
    @ColumnInfo(name = "infinitive") var infinitive: String,
    @ColumnInfo(name = "translation") var translation: String,
    @ColumnInfo(name = "lesson_code") var lessonCode: String,
    @ColumnInfo(name = "phonetic") var phonetic: String,
    @ColumnInfo(name = "part_of_speech") var partOfSpeech: String,
    @ColumnInfo(name = "example") @Deprecated("Use examplesList instead.", ReplaceWith("this.examplesList")) var examples: String,
    @ColumnInfo(name = "example_pl") @Deprecated("Use examplesTranslationList instead.", ReplaceWith("this.examplesTranslationList")) var examplesTranslation: String,
    @ColumnInfo(name = "progress") var progress: Int,
    @ColumnInfo(name = "difficulty_level") var difficultyLevel: Int,
    @ColumnInfo(name = "is_already_known") var isAlreadyKnown: Boolean
) : Parcelable {

    @Ignore
    constructor() : this(
        infinitive = "",
        translation = "",
        lessonCode = "",
        phonetic = "",
        partOfSpeech = "",
        examples = "",
        examplesTranslation = "",
        progress = 0,
        difficultyLevel = 0,
        isAlreadyKnown = false
    )

    /**
     * Only the key, translation and lesson are set; everything else gets the same defaults as the
     * no-argument constructor.
     */
    @Ignore
    constructor(infinitive: String, translation: String, lessonCode: String) : this(
        infinitive = infinitive,
        translation = translation,
        lessonCode = lessonCode,
        phonetic = "",
        partOfSpeech = "",
        examples = "",
        examplesTranslation = "",
        progress = 0,
        difficultyLevel = 0,
        isAlreadyKnown = false
    )

    /**
     * A body property, so it is neither a column nor written by Parcelize, and the generated
     * data-class copy resets it to false.
     */
    @Ignore
    var isFavorite: Boolean = false

    /**
     * Returns a deep copy of this [Word] object.
     */
    fun copy(): Word = copy(
        infinitive = infinitive,
        translation = translation,
        lessonCode = lessonCode,
        phonetic = phonetic,
        partOfSpeech = partOfSpeech,
        examples = examples,
        examplesTranslation = examplesTranslation,
        progress = progress,
        difficultyLevel = difficultyLevel,
        isAlreadyKnown = isAlreadyKnown
    ).also {
        // Needed because the generated copy only takes constructor properties; without this a
        // copied favorite would lose its flag.
        it.isFavorite = isFavorite
    }


    /**
     * Cache filled on demand; a copy starts with an empty cache and rebuilds it.
     */
    @Ignore
    private var examplesList: List<String> = emptyList()

    fun getExamplesList(languageVariant: LanguageVariant): List<String> {
        // An empty list means "not built yet", so when the examples string yields no lines the
        // split is redone on every call.
        if (examplesList.isEmpty()) {
            examplesList = getExampleLinesFromString(examples).map {
                when (languageVariant) {
                    LanguageVariant.BRITISH -> it.toBritish()
                    LanguageVariant.AMERICAN -> it.toAmerican()
                }
            }
        }

        return examplesList
    }

    /**
     * Same lazy cache as examplesList, for the translation lines, which get no spelling
     * conversion.
     */
    @Ignore
    private var examplesTranslationListTemp: List<String> = emptyList()

    val examplesTranslationList: List<String>
        get() {
            if (examplesTranslationListTemp.isEmpty()) {
                examplesTranslationListTemp = getExampleLinesFromString(examplesTranslation)
            }

            return examplesTranslationListTemp
        }

    /**
     * Every underscore becomes a space, e.g. "give_up" turns into "give up"; toString returns this
     * form.
     */
    val infinitive2: String
        get() = infinitive.replace("_".toRegex(), " ")

    /**
     * The word's icon in the app's drawables, or 0 when there is none (or no context).
     */
    fun getImageRes(context: Context?): Int =
        context?.resources?.getIdentifier(getWordIconName(infinitive), "drawable", context.packageName) ?: 0

    /**
     * Sets [Word.progress] to its default value.
     */
    fun cleanupProgress() {
        // Zero matches the default progress given by both secondary constructors.
        progress = 0
    }

    override fun toString(): String {
        return infinitive2
    }

    /**
     * Folds the same ten column fields that equals compares, each step multiplying by 31.
     * isFavorite and the caches are left out, so they never change equality.
     */
    override fun hashCode(): Int {
        var result = infinitive.hashCode()
        result = 31 * result + translation.hashCode()
        result = 31 * result + lessonCode.hashCode()
        result = 31 * result + phonetic.hashCode()
        result = 31 * result + partOfSpeech.hashCode()
        result = 31 * result + examples.hashCode()
        result = 31 * result + examplesTranslation.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + difficultyLevel.hashCode()
        // The boolean counts as 1 or 0, so two words that differ only in isAlreadyKnown hash one
        // apart at this step.
        result = 31 * result + if (isAlreadyKnown) 1 else 0
        return result
    }

    /**
     * Compares the column fields one by one and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Word) return false

        if (infinitive != other.infinitive) return false
        if (translation != other.translation) return false
        if (lessonCode != other.lessonCode) return false
        if (phonetic != other.phonetic) return false
        if (partOfSpeech != other.partOfSpeech) return false
        if (examples != other.examples) return false
        if (examplesTranslation != other.examplesTranslation) return false
        if (progress != other.progress) return false
        if (difficultyLevel != other.difficultyLevel) return false

        return isAlreadyKnown == other.isAlreadyKnown
    }
}
