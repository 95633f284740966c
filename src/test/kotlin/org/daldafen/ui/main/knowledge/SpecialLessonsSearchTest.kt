package org.daldafen.ui.main.knowledge

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draritro.english_words.R
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.idleUntil
import org.daldafen.mainOnPolishCourse
import org.daldafen.ui.main.knowledge.specialLessons.SpecialLessonsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: the search of the knowledge base's Lessons page keeps the cards whose lesson matches it. */
@RunWith(RobolectricTestRunner::class)
class SpecialLessonsSearchTest {

    @Test
    fun searchFiltersTheLessons() {
        val (a, _) = mainOnPolishCourse()
        a.findViewById<View>(R.id.navigation_knowledge_base).performClick()
        idleUntil { a.findViewById<ViewPager>(R.id.pager) != null }
        a.findViewById<ViewPager>(R.id.pager).currentItem = KnowledgeType.SPECIAL_LESSONS.ordinal
        val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SpecialLessonsFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list_view)
        fun cards() = (0 until list.adapter!!.itemCount).map { TreeCardType.values()[list.adapter!!.getItemViewType(it)] }
        val search = a.findViewById<EditText>(R.id.search_view)

        val all = listOf(TreeCardType.ADD_MY_LESSON, TreeCardType.WORD_LESSON)
        idleUntil { cards() == all }
        assertEquals(all, cards())
        // "hob" keeps the Hobby lesson only.
        search.setText("hob")
        idleUntil { cards() == listOf(TreeCardType.WORD_LESSON) }
        assertEquals(listOf(TreeCardType.WORD_LESSON), cards())
        search.setText("zzz")
        idleUntil { cards().isEmpty() }
        assertEquals(emptyList<TreeCardType>(), cards())
        search.setText("")
        idleUntil { cards() == all }
        assertEquals(all, cards())
    }
}
