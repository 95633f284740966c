/*
 * Shows a searchable RecyclerView list that starts with an add-lesson row, followed by the user's
 * own lessons and then the special lessons, each special lesson shown as available or locked.
 * swapItems stores the full list and the free-lesson names but leaves the shown rows alone. Those
 * rows change only when a filter from getFilter publishes results, which updateData diffs against
 * the current rows and dispatches, so a filter has to run after swapItems for new data to appear.
 * getItemViewType and onBindViewHolder make the same row-kind decision, and the holder casts
 * during binding depend on that match.
 */
package org.daldafen.ui.main.knowledge.specialLessons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.LessonName
import org.daldafen.ui.main.knowledge.specialLessons.viewHolder.AddLessonLessonViewHolder
import org.daldafen.ui.main.knowledge.specialLessons.viewHolder.SpecialLessonAvailableViewHolder
import org.daldafen.ui.main.knowledge.specialLessons.viewHolder.SpecialLessonNotAvailableViewHolder
import org.daldafen.utils.IS_DALDAFEN_PRO

class SpecialLessonsAdapter(
    val context: Context,
    val preferences: MainPreferences,
    val showMyLesson: (
        lesson: Lesson,
        viewWrapSelectableItem: View,
    ) -> Unit,
    val showPreWords: (
        lesson: Lesson,
        btnAction: View,
    ) -> Unit,
    val showPreGames: (
        cardId: Int,
        lesson: Lesson,
        btnAction: View,
    ) -> Unit,
    val showLessonNotAvailable: () -> Unit,
    val fixWordsSeparator: (lesson: Lesson) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Full list built by swapItems; every filter searches this list, not the shown rows.
     */
    private var originalData: List<TreeCardWordsLesson> = emptyList()
    /**
     * Rows currently shown; only updateData replaces them.
     */
    private var filteredData: List<TreeCardWordsLesson> = emptyList()
    private var specialLessonsForFree: List<LessonName> = emptyList()
    /**
     * Name lookup used when matching a query. Until swapItems sets it, every name is empty, so a
     * non-empty query can match only lesson codes.
     */
    private var getLessonName: (TreeCardWordsLesson) -> String = { "" }

    /**
     * With IS_DALDAFEN_PRO every special lesson is available; otherwise only those in the free list
     * are.
     */
    private fun isLessonAvailable(lesson: LessonName): Boolean =
        IS_DALDAFEN_PRO || lesson in specialLessonsForFree

    override fun getItemCount(): Int = filteredData.size

    /**
     * The order of checks matters: an empty lessonCode wins over isMyLesson, and the user's own
     * lessons skip the availability check. A special lesson that reaches the last branch must
     * carry a lessonName, because it is read with !!.
     */
    override fun getItemViewType(position: Int): Int {
        val data = filteredData[position]

        return if (data.lesson.lessonCode == "") {
            SpecialLessonType.ADD_NEW_LESSON.ordinal
        } else if (data.lesson.isMyLesson) {
            SpecialLessonType.MY_LESSON.ordinal
        } else {
            if (isLessonAvailable(data.lesson.lessonName!!)) {
                SpecialLessonType.SPECIAL_LESSON_AVAILABLE.ordinal
            } else {
                SpecialLessonType.SPECIAL_LESSON_NOT_AVAILABLE.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseData = filteredData[position]

        if (baseData.lesson.lessonCode == "") {
            val viewHolderData = (holder as AddLessonLessonViewHolder)

            viewHolderData.init(
                card = baseData,
                onClick = { view ->
                    showMyLesson(baseData.lesson, view)
                },
            )
        } else {
            // This must agree with getItemViewType. Own lessons and available special lessons were
            // created as SpecialLessonAvailableViewHolder and locked ones as
            // SpecialLessonNotAvailableViewHolder; otherwise the casts below throw
            // ClassCastException.
            val isMyLesson = baseData.lesson.isMyLesson
            val lessonName = baseData.lesson.lessonName
            val isAvailable =
                isMyLesson || (lessonName != null && isLessonAvailable(lessonName))

            if (!isAvailable) {
                (holder as SpecialLessonNotAvailableViewHolder)
                    .bindView(
                        position = position,
                        card = baseData,
                        onItemClick = {
                            showLessonNotAvailable()
                        },
                    )
            } else {
                (holder as SpecialLessonAvailableViewHolder)
                    .init(
                        position = position,
                        card = baseData,
                        startMyLesson = {
                            if (!baseData.lesson.isWordsSeparatorOK()) {
                                // Each of the three start actions first checks the lesson's word
                                // separator. While the separator is not OK, the user is sent to
                                // fix it instead of opening the lesson.
                                fixWordsSeparator(baseData.lesson)
                            } else {
                                showMyLesson(baseData.lesson, it)
                            }
                        },
                        startPreWordsLesson = {
                            if (!baseData.lesson.isWordsSeparatorOK()) {
                                fixWordsSeparator(baseData.lesson)
                            } else {
                                showPreWords(baseData.lesson, it)
                            }
                        },
                        startPreGames = {
                            if (!baseData.lesson.isWordsSeparatorOK()) {
                                fixWordsSeparator(baseData.lesson)
                            } else {
                                showPreGames(baseData.lessonNumberVisibleForUser, baseData.lesson, it)
                            }
                        }
                    )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Own lessons and available special lessons share one layout and holder; only locked
        // lessons get the not-available layout.
        return if (viewType == SpecialLessonType.ADD_NEW_LESSON.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_special_lesson_add_lesson, parent, false)

            AddLessonLessonViewHolder(view)
        } else if (
            viewType == SpecialLessonType.MY_LESSON.ordinal
            || viewType == SpecialLessonType.SPECIAL_LESSON_AVAILABLE.ordinal
        ) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_special_lesson_available, parent, false)

            SpecialLessonAvailableViewHolder(
                v = view,
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_knowledge_base_not_available, parent, false)

            SpecialLessonNotAvailableViewHolder(
                v = view,
            )
        }
    }

    /**
     * The new specialLessonsForFree and getLessonName take effect for view types and name matching
     * from the next bind or filter onward.
     */
    fun swapItems(
        newList: List<TreeCardWordsLesson>,
        specialLessonsForFree: List<LessonName>,
        myLessons: List<Lesson>,
        getLessonName: (TreeCardWordsLesson) -> String,
    ) {
        // Placeholder item that opens the "add new lesson" entry at the top of the list
        val specificItem = TreeCardWordsLesson(0, 0, Lesson(), emptyList(), 50.0f, Avatar.GUARD)

        val myLessonsTreeCardsWords = myLessons.map { lesson: Lesson ->
            TreeCardWordsLesson(0, 0, lesson, emptyList(), 50.0f, Avatar.GUARD)
        }.toMutableList()
        val myLessonsWord = myLessonsTreeCardsWords.find { it.lesson.lessonCode == "my_words" }

        // The "my words" lesson always goes first among the user's lessons
        if (myLessonsWord != null) {
            myLessonsTreeCardsWords.remove(myLessonsWord)
            myLessonsTreeCardsWords.add(index = 0, myLessonsWord)
        }

        // For myLessons [A, my_words, B], the wrapped list becomes [my_words, A, B], and items
        // becomes [add-lesson row, my_words, A, B] followed by newList.
        val items = listOf(specificItem) + myLessonsTreeCardsWords + newList
        originalData = items

        this.specialLessonsForFree = specialLessonsForFree
        this.getLessonName = getLessonName
    }

    /**
     * Lets DiffUtil match rows by cardId and redraw a row only when the whole TreeCardWordsLesson
     * differs by equals.
     */
    class TreeCardDiffCallback(
        private var oldTreeCardList: List<TreeCardWordsLesson>,
        private var newTreeCardList: List<TreeCardWordsLesson>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldTreeCardList.size

        override fun getNewListSize(): Int = newTreeCardList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldTreeCardList[oldItemPosition].cardId == newTreeCardList[newItemPosition].cardId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldTreeCardList[oldItemPosition] == newTreeCardList[newItemPosition]
    }

    private fun updateData(newList: List<TreeCardWordsLesson>) {
        // The diff is computed against the old rows before filteredData is replaced, and it is
        // dispatched afterwards, so the RecyclerView reads the new size and items when it applies
        // the changes.
        val diffCallback = TreeCardDiffCallback(filteredData, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        filteredData = newList

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter {
        // A new filter is built on each call and captures originalData and getLessonName as they
        // are at that moment; a later swapItems does not change a filter already obtained.
        return LessonFilter(
            lessons = originalData,
            getLessonName = getLessonName,
            filteredResult = {
                updateData(it)
            },
        )
    }

    /**
     * Ordinals serve as the view type integers in both getItemViewType and onCreateViewHolder.
     * Reordering the entries shifts the numbers, but both methods follow the change.
     */
    enum class SpecialLessonType {
        ADD_NEW_LESSON,
        MY_LESSON,
        SPECIAL_LESSON_AVAILABLE,
        SPECIAL_LESSON_NOT_AVAILABLE,
    }
}
