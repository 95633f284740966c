/*
 * Shows a list of tree cards as rows of different layouts chosen by card type and keeps at most
 * one expandable card open at a time. The open card's position is saved in MainPreferences, with
 * one key for special lessons and another for main lessons. That saved position is what binding
 * reads to decide whether a row starts expanded or collapsed. Clicks and the public open methods
 * change the position and animate the row's expand container height, calling the listener to
 * refresh the fab. New lists arrive through updateData, which diffs them against the current
 * cards, and the adapter must be attached to its RecyclerView before either public open method
 * runs.
 */
package org.daldafen.ui.main.lessons

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeSpecialLessonAddLessonBinding
import com.draritro.english_words.databinding.MainScreenCardCefrLevelBinding
import com.draritro.english_words.databinding.MainScreenCardGrammarLessonBinding
import com.draritro.english_words.databinding.MainScreenCardRepeatBinding
import com.draritro.english_words.databinding.MainScreenCardSemesterBinding
import com.draritro.english_words.databinding.MainScreenCardTestBinding
import com.draritro.english_words.databinding.MainScreenCardWordsLessonBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardCefrLevel
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.treeCard.TreeCardListeningLesson
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.treeCard.TreeCardSemester
import org.daldafen.data.model.treeCard.TreeCardSentencesLesson
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.treeCard.TreeCardWritingLesson
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.ui.main.lessons.viewHolder.AddMyLessonViewHolder
import org.daldafen.ui.main.lessons.viewHolder.BaseViewHolder
import org.daldafen.ui.main.lessons.viewHolder.CefrLevelViewHolder
import org.daldafen.ui.main.lessons.viewHolder.EmptyViewHolder
import org.daldafen.ui.main.lessons.viewHolder.GrammarLessonViewHolder
import org.daldafen.ui.main.lessons.viewHolder.ListeningLessonViewHolder
import org.daldafen.ui.main.lessons.viewHolder.RepeatViewHolder
import org.daldafen.ui.main.lessons.viewHolder.SemesterViewHolder
import org.daldafen.ui.main.lessons.viewHolder.SentencesLessonViewHolder
import org.daldafen.ui.main.lessons.viewHolder.TestViewHolder
import org.daldafen.ui.main.lessons.viewHolder.WordsLessonViewHolder
import org.daldafen.ui.main.lessons.viewHolder.WritingLessonViewHolder
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.MAIN_CARDS_ANIMATION_SPEED
import org.daldafen.utils.MAIN_CARDS_ANIMATION_SPEED_EXTRA_TIME

/**
 * isSpecialLesson chooses which preference key holds the open position, and it is also passed to
 * the words lesson holder.
 */
