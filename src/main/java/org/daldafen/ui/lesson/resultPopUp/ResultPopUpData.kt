package org.daldafen.ui.lesson.resultPopUp

import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardType

/**
 * What the result pop-up of a card shows: the correct answer in English (alone and as the whole
 * sentence), the Polish answer and the text spoken for it. Every field but answerValidity may be
 * null and defaults to null when omitted.
 */
data class ResultPopUpData(
    val answerValidity: AnswerValidity,
    val userAnswer: String? = null,
    val correctAnswerEn: String? = null,
    val correctSentenceAnswerEn: String? = null,
    val correctAnswerPl: String? = null,
    val speakTextWhenIsResponse: String? = null,
    val textToReadType: TextToReadType? = null,
    val lessonCardType: LessonCardType? = null
)
