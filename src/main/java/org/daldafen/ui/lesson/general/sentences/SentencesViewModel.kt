/*
 * Runs the sentences lesson on top of the shared LessonViewModel flow. init loads the Lesson by
 * its code and settles the start mode, and that mode then decides the title, logging, saving and
 * whether another part exists. Cards come from SentencesLessonCardManager. chooseNextCard passes
 * it the current progress and the previous answer, then either shows the returned card after
 * starting its sound and icon downloads, or finishes the lesson when no usable card comes back. A
 * normal run is saved by raising sentencesPartsFinished, a repeat-all run by storing its type and
 * date in preferences, and the lesson code is sent to Firestore.
 */
package org.daldafen.ui.lesson.general.sentences

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.HOW_MANY_PARTS_IN_SENTENCES_LESSON
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_SENTENCES
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SENTENCES_LESSON
import org.daldafen.utils.SOUND_CORRECT_ANSWER_LESSON_SENTENCES
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getSounds
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class SentencesViewModel @Inject constructor(private val application: Application,
                                             override val adUtils: AdUtils,
                                             override val firestoreHelper: FirestoreHelper,
                                             override val preferences: MainPreferences,
                                             override val analytic: AnalyticUtils,
                                             override val wordsRepository: WordsRepository,
                                             override val semesterTestsRepository: SemesterTestRepository,
                                             override val sentencesRepository: SentencesRepository,
                                             override val grammarSingleQuestionRepository: GrammarSingleQuestionRepository,
                                             override val lessonsRepository: LessonsRepository,
                                             override val cardManager: SentencesLessonCardManager,
                                             override val wrongAnswerRepository: WrongAnswerRepository,
                                             override val dailyProgressRepository: DailyProgressRepository
) : LessonViewModel(application) {
    companion object{
        const val TAG = "SentencesViewModel"
    }

    /**
     * Set in init from lessonCode and stays null when no code is given; the getters below then
     * fall back to empty text, 0 or false.
     */
    var lesson: Lesson? = null

    override val fullScreenAd: String by lazy { getTextFromViewModel(application, R.string.ad_full_screen_sentences_lesson) }
    override val activityType = ActivityType.SENTENCES
    override val actionPointsType = ActionPointsType.LESSON_SENTENCES
    override val lessonType = LessonType.SENTENCES

    /**
     * The round count is a remote value, read once on first access.
     */
    override val maxNumberOfCardsInLesson by lazy { getRemoteValue(if (lessonType == LessonType.SEMESTER_TEST) HOW_MANY_ROUNDS_IN_SEMESTER_TEST_SENTENCES else HOW_MANY_ROUNDS_IN_SENTENCES_LESSON) }
    override val howManyCardsInLesson by lazy { maxNumberOfCardsInLesson }

    /**
     * The sound name is read from remote values and mapped to a SoundCorrectAnswer once, lazily.
     */
    override val correctAnswerSound: SoundCorrectAnswer by lazy { SoundCorrectAnswer.getSoundCorrectAnswerByName(getRemoteValue(SOUND_CORRECT_ANSWER_LESSON_SENTENCES)) }
    override val loadingScreenAnimationRes = R.raw.l_load_lesson_chatting_on_laptop
    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.GROW
    override val showSkipSoundButton = true
    override val isShowHelp = true

    /**
     * Stays NORMAL until init resolves the real mode; the getters and save methods below branch on
     * it.
     */
    var startLessonType = StartLessonType.NORMAL

    /**
     * The lookup runs in viewModelScope because the repository call suspends, and the base init()
     * is called only after lesson and startLessonType are set, so later steps see both.
     */
    fun init(view: LessonActivityListener, lessonCode: String?, startLessonTypeInit: StartLessonType) {
        this.view = view
        viewModelScope.launch {
            if (lessonCode != null)
                lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
            // A non-NORMAL request is kept as it is; a NORMAL request for a lesson whose
            // sentencesPartsFinished has reached HOW_MANY_PARTS_IN_SENTENCES_LESSON becomes
            // REPEAT_ONE_LESSON, and any other NORMAL request stays NORMAL.
            startLessonType =  if (startLessonTypeInit != StartLessonType.NORMAL) startLessonTypeInit
            else if (lesson!!.sentencesPartsFinished >= HOW_MANY_PARTS_IN_SENTENCES_LESSON) StartLessonType.REPEAT_ONE_LESSON
            else startLessonTypeInit
            init()
        }
    }

    override fun chooseNextCard(previousAnswerResult: Answer) {

        // The manager gets the current progress before each choice.
        cardManager.progress = progressValue
        val nextCard = cardManager.chooseNextCard(previousAnswerResult, currentDataModel)
        // A null card or one whose isCorrectData is false ends the lesson through
        // finishLesson(true) instead of being shown.
        if (nextCard == null || nextCard.isCorrectData.not()) {
            finishLesson(true)
        } else {
            currentDataModel = nextCard
            // Records the card type and sentence of the card about to be shown as a Crashlytics
            // custom key, so crash reports carry it.
            FirebaseCrashlytics.getInstance().setCustomKey("${TAG} -> chooseNextCard", "set currentDataModel nextCard -> cardType: ${currentDataModel.cardType}, sentence: ${currentDataModel.sentence}")
            // Each download callback launches in viewModelScope, so showCard runs without waiting
            // for sounds or icons, and the downloads end with the view model's scope.
            cardManager.downloadResourcesForNextCard(
                getSound = {
                    viewModelScope.launch {
                        getSounds(application, analytic, it, preferences.languageVariant)
                    }
                },
                getIcons = {
                    viewModelScope.launch {
                        downloadWordsIcons(application, analytic, it)
                    }
                })

            showCard()
        }
        // The Next button is enabled again in both branches, after finishing as well as after
        // showing a card.
        isNextButtonEnable = true
    }

    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        // Posts a ShowAdHelper through showAd, carrying actionAfterAd for the step after the ad.
        showAd.value = Event(ShowAdHelper(adUtils, null, actionAfterAd))
    }

    /*----------------------------------------------------------------------------------------------------
                                GETTERS
        ----------------------------------------------------------------------------------------------------*/

    override fun finishLessonLog(isPass: Boolean) {
        // Only normal runs log a part end, with the lesson code and its finished-part count.
        if (startLessonType == StartLessonType.NORMAL)
            lesson?.let {
                analytic.lessonPartEnd(lessonType, it.lessonCode, it.sentencesPartsFinished)
            }
    }
    /**
     * A lesson can be repeated only when it was started in a mode other than NORMAL.
     */
    override val canRepeatLesson get() = startLessonType != StartLessonType.NORMAL
    override val code get() = "Lesson: $startLessonType - ${lesson?.lessonCode}"
    /**
     * Falls back to 0 when the lesson or its name is missing.
     */
    override val lessonIconRes get() = lesson?.lessonName?.iconRes ?: 0
    override val lessonName: String get() {
        return when (startLessonType) {
            // NORMAL shows the lesson number with its part, REPEAT_ONE_LESSON shows the repeat
            // name, and every other mode, such as REPEAT_ALL_LESSONS, shows the today_review text;
            // a null lesson gives an empty string.
            StartLessonType.NORMAL -> lesson?.getLessonNumberWithPartNumber(application, preferences, TreeCardType.SENTENCES_LESSON, LessonType.SENTENCES) ?: ""
            StartLessonType.REPEAT_ONE_LESSON -> lesson?.getRepeatLessonName(application, preferences, TreeCardType.SENTENCES_LESSON) ?: ""
            else -> getTextFromViewModel(application, R.string.today_review)
        }
    }
    /**
     * The elvis operator binds tighter than <, so this compares wordsPartsFinished ?: 0 with
     * howManyWordPartsInLesson ?: 0. For example, 1 finished word part of 3 in NORMAL mode gives
     * sentences_welcome_warning, while a null lesson gives 0 < 0, which is false.
     */
    override val welcomeScreenWarningMessageRes get() =
            if (startLessonType == StartLessonType.NORMAL && lesson?.wordsPartsFinished ?: 0 < lesson?.howManyWordPartsInLesson ?: 0)
                R.string.sentences_welcome_warning
            else
                R.string.welcome_warning_do_not_know_all_words
    /*----------------------------------------------------------------------------------------------------
    END OF GETTERS
    ----------------------------------------------------------------------------------------------------*/

    /*----------------------------------------------------------------------------------------------------
                                SUSPEND FUN
    ----------------------------------------------------------------------------------------------------*/
    override suspend fun initCardManager() {
        // The manager is set up with the lesson, mode and card count before its data is loaded and
        // a new lesson is prepared; its callback resets progressValue to 0 and hands its argument
        // to initFixMistakes.
        cardManager.init(application, lesson, startLessonType, howManyCardsInLesson) {
            progressValue = 0
            initFixMistakes(it)
        }
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    override val isNextLessonExist: Boolean get() {
        return if (startLessonType == StartLessonType.NORMAL)
            // True only in NORMAL mode while finished parts are below
            // HOW_MANY_PARTS_IN_SENTENCES_LESSON; a null lesson or any repeat mode gives false.
            lesson?.let { it.sentencesPartsFinished < HOW_MANY_PARTS_IN_SENTENCES_LESSON } ?: false
        else false
    }

    override suspend fun saveResultInCloud() {
        // Only the lesson code is passed on, and nothing is sent when lesson is null.
        lesson?.let { firestoreHelper.updateLesson(it.lessonCode) }
    }

    override suspend fun saveResultInDb() {
        // NORMAL records one more finished part, REPEAT_ALL_LESSONS stores the repeat type and the
        // current date, and other modes save nothing locally.
        when (startLessonType) {
            StartLessonType.NORMAL -> finishLessonPart()
            StartLessonType.REPEAT_ALL_LESSONS -> {
                preferences.lastRepeatAllLessonType = RepeatAllLessonType.SENTENCES
                preferences.lastDateWhenRepeatedAllSentences = Date()
            }
            else -> {}
        }
    }


    private suspend fun finishLessonPart() {
        lesson?.let {
            // The in-memory Lesson is changed before it is written back, so getters here such as
            // isNextLessonExist read the new count afterwards.
            it.sentencesPartsFinished += 1
            lessonsRepository.update(it)
        }
    }

   /**
    * Only NORMAL runs log a start; they also tag Crashlytics with the lesson code under
    * SENTENCE_LESSON.
    */
   override fun startNewLessonLog(){
           when (startLessonType) {
               StartLessonType.NORMAL -> {
                   lesson?.let {
                       FirebaseCrashlytics.getInstance().setCustomKey("SENTENCE_LESSON", it.lessonCode)
                       analytic.lessonPartStart(lessonType, it.lessonCode, it.sentencesPartsFinished)
                   }
               }
               else -> {}
           }
   }
    /*----------------------------------------------------------------------------------------------------
    END OF SUSPEND FUN
    ----------------------------------------------------------------------------------------------------*/


}
