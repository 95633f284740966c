/*
 * Binds an expandable writing lesson card with a single entry, a dotted progress bar and a finish
 * button state. init stores the card and callbacks and sets the header, and setupExpandContainer
 * then fills the entry, tints its background and invokes the ready callback at once. Unlike the
 * words card, the expanded height is fixed.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardGrammarLessonBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCardWritingLesson
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.utils.HOW_MANY_PARTS_IN_WRITING_LESSON

class WritingLessonViewHolder(
    private val binding: MainScreenCardGrammarLessonBinding,
    preferences: MainPreferences,
) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {

    /**
     * A fixed 190 dp converted once using the system display metrics rather than the context's,
     * e.g. 380 px at density 2.
     */
    override val expandedHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 190f, Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Set by init; using them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var startLesson: () -> Unit
    private lateinit var finishLesson: () -> Unit

    private fun setupWritingCard(card: TreeCardWritingLesson) {
        binding.grammarContainer.mainCardLesson.lessonIcon.setImageResource(R.drawable.icc_write)
        binding.grammarContainer.mainCardLesson.title.setText(R.string.title_writing)
        binding.grammarContainer.mainCardLesson.label.visibility = View.GONE
        binding.grammarContainer.progressBar.initDots(HOW_MANY_PARTS_IN_WRITING_LESSON)
        // The bar is reset and then updated with the finished count each time the container is set
        // up.
        binding.grammarContainer.progressBar.resetProgress()
        binding.grammarContainer.progressBar.updateProgress(card.lesson.writingPartsFinished, 1)
        binding.grammarContainer.mainCardLesson.root.setOnClickListener {
            saveCurrentSemesterFace()
            startLesson()
        }
        // A stored PASSED wins; otherwise finishing all writing parts gives READY_TO_FINISH and
        // fewer parts give AVAILABLE, so this status is derived here rather than read as stored.
        val lessonStatus = card.lesson.writingLessonStatus.let { writingStatus ->
            if (writingStatus == LessonStatus.PASSED) {
                LessonStatus.PASSED
            } else if (card.lesson.writingPartsFinished >= HOW_MANY_PARTS_IN_WRITING_LESSON) {
                LessonStatus.READY_TO_FINISH
            } else {
                LessonStatus.AVAILABLE
            }
        }
        setFinishLessonState(
            lessonStatus,
            R.string.complete_all_parts_to_pass_lesson,
            finishLesson
        )
    }

    fun init(
        card: TreeCardWritingLesson,
        onTopContainerClick: () -> Unit,
        finishLesson: () -> Unit,
        startLesson: () -> Unit
    ) {
        // setupExpandContainer casts card back to TreeCardWritingLesson, so init must run first.
        this.card = card
        this.startLesson = startLesson
        this.finishLesson = finishLesson
        binding.lessonTopContainer.name.setText(R.string.title_writing)

        bindTopContainer()
        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        val card = card as TreeCardWritingLesson
        setupWritingCard(card)
        binding.grammarContainer.mainCardLesson.mainCardView.backgroundTintList =
            ContextCompat.getColorStateList(itemView.context, R.color.card_background)
        // Called synchronously once the entry is bound, with no progress drawn after it, unlike in
        // the words holder.
        expandContainerReady()
    }
}
