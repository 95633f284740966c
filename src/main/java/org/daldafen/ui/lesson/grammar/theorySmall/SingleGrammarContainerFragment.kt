/*
 * Shows one grammar theory page. onCreate picks the Grammar either from a plain bundle key set by
 * newInstance or from navigation args. On the navigation-args path it may also set up a
 * shared-element enter transition. onViewCreated then configures the shared FAB, inflates that
 * grammar's layout from resources localised to the user's language, and wires the back, favorite
 * and bug-report buttons. The lateinit grammar must be set in onCreate before any view code reads
 * it, and binding is valid only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.lesson.grammar.theorySmall

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGrammarSingleContainerBinding

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.data.model.types.BugType
import org.daldafen.data.model.types.Grammar
import org.daldafen.ui.dialog.center.BugReportCenterDialog
import org.daldafen.ui.lesson.grammar.test.GrammarTestListener
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.getLocalisedResource
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SingleGrammarContainerFragment : Hilt_SingleGrammarContainerFragment() {

    /**
     * Passed to updateFab so the activity's shared FAB state is tied to this page.
     */
    override val screen: Screen
        get() = Screen.GRAMMAR_SINGLE_PAGE

    private var _binding: FragmentGrammarSingleContainerBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so callbacks must not outlive
     * the view.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    lateinit var grammar: Grammar
    /**
     * Stays null unless the host activity implements GrammarTestListener; back clicks then only
     * reach the view model.
     */
    private var grammarTestListener: GrammarTestListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GrammarTestListener) {
            grammarTestListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The newInstance key wins; only when it is absent or unmatched does the code fall back to
        // navigation args, and only that path can configure the container transform.
        grammar = Grammar.getGrammarByGrammarCode(arguments?.getString(GRAMMAR_CODE))
            ?: run {
                // navArgs reads the fragment arguments lazily through fromBundle, which throws if
                // grammarType is missing.
                val args: SingleGrammarContainerFragmentArgs by navArgs()
                if (args.isStartedWithAnimationSharedElement) {
                    sharedElementEnterTransition = MaterialContainerTransform().apply {
                        drawingViewId = R.id.nav_host_fragment_activity_main
                        duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                        scrimColor = Color.TRANSPARENT
                        setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
                    }
                }
                Grammar.valueOf(args.grammarType)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGrammarSingleContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With tests, the FAB says start test and carries grammar.code. Without tests it carries
        // an empty code and the done icon.
        if (grammar.isTestsAvailable) {
            mainViewModel.updateFab(screen, R.string.start_test, grammar.code, R.drawable.ic_arrow_next, true)
        } else {
            mainViewModel.updateFab(screen, R.string.lesson_without_tests, "", R.drawable.ic_done_white, true)
        }

        inflateContent()

        // The listener, if any, is told first, then the view model handles the navigation back.
        binding.backButton.root.setOnClickListener {
            grammarTestListener?.back()
            mainViewModel.back()
        }

        binding.addToFavorite.isSelected = grammar.isFavorite
        binding.addToFavorite.setOnClickListener { onFavoriteClick(grammar) }

        binding.reportBug.setOnClickListener {
            // The dialog opens only while an activity is attached; otherwise the click does
            // nothing.
            activity?.supportFragmentManager?.let { manager ->
                BugReportCenterDialog(object : BugReportCenterDialog.BugReportDialogListener {
                    override fun reportBug(comment: String) {
                        // If the fragment has lost its context by the time the comment is
                        // submitted, nothing is saved and no toast is shown.
                        context?.let { ctx ->
                            getLocalisedResource(ctx, preferences.userLanguage).let {
                                // The language code comes from the localised resources, so the
                                // report is tagged with the user's chosen language rather than the
                                // device locale.
                                firestoreHelper.saveBugReportToCloud(
                                    it.getString(R.string.language_code),
                                    "type" to BugType.GRAMMAR_THEORY.name,
                                    "code" to "Grammar theory: ${grammar.code}",
                                    "comment" to comment
                                )
                            }
                            Toast.makeText(ctx, ctx.getString(R.string.thanks_for_report_bug), Toast.LENGTH_SHORT).show()
                        }
                    }
                }).show(manager, "report bug")
            }
        }
    }

    /**
     * Both the button state and the in-memory flag are flipped from the old value, so they stay
     * consistent with the stored preference. Example: favorite true leads to remove, the button is
     * deselected, and the flag becomes false.
     */
    private fun onFavoriteClick(grammarType: Grammar) {
        if (grammarType.isFavorite) {
            preferences.removeGrammarFromFavorite(grammarType)
        } else {
            preferences.addGrammarToFavorite(grammarType)
        }
        binding.addToFavorite.isSelected = !grammarType.isFavorite
        grammarType.isFavorite = !grammarType.isFavorite
    }

    private fun inflateContent() {
        val resource = getLocalisedResource(requireContext(), preferences.userLanguage)
        val layout = resource.getLayout(grammar.layoutRes)
        // use closes the XmlResourceParser after inflation. With a null root, the content gets the
        // container's default layout params when added.
        val content = layout.use { requireActivity().layoutInflater.inflate(it, null, false) }
        // Clears anything already in the container so exactly one content view remains.
        binding.container.removeAllViews()
        binding.container.addView(content)
    }

    companion object {
        const val TAG = "SingleGrammarContainerFragment"
        private const val GRAMMAR_CODE = "grammar_code"

        /**
         * Fragments built here carry GRAMMAR_CODE, so onCreate never reads navArgs for them and
         * sets no enter transition.
         */
        fun newInstance(grammarCode: String) = SingleGrammarContainerFragment().apply {
            arguments = Bundle().apply { putString(GRAMMAR_CODE, grammarCode) }
        }
    }
}
