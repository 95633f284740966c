/*
 * Shows the theory for one grammar topic as five swipeable tabs, under a toolbar for going back,
 * toggling the favourite and reporting a bug. onCreate picks the grammar first from the grammar
 * code argument set by newInstance, and otherwise from navigation arguments. It must be set before
 * onViewCreated reads it. onViewCreated configures the activity's floating button through the
 * shared view model and wires the toolbar. It then fills the nested PagerAdapter with one page
 * fragment per tab and attaches it to the pager and tab layout. The binding exists only between
 * onCreateView and onDestroyView.
 */
package org.daldafen.ui.lesson.grammar.theoryBig

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGrammarBigContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.BugType
import org.daldafen.data.model.types.Grammar
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.dialog.center.BugReportCenterDialog
import org.daldafen.ui.lesson.grammar.test.GrammarTestListener
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.getLocalisedResource

@AndroidEntryPoint(BaseFragment::class)
class BigGrammarContainerFragment : Hilt_BigGrammarContainerFragment() {

    //Properties
    lateinit var grammar: Grammar

    /**
     * Set only when the host activity implements GrammarTestListener; otherwise it stays null and
     * back clicks reach only the view model.
     */
    private var grammarTestListener: GrammarTestListener? = null
    private lateinit var pagerAdapter: PagerAdapter

    private var _binding: FragmentGrammarBigContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentGrammarBigContainerBinding get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override val screen: Screen = Screen.GRAMMAR_SINGLE_PAGE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GrammarTestListener) {
            grammarTestListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The code stored by newInstance is tried first; when it yields null, the fragment falls
        // back to navigation arguments.
        var grammar = Grammar.getGrammarByGrammarCode(arguments?.getString(GRAMMAR_CODE))

        if (grammar == null) {
            val args: BigGrammarContainerFragmentArgs by navArgs()

            // The container transform is attached only on the navigation path, so a fragment built
            // with newInstance never gets a shared-element enter transition.
            if (args.isStartedWithAnimationSharedElement) {
                sharedElementEnterTransition = MaterialContainerTransform().apply {
                    drawingViewId = R.id.nav_host_fragment_activity_main
                    duration =
                        resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                    scrimColor = Color.TRANSPARENT
                    setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
                }
            }

            // Enum valueOf throws IllegalArgumentException when grammarType names no Grammar
            // constant.
            grammar = Grammar.valueOf(args.grammarType)
        }

        this.grammar = grammar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGrammarBigContainerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels the activity-wide button with the start-test text and next arrow, and passes this
        // grammar's code together with the screen.
        mainViewModel.updateFab(
            screen,
            R.string.start_test,
            grammar.code,
            R.drawable.ic_arrow_next,
            true
        )

        // Each click notifies the listener first and then the shared view model.
        binding.backButton.root.setOnClickListener {
            grammarTestListener?.back()
            mainViewModel.back()
        }

        //Work toolbar
        binding.addToFavorite.isSelected = grammar.isFavorite

        binding.addToFavorite.setOnClickListener { onFavoriteClick(grammar) }

        binding.reportBug.setOnClickListener {
            // Does nothing when the fragment is not attached to an activity.
            activity?.supportFragmentManager?.let { fragmentManager ->
                BugReportCenterDialog(object : BugReportCenterDialog.BugReportDialogListener {
                    override fun reportBug(comment: String) {
                        context?.let {
                            // The language code sent with the report is read from resources
                            // localised to the user's chosen language in preferences, not the
                            // device locale.
                            val languageResource =
                                getLocalisedResource(it, preferences.userLanguage)
                            firestoreHelper.saveBugReportToCloud(
                                languageResource.getString(R.string.language_code),
                                "type" to BugType.GRAMMAR_THEORY.name,
                                "code" to "Grammar theory: ${grammar.code}",
                                "comment" to comment,
                            )
                            Toast.makeText(
                                it,
                                it.getString(R.string.thanks_for_report_bug),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }).show(fragmentManager, "report bug")
            }
        }

        //Title
        binding.toolbarTitle.text = grammar.getName(context)

        // Uses childFragmentManager so the pages live inside this fragment. A new adapter is built
        // on every view creation, so its lists start empty each time.
        pagerAdapter = PagerAdapter(childFragmentManager)

        // Pages are added before the adapter is assigned, so the pager sees all five when it first
        // reads the count.
        setupViewPager()
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    /**
     * Preferences are updated from the state before the toggle. Example: isFavorite false calls
     * addGrammarToFavorite, then the button becomes selected and isFavorite becomes true.
     */
    private fun onFavoriteClick(grammarType: Grammar) {
        if (grammarType.isFavorite) {
            preferences.removeGrammarFromFavorite(grammarType)
        } else {
            preferences.addGrammarToFavorite(grammarType)
        }

        // Must run before the next line, since both negate the old value.
        binding.addToFavorite.isSelected = !grammarType.isFavorite
        grammarType.isFavorite = !grammarType.isFavorite
    }


    /**
     * Each page gets index 0 to 4, and the titles are added in the same order, so an index always
     * matches its tab title.
     */
    private fun setupViewPager() {
        pagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(grammar.code, 0),
            getString(R.string.description)
        )
        pagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(grammar.code, 1),
            getString(R.string.theorems)
        )
        pagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(grammar.code, 2),
            getString(R.string.negations)
        )
        pagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(grammar.code, 3),
            getString(R.string.questions)
        )
        pagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(grammar.code, 4),
            getString(R.string.typical_words)
        )
    }


    /**
     * Keeps pages and titles in two parallel lists that addFragment grows together, so one
     * position indexes both.
     */
    class PagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        private val mFragmentList: MutableList<Fragment> = mutableListOf()
        private val mFragmentTitleList: MutableList<String> = mutableListOf()

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
         * rebuild it.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }


    companion object {
        private const val GRAMMAR_CODE = "grammar_code"
        const val TAG = "SingleGrammarContainerFragment"

        /**
         * Stores the code under GRAMMAR_CODE, which onCreate reads before falling back to
         * navigation arguments.
         */
        fun newInstance(grammarCode: String): BigGrammarContainerFragment =
            BigGrammarContainerFragment().apply {
                arguments = bundleOf(GRAMMAR_CODE to grammarCode)
            }
    }
}
