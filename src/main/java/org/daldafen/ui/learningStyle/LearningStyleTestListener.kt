package org.daldafen.ui.learningStyle

/**
 * Implemented by LearningStyleTestActivity, which hosts the welcome, test and result screens.
 */
interface LearningStyleTestListener {

    /** The welcome screen's button: the test begins. */
    fun onStartTest()

    /** One light vibration for each answer. */
    fun vibrate()

    /** Every question is answered: the styles chosen, one per question. */
    fun onTestResultStart(answers: List<LearningStyle>)

    /** The result screen's button. */
    fun onFinishClick()

    fun back()
}
