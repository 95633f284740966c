/*
 * Shows a welcome card before a grammar test. newInstance packs the grammar codes, the test type
 * name and a word-lessons flag into a Bundle, and onCreate reads them back. onViewCreated then
 * picks the title, lesson name and warning from the test type and starts a looping loading
 * animation. The host later calls showLoading and showFab to toggle a progress indicator and to
 * reveal an animated button that runs the given callback. Both methods read the nullable binding,
 * so they do nothing while no view exists.
 */
package org.daldafen.ui.lesson.grammar.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonCardInfoLoadingBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.Grammar
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.lesson.grammar.test.GrammarTestType.*
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseFragment::class)
class GrammarWelcomeFragment : Hilt_GrammarWelcomeFragment() {

    private var _binding: LessonCardInfoLoadingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var grammarCodes: List<String> = listOf()
    private lateinit var grammarTestType: GrammarTestType
    private var isAllWordsLessonsFinishedForGrammarTests: Boolean = false

    override val screen = Screen.GRAMMAR_WELCOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, so a fragment created without newInstance fails here. The test
        // type is rebuilt with valueOf, so the stored string must match an enum name exactly.
        arguments!!.let { args ->
            grammarCodes = args.getStringArrayList(GRAMMAR_CODE)!!
            grammarTestType = GrammarTestType.valueOf(args.getString(GRAMMAR_TEST_TYPE)!!)
            isAllWordsLessonsFinishedForGrammarTests =
                args.getBoolean(IS_ALL_WORDS_LESSONS_FINISHED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonCardInfoLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.grammar)
        when (grammarTestType) {
            SINGLE_LESSON -> {
                // Only the first code is used, and an empty list throws here. If the lookup finds
                // nothing, a null name is passed to the format string.
                val grammar = Grammar.getGrammarByGrammarCode(grammarCodes[0])
                binding.lessonName.text = getString(
                    R.string.lesson_name_no_number,
                    grammar?.getName(context)
                )
                binding.warning.setText(
                    if (!isAllWordsLessonsFinishedForGrammarTests) {
                        R.string.grammar_welcome_warning
                    } else {
                        R.string.welcome_warning_do_not_know_all_words
                    }
                )
                binding.warningContainer.isVisible = true
            }
            REPEAT_ALL -> binding.lessonName.setText(R.string.all_grammar_review)
            REPEAT_FAVOURITE -> binding.lessonName.setText(R.string.all_favorite_grammar_review)

            // Replaces the title set above with the test card title and shows the grammar label as
            // the lesson name.
            SEMESTER_TEST -> {
                binding.title.setText(R.string.test_card_title)
                binding.lessonName.setText(R.string.grammar)
            }

            else -> {}
        }
        binding.animation.setAnimation(R.raw.l_load_lesson_student_with_books)
        binding.animation.playAnimation()
    }

    fun showFab(onFabClick: () -> Unit) {
        // Does nothing when no view exists, for example after onDestroyView.
        _binding?.let { binding ->
            binding.fab.setOnClickListener { onFabClick() }
            val scaleAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fab_slide_in_from_right)
            binding.fab.isVisible = true
            binding.fab.startAnimation(scaleAnimation)
        }
    }

    fun showLoading(isShow: Boolean) {
        _binding?.loading?.isVisible = isShow
    }

    companion object {
        private const val GRAMMAR_CODE = "GRAMMAR_CODE"
        private const val GRAMMAR_TEST_TYPE = "GRAMMAR_TEST_TYPE"
        private const val IS_ALL_WORDS_LESSONS_FINISHED = "IS_ALL_WORDS_LESSONS_FINISHED"

        private const val TAG = "GrammarWelcomeFragment"

        @Suppress("UNCHECKED_CAST")
        fun newInstance(
            grammarCode: List<String>, grammarTestType: GrammarTestType,
            isAllWordsLessonsFinishedForGrammarTests: Boolean
        ): GrammarWelcomeFragment {
            val args = Bundle().apply {
                // The cast requires the caller to pass an ArrayList; any other List implementation
                // throws ClassCastException.
                putStringArrayList(GRAMMAR_CODE, grammarCode as ArrayList<String>)
                // Stored by name so that onCreate can rebuild it with valueOf.
                putString(GRAMMAR_TEST_TYPE, grammarTestType.name)
                putBoolean(IS_ALL_WORDS_LESSONS_FINISHED, isAllWordsLessonsFinishedForGrammarTests)
            }
            return GrammarWelcomeFragment().apply {
                arguments = args
            }
        }
    }
}
