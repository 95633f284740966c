/*
 * Builds the card sequence for a writing lesson. getAllData loads words and sentences, either for
 * one lesson code or, on a repeat of all lessons, from every started lesson. prepareNewLesson then
 * picks four words and possibly three sentences, resets the cursors and fetches their sounds and
 * icons in parallel. After each answer, chooseNextCard either keeps the current card or asks
 * chooseLessonDataModel for a new one, whose card type depends on the inherited progress value.
 * Word and sentence indexes come from wrapping cursors shared by these methods, and init must run
 * first so the lateinit lesson code and start type are set.
 */
package org.daldafen.ui.lesson.general.writing

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllSentencesFromStartedLessons
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getSounds

class WritingLessonCardManager @Inject constructor() : LessonCardManager() {

    private var wordsInLesson = listOf<Word>()
    private var sentencesInLesson = listOf<Sentence>()

    private lateinit var lessonCode: String
    private lateinit var startLessonType: StartLessonType

    private fun chooseDataForLesson() {
        // Needs at least four words in data.words, since subList(0, 4) takes exactly four;
        // sentences are chosen only when more than three exist, so with three or fewer the list
        // stays empty and the lesson uses word cards only.
        wordsInLesson = data.words.shuffled().subList(0, 4)
        if (data.fromKeyboards.size > 3)
            sentencesInLesson = data.fromKeyboards.shuffled().subList(0, 3)
    }

    private fun chooseLessonDataFromKeyboard(): LessonDataModel {
        val randomType = pickRandomCard(
            LessonCardType.WORDS_FROM_KEYBOARD_PL, LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
        )!!

        return LessonDataModel(wordsInLesson[getWordId()], cardType = randomType)
    }

    private fun chooseLessonDataFromWords(): LessonDataModel {
        val randomType = pickRandomCard(
            LessonCardType.WORDS_FROM_LETTERS_PL, LessonCardType.WORDS_FROM_LETTERS_SOUND_EN
        )!!

        return LessonDataModel(wordsInLesson[getWordId()], cardType = randomType)
    }

    private var wordId = 0
    private var sentenceId = 0

    /**
     * Maps progress to a card kind when sentences exist: 0 to 3 build words from letters, 4 to 7
     * type words on the keyboard, 8 to 10 build sentences from words, and 11 onward type
     * sentences. Without sentences, 0 to 3 use letters and everything later uses the keyboard.
     */
    private fun chooseLessonDataModel(): LessonDataModel {
        // Restarts the sentence cursor for the keyboard phase, so with three sentences progress 8,
        // 9 and 10 give indexes 0, 1 and 2, and 11, 12 and 13 give 0, 1 and 2 again.
        if (progress == 11) {
            sentenceId = 0
        }
        return if (sentencesInLesson.isNotEmpty()) {
            when (progress) {
                0, 1, 2, 3 -> {
                    chooseLessonDataFromWords()
                }
                4, 5, 6, 7 -> {
                    chooseLessonDataFromKeyboard()
                }
                8, 9, 10 -> {
                    val randomType = pickRandomCard(
                        LessonCardType.SENTENCES_FROM_WORDS_PL,
                        LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN
                    ) ?: LessonCardType.SENTENCES_FROM_WORDS_PL

                    LessonDataModel(sentence = sentencesInLesson[getSentenceId()], cardType = randomType)
                }
                else -> {
                    val randomType = pickRandomCard(
                        LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
                        LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN
                    ) ?: LessonCardType.SENTENCES_FROM_KEYBOARD_PL
                    LessonDataModel(sentence = sentencesInLesson[getSentenceId()], cardType = randomType)
                }
            }
        } else {
            if (progress == 0 || progress == 1 || progress == 2 || progress == 3) {
                chooseLessonDataFromWords()
            } else {
                chooseLessonDataFromKeyboard()
            }
        }
    }

    /**
     * Returns the current cursor and advances it, wrapping to the start: with three sentences the
     * cursor goes 1, 2, 3 and returns 0, 1, 2; at 3 it resets to 1 and returns 0.
     */
    private fun getSentenceId(): Int {
        if (sentenceId >= sentencesInLesson.size) {
            sentenceId = 1
        } else {
            sentenceId++
        }
        return sentenceId - 1
    }

