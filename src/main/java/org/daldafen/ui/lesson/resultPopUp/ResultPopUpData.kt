package org.daldafen.ui.lesson.resultPopUp

import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardType

/**
 * Every field but answerValidity may be null; only lessonCardType defaults to null when omitted.
 */
data class ResultPopUpData(
    val answerValidity: AnswerValidity,
    val userAnswer: String?,
    val correctAnswer: String?,
    val mainText: String?,
    val translationText: String?,
    val textToRead: String?,
    val textToReadType: TextToReadType?,
    val lessonCardType: LessonCardType? = null
)
