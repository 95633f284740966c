/*
 * Shows grammar questions as a growing list, with the newest question inserted at the top.
 * swapItems turns each question into a prepared TestLineHelper and appends it, with its grammar
 * code, to the full sequence, while testIndex marks the question in play. When a bound row reports
 * an answer, the userAnswer callback decides the next step, and a false result advances testIndex
 * and inserts the next prepared question at position 0. swapItems must run before any bind, since
 * it sets the word list every row receives.
 */
package org.daldafen.ui.lesson.grammar.test

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemGrammarTestBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.utils.TestLineHelper
import org.daldafen.widget.wordHint.WordViewDimensions

class GrammarTestAdapter(
    val context: Context,
    val mainPreferences: MainPreferences,
    val grammarTestType: GrammarTestType,
    val setTheory: (String) -> Unit,
    val userAnswer: (String, Boolean, String, Int) -> Boolean,
    val showWordHint: (wordViewDimensions: WordViewDimensions, wordMapInfo: AdditionalWord) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Questions currently shown, with the newest kept at index 0, so position 0 always holds the
     * latest question.
     */
    private val grammarTests = mutableListOf<TestLineHelper>()
    /**
     * Every prepared question paired with its grammar code, in the order swapItems received them;
     * it is only appended to, never cleared here.
     */
    private var allGrammarTests: List<Pair<TestLineHelper, String>> = listOf()
    private lateinit var allWordsCombinationsFromDb: List<AdditionalWord>
    /**
     * Index into allGrammarTests of the question in play, not an adapter position; it only ever
     * grows.
     */
    private var testIndex = 0
    var isLastAnswerCorrect: Boolean? = null
    var currentTest: String = ""
    var previousTest: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val test = grammarTests[position]
        val isFirstVisibleTest = position == 0

        // Theory follows the question in play, whichever row is being bound.
        setTheory(allGrammarTests[testIndex].second)

        holder as GrammarTestViewHolder
        holder.apply {
            bindView(test, isFirstVisibleTest, allWordsCombinationsFromDb) { isCorrect ->
                isLastAnswerCorrect = isCorrect

                userAnswer(
                    allGrammarTests[testIndex].second,
                    isCorrect,
                    test.sentence,
                    test.grammarSingleQuestionId
                ).apply {
                    // A false result means move on: with testIndex 0, the question at index 1 is
                    // inserted above the answered one and becomes currentTest.
                    if (!this) {
                        testIndex++

                        previousTest = currentTest
                        currentTest =
                            allGrammarTests[testIndex].first.sentence as String

                        grammarTests.add(0, allGrammarTests[testIndex].first)
                        notifyItemInserted(0)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only one row layout exists, so every position shares view type 0.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return GrammarTestViewHolder(
            binding = ItemGrammarTestBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            layoutInflater = LayoutInflater.from(parent.context),
            showWordHint,
            grammarTestType
        )
    }

    override fun getItemCount(): Int {
        return grammarTests.size
    }

    fun swapItems(
        grammarQuestions: List<GrammarSingleQuestion>,
        allWordsCombinationsFromDb: List<AdditionalWord>,
        isFirstOpen: Boolean
    ) {
        // Must be set before the first bind, because onBindViewHolder passes it to every row.
        this.allWordsCombinationsFromDb = allWordsCombinationsFromDb

        for (grammarTest in grammarQuestions) {
            val readyForAnswerTest = TestLineHelper(
                notEditedSentence = grammarTest.getQuestion(mainPreferences.languageVariant),
                grammarTest.grammarCode
            ).also {
                it.grammarSingleQuestionId = grammarTest.id
                it.prepareAnswers()
            }

            allGrammarTests += Pair(readyForAnswerTest, grammarTest.grammarCode)
        }

        // Only the first open seeds the visible list; later calls just extend the sequence that
        // answers draw from.
        if (isFirstOpen) {
            grammarTests.add(allGrammarTests[testIndex].first)
            currentTest =
                allGrammarTests[testIndex].first.sentence as String

            notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "GrammarTestAdapter"
    }
}
