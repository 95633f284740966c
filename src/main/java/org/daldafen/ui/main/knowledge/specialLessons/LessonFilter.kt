/*
 * Narrows a list of lessons to those whose lesson code or display name contains the typed text,
 * ignoring case, and hands the matches to a callback. Android's Filter runs performFiltering off
 * the main thread and publishResults on the main thread, so the callback receives the results on
 * the UI thread.
 */
package org.daldafen.ui.main.knowledge.specialLessons

import android.widget.Filter
import org.daldafen.data.model.treeCard.TreeCardWordsLesson

class LessonFilter(
    private val lessons: List<TreeCardWordsLesson>,
    val getLessonName: (TreeCardWordsLesson) -> String,
    val filteredResult: (List<TreeCardWordsLesson>) -> Unit,
) : Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString().lowercase()
        val filteredList = ArrayList<TreeCardWordsLesson>()

        lessons.forEach {
            // An empty query matches every lesson, since any string contains the empty string.
            val isCodeContain = it.lesson.lessonCode.contains(query, true)
            val isNameContain = getLessonName(it).contains(query, true)

            if (isCodeContain || isNameContain) {
                filteredList.add(it)
            }
        }

        val results = FilterResults()
        results.values = filteredList
        results.count = filteredList.size

        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        val filteredList = if (results.values == null) {
            emptyList()
        } else {
            @Suppress("UNCHECKED_CAST")
            results.values as ArrayList<TreeCardWordsLesson>
        }

        filteredResult(filteredList)
    }
}
