package org.daldafen.ui.lesson.resultPopUp

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.PopUpLessonCardResultBinding
import org.daldafen.data.model.types.AnswerValidity

/**
 * The pop-up shown at the bottom of a lesson screen after a card is answered (the result with
 * the correct answer) or to tell the user something (an info text). It sits above parent and
 * stays until its button is tapped.
 */
class ResultPopUp(
    private val activity: Activity,
    private val parent: View
) {

    private var popupWindow: PopupWindow? = null

    /**
     * Shows the result of a card. next runs once the pop-up is closed with its button, when
     * isNextAllowed agrees; speak reads the answer aloud; reportBug opens
     * the bug report for this card.
     */
    fun showPopup(
        resultPopUpData: ResultPopUpData,
        next: () -> Unit,
        isNextAllowed: () -> Boolean,
        speak: () -> Unit,
        reportBug: () -> Unit
    ) {
        val binding = PopUpLessonCardResultBinding.inflate(LayoutInflater.from(activity))
        val isCorrect = resultPopUpData.answerValidity != AnswerValidity.INCORRECT &&
                resultPopUpData.answerValidity != AnswerValidity.INCORRECT_LANGUAGE

        binding.result.setText(
            when (resultPopUpData.answerValidity) {
                AnswerValidity.CORRECT -> R.string.result_pop_up_correct
                AnswerValidity.INCORRECT, AnswerValidity.INCORRECT_LANGUAGE -> R.string.result_pop_up_incorrect
                else -> R.string.result_pop_up_almost_correct
            }
        )
        binding.result.setTextColor(
            ContextCompat.getColor(activity, if (isCorrect) R.color.green else R.color.red)
        )

        // The answer alone, then the whole sentence with the answer marked, then the translation.
        binding.answer.text = resultPopUpData.correctAnswerEn.orEmpty()
        binding.answer.isVisible = !resultPopUpData.correctAnswerEn.isNullOrBlank()
        val sentence = resultPopUpData.correctSentenceAnswerEn
        binding.mainText.text =
            if (sentence == null) "" else HtmlCompat.fromHtml(sentence, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.mainText.isVisible = !sentence.isNullOrBlank() && sentence != resultPopUpData.correctAnswerEn
        binding.translation.text = resultPopUpData.correctAnswerPl.orEmpty()
        binding.translation.isVisible = !resultPopUpData.correctAnswerPl.isNullOrBlank()

        // The user's own answer is shown when it differs from the right one.
        val userAnswer = resultPopUpData.userAnswer
        binding.wrongAnswer.isVisible = !userAnswer.isNullOrBlank() &&
                resultPopUpData.answerValidity != AnswerValidity.CORRECT
        binding.wrongAnswer.text =
            if (userAnswer.isNullOrBlank()) "" else activity.getString(R.string.result_pop_up_your_answer, userAnswer)

        val canSpeak = resultPopUpData.speakTextWhenIsResponse != null && resultPopUpData.textToReadType != null
        binding.speaker.isVisible = canSpeak
        binding.speaker.setOnClickListener { speak() }
        binding.reportBug.setOnClickListener { reportBug() }
        binding.next.setText(R.string.next)
        binding.next.setOnClickListener {
            if (isNextAllowed()) {
                dismiss()
                next()
            }
        }
        show(binding.root)
    }

    /**
     * Shows an info text; afterAction runs once the pop-up is closed with its button.
     */
    fun showPopupInfo(info: String, afterAction: () -> Unit) {
        val binding = PopUpLessonCardResultBinding.inflate(LayoutInflater.from(activity))
        binding.result.isVisible = false
        binding.answer.isVisible = false
        binding.translation.isVisible = false
        binding.wrongAnswer.isVisible = false
        binding.speaker.isVisible = false
        binding.reportBug.isVisible = false
        binding.icon.isVisible = false
        binding.mainText.text = info
        binding.next.setText(R.string.next)
        binding.next.setOnClickListener {
            dismiss()
            afterAction()
        }
        show(binding.root)
    }

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun show(content: View) {
        dismiss()
        if (activity.isFinishing || activity.isDestroyed) return
        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = false
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
    }
}
