/*
 * Binds an expandable listening lesson card using the grammar card layout. init stores the start
 * and finish callbacks and fills the top row. setupExpandContainer fills the inner card without
 * fetching anything, hides its label, draws one dot per listening part and picks a finish state.
 * It then calls expandContainerReady. Tapping the inner card calls saveCurrentSemesterFace, then
 * startLesson.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardGrammarLessonBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCardListeningLesson
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.utils.HOW_MANY_PARTS_IN_LISTENING_LESSON

class ListeningLessonViewHolder(val binding: MainScreenCardGrammarLessonBinding, preferences: MainPreferences) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {

    private lateinit var startLesson: () -> Unit
    private lateinit var finishLesson: () -> Unit

    // 190dp converted to pixels once per holder
    override val expandedHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190f, Resources.getSystem().displayMetrics).toInt()

    /**
     * Must run before setupExpandContainer, which casts card to TreeCardListeningLesson and uses
     * the lateinit finishLesson and startLesson.
     */
    fun init(card: TreeCardListeningLesson, onTopContainerClick: () -> Unit, finishLesson: () -> Unit, startLesson: () -> Unit) {
        this.card = card
        this.startLesson = startLesson
        this.finishLesson = finishLesson

        binding.lessonTopContainer.name.setText(R.string.title_listening)
        bindTopContainer()
        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

    /**
     * Unlike the grammar card, nothing is fetched here, so readiness is reported right after the
     * card is filled.
     */
    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        setupListeningCard(card as TreeCardListeningLesson)
        binding.grammarContainer.mainCardLesson.mainCardView.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.card_background)

        expandContainerReady()
    }

    private fun setupListeningCard(card: TreeCardListeningLesson) {
        binding.grammarContainer.mainCardLesson.lessonIcon.setImageResource(R.drawable.icc_listening)
        binding.grammarContainer.mainCardLesson.title.setText(R.string.title_listening)
        binding.grammarContainer.mainCardLesson.label.visibility = View.GONE

        // The dot count is the fixed HOW_MANY_PARTS_IN_LISTENING_LESSON rather than a per-lesson
        // value, and progress is the lesson's count of finished parts.
        binding.grammarContainer.progressBar.initDots(HOW_MANY_PARTS_IN_LISTENING_LESSON)
        binding.grammarContainer.progressBar.resetProgress()
        binding.grammarContainer.progressBar.updateProgress(card.lesson.listeningPartsFinished, 1)
        binding.grammarContainer.mainCardLesson.root.setOnClickListener {
            saveCurrentSemesterFace()
            startLesson()
        }

        // A lesson already PASSED stays PASSED. Otherwise, a finished count at or above the part
        // constant gives READY_TO_FINISH, and anything fewer leaves it AVAILABLE.
        val status = when {
            card.lesson.listeningLessonStatus == LessonStatus.PASSED -> LessonStatus.PASSED
            card.lesson.listeningPartsFinished >= HOW_MANY_PARTS_IN_LISTENING_LESSON -> LessonStatus.READY_TO_FINISH
            else -> LessonStatus.AVAILABLE
        }
        setFinishLessonState(status, R.string.complete_all_parts_to_pass_lesson, finishLesson)
    }
}
