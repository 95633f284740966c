/*
 * Binds an available grammar item into a lesson card and decides what a tap on it does. bindView
 * fills the title, the label, the icon, an alternating background and a transition name, then
 * calls setup. setup sets up the progress dots and a click listener. On click, the listener either
 * opens theory through startGrammarTheory, shows the pro dialog through showGrammarProDialog, or
 * starts a test. The number of free tests is read once per holder from a remote value; it caps the
 * dot count and gates test starts.
 */
package org.daldafen.ui.main.knowledge.grammar.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeGrammarAvailableBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarType
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.main.knowledge.grammar.GrammarModel
import org.daldafen.utils.GRAMMAR_VS_ONLY_PRO
import org.daldafen.utils.HOW_MANY_GRAMMAR_TESTS_FOR_FREE
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.startGrammarTest

class GrammarAvailableViewHolder(
    val v: View,
    val preferences: MainPreferences,
    val startGrammarTheory: (grammar: Grammar, view: View) -> Unit,
    val showGrammarProDialog: (onlyPro: Boolean) -> Unit,
) : RecyclerView.ViewHolder(v) {

    private val binding = ItemKnowledgeGrammarAvailableBinding.bind(v)

    /**
     * Lazy, so the remote value is read on first use and then cached for this holder's lifetime.
     */
    private val howManyGrammarTestsForFree by lazy { HOW_MANY_GRAMMAR_TESTS_FOR_FREE.getRemoteValue() }

    /**
     * Odd positions get the variant colour and even ones the normal colour, giving striped rows;
     * for example, position 3 uses card_backgroundVariant.
     */
    private fun setMainLayoutBackground(position: Int) {
        binding.mainCardLesson.mainCardView.backgroundTintList =
            if (position % 2 == 1) {
                ContextCompat.getColorStateList(itemView.context, R.color.card_backgroundVariant)
            } else {
                ContextCompat.getColorStateList(itemView.context, R.color.card_background)
            }
    }

    private fun setup(grammarModel: GrammarModel) {
        // With zero tests the bar is hidden. Otherwise the dot count is capped at the free limit:
        // 8 tests with a limit of 5 draw 5 dots, while progress is the finished count unchanged.
        if (grammarModel.howManyTests == 0) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.initDotsWithProgress(
                howManyDots = if (grammarModel.howManyTests > howManyGrammarTestsForFree) howManyGrammarTestsForFree else grammarModel.howManyTests,
                progress = grammarModel.howManyTestsFinished
            )
            binding.progressBar.visibility = View.VISIBLE
        }

        binding.mainCardLesson.root.contentDescription = grammarModel.grammar.getName(v.context)
        // The checks run in order: theory, then the pro-only block, then the free-test limit. So a
        // theory item never reaches the pro checks.
        binding.mainCardLesson.root.setOnClickListener {
            // A positive layoutRes, or the values -3 or -4, opens theory. Every other value falls
            // through to the test handling below.
            if (grammarModel.grammar.layoutRes > 0 || grammarModel.grammar.layoutRes == -3 || grammarModel.grammar.layoutRes == -4) {
                // theory
                startGrammarTheory(grammarModel.grammar, it)
            } else if (grammarModel.grammar.onlyPro && GRAMMAR_VS_ONLY_PRO.getRemoteValue() && !IS_DALDAFEN_PRO) {
                // daldafen pro
                showGrammarProDialog(true)
            } else {
                // A non-pro user is stopped once finished tests reach the limit. For example, 5
                // finished with a limit of 5 shows the dialog with false. A grammar with no tests
                // starts nothing.
                if (grammarModel.howManyTestsFinished >= howManyGrammarTestsForFree && !IS_DALDAFEN_PRO) {
                    // check if free tests finished
                    showGrammarProDialog(false)
                } else {
                    // start test
                    if (grammarModel.howManyTests > 0) startGrammarTest(v.context, grammarModel.grammar.code)
                }
            }
        }
    }

    fun bindView(position: Int, grammarModel: GrammarModel) {
        val name = grammarModel.grammar.getName(v.context)
        val example = grammarModel.grammar.getExample(v.context)
        val translation = grammarModel.grammar.getTranslation(v.context)

        // The transition name embeds the grammar code. This card root is the view handed to
        // startGrammarTheory on click.
        binding.mainCardLesson.root.transitionName =
            v.resources.getString(R.string.transition_grammar_theory_item, grammarModel.grammar.code)

        // Tenses always show the translation. Other types show the example and hide the label when
        // the example is blank.
        if (grammarModel.grammar.grammarType == GrammarType.TENSE) {
            binding.mainCardLesson.label.text = translation
            binding.mainCardLesson.label.visibility = View.VISIBLE
        } else {
            binding.mainCardLesson.label.visibility = if (example.isBlank()) View.GONE else View.VISIBLE
            binding.mainCardLesson.label.text = example
        }
        binding.mainCardLesson.title.text = name
        binding.mainCardLesson.lessonIcon.setImageResource(grammarModel.grammar.iconRes)
        // Background and click setup run after the text and icon are filled.
        setMainLayoutBackground(position)
        setup(grammarModel)
    }

    companion object {
        private const val TAG = "GrammarAvailableViewHolder"
    }
}
