package org.daldafen.ui.main.knowledge

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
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

    /**
     * An own lesson sits between the add card and Hobby; the search moves it from row 1 to row 0 without a rebind
     * (its content is unchanged), and a tap on it opens row 0 rather than reading the gone row 1.
     */
    @Test
    fun tapOnCardMovedBySearchOpensIt() {
        val (a, _) = mainOnPolishCourse { viewModel ->
            viewModel.lessonsRepository.insert(Lesson("my_1").apply { isMyLesson = true; myLessonName = "Cooking" })
        }
        a.findViewById<View>(R.id.navigation_knowledge_base).performClick()
        idleUntil { a.findViewById<ViewPager>(R.id.pager) != null }
        a.findViewById<ViewPager>(R.id.pager).currentItem = KnowledgeType.SPECIAL_LESSONS.ordinal
        val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SpecialLessonsFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list_view)
        // A later reload that changes a card's content rebinds the same holder instead of animating in a new one.
        list.itemAnimator = null
        idleUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        val cooking = list.findViewHolderForAdapterPosition(1)!!

        a.findViewById<EditText>(R.id.search_view).setText("cook")
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(0, cooking.bindingAdapterPosition)
        cooking.itemView.findViewById<View>(R.id.lesson_top_container).performClick()
        val preferences = MainPreferences(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("NAME", Context.MODE_PRIVATE))
        idleUntil { preferences.specialLessonsOpenCardPosition == 0 }
        assertEquals(0, preferences.specialLessonsOpenCardPosition)
    }
}