class LessonsAdapter(
    private val context: Context,
    private val preferences: MainPreferences,
    private val lessonsListener: LessonsListener,
    private val isSpecialLesson: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the fallback empty row is inflated through this inflater; typed rows inflate their
     * bindings from the parent's context.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Set in onAttachedToRecyclerView; openOrCloseCards and openCardIfClosed read it to find
     * visible holders, so calling them before attachment throws.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Indexed by adapter position; replaced only in updateData, right before the diff is
     * dispatched.
     */
    private var cards: List<TreeCard> = emptyList()

    /**
     * Moves a row's expand container to full or zero height, returning early when it is already in
     * the wanted state, so repeated calls do not restart an animation. The duration grows with
     * expandedHeight, so taller containers take longer to open.
     */
    private fun expandItem(holder: BaseViewHolder, isExpand: Boolean, animate: Boolean) {
        val expandedHeight = holder.expandedHeight
        // Any height above 10 counts as expanded; a collapsed container ends at progress 0, which
        // gives height 0.
        val alreadyExpanded = holder.expandContainer.layoutParams.height > 10
        if (alreadyExpanded == isExpand) return
        if (animate) {
            val duration = MAIN_CARDS_ANIMATION_SPEED_EXTRA_TIME + (expandedHeight / MAIN_CARDS_ANIMATION_SPEED)
            ValueAnimator.ofFloat(0f, 1f).apply {
                // For collapsing, the animator runs from 1 down to 0, so the same progress
                // function shrinks the height.
                if (!isExpand) setFloatValues(1f, 0f)
                addUpdateListener { setExpandProgress(holder, it.animatedValue as Float, expandedHeight) }
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            // Without animation the height jumps straight to its end value, which suits rows being
            // bound.
            setExpandProgress(holder, if (isExpand) 1f else 0f, expandedHeight)
        }
    }

    /**
     * Height is expandedHeight times progress, truncated to Int, so 600 at progress 0.25 gives
     * 150. requestLayout is needed because changing layoutParams alone does not trigger a new
     * layout.
     */
    private fun setExpandProgress(holder: BaseViewHolder, progress: Float, expandedHeight: Int) {
        holder.expandContainer.layoutParams.height = (expandedHeight * progress).toInt()
        holder.expandContainer.requestLayout()
    }

    /**
     * Unlike expandItem, this sets full height with no already-expanded check, so it also corrects
     * a partly animated height.
     */
    private fun expandContainerNow(holder: BaseViewHolder) {
        holder.expandContainer.layoutParams.height = holder.expandedHeight
        holder.expandContainer.requestLayout()
    }

    /**
     * Binds the card's data and callbacks by view type, then sets the expand container from the
     * saved open position, because recycled views keep whatever height the previous card left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        val openCardPosition = getOpenCardPosition()
        val isOpenCard = (position == openCardPosition)
        // An OPEN test card is shown expanded even when it is not the saved open position.
        val isTestOpen =
            (card.cardType == TreeCardType.TEST) && (card.cardStatus == TreeCardStatus.OPEN)
        // The view type is the enum ordinal, so entries[itemViewType] gets back the type chosen in
        // getItemViewType.
        when (TreeCardType.entries[holder.itemViewType]) {
            TreeCardType.CEFR_LEVEL -> {
                (holder as CefrLevelViewHolder).init(
                    card as TreeCardCefrLevel,
                    lessonsListener::showCefrLevelsScreen
                )
            }

            TreeCardType.SEMESTER -> {
                (holder as SemesterViewHolder).init(
                    card as TreeCardSemester,
                    lessonsListener::showCefrLevelsScreen
                )
            }

            // Words lesson starts go to startMyLesson for the user's own lessons and to
            // startPreWordsLesson otherwise, and the holder's argument is passed on unchanged.
            TreeCardType.WORD_LESSON -> {
                (holder as WordsLessonViewHolder).init(
                    card as TreeCardWordsLesson,
                    onTopContainerClick = { onTopContainerClick(holder) },
                    finishLesson = { lessonsListener.finishLesson(card) },
                    startPreWordsLesson = {
                        if (card.lesson.isMyLesson)
                            lessonsListener.startMyLesson(card.lesson.lessonCode, it)
                        else lessonsListener.startPreWordsLesson(card.lesson.lessonCode, it)
                    },
                    startGame = { lessonsListener.startGame(card.lesson, it) },
                    showGameNotAvailableDialog = { _game, i ->
                        lessonsListener.showGameNotAvailableDialog(
                            card.lesson,
                            _game,
                            i
                        )
                    }
                )
            }

            TreeCardType.SENTENCES_LESSON -> {
                (holder as SentencesLessonViewHolder).init(
                    card as TreeCardSentencesLesson,
                    onTopContainerClick = { onTopContainerClick(holder) },
                    finishLesson = { lessonsListener.finishLesson(card) },
                    startSentencesLesson = {
                        lessonsListener.startSentencesLesson(card.lesson.lessonCode)
                    }
                )
            }

            TreeCardType.LISTENING_LESSON -> {
                (holder as ListeningLessonViewHolder).init(
                    card as TreeCardListeningLesson,
                    onTopContainerClick = { onTopContainerClick(holder) },
                    finishLesson = { lessonsListener.finishLesson(card) },
                    startLesson = {
                        lessonsListener.startListeningLesson(card.lesson.lessonCode)
                    }
                )
            }

            TreeCardType.WRITING_LESSON -> {
                (holder as WritingLessonViewHolder).init(
                    card as TreeCardWritingLesson,
                    onTopContainerClick = { onTopContainerClick(holder) },
                    finishLesson = { lessonsListener.finishLesson(card) },
                    startLesson = {
                        lessonsListener.startWritingLesson(card.lesson.lessonCode)
                    }
                )
            }

            TreeCardType.GRAMMAR_LESSON -> {
                (holder as GrammarLessonViewHolder).init(
                    card as TreeCardGrammarLesson,
                    startGrammarTheory = lessonsListener::startGrammarTheory,
                    getGrammarInfo = lessonsListener::getGrammarInfo,
                    finishLesson = { lessonsListener.finishLesson(card) },
                    onTopContainerClick = { onTopContainerClick(holder) }
                )
            }

            TreeCardType.REPEAT -> {
                (holder as RepeatViewHolder).init(
                    card as TreeCardRepeat,
                    showProDialog = lessonsListener::showProDialog,
                    showNotAvailableDialog = { lessonsListener.showFinishPreviousLessonsDialog() },
                    finishLesson = { lessonsListener.finishLesson(card) },
                    onTopContainerClick = { onTopContainerClick(holder) }
                )
            }

            TreeCardType.TEST -> {

                (holder as TestViewHolder).init(
                    card as TreeCardTest,
                    startPreSemesterTest = { lessonsListener.startPreSemesterTest(card.semester.semesterNumber, it) },
                    onTopContainerClick = { onTopContainerClick(holder) }
                )
            }

            TreeCardType.ADD_MY_LESSON -> {
                (holder as AddMyLessonViewHolder).init { lessonsListener.startMyLesson("", it) }
            }

            else -> {
                // empty
            }
        }
        // Card types without an expand container are excluded here, because only the remaining
        // holders are cast to BaseViewHolder below.
        val isExpandContainerInItem =
            (card.cardType !in listOf(
                TreeCardType.CEFR_LEVEL,
                TreeCardType.SEMESTER,
                TreeCardType.SINGLE_GRAMMAR,
                TreeCardType.ADD_MY_LESSON
            ))
        if (isExpandContainerInItem) {
            // setupExpandContainer is given an empty callback here, and the height is then set at
            // once with no animation during binding.
            if (isTestOpen || isOpenCard) {
                holder as BaseViewHolder
                holder.setupExpandContainer {  }
                expandContainerNow(holder)
            } else {
                // Collapsing without animation resets a recycled view that might still show
                // another card's expanded height.
                expandItem(holder as BaseViewHolder, false, false)
            }
        }
    }

    override fun getItemCount(): Int = cards.size
    /**
     * The ordinal is the view type, so rows of the same card type share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = cards[position].cardType.ordinal

    /**
     * Builds the holder whose binding fits the view type; sentences, listening, writing and
     * grammar lessons all use the grammar lesson layout with different holder classes, and any
     * type not listed gets the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (TreeCardType.entries[viewType]) {

            TreeCardType.CEFR_LEVEL ->
                CefrLevelViewHolder(
                    MainScreenCardCefrLevelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            TreeCardType.SEMESTER ->
                SemesterViewHolder(
                    MainScreenCardSemesterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            TreeCardType.WORD_LESSON ->
                WordsLessonViewHolder(
                    MainScreenCardWordsLessonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences,
                    isSpecialLesson
                )

            TreeCardType.SENTENCES_LESSON ->
                SentencesLessonViewHolder(
                    MainScreenCardGrammarLessonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.LISTENING_LESSON ->
                ListeningLessonViewHolder(
                    MainScreenCardGrammarLessonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.WRITING_LESSON ->
                WritingLessonViewHolder(
                    MainScreenCardGrammarLessonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.GRAMMAR_LESSON ->
                GrammarLessonViewHolder(
                    MainScreenCardGrammarLessonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.REPEAT ->
                RepeatViewHolder(
                    MainScreenCardRepeatBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.TEST ->
                TestViewHolder(
                    MainScreenCardTestBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    preferences
                )

            TreeCardType.ADD_MY_LESSON ->
                AddMyLessonViewHolder(
                    ItemKnowledgeSpecialLessonAddLessonBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

            else -> EmptyViewHolder(inflater.inflate(R.layout.main_card_empty, parent, false))
        }
    }

    /**
     * A value of -1 means no card is open, as set and checked in the open/close methods.
     */
    private fun getOpenCardPosition(): Int =
        if (isSpecialLesson) preferences.specialLessonsOpenCardPosition else preferences.mainLessonsOpenCardPosition

    /**
     * Saving under the same key that getOpenCardPosition reads keeps bindings and click handling
     * in agreement.
     */
    private fun setOpenCardPosition(openCardPosition: Int) {
        if (isSpecialLesson) preferences.specialLessonsOpenCardPosition = openCardPosition
        else preferences.mainLessonsOpenCardPosition = openCardPosition
    }

    /**
     * Checks are made in priority order: without pro, listening and writing cards only show the
     * pro dialog; unavailable cards show a dialog; the open card collapses; any other card goes
     * through the open/close logic after its container is set up.
     */
    private fun onTopContainerClick(holder: BaseViewHolder) {
        // The position is read at the click, since rows moved by DiffUtil are not bound again.
        val position = holder.bindingAdapterPosition
        // The holder may have no adapter position, for example while its row is being removed, and
        // then the click is ignored.
        if (position == RecyclerView.NO_POSITION) return

        val openCardPosition = getOpenCardPosition()

        if (!IS_DALDAFEN_PRO && cards[position].cardType == TreeCardType.LISTENING_LESSON) {

            lessonsListener.showProDialog(R.string.title_listening)

        } else if (!IS_DALDAFEN_PRO && cards[position].cardType == TreeCardType.WRITING_LESSON) {

            lessonsListener.showProDialog(R.string.title_writing)

        } else if (cards[position].cardStatus == TreeCardStatus.NOT_AVAILABLE) {

            lessonsListener.showNotAvailableDialog()

        } else if (openCardPosition == position) {

            // The saved position is cleared before collapsing, so a bind during the animation
            // already treats the row as closed.
            setOpenCardPosition(-1)

            expandItem(holder, false, true)

            //fab
            lessonsListener.refreshFab(false)


        } else {
            // 1) принять размеры — затем открыть ИМЕННО этот элемент
            holder.setupExpandContainer {
                // The position is taken before the callback, so the row that was clicked is the
                // one opened or closed.
                openOrCloseCards(holder, position)
            }
        }
    }


    /**
     * Lets outside code open or close a card by position, but it does nothing when that row has no
     * visible BaseViewHolder.
     */
    fun openOrCloseCards(cardPosition: Int) {
        val holder =
            recyclerView.findViewHolderForAdapterPosition(cardPosition) as? BaseViewHolder
        holder?.setupExpandContainer {
            openOrCloseCards(holder, cardPosition)
        }
    }


    /**
     * Three cases: nothing open, so this card opens; this card open, so it closes; another card
     * open, so that one closes and this one opens after a delay. For example, with 2 saved and 5
     * clicked, row 2 collapses if visible, then later 5 is saved and expanded.
     */
    private fun openOrCloseCards(holder: BaseViewHolder, cardPosition: Int) {

        val openCardPosition = getOpenCardPosition()

        if (openCardPosition == -1) {

            setOpenCardPosition(cardPosition)

            expandItem(holder, true, true)

            //fab
            lessonsListener.refreshFab(true)


        } else if (openCardPosition == cardPosition) {

            setOpenCardPosition(-1)

            expandItem(holder, false, true)

            //fab
            lessonsListener.refreshFab(false)


        } else {
            // The old open card is looked up among visible holders only.
            val oldOpenHolder =
                recyclerView.findViewHolderForAdapterPosition(getOpenCardPosition()) as? BaseViewHolder
            // When the old open row is off screen there is no holder to animate; it will show
            // collapsed at its next bind, once the saved position has changed.
            if (oldOpenHolder != null) {

                expandItem(oldOpenHolder, false, true)

                //fab
                lessonsListener.refreshFab(false)

            }

            // Opening waits for the main_fab_delay resource (milliseconds) on the main thread, so
            // the old card starts collapsing first. Until that runnable runs, the old position
            // stays saved.
            Handler(Looper.getMainLooper()).postDelayed({
                setOpenCardPosition(cardPosition)

                expandItem(holder, true, true)

                //fab
                lessonsListener.refreshFab(true)


            }, context.resources.getInteger(R.integer.main_fab_delay).toLong())
        }
    }


    /**
     * Keeps the RecyclerView so positions can be turned into visible holders; this must run before
     * the public open methods.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    /**
     * Expands a visible card at once without changing the saved open position; off-screen
     * positions are ignored. The fab refresh happens even when the card was already expanded.
     */
    fun openCardIfClosed(cardPositionToOpen: Int) {
        val newOpenHolder =
            recyclerView.findViewHolderForAdapterPosition(cardPositionToOpen) as? BaseViewHolder
        if (newOpenHolder != null) {

            expandItem(newOpenHolder, true, false)

            //fab
            lessonsListener.refreshFab(true)

        }
    }


    companion object {
        private const val TAG = "LessonAdapter"
    }

    /**
     * The diff is computed from the old cards before they are replaced. cards must be set before
     * dispatching, because the dispatched updates cause binds that read it.
     */
    fun updateData(newList: List<TreeCard>) {
        val diff = DiffUtil.calculateDiff(TreeCardDiffCallback(cards, newList))
        cards = newList
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Items match by cardId, so a card whose fields change is updated in place rather than removed
     * and added.
     */
    class TreeCardDiffCallback(
        private val oldTreeCardList: List<TreeCard>,
        private val newTreeCardList: List<TreeCard>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldTreeCardList.size
        }

        override fun getNewListSize(): Int {
            return newTreeCardList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldTreeCardList[oldItemPosition].cardId == newTreeCardList[newItemPosition].cardId
        }

        /**
         * Content is compared with equals on the whole card; any difference makes the row rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldTreeCardList[oldItemPosition] == newTreeCardList[newItemPosition]
        }
    }

}
