/*
 * Shows the list of grammar topics in the knowledge base and opens a topic's theory screen when
 * one is tapped. Two activity-scoped view models drive it. The knowledge model supplies the
 * grammar models, the search text and the favourite flag. The main model receives FAB updates and
 * pro-dialog requests. Observers registered in onViewCreated push new items and the current filter
 * into one adapter that outlives the view, while the binding exists only between onCreateView and
 * onDestroyView.
 */
package org.daldafen.ui.main.knowledge.grammar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentKnowledgeTabBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarType
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.ui.main.knowledge.KnowledgeBaseViewModel
import org.daldafen.ui.main.knowledge.KnowledgeFragmentDirections
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class GrammarListFragment : Hilt_GrammarListFragment() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val knowledgeViewModel: KnowledgeBaseViewModel by activityViewModels()
    /**
     * Created only once in setUpGrammarList and kept when the view is recreated, so it survives
     * onDestroyView.
     */
    private var grammarListAdapter: GrammarListAdapter? = null
    /**
     * A null or false favourite flag gives the general list screen.
     */
    override val screen: Screen
        get() = if (knowledgeViewModel.isGrammarFavorite.value == true) Screen.KNOWLEDGE_BASE_GRAMMAR_LIST_FAVORITE else Screen.KNOWLEDGE_BASE_GRAMMAR_LIST
    /**
     * Keeps the last search text so it can be applied again when new models arrive; it starts
     * empty, which leaves the filter unset until text is observed.
     */
    private var filterText = ""
    private lateinit var layoutManager: LinearLayoutManager
    private var _binding: FragmentKnowledgeTabBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKnowledgeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to stop the RecyclerView being
        // destroyed from staying attached to it.
        binding.listView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        knowledgeViewModel.isGrammarFavorite
            .observe(viewLifecycleOwner) {
                // A null flag leaves the FAB unchanged.
                if (it != null) {
                    mainViewModel.updateFab(if (it) Screen.KNOWLEDGE_BASE_GRAMMAR_LIST_FAVORITE else Screen.KNOWLEDGE_BASE_GRAMMAR_LIST)
                }
            }
        // The non-null assertion means a null search value would throw here.
        knowledgeViewModel.searchGrammarText
            .observe(viewLifecycleOwner) { text: String? ->
                filterText = text!!
                if (grammarListAdapter != null) {
                    grammarListAdapter!!.filter?.filter(filterText)
                }
            }
        knowledgeViewModel.grammarModels
            .observe(viewLifecycleOwner) { grammarModels: List<GrammarModel> ->
                if (grammarListAdapter != null) {
                    grammarListAdapter!!.swapItems(grammarModels)
                }
                // The filter is applied again after the swap so the new items still respect the
                // current search instead of showing the full list.
                if (grammarListAdapter != null) {
                    grammarListAdapter!!.filter?.filter(filterText)
                }
            }

        // LiveData delivers values only once the view lifecycle is started, which comes after this
        // method, so the adapter created here exists before any observer runs.
        setUpGrammarList()
        knowledgeViewModel.initGrammar(mainViewModel)
    }

    private fun setUpGrammarList() {
        if (grammarListAdapter == null) {
            // The callbacks are, in order: tapping a topic opens its theory, the pro flag is
            // passed on to the pro dialog, and a locked topic opens the not-available dialog.
            grammarListAdapter = GrammarListAdapter(requireContext(), preferences, { grammar, itemView -> startGrammarTheory(grammar, itemView) },
                { this.showGrammarProDialog(it) }) { this.showGrammarNotAvailableDialog() }
        }
        layoutManager = LinearLayoutManager(context)
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = grammarListAdapter
    }

    private fun showGrammarNotAvailableDialog() {
        // The first action switches the main screen to PRO, and the second does nothing on
        // dismiss.
        AvailableInProVersionBottomDialog(
            R.string.dialog_lesson_not_available_title,
            R.string.dialog_lesson_not_available_info_1,
            R.string.dialog_lesson_not_available_info_2,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            { mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO) },
            { }
        ).show(requireActivity().supportFragmentManager, "grammarNotAvailable")
    }

    private fun showGrammarProDialog(isOnlyForPro: Boolean) {
        mainViewModel.showGrammarProDialog(isOnlyForPro)
    }

    fun showList() {
        binding.listView.visibility = View.VISIBLE
    }

    fun startGrammarTheory(grammar: Grammar, view: View) {
        // TENSE opens the big container, TENSE_VS opens the combined container, and every other
        // type opens the single container. Each one receives the grammar name and true.
        val action = when (grammar.grammarType) {
            GrammarType.TENSE -> KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToBigGrammarContainerFragment(grammar.name, true)
            GrammarType.TENSE_VS -> KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToCombinedBigGrammarContainerFragment(grammar.name, true)
            else -> KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToSingleGrammarContainerFragment(grammar.name, true)
        }
        // Links the tapped row to the theory screen as a shared element through the transition
        // name.
        val extras = FragmentNavigatorExtras(view to getString(R.string.transition_grammar_theory))
        findNavController().navigateSafe(action, extras)
    }

    companion object {
        private const val TAG = "GrammarListFragment"

        /**
         * Each read builds a new fragment.
         */
        val newInstance: GrammarListFragment
            get() = GrammarListFragment()
    }
}
