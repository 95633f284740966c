/*
 * Shows one grammar topic as five swipeable, tabbed pages. onCreate reads the topic name and code
 * from the launching intent built by getNewInstance and puts the name in the toolbar. It then
 * fills a PagerAdapter with one GrammarTheoryViewPagerItemFragment per section, attaches the
 * adapter to the ViewPager and links the TabLayout to it. Every page gets the same grammar code
 * and differs only by its section index, 0 to 4, whose tab title comes from the matching string
 * resource.
 */
package org.daldafen.ui.lesson.grammar.theoryBig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.daldafen.utils.updateGrammarForDebug
import org.daldafen.ui.common.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class GrammarTheoryActivity : Hilt_GrammarTheoryActivity() {
    /**
     * Both stay null when the intent lacks the extra. A null code is still handed to every page
     * fragment, and it makes the pass button's click do nothing.
     */
    private var grammarCode: String? = null
    private var grammarName: String? = null

    lateinit private var mPagerAdapter: PagerAdapter

    /**
     * Pages are added in tab order, so the index given to each fragment matches its position in
     * the adapter. This must run before the adapter is set on the ViewPager, because pages added
     * later would need notifyDataSetChanged to appear.
     */
    private fun setupViewPager() {
        mPagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(
                grammarCode,
                0
            ), getString(R.string.description)
        )

        mPagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(
                grammarCode,
                1
            ), getString(R.string.theorems)
        )

        mPagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(
                grammarCode,
                2
            ), getString(R.string.negations)
        )

        mPagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(
                grammarCode,
                3
            ), getString(R.string.questions)
        )

        mPagerAdapter.addFragment(
            GrammarTheoryViewPagerItemFragment.newInstance(
                grammarCode,
                4
            ), getString(R.string.typical_words)
        )
    }

    override fun j(): Int {
        return R.layout.fragment_grammar_theory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        grammarName = intent.getStringExtra(GRAMMAR_NAME)
        grammarCode = intent.getStringExtra(GRAMMAR_CODE)

        findViewById<TextView>(R.id.toolbar_title).text = grammarName
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.pass_grammar).visibility = View.GONE
        findViewById<ImageView>(R.id.pass_grammar).setOnClickListener {
            // The click runs updateGrammarForDebug off the main thread, on Dispatchers.IO in a new
            // scope, with the current grammar code.
            CoroutineScope(Dispatchers.IO).launch {
                grammarCode?.let {
                    updateGrammarForDebug(this@GrammarTheoryActivity, it)
                }
            }
        }

        mPagerAdapter = PagerAdapter(supportFragmentManager)
        setupViewPager()

        findViewById<ViewPager>(R.id.pager).apply {
            adapter = mPagerAdapter
        }

        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager at this point.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.pager))
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment always fills together, so
     * one position indexes both lists; getCount follows the fragment list.
     */
    class PagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever the data set
         * changes, so all pages are recreated rather than reused.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    companion object {
        const val GRAMMAR_NAME = "grammar_name"
        const val GRAMMAR_CODE = "grammar_code"

        /**
         * The extras use the same keys that onCreate reads, so launching through this intent is
         * what fills the toolbar title and the code passed to the pages.
         */
        fun getNewInstance(aContext: Context, grammarName: String, grammarCode: String): Intent {
            return Intent(aContext, GrammarTheoryActivity::class.java).apply {
                putExtra(GRAMMAR_NAME, grammarName)
                putExtra(GRAMMAR_CODE, grammarCode)
            }
        }
    }
}
