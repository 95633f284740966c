/*
 * Callbacks the grammar test flow uses to navigate back, give vibration or sound feedback, report
 * progress, show theory and start the result screen.
 */
package org.daldafen.ui.lesson.grammar.test

import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.Sound

interface GrammarTestListener {
    fun back()
    fun vibrate()
    fun updateProgress(progress: Int)
    fun playSound(sound: Sound)
    fun showTheory(grammar: Grammar)
    fun onTestResultStart(isPass: Boolean, isRepeat: Boolean, life: Int)
    fun playSoundCorrectAnswer()
}
