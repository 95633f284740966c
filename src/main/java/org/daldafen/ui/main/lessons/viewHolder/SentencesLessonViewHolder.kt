/*
 * Binds a sentences-lesson card in the lessons list: init stores the card and two callbacks, fills
 * the top container and wires its click, and setupExpandContainer later fills the expanded part.
 * The expanded part shows a progress bar with SENTENCE_PARTS_COUNT dots driven by the
 * finished-parts count, starts the lesson on click after saving the semester face, and picks the
 * finish-lesson state. init must run before setupExpandContainer, because the lateinit callbacks
 * and the card are assigned there.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardGrammarLessonBinding

import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCardSentencesLesson
import org.daldafen.data.model.types.LessonStatus

class SentencesLessonViewHolder(
    private val binding: MainScreenCardGrammarLessonBinding,
    preferences: MainPreferences
) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {

    /**
     * 190 dp converted to pixels with the system display metrics; at density 2.0 this gives 380
     * px.
     */
    override val expandedHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190f, Resources.getSystem().displayMetrics).toInt()

    private lateinit var startSentencesLesson: () -> Unit
    private lateinit var finishLesson: () -> Unit

    fun init(
        card: TreeCardSentencesLesson,
        onTopContainerClick: () -> Unit,
        finishLesson: () -> Unit,
        startSentencesLesson: () -> Unit
    ) {
        this.card = card

        // Stored here and only invoked later from the expanded container's click listeners, so
        // they must be set before setupExpandContainer runs.
        this.startSentencesLesson = startSentencesLesson
        this.finishLesson = finishLesson

        binding.lessonTopContainer.name.setText(R.string.sentences)

        bindTopContainer()

        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        // Throws `ClassCastException` if `init` was given another card type.
        val card = this.card as TreeCardSentencesLesson

        setupSentences(card)

        val cardBackground = R.color.card_background
        binding.grammarContainer.mainCardLesson.mainCardView.backgroundTintList =
            ContextCompat.getColorStateList(itemView.context, cardBackground)

        expandContainerReady()
    }

    private fun setupSentences(card: TreeCardSentencesLesson) {
        binding.grammarContainer.mainCardLesson.lessonIcon.setImageResource(R.drawable.icc_lesson_sentences)
        binding.grammarContainer.mainCardLesson.title.setText(R.string.sentences)
        binding.grammarContainer.mainCardLesson.label.visibility = View.GONE

        binding.grammarContainer.progressBar.initDots(SENTENCE_PARTS_COUNT)
        // Progress is cleared before this card's count is applied, so the bar shows only the
        // current card's value.
        binding.grammarContainer.progressBar.resetProgress()
        binding.grammarContainer.progressBar.updateProgress(card.lesson.sentencesPartsFinished, 1)

        binding.grammarContainer.mainCardLesson.root.setOnClickListener {
            saveCurrentSemesterFace()
            startSentencesLesson()
        }

        // PASSED takes priority over the part count; otherwise at least SENTENCE_PARTS_COUNT
        // finished parts gives READY_TO_FINISH, so 3 finished parts gives AVAILABLE and 4 gives
        // READY_TO_FINISH.
        val finishLessonStatus = if (card.lesson.sentencesLessonStatus == LessonStatus.PASSED) LessonStatus.PASSED
            else if (card.lesson.sentencesPartsFinished >= SENTENCE_PARTS_COUNT) LessonStatus.READY_TO_FINISH
            else LessonStatus.AVAILABLE

        setFinishLessonState(finishLessonStatus, R.string.complete_all_parts_to_pass_lesson, finishLesson)
    }

    companion object {
        /**
         * Sets both the number of progress dots and the finished-parts threshold for
         * READY_TO_FINISH.
         */
        private const val SENTENCE_PARTS_COUNT = 4
    }

}
