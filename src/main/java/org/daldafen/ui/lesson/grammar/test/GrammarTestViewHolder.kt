/*
 * Binds one grammar test item to a view: one or two lines of two or three answer buttons, plus a
 * sentence shown through a flex card with word hints. bindView stores the helper, the word list
 * and the answer callback, then setUpView redraws everything from the helper's selected and
 * correct answer ids. Each click writes its selection into the helper and calls setUpView again,
 * so the helper holds all the item's state. Once every line has a selection, the result goes to
 * userAnswer, whose return value decides whether the bottom margin shows. bindView must run first,
 * because the lateinit fields are only set there.
 */
package org.daldafen.ui.lesson.grammar.test

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemGrammarTestBinding

import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.types.CardSelection
import org.daldafen.data.model.types.Grammar
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.animateCardColor
import org.daldafen.widget.wordHint.FLexCardForWordHintListener
import org.daldafen.widget.wordHint.FlexCardForWordHint
import org.daldafen.widget.wordHint.WordViewDimensions

class GrammarTestViewHolder(
    private val binding: ItemGrammarTestBinding,
    private val layoutInflater: LayoutInflater,
    private val showWordHint: (WordViewDimensions, AdditionalWord) -> Unit,
    private val grammarTestType: GrammarTestType
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Set in bindView; reading any of these lateinit fields before binding throws.
     */
    private lateinit var testLineHelper: TestLineHelper
    private lateinit var userAnswer: (Boolean) -> Boolean
    private lateinit var allWordsCombinationsFromDb: List<AdditionalWord>

    /**
     * Created on the first setupSentence call and then reused, so later binds of this holder only
     * update its sentence.
     */
    private var flexCard: FlexCardForWordHint? = null
    private lateinit var grammar: Grammar

    private fun correctAnswer() {
        // userAnswer gets the result, and its boolean return, not the result itself, sets the
        // margin visibility.
        binding.bottomMargin.visibility = if (userAnswer.invoke(true)) View.VISIBLE else View.GONE
    }

    private fun wrongAnswer() {
        binding.bottomMargin.visibility = if (userAnswer.invoke(false)) View.VISIBLE else View.GONE
    }


    /**
     * Indices 0 and 1 are read without checks, so each line needs at least two shuffled answers.
     */
    private fun setUpView() {
        val shuffledAnswers = testLineHelper.shuffledAnswers1

        binding.title.text =
            if (grammar.isShowNameInGrammarTests) grammar.getName(itemView.context) else ""
        var isActiveSentence = false

        setUpButton(0, shuffledAnswers[0], binding.answer1, 1)

        setUpButton(1, shuffledAnswers[1], binding.answer2, 1)

        if (shuffledAnswers.size == 3) {

            setUpButton(2, shuffledAnswers[2], binding.answer3, 1)
            binding.answer3Container.visibility = View.VISIBLE
        } else {
            binding.answer3Container.visibility = View.GONE
        }
        // More than one entry in answers means the test has a second line.
        if (testLineHelper.answers.size > 1) {
            binding.secondLine.visibility = View.VISIBLE
            val shuffledAnswers2 = testLineHelper.shuffledAnswers2

            setUpButton(0, shuffledAnswers2[0], binding.answer4, 2)

            setUpButton(1, shuffledAnswers2[1], binding.answer5, 2)

            if (shuffledAnswers2.size == 3) {
                setUpButton(2, shuffledAnswers2[2], binding.answer6, 2)
                binding.answer6Container.visibility = View.VISIBLE
            } else {
                binding.answer6Container.visibility = View.GONE
            }
            // With two lines, the sentence stays interactive only while neither line has a
            // selection, so choosing on either line already freezes it.
            isActiveSentence = testLineHelper.selectedAnswerId1 == -1 && testLineHelper.selectedAnswerId2 == -1
        } else {
            binding.secondLine.visibility = View.GONE
            isActiveSentence = testLineHelper.selectedAnswerId1 == -1
        }
        setupSentence(isActiveSentence)
    }

    /**
     * answerId is the button's index within its line's shuffled answers. If the line has no
     * selection, every button is unselected. Otherwise the correct button is marked correct, the
     * chosen wrong button is marked wrong and the rest are disabled. Example: correct 2 and
     * selected 0 give button 0 wrong, button 2 correct and button 1 disabled.
     */
    private fun setUpButton(answerId: Int, answer: String, button: TextView, line: Int) {
        button.text = answer

        val selectedAnswerId =
            if (line == 1) testLineHelper.selectedAnswerId1 else testLineHelper.selectedAnswerId2
        val correctAnswerId =
            if (line == 1) testLineHelper.correctAnswerId1 else testLineHelper.correctAnswerId2

        when {

            selectedAnswerId == -1 -> animateCardColor(
                itemView.context,
                button,
                CardSelection.UNSELECT,
                false
            )

            answerId == correctAnswerId -> {

                animateCardColor(
                    itemView.context,
                    button,
                    CardSelection.CORRECT_ANSWER,
                    false
                )
            }

            answerId == selectedAnswerId -> {

                animateCardColor(
                    itemView.context,
                    button,
                    CardSelection.WRONG_ANSWER,
                    false
                )
            }

            else -> {
                animateCardColor(
                    itemView.context,
                    button,
                    CardSelection.NOT_SELECTED_TO_DISABLED,
                    false
                )
            }
        }

        // Only a line without a chosen answer reacts to clicks
        button.setOnClickListener {

            // selectedAnswerId is captured when the listener is set. The setUpView call below
            // replaces every listener with one that holds the new value, so a line reacts to only
            // one click.
            if (selectedAnswerId == -1) {
                if (line == 1) testLineHelper.selectedAnswerId1 = answerId
                else testLineHelper.selectedAnswerId2 = answerId

                // The result is judged only once every line is answered: at once for a one-line
                // test, or after the later of the two selections.
                if (testLineHelper.answers.size == 1 || (testLineHelper.selectedAnswerId1 != -1 && testLineHelper.selectedAnswerId2 != -1)
                ) {
                    if (testLineHelper.answers.size == 1) {
                        if (testLineHelper.selectedAnswerId1 == testLineHelper.correctAnswerId1) {
                            correctAnswer()
                        } else {
                            wrongAnswer()
                        }
                    } else {
                        // A two-line test counts as correct only when both lines match their
                        // correct ids.
                        if (testLineHelper.selectedAnswerId1 == testLineHelper.correctAnswerId1 && testLineHelper.selectedAnswerId2 == testLineHelper.correctAnswerId2) {
                            correctAnswer()
                        } else {
                            wrongAnswer()
                        }
                    }
                }
                // Redraw so that colours, listeners and the sentence's active state follow the new
                // selection.
                setUpView()
            }
        }
    }


    private fun setupSentence(isActive: Boolean) {
        if (flexCard == null) {
            flexCard = FlexCardForWordHint(object : FLexCardForWordHintListener {
                override fun onWordClick(word: String) {
                    Log.e(TAG, "onWordClick: $word")
                }

                override fun onWordClick(wordView: WordViewDimensions, word: AdditionalWord) {
                    showWordHint.invoke(wordView, word)
                }

                override fun createWordView(): View {
                    // Each word view is inflated with no parent; the flex card places it in
                    // binding.flexLayout.
                    return layoutInflater.inflate(R.layout.flex_item_word_with_hint, null)
                }

            }, binding.flexLayout)
        }

        // Called on every redraw so the sentence's active state follows the current selections.
        flexCard?.updateSentence(
            testLineHelper.allWordsFromQuestion, allWordsCombinationsFromDb, isActive, grammarTestType
        )
    }


    fun bindView(
        testLineHelper: TestLineHelper,
        isShowBottomMargin: Boolean,
        allWordsCombinationsFromDb: List<AdditionalWord>,
        userAnswer: (Boolean) -> Boolean
    ) {

        this.userAnswer = userAnswer
        this.allWordsCombinationsFromDb = allWordsCombinationsFromDb
        this.testLineHelper = testLineHelper
        // The !! throws if the helper's grammar code has no matching Grammar.
        grammar = Grammar.getGrammarByGrammarCode(testLineHelper.grammarCode)!!
        // Sets the starting margin only; a later answer overrides it with userAnswer's return
        // value.
        binding.bottomMargin.visibility = if (isShowBottomMargin) View.VISIBLE else View.GONE

        setUpView()
    }


    companion object {
        private const val TAG = "GrammarTestViewHolder"
    }


}
