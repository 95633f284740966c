/*
 * Resets a LessonViewModel to a fresh lesson and brings its view in line. It records the start
 * time, queues ad loading, zeroes progress and answer counters, and refills extra hearts. It shows
 * a loading card before building the card manager and sizing the progress bar.
 */
package org.daldafen.ui.lesson.general

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.ad.LoadAdHelper

suspend fun startNewLesson(viewModel: LessonViewModel) = with(viewModel) {
    startNewLessonLog()
    startActivityTime = System.currentTimeMillis()
    loadAd.value = Event(LoadAdHelper(adUtils, fullScreenAd))
    adUtils.loadRewardedAd(RewardedAdType.NO_MORE_HEARTS)
    isLessonPartFinished = false
    isNextButtonEnable = true
    adFragment = null
    currentScreenType = LessonScreenType.LESSON
    progressValue = 0
    correctAnswersInRow = 0
    wrongAnswerIndex = 0
    howManyWrongAnswers = 0
    isCorrectingWrongAnswers = false
    isFixingMistakes = false
    // Pro gets 4 extra hearts and everyone else 3, set before the view refreshes hearts.
    extraHearts = if (IS_DALDAFEN_PRO) 4 else 3
    view.updateProgressBar(0, true, 0)
    view.refreshHeartsNumber()
    view.setMaxExtraHearts()
    view.showTopContainer(true)
    // Uses a loading card with no word, so showCard below renders a placeholder rather than stale
    // content.
    currentDataModel =
        LessonDataModel(null, null, null, LessonCardType.LOADING)   // pokaz pusta
    // Stores card type and word (null here) in crash reports.
    FirebaseCrashlytics.getInstance()
        .setCustomKey(
            "LessonViewModel -> startNewLesson",
            "set currentDataModel -> cardType: ${currentDataModel.cardType}, word: ${currentDataModel.word}"
        )
    showCard()
    view.showLessonTopBar(false)
    // Runs before setProgressBarMax, so the bar max reads howManyCardsInLesson after this call
    // returns.
    initCardManager()
    view.setProgressBarMax(howManyCardsInLesson)
}
