/*
 * Binds an expandable grammar lesson card. init stores the callbacks and card and fills the top
 * row. setupExpandContainer first shows a finish state taken from the card alone. It then asks
 * getGrammarInfo for the grammar's test data, and in the callback it fills the theory card,
 * progress dots and final finish state before calling expandContainerReady. The number of dots is
 * capped by a remotely read count of free tests. init must run before setupExpandContainer, which
 * casts card and uses the lateinit callbacks.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardGrammarLessonBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.HOW_MANY_GRAMMAR_TESTS_FOR_FREE

class GrammarLessonViewHolder(val binding: MainScreenCardGrammarLessonBinding, preferences: MainPreferences) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {

    /**
     * Read once, on the first setupTests call, and then reused for the rest of this holder's life.
     */
    private val howManyGrammarTestsForFree: Int by lazy { getRemoteValue(HOW_MANY_GRAMMAR_TESTS_FOR_FREE) }

    // 190dp converted to pixels once per holder
    override val expandedHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190f, Resources.getSystem().displayMetrics).toInt()

    private lateinit var startGrammarTheory: (grammar: Grammar, startView: View) -> Unit
    private lateinit var finishLesson: () -> Unit
    private lateinit var getGrammarInfo: (grammar: Grammar, callback: (GrammarInfo) -> Unit) -> Unit

    fun init(card: TreeCardGrammarLesson, startGrammarTheory: (grammar: Grammar, startView: View) -> Unit, finishLesson: () -> Unit,
             onTopContainerClick: () -> Unit, getGrammarInfo: (grammar: Grammar, callback: (GrammarInfo) -> Unit) -> Unit) {
        this.card = card
        this.startGrammarTheory = startGrammarTheory
        this.finishLesson = finishLesson
        this.getGrammarInfo = getGrammarInfo

        binding.lessonTopContainer.name.text = card.grammar.getName(itemView.context)
        bindTopContainer()
        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        val lessonCard = card as TreeCardGrammarLesson
        // This is a provisional state from the card alone, with 0 for the message resource; the
        // state set in setupTests replaces it once grammar info arrives.
        val lessonStatus = if (lessonCard.grammarTest.isFinishedLesson) LessonStatus.PASSED else LessonStatus.READY_TO_FINISH
        setFinishLessonState(lessonStatus, 0, finishLesson)

        binding.grammarContainer.mainCardLesson.root.transitionName = itemView.resources.getString(R.string.transition_grammar_theory_item, lessonCard.grammar.code)
        binding.grammarContainer.mainCardLesson.mainCardView.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.card_background)

        // expandContainerReady is called only inside this callback, after setupTests, so the
        // container is reported ready only once the dots and the final state are filled; if the
        // callback never runs, it is never reported.
        getGrammarInfo(lessonCard.grammar) { grammarInfo ->
            setupTests(lessonCard, startGrammarTheory, grammarInfo)
            expandContainerReady()
        }
    }

    private fun setupTests(card: TreeCardGrammarLesson, startGrammarTheory: (grammar: Grammar, startView: View) -> Unit, grammarInfo: GrammarInfo) {
        binding.grammarContainer.mainCardLesson.lessonIcon.setImageResource(card.grammar.iconRes)
        binding.grammarContainer.mainCardLesson.title.setText(R.string.grammar)
        binding.grammarContainer.mainCardLesson.label.text = card.grammar.getTranslation(itemView.context)

        // Caps the dot count at the free limit: with 12 tests and a limit of 5 the bar gets 5
        // dots, and with 3 tests it gets 3.
        val progressLimit = if (grammarInfo.howManyTests > howManyGrammarTestsForFree) howManyGrammarTestsForFree else grammarInfo.howManyTests
        binding.grammarContainer.progressBar.initDots(progressLimit)
        binding.grammarContainer.progressBar.resetProgress()
        // resetProgress runs before updateProgress on every setup, so the progress shown is set
        // afresh from this card's finished test count.
        binding.grammarContainer.progressBar.updateProgress(card.grammarTest.finishedTests, 1)
        binding.grammarContainer.mainCardLesson.root.setOnClickListener {
            saveCurrentSemesterFace()
            startGrammarTheory(card.grammar, binding.grammarContainer.mainCardLesson.root)
        }

        // The first matching branch wins, so a finished lesson stays PASSED whatever its count.
        // Otherwise, with a limit of 5, 5 finished tests give READY_TO_FINISH and 4 give
        // AVAILABLE.
        val status = when {
            grammarInfo.isLessonFinished -> LessonStatus.PASSED
            grammarInfo.finishedTests >= progressLimit -> LessonStatus.READY_TO_FINISH
            else -> LessonStatus.AVAILABLE
        }

        setFinishLessonState(status, R.string.complete_all_parts_to_pass_lesson, finishLesson)
    }
}