    /**
     * Lists every word infinitive, followed by the sounds of every chosen sentence, so
     * prepareNewLesson can fetch them all before the first card.
     */
    fun getSoundsFromBeginningList(): List<Pair<String, TextToReadType>> {
        val textList = mutableListOf<Pair<String, TextToReadType>>()
        wordsInLesson.forEach {
            textList.add(Pair(it.infinitive, TextToReadType.WORD))
        }
        sentencesInLesson.forEach {
            textList.addAll(getSentenceSoundsToRead(it, LessonCardType.SENTENCES_FROM_WORDS_PL))
        }
        return textList
    }

    /**
     * Works like getSentenceId over the four chosen words; chooseNextCard decrements wordId so the
     * next call returns the same index again.
     */
    private fun getWordId(): Int {
        if (wordId >= wordsInLesson.size) {
            wordId = 1
        } else {
            wordId++
        }
        return wordId - 1
    }

    fun chooseNextCard(
        previousAnswer: Answer,
        currentDataModel: LessonDataModel,
        progressValue: Int,
        howManyCardsInLesson: Int,
    ): LessonDataModel? {
        var dataModel: LessonDataModel? = currentDataModel

        // On a wrong answer, no new card is chosen and the same model is returned. Word cards are
        // switched to WORD_DESCRIPTION, and the cursor is moved back so the next word card reuses
        // that word, for example wordId 2 becomes 1 and the next call returns index 1 again. Other
        // card types are repeated unchanged.
        if (previousAnswer == Answer.WRONG) {
            when (currentDataModel.cardType) {

                LessonCardType.WORDS_FROM_LETTERS_PL, LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
                LessonCardType.WORDS_FROM_KEYBOARD_PL, LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN -> {
                    wordId--
                    currentDataModel.cardType = LessonCardType.WORD_DESCRIPTION
                }

                else -> {}
            }
        } else {
            // Any answer other than WRONG advances, and reaching howManyCardsInLesson returns
            // null, which ends the lesson.
            if (progressValue >= howManyCardsInLesson) {
                dataModel = null
            } else {
                dataModel = chooseLessonDataModel()
            }
        }
        return dataModel
    }

    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)
        // A repeat of all lessons draws from all started lessons instead of this lesson code.
        if (startLessonType == StartLessonType.REPEAT_ALL_LESSONS) {
            data.addSentences(
                getAllSentencesFromStartedLessons(lessonsRepository, sentencesRepository)
            )
        } else {
            data.addSentences(
                sentencesRepository.getLessonSentencesByLessonCode(lessonCode)
            )
        }
        if (startLessonType == StartLessonType.REPEAT_ALL_LESSONS) {
            data.addWordsAndShuffle(
                getAllWordsFromStartedLessons(lessonsRepository, wordsRepository)
            )
        } else {
            val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
            // The lesson must exist for this code, or the non-null assertion throws.
            data.addWordsAndShuffle(wordsRepository.getWords(lesson!!.words))
        }
    }

    fun init(context: Context, lessonCode: String, startLessonType: StartLessonType) {
        // Both lateinit fields are assigned before super.init runs; getAllData reads them.
        this.lessonCode = lessonCode
        this.startLessonType = startLessonType
        super.init(context)
    }

    override suspend fun prepareNewLesson() {
        // Cursors and chosen lists are cleared before new data is picked, so a new lesson does not
        // continue the previous lesson's indexes.
        super.prepareNewLesson()

        wordsInLesson = listOf()
        sentencesInLesson = listOf()
        wordId = 0
        sentenceId = 0

        chooseDataForLesson()

        // coroutineScope suspends until both downloads finish, so prepareNewLesson returns only
        // after sounds and icons are fetched.
        coroutineScope {
            launch {
                getSounds(
                    context,
                    analytic,
                    getSoundsFromBeginningList(),
                    preferences.getLanguageVariant()
                )
            }

            launch {
                downloadWordsIcons(context, analytic, data.iconUsedInLesson)
            }
        }
    }

    companion object {
        private const val TAG = "WritingLessonCardManager"
    }
}
