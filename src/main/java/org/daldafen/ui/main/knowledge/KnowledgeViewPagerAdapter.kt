/*
 * Maps pager positions to the three knowledge-base fragments through KnowledgeType ordinals, so
 * the enum's order fixes both the page order and the titles. The caller creates the fragments and
 * passes them in, so every position always returns the same instance.
 */
package org.daldafen.ui.main.knowledge

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.daldafen.ui.main.knowledge.dictionary.DictionaryFragment
import org.daldafen.ui.main.knowledge.grammar.GrammarListFragment
import org.daldafen.ui.main.knowledge.specialLessons.SpecialLessonsFragment

/**
 * The three pages of the knowledge base, placed by KnowledgeType ordinal.
 */
class KnowledgeViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val resources: Resources,
    private val grammarFragment: GrammarListFragment,
    private val dictionaryFragment: DictionaryFragment,
    private val specialLessonsFragment: SpecialLessonsFragment
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count follows the enum. A new KnowledgeType without a branch in getItem stops compiling,
     * because that `when` must cover every value.
     */
    override fun getCount(): Int = KnowledgeType.values().size

    override fun getItem(position: Int): Fragment = when (KnowledgeType.values()[position]) {
        KnowledgeType.GRAMMAR -> grammarFragment
        KnowledgeType.DICTIONARY -> dictionaryFragment
        KnowledgeType.SPECIAL_LESSONS -> specialLessonsFragment
    }

    override fun getPageTitle(position: Int): CharSequence =
        resources.getString(KnowledgeType.values()[position].titleRes)
}
