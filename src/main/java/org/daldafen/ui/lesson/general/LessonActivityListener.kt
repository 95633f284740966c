/*
 * Lists what a lesson view model may ask of its host activity: speech and sounds, hearts, the
 * progress bar, the visibility of the top bar, buttons and keyboard, the shown fragment, dialogs
 * and pop-ups, and leaving the lesson. Most visibility members take a single isShow flag, and both
 * pop-up members take an afterAction lambda.
 */
package org.daldafen.ui.lesson.general

import androidx.annotation.StringRes
import org.daldafen.data.model.types.BugType
import org.daldafen.data.model.types.Sound
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.dialog.bottom.NoMoreHeartsBottomDialog
import org.daldafen.ui.lesson.resultPopUp.ResultPopUpData

/**
 * What a lesson view model asks of its activity (LessonActivity). The sound and speech members
 * are served by the activity's TTS base.
 */
interface LessonActivityListener {

    /**
     * This overload accepts a nullable pair, and its delay defaults to 0, so callers may omit the
     * delay.
     */
    fun readText(pair: Pair<String, TextToReadType>?, delay: Long = 0L)

    fun readText(text: String, textToReadType: TextToReadType, delay: Long)

    fun stopSound()

    fun playSound(sound: Sound)

    fun playSoundCorrectAnswer(soundCorrectAnswer: SoundCorrectAnswer)

    fun refreshHeartsNumber()

    fun looseHeart(currentHearts: Int)

    fun setMaxExtraHearts()

    fun initProgressBar(max: Int)

    fun setProgressBarMax(max: Int)

    /**
     * progressWhenManyWrongAnswers defaults to false, so callers may pass only the first three
     * values.
     */
    fun updateProgressBar(
        progressTo: Int,
        isCorrect: Boolean,
        correctAnswers: Int,
        progressWhenManyWrongAnswers: Boolean = false
    )

    fun endActivityWithResult()

    fun goBack()

    fun startMainActivity()

    fun setNextBtnEnabled(isEnable: Boolean)

    /**
     * textRes may be null.
     */
    fun showNextBtn(isShow: Boolean, @StringRes textRes: Int?, isShowSkipSound: Boolean)

    fun showNextBtnContainer(isShow: Boolean)

    fun showBackButton(isShow: Boolean)

    fun showProgressBar(isShow: Boolean)

    fun showExtraHearts(isShow: Boolean)

    fun showHeartIcon(isShow: Boolean)

    fun showHeartsContainer(isShow: Boolean)

    fun showHeartsNumber(isShow: Boolean)

    fun showLessonTopBar(isShow: Boolean)

    fun showTopContainer(isShow: Boolean)

    fun showKeyboard(isShow: Boolean)

    fun showFragment(fragment: BaseFragment?)

    fun showNoMoreHeartsDialog(noMoreHeartsBottomDialog: NoMoreHeartsBottomDialog)

    fun showInfoPopUp(@StringRes infoRes: Int, afterAction: () -> Unit)

    fun showResultPopUp(
        resultPopUpData: ResultPopUpData,
        bugType: BugType,
        currentDataModel: LessonDataModel,
        afterAction: () -> Unit
    )
}
