package org.daldafen.ui.lesson.grammar.test

import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.SOUND_CORRECT_ANSWER_GRAMMAR

/** The "correct answer" sound for the Grammar Test, read from remote config. */
internal object GrammarCorrectAnswerSound : () -> String {
    /**
     * Looked up on each invoke rather than stored once at creation.
     */
    override fun invoke(): String = getRemoteValue(SOUND_CORRECT_ANSWER_GRAMMAR)
}
