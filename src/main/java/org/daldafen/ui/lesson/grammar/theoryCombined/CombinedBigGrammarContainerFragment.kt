/*
 * Shows a combined grammar topic as two tabbed theory pages, one for each half of a code of the
 * form "<first>_v_<second>". onCreate resolves the Grammar from the fragment's own arguments,
 * which newInstance sets, or otherwise from navigation arguments, where it may also install a
 * container-transform enter transition. onViewCreated then sets up the activity's FAB and the
 * toolbar buttons. It fills the nested PagerAdapter through setupViewPager before attaching it to
 * the ViewPager and TabLayout. The binding is valid only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.lesson.grammar.theoryCombined

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import org.daldafen.ui.dialog.center.BugReportCenterDialog
import org.daldafen.ui.lesson.grammar.test.GrammarTestListener
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.getLocalisedResource
import org.daldafen.utils.getStringByResourceName
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CombinedBigGrammarContainerFragment : Hilt_CombinedBigGrammarContainerFragment() {

    /**
     * Set in onCreate and read later by onViewCreated and setupViewPager; reading it before
     * onCreate throws because it is lateinit.
     */
    internal lateinit var grammar: Grammar

    private var _binding: FragmentGrammarBigContainerBinding? = null
    /**
     * Throws outside the view lifecycle, since _binding is null before onCreateView and after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    override val screen = Screen.GRAMMAR_SINGLE_PAGE
    private var grammarTestListener: GrammarTestListener? = null

    private lateinit var pagerAdapter: PagerAdapter
    private val mainViewModel: MainActivityViewModel by activityViewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements GrammarTestListener is kept; otherwise the back button
        // reaches only the view model.
        if (context is GrammarTestListener) grammarTestListener = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument written by newInstance under GRAMMAR_CODE takes priority over navigation
        // arguments.
        val grammarCode: String? = arguments?.getString(GRAMMAR_CODE)
        var grammarByCode = Grammar.getGrammarByGrammarCode(grammarCode)
        // A null lookup result sends control to the navigation-argument path.
        if (grammarByCode == null) {
            // The navArgs delegate is declared here, so fragments built by newInstance with a
            // known code never read navigation arguments.
            val navArgs: CombinedBigGrammarContainerFragmentArgs by navArgs()
            // The container transform is installed only when navigation came from a shared-element
            // click.
            if (navArgs.isStartedWithAnimationSharedElement) {
                val materialContainerTransform = MaterialContainerTransform().apply {
                    drawingViewId = R.id.nav_host_fragment_activity_main
                    duration =
                        resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                    // A transparent scrim and background-coloured containers let the expanding
                    // item blend into the screen.
                    scrimColor = Color.TRANSPARENT
                    setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
                }
                sharedElementEnterTransition = materialContainerTransform
            }
            // Looks up the Grammar by the name passed in the navigation arguments.
            grammarByCode = Grammar.valueOf(navArgs.grammarType)
        }
        grammar = grammarByCode

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGrammarBigContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained while the
        // fragment lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The FAB gets this grammar's code, so its "start test" action targets the grammar on
        // screen.
        mainViewModel.updateFab(
            screen = screen,
            fabText = R.string.start_test,
            code = grammar.code,
            icon = R.drawable.ic_arrow_next,
            updateMainCards = true
        )

        binding.backButton.root.setOnClickListener {
            // The listener is notified before the shared view model handles the back action.
            grammarTestListener?.back()
            mainViewModel.back()
        }
        binding.addToFavorite.visibility = View.GONE

        binding.reportBug.setOnClickListener {
            // When the fragment has no activity, the click does nothing.
            activity?.supportFragmentManager?.let {
                BugReportCenterDialog(object : BugReportCenterDialog.BugReportDialogListener {
                    override fun reportBug(comment: String) {
                        // If the fragment was detached before the comment was sent, the report is
                        // neither saved nor acknowledged.
                        context?.let { context ->
                            firestoreHelper.saveBugReportToCloud(
                                getLocalisedResource(context, preferences.userLanguage)
                                    .getString(R.string.language_code),
                                "type" to BugType.GRAMMAR_THEORY.name,
                                "code" to "Grammar theory: ${grammar.code}",
                                "comment" to comment,
                            )
                            Toast.makeText(
                                context,
                                context.getString(R.string.thanks_for_report_bug),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }).show(it, "report bug")
            }
        }

        binding.toolbarTitle.setText(R.string.theory)



        // Uses childFragmentManager so the page fragments belong to this fragment, not to the
        // activity.
        pagerAdapter = PagerAdapter(childFragmentManager)
        // Filled before being set on the pager, so the pager sees both pages on its first query.
        setupViewPager()
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    // The combined grammar code has the form "<first>_v_<second>"; each part gets its own page.
    private fun setupViewPager() {
        // For "present_simple_v_present_continuous" the separator sits at index 14, giving
        // "present_simple" and, from index 17, "present_continuous". A code without "_v_" gives -1
        // here and makes the next substring call throw.
        val separatorIndex = grammar.code.indexOf("_v_")
        val firstCode = grammar.code.substring(0, separatorIndex)
        val secondCode = grammar.code.substring(separatorIndex + 3)
        // Each tab title comes from the string resource named "grammar_" plus that part's code.
        pagerAdapter.addFragment(
            GrammarTheoryCombinedViewPagerItemFragment.newInstance(firstCode),
            getStringByResourceName(context, "grammar_$firstCode")
        )
        pagerAdapter.addFragment(
            GrammarTheoryCombinedViewPagerItemFragment.newInstance(secondCode),
            getStringByResourceName(context, "grammar_$secondCode")
        )
    }


    companion object {
        const val TAG = "CombinedBigGrammarContainerFragment"
        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val GRAMMAR_CODE = "grammar_code"


        fun newInstance(grammarCode: String) =
            CombinedBigGrammarContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(GRAMMAR_CODE, grammarCode)

                }
            }
    }


    /**
     * Keeps pages and titles in two parallel lists, where index i of both describes the same tab.
     */
    class PagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int) = mFragmentList[position]

        override fun getCount() = mFragmentList.size

        /**
         * Appends to both lists together so that page positions and titles stay aligned.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int) = mFragmentTitleList[position]

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager rebuild every page whenever the data set changes.
            return POSITION_NONE
        }
    }
}
