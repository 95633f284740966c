/*
 * Builds the card sequence for a lesson drawn from the user's difficult words. prepareNewLesson
 * loads the data, picks a random subset and prepares its sounds. After that, chooseNextCard runs
 * after each answer. A wrong answer rewinds wordId and turns the current card into a description;
 * otherwise chooseLessonDataModel returns a card for the next word. Each selected word is first
 * shown as a description, and later cards move from reading to letter building to keyboard typing
 * as progress grows.
 */
package org.daldafen.ui.lesson.general.difficultWords

import android.content.Context
import javax.inject.Inject
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.utils.HOW_MANY_DIFFICULT_WORDS_IN_LESSON
import org.daldafen.utils.getSounds

/**
 * Prepares the cards of a lesson built from the user's difficult words.
 */
class DifficultWordsLessonCardManager @Inject constructor() : LessonCardManager() {

    companion object {
        private const val TAG = "DifficultWordsLessonCardManager"
    }

    private var wordsInLesson: List<Word> = listOf()

    /** Define which word in wordsInLesson will be next used in new LessonDataModel */
    private var wordId: Int = 0

    /**
     * Becomes true once wordId reaches HOW_MANY_DIFFICULT_WORDS_IN_LESSON, switching from
     * description cards to exercise cards.
     */
    private var isDescriptionShown: Boolean = false

    private fun chooseDataForLesson() {
        wordsInLesson = data.words.shuffled().take(HOW_MANY_DIFFICULT_WORDS_IN_LESSON)
    }

    private fun chooseLessonDataModel(): LessonDataModel {
        // With a limit of 5, wordId 0 to 4 give description cards. On the sixth call wordId is 5,
        // so it wraps to 0 and the exercises start from the first word.
        if(wordId == HOW_MANY_DIFFICULT_WORDS_IN_LESSON) {
            isDescriptionShown = true
            wordId = 0
        }
        val cardType = when {
            !isDescriptionShown -> {
                LessonCardType.WORD_DESCRIPTION
            }
            // A progress below 6 gives reading cards, 6 to 8 gives letter cards, and 9 or above
            // gives keyboard cards.
            progress < 6 -> {
                pickRandomCard(
                        LessonCardType.WORDS_READING_6_PL,
                        LessonCardType.WORDS_READING_6_EN,
                        LessonCardType.WORDS_READING_6_SOUND_EN
                )!!
            }
            progress < 9 -> {
                pickRandomCard(
                        LessonCardType.WORDS_FROM_LETTERS_PL,
                        LessonCardType.WORDS_FROM_LETTERS_SOUND_EN
                )!!
            }
            else -> {
                pickRandomCard(
                        LessonCardType.WORDS_FROM_KEYBOARD_PL,
                        LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
                )!!
            }
        }
        val nextWord = wordsInLesson[wordId]
        val dataForCard = LessonDataModel(nextWord, null, null, cardType)
        wordId++

        return dataForCard
    }

    /** Get list of sounds (strings) to read in synthesizers.
     * In lessons this include only list of words*/
    private fun getSoundsFromBeginningList(): MutableList<Pair<String, TextToReadType>> {
        val sounds = mutableListOf<Pair<String, TextToReadType>>()
        for (word in wordsInLesson) {
            val singleSound = Pair(word.infinitive, TextToReadType.WORD)
            sounds.add(singleSound)
        }
        return sounds
    }

    fun chooseNextCard(
            previousAnswer: Answer,
            currentDataModel: LessonDataModel,
            progressValue: Int,
            howManyCardsInLesson: Int): LessonDataModel? {
        var lessonCard: LessonDataModel? = currentDataModel

        // Decrementing wordId makes the next chooseLessonDataModel call serve the same word again,
        // after its description is shown once more.
        if(previousAnswer == Answer.WRONG) {
            wordId--
            currentDataModel.cardType = LessonCardType.WORD_DESCRIPTION
        } else if (progressValue >= howManyCardsInLesson) {
            // A null result tells the caller that the lesson has ended.
            lessonCard = null
        } else {
            lessonCard = chooseLessonDataModel()
        }

        return lessonCard
    }

    /** Load the user's difficult words from the repository into the lesson data */
    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)
        data.addWordsAndShuffle(wordsRepository.getDifficultWords())
    }

    fun initCardManager(context: Context) {
        init(context)
    }

    override suspend fun prepareNewLesson(){
        super.prepareNewLesson()
        wordsInLesson = listOf()
        wordId = 0
        chooseDataForLesson()
        // Sounds for the infinitive of every selected word are prepared up front, using the user's
        // language variant.
        getSounds(context, analytic, getSoundsFromBeginningList(), preferences.languageVariant)
    }
}
