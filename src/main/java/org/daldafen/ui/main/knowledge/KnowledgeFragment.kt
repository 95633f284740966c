/*
 * Hosts a tab pager that shows dictionary, grammar and special-lessons pages, with one search box
 * and one favorite toggle shared by all of them. The page fragments and the pager adapter are each
 * created once on first use, and kept in fields that are not cleared when the view goes away.
 * Search text is sent to the view-model field for the page now shown. selectPage changes the
 * toolbar controls and reports the screen to the main view model, both on resume and on page
 * change. The add button opens the user's own word lesson, but only for a signed-in user.
 */
package org.daldafen.ui.main.knowledge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentTabsContainerBinding

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.knowledge.dictionary.DictionaryFragment
import org.daldafen.ui.main.knowledge.grammar.GrammarListFragment
import org.daldafen.ui.main.knowledge.specialLessons.SpecialLessonsFragment
import org.daldafen.utils.Event
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class KnowledgeFragment : Hilt_KnowledgeFragment() {
    private var _binding: FragmentTabsContainerBinding? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView; the search watcher reads
     * _binding instead so it does not throw.
     */
    private val binding get() = _binding!!
    private var knowledgeViewPagerAdapter: KnowledgeViewPagerAdapter? = null
    private var dictionaryFragment: DictionaryFragment? = null
    private var grammarFragment: GrammarListFragment? = null
    private var specialLessonsFragment: SpecialLessonsFragment? = null
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val knowledgeViewModel: KnowledgeBaseViewModel by activityViewModels()
    /**
     * Builds the dictionary page only once, so the adapter and any later caller get the same
     * instance.
     */
    private val dictionaryF: DictionaryFragment
        get() {
            if (dictionaryFragment == null) {
                dictionaryFragment = DictionaryFragment.getNewInstance()
            }
            return dictionaryFragment!!
        }

    private val grammarF: GrammarListFragment
        get() {
            if (grammarFragment == null) {
                grammarFragment = GrammarListFragment.newInstance
            }
            return grammarFragment!!
        }

    private val specialLessonsF: SpecialLessonsFragment
        get() {
            if (specialLessonsFragment == null) {
                specialLessonsFragment = SpecialLessonsFragment.getNewInstance()
            }
            return specialLessonsFragment!!
        }

    /**
     * Picks the branch by comparing the pager index with KnowledgeType ordinals; any index that is
     * neither grammar nor special lessons is handled as the dictionary.
     */
    private fun selectPage(currentItem: Int) {
        if (currentItem == KnowledgeType.GRAMMAR.ordinal) {
            binding.addItem.visibility = View.GONE
            binding.endMargin.visibility = View.GONE
            binding.favorite.visibility = View.VISIBLE
            // Each page sets its icon state here; the isSelectFavoriteIcon observer also updates
            // the dictionary state.
            binding.favorite.isSelected = (knowledgeViewModel.isGrammarFavorite.value == true)
            binding.favorite.contentDescription = getString(R.string.show_favorite_grammar)
            binding.searchView.hint = getString(R.string.search_grammar)
            // The favorite flag picks which Screen variant is reported, so the favorites list and
            // the full list are reported as separate screens.
            mainViewModel.updateFab(if (knowledgeViewModel.isGrammarFavorite.value == true) Screen.KNOWLEDGE_BASE_GRAMMAR_LIST_FAVORITE else Screen.KNOWLEDGE_BASE_GRAMMAR_LIST)
        } else if (currentItem == KnowledgeType.SPECIAL_LESSONS.ordinal) {
            binding.addItem.visibility = View.GONE
            binding.favorite.visibility = View.GONE
            // The end margin is visible only on this page, where neither the favorite icon nor the
            // add icon is shown.
            binding.endMargin.visibility = View.VISIBLE
            binding.searchView.hint = getString(R.string.search_lesson)
            mainViewModel.updateFab(Screen.KNOWLEDGE_BASE_SPECIAL_LESSONS)
        } else {
            binding.addItem.visibility = View.VISIBLE
            binding.endMargin.visibility = View.GONE
            binding.favorite.visibility = View.VISIBLE
            binding.favorite.isSelected = (knowledgeViewModel.isSelectFavoriteIcon.value == true)
            binding.favorite.contentDescription = getString(R.string.show_favorite_words)
            binding.searchView.hint = getString(R.string.search_words)
            mainViewModel.updateFab(if (knowledgeViewModel.isSelectFavoriteIcon.value == true) Screen.KNOWLEDGE_BASE_DICTIONARY_FAVORITE else Screen.KNOWLEDGE_BASE_DICTIONARY)
        }
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(p0: Editable?) {
            // Text made only of whitespace counts as blank, so for input like "  " the clear
            // button stays hidden.
            _binding?.close?.visibility = if (p0.toString().isBlank()) View.GONE else View.VISIBLE
            // If _binding is null, currentItem is null and matches no ordinal, so the text goes to
            // searchWordsText.
            when (_binding?.pager?.currentItem) {
                KnowledgeType.GRAMMAR.ordinal -> knowledgeViewModel.searchGrammarText.value = p0.toString()
                KnowledgeType.SPECIAL_LESSONS.ordinal -> knowledgeViewModel.searchSpecialLessonsText.value = p0.toString()
                else -> knowledgeViewModel.searchWordsText.value = p0.toString()
            }
        }
    }

    private fun showMyWordsLesson(viewContainer: View) {
        // Only a signed-in user can navigate; anyone else gets a long toast instead.
        if (Firebase.auth.currentUser != null) {
            val directions = KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToMyLessonDest("my_words")
            // Maps the clicked view to the shared transition name, so the lesson screen can
            // animate from that view.
            val extras = FragmentNavigatorExtras(viewContainer to getString(R.string.transition_my_lesson))
            findNavController().navigateSafe(directions, extras)
        } else {
            Toast.makeText(
                requireContext(),
                getText(R.string.login_to_add_my_lesson),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override val screen: Screen = Screen.KNOWLEDGE_BASE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exit and reenter use the same duration resource, so leaving for an item and coming back
        // scale at the same speed.
        exitTransition = MaterialElevationScale(false).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }
    }

    /**
     * Creating the adapter needs childFragmentManager and resources, so it must only be read while
     * the fragment is attached.
     */
    val adapter: KnowledgeViewPagerAdapter
        get() {
            if (knowledgeViewPagerAdapter == null) {
                knowledgeViewPagerAdapter = KnowledgeViewPagerAdapter(
                    childFragmentManager, resources, grammarF,
                    dictionaryF, specialLessonsF
                )
            }
            return knowledgeViewPagerAdapter!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabsContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Runs only when the fragment itself is destroyed, not when just its view is torn down,
        // for example while another destination is on top.
        knowledgeViewModel.cleanup()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no views are held once the view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Applies the page state here because onPageSelected skips selectPage while the fragment
        // is not resumed.
        selectPage(binding.pager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.addTextChangedListener(searchWatcher)
        with(binding.pager) {
            // With a limit of 3, pages next to the current one are kept alive instead of being
            // rebuilt as the user swipes.
            offscreenPageLimit = 3
            adapter = this@KnowledgeFragment.adapter
        }
        // The page titles come from the adapter; the tabs are how the user switches pages.
        binding.tabLayout.setupWithViewPager(binding.pager)
        knowledgeViewModel.isSelectFavoriteIcon.observe(viewLifecycleOwner) {
            binding.favorite.isSelected = it
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Clearing the text runs the search watcher, which hides the clear button and
                // writes an empty query.
                binding.searchView.setText("")
                if (isResumed) {
                    selectPage(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        binding.close.setOnClickListener {
            binding.searchView.setText("")
        }
        binding.favorite.setOnClickListener {
            when (binding.pager.currentItem) {
                KnowledgeType.GRAMMAR.ordinal -> knowledgeViewModel.onFavoriteGrammarClick()
                // Special lessons have no favorite filter, and selectPage hides the icon on that
                // page.
                KnowledgeType.SPECIAL_LESSONS.ordinal -> Unit
                else -> knowledgeViewModel.onFavoriteWordsClick.value = Event(Unit)
            }
        }
        binding.addItem.setOnClickListener { showMyWordsLesson(it) }
        // Holds back the enter transition until the first draw, so the returning transition runs
        // only after the pager has been laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    companion object {
        const val TAG = "KnowledgeFragment"
    }
}
