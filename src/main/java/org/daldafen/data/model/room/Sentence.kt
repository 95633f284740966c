/*
 * Room entity, also Parcelable and mapped by Firestore, for one lesson sentence with up to three
 * English–Polish pairs. mainPair picks which pair is the main one; Room does not store it and
 * Firestore does not write it. chooseMainPair moves it to a different pair on each call.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import kotlinx.parcelize.Parcelize
import org.daldafen.data.model.types.SentenceType

@Parcelize
@Entity(tableName = "sentences")
data class Sentence(
    @PrimaryKey
    @ColumnInfo("id")
    var id: Int,

    @ColumnInfo(name = "lesson_code")
    var lessonCode: String,

    @ColumnInfo(name = "sentence_type")
    var sentenceType: SentenceType,

    @ColumnInfo(name = "en1")
    var en1: String,

    @ColumnInfo(name = "en2")
    var en2: String?,

    @ColumnInfo(name = "en3")
    var en3: String?,

    @ColumnInfo(name = "pl1")
    var pl1: String?,

    @ColumnInfo(name = "pl2")
    var pl2: String?,

    @ColumnInfo(name = "pl3")
    var pl3: String?,

    @ColumnInfo(name = "image")
    var imageName: String?,

    @ColumnInfo(name = "hint")
    var hint: String?,

    @ColumnInfo(name = "views_number")
    var viewsNumber: Int = 0,

    @get:Exclude
    @Ignore
    var mainPair: Int = 0

) : Parcelable {

    /**
     * No-argument form for object mappers; every text is empty or null and both counters start at
     * 0.
     */
    constructor() : this(0, "", SentenceType.MISSING_WORD, "", null, null, null, null, null, null, null, 0)

    /**
     * Room skips this constructor; viewsNumber and mainPair start at 0.
     */
    @Ignore
    constructor(
        id: Int,
        lessonCode: String,
        sentenceType: SentenceType,
        en1: String,
        en2: String?,
        en3: String?,
        pl1: String?,
        pl2: String?,
        pl3: String?,
        imageName: String?,
        hint: String?
    ) : this(id, lessonCode, sentenceType, en1, en2, en3, pl1, pl2, pl3, imageName, hint, 0, 0)

    @get:Exclude
    val mainSentencePair: Pair<String?, String?>
        /**
         * JvmName keeps this getter from clashing on the JVM with the function
         * getMainSentencePair, which has the same signature.
         */
        @JvmName("mainSentencePair") get() = getMainSentencePair()

    /**
     * The same pair as [mainSentencePair], for callers that ask for it by its getter name.
     */
    fun getMainSentencePair() = when (mainPair) {
        0 -> Pair(en1, pl1)
        1 -> Pair(en2, pl2)
        else -> Pair(en3, pl3)
    }

    /**
     * Draws from 0..2 and retries until the draw differs from the current pair, so mainPair always
     * changes; e.g. from 1 it ends at 0 or 2.
     */
    fun chooseMainPair() {
        val randomPair = (0..2).shuffled().first()
        if (randomPair == mainPair) chooseMainPair()
        else mainPair = randomPair
    }

    /**
     * Any index other than 0 or 1, negative included, gives the third pair.
     */
    fun getSentencePair(index: Int) = when (index) {
        0 -> Pair(en1, pl1)
        1 -> Pair(en2, pl2)
        else -> Pair(en3, pl3)
    }

    val sentenceWords: List<String>
        get() = en1.split(" ").toList()
    /**
     * Both word lists read only the first pair and split on single spaces, so doubled spaces yield
     * empty entries; a null pl1 gives an empty list.
     */
    val translationWords: List<String>
        get() = pl1?.split(" ")?.toList() ?: emptyList()
}
