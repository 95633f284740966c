package org.daldafen.widget.flexView

import android.animation.AnimatorSet
import android.graphics.Rect
import android.view.View
import org.daldafen.utils.analytics.Screen

/**
 * Implemented by the card that hosts a FlexCard (words or letters to put in order): it gives the
 * correct answer and the extra words, makes the tile views and reacts to the user's moves.
 */
interface FLexCardListener {

    val currentScreen: Screen

    val isNeedNextButton: Boolean

    fun onNextButtonClick()

    fun getCorrectSentence(): List<String>

    fun getAdditionalWords(): List<String>

    fun createWordView(): View

    fun createShuttleView(text: String): View

    fun createShadowView(): View

    fun createShuttleAnimationSet(fromRect: Rect, toRect: Rect, shuttleView: View): AnimatorSet

    fun colorWord(wordView: View?, isCorrect: Boolean)

    fun onTopWordClick()

    fun onBottomWordClick(word: String)

    fun updateAnswer(answer: String)

    fun setHelpText(tips: Int)

    fun setHelpEnable(enable: Boolean)
}
