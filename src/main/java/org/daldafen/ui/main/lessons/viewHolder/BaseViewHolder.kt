/*
 * Base for lesson-screen card holders that colour and label a TreeCard according to its status.
 * Subclasses assign card first, then call bindTopContainer or bindLessonHeader to style the shared
 * top container. setupMainContainerColors and setupMainGamesColors turn a CardStatus into
 * background, text and icon choices through getCardBackgroundColor. setFinishLessonState drives
 * the finish-lesson button from a LessonStatus. saveCurrentSemesterFace copies the card's semester
 * avatar into MainPreferences.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemLessonsScreenGameBinding
import com.draritro.english_words.databinding.MainCardLessonWithProgressBinding
import com.draritro.english_words.databinding.MainCardTopContainerBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.CardStatus
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.utils.IS_DALDAFEN_PRO

abstract class BaseViewHolder(
    root: ViewBinding,
    private val topContainerBinding: MainCardTopContainerBinding,
    private val preferences: MainPreferences,
) : RecyclerView.ViewHolder(root.root) {

    /**
     * These views are looked up by id in the inflated root. If a subclass layout lacks
     * card_container, expand_view or finish_lesson, the !! makes construction throw a
     * NullPointerException.
     */
    val mainContainer: View = itemView.findViewById<View>(R.id.card_container)!!
    val expandContainer: View = itemView.findViewById<View>(R.id.expand_view)!!
    private val finishLessonTV = itemView.findViewById<TextView>(R.id.finish_lesson)!!

    /**
     * Must be assigned before bindTopContainer, bindLessonHeader, saveCurrentSemesterFace or
     * isOnlyProNotAvailableCard run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: TreeCard

    abstract val expandedHeight: Int
    abstract fun setupExpandContainer(expandContainerReady: () -> Unit)

    /**
     * Returns a pair of (background colour resource, text colour resource). NEED_PRO is styled
     * exactly like NOT_AVAILABLE, and PASSED differs from AVAILABLE only in its background. These
     * when expressions have no else, so they compile only while the four branches cover every
     * CardStatus.
     */
    private fun getCardBackgroundColor(cardStatus: CardStatus): Pair<Int, Int> {
        return Pair(
            when (cardStatus) {
                CardStatus.NOT_AVAILABLE -> R.color.card_backgroundDisabled
                CardStatus.NEED_PRO -> R.color.card_backgroundDisabled
                CardStatus.PASSED -> R.color.cardPassed_background
                CardStatus.AVAILABLE -> R.color.card_background
            },
            when (cardStatus) {
                CardStatus.NOT_AVAILABLE -> R.color.card_onBackgroundDisabled
                CardStatus.NEED_PRO -> R.color.card_onBackgroundDisabled
                CardStatus.PASSED -> R.color.card_onBackground
                CardStatus.AVAILABLE -> R.color.card_onBackground
            }
        )
    }

    /**
     * True only for listening and writing lessons when IS_DALDAFEN_PRO is false; such cards are
     * greyed out the same way as NOT_AVAILABLE.
     */
    private fun isOnlyProNotAvailableCard(): Boolean {
        return !IS_DALDAFEN_PRO && listOf(
            TreeCardType.LISTENING_LESSON,
            TreeCardType.WRITING_LESSON
        ).contains(card.cardType)
    }

    private fun setupDescription(card: TreeCard) = with(topContainerBinding) {
        // Only FINISHED leaves the description visible, showing passed. The other listed statuses
        // set their text but hide it, and statuses falling to else leave both text and visibility
        // as they were.
        when (card.cardStatus) {
            TreeCardStatus.NOT_AVAILABLE,
            TreeCardStatus.AVAILABLE_BUT_NEED_PRO,
            -> {
                description.setText(R.string.finish_previous_lessons)
                description.isGone = true
            }
            TreeCardStatus.AVAILABLE -> {
                description.setText(R.string.tap_to_start)
                description.isGone = true
            }
            TreeCardStatus.OPEN -> {
                description.setText(R.string.current_lesson)
                description.isGone = true
            }
            TreeCardStatus.FINISHED -> {
                description.setText(R.string.passed)
                description.isGone = false
            }
            else -> {}
        }
    }

    private fun setupIcon(card: TreeCard) = with(topContainerBinding) {
        // Only NOT_AVAILABLE greys the number. An AVAILABLE_BUT_NEED_PRO or pro-only card keeps
        // the normal colour here, even though its background is dimmed later.
        shortName.setTextColor(
            ContextCompat.getColorStateList(
                itemView.context, if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE) {
                    R.color.card_onBackgroundDisabled
                } else {
                    R.color.colorOnSecondaryContainer
                }
            )
        )
        // A null lessonNumberVisibleForUser shows an empty label instead of the text null.
        if (card.lessonNumberVisibleForUser == null) {
            shortName.text = ""
        } else {
            shortName.text = card.lessonNumberVisibleForUser.toString()
        }
    }

    protected fun setFinishLessonState(
        lessonStatus: LessonStatus,
        @StringRes notReadyToFinishInfoRes: Int,
        finishLesson: () -> Unit,
    ) {
        // The states are told apart by the (activated, selected) pair, which state-based drawables
        // or colour lists on the view can react to. Not ready is (false, true), ready is (false,
        // false) and passed is (true, true).
        when (lessonStatus) {
            LessonStatus.AVAILABLE,
            LessonStatus.NOT_AVAILABLE,
            -> {
                finishLessonTV.setText(R.string.finish_lesson)
                finishLessonTV.isActivated = false
                finishLessonTV.isSelected = true
            }
            LessonStatus.READY_TO_FINISH -> {
                finishLessonTV.setText(R.string.finish_lesson)
                finishLessonTV.isActivated = false
                finishLessonTV.isSelected = false
            }
            LessonStatus.PASSED -> {
                finishLessonTV.setText(R.string.lesson_finished)
                finishLessonTV.isActivated = true
                finishLessonTV.isSelected = true
            }
            else -> {}
        }

        // The listener captures this call's lessonStatus, so clicks change behaviour only after
        // this method is called again with a new status. Only READY_TO_FINISH calls finishLesson;
        // the other listed states show at most a toast.
        finishLessonTV.setOnClickListener {
            when (lessonStatus) {
                LessonStatus.AVAILABLE,
                LessonStatus.NOT_AVAILABLE,
                -> {
                    // 0 means there is no info message to show
                    if (notReadyToFinishInfoRes != 0) {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getText(notReadyToFinishInfoRes),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                LessonStatus.READY_TO_FINISH -> {
                    finishLesson()
                }
                LessonStatus.PASSED -> {
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getText(R.string.lesson_finished_start_new_Lesson),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        }
    }

    protected fun bindTopContainer() = with(topContainerBinding) {
        setupDescription(card)

        setupIcon(card)

        // A pro-only card, meaning a listening or writing lesson in a non-Pro build, gets the same
        // disabled tint as NOT_AVAILABLE. The name colour below follows the same rule.
        background.backgroundTintList =
            ContextCompat.getColorStateList(
                itemView.context,
                if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE || isOnlyProNotAvailableCard()) {
                    R.color.card_backgroundDisabled
                } else {
                    R.color.colorSecondaryContainer
                }
            )

        // The info icon is shown only for AVAILABLE_BUT_NEED_PRO and hidden for every other
        // status.
        infoIcon.isGone = !(card.cardStatus == TreeCardStatus.AVAILABLE_BUT_NEED_PRO)
        name.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE || isOnlyProNotAvailableCard()) {
                    R.color.onBackgroundDisabled
                } else {
                    R.color.colorOnSurface
                }
            )
        )
    }

    protected fun bindLessonHeader(
        lesson: Lesson,
    ) = with(topContainerBinding) {
        // Switches the top container to header mode: the description, the number and the tinted
        // background are hidden, and the lesson or avatar icon is shown instead.
        description.isGone = true
        shortName.isGone = true
        background.isInvisible = true
        icon.isVisible = true
        // Branch order matters: "my_words" wins over isMyLesson. A null lessonName clears the
        // image.
        when {
            lesson.lessonCode == "my_words" -> Avatar.QUEEN.res
            lesson.isMyLesson -> Avatar.GUARD.res
            // Card status chooses between the disabled and normal lesson icons only for lessons
            // that are neither my_words nor a user lesson.
            card.cardStatus == TreeCardStatus.NOT_AVAILABLE -> {
                lesson.lessonName?.iconDisableRes
            }
            else -> {
                lesson.lessonName?.iconRes
            }
        }.let { icon.setImageResource(it ?: 0) }
        if (lesson.lessonCode == "my_words") {
            name.setText(R.string.my_words)
        } else {
            name.text = lesson.getLessonNameString(itemView.context)
        }
        // Unlike bindTopContainer, only NOT_AVAILABLE dims the name here; pro-only cards keep
        // colorOnSurface.
        if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE) {
            name.setTextColor(ContextCompat.getColor(itemView.context, R.color.onBackgroundDisabled))
        } else {
            name.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorOnSurface))
        }
    }

    fun saveCurrentSemesterFace() {
        // Stores the bound card's semester avatar in preferences, so card must already be set.
        preferences.currentSemesterAvatar = card.semesterAvatar
    }

    fun setupMainContainerColors(
        container: MainCardLessonWithProgressBinding,
        cardStatus: CardStatus,
        icon: Int,
        iconDisabled: Int,
    ) {
        val bgColorPair = getCardBackgroundColor(cardStatus)
        val bgColor = bgColorPair.first
        val textColor = bgColorPair.second
        // The progress bar gets disabled colours for NOT_AVAILABLE and NEED_PRO and its default
        // background for PASSED and AVAILABLE.
        when (cardStatus) {
            CardStatus.NOT_AVAILABLE, CardStatus.NEED_PRO -> {
                container.progressBar.setProgressBackgroundColor(R.color.card_backgroundDisabled, R.color.card_onBackgroundDisabled)
            }
            CardStatus.PASSED, CardStatus.AVAILABLE -> {
                container.progressBar.setDefaultProgressBackground()
            }
            else -> {}
        }

        container.mainCardLesson.lessonIcon.setImageResource(
            when (cardStatus) {
                CardStatus.AVAILABLE, CardStatus.PASSED -> icon
                CardStatus.NOT_AVAILABLE, CardStatus.NEED_PRO -> iconDisabled
            }
        )

        container.mainCardLesson.mainCardView.backgroundTintList =
            ContextCompat.getColorStateList(itemView.context, bgColor)
        container.mainCardLesson.title.setTextColor(itemView.context.getColor(textColor))
        container.mainCardLesson.label.setTextColor(itemView.context.getColor(textColor))

        // The lock appears only for NEED_PRO in a non-Pro build. A NEED_PRO card in a Pro build
        // shows no info icon, yet it is still coloured and iconed as disabled above.
        if (cardStatus == CardStatus.NEED_PRO && !IS_DALDAFEN_PRO) {
            container.mainCardLesson.infoIcon.setImageResource(R.drawable.ic_lock)
            container.mainCardLesson.infoIcon.isVisible = true
        } else if (cardStatus == CardStatus.PASSED) {
            container.mainCardLesson.infoIcon.setImageResource(R.drawable.ic_ok)
            container.mainCardLesson.infoIcon.isVisible = true
        } else {
            container.mainCardLesson.infoIcon.isGone = true
        }
    }

    fun setupMainGamesColors(
        container: ItemLessonsScreenGameBinding,
        cardStatus: CardStatus,
        icon: Int,
        iconDisabled: Int,
    ) {
        // Uses the same colour mapping as the main container but touches no progress bar or info
        // icon. NEED_PRO and NOT_AVAILABLE both take iconDisabled.
        val bgColorPair = getCardBackgroundColor(cardStatus)
        val bgColor = bgColorPair.first
        val textColor = bgColorPair.second

        container.gameIcon.setImageResource(
            when (cardStatus) {
                CardStatus.AVAILABLE, CardStatus.PASSED -> icon
                CardStatus.NOT_AVAILABLE, CardStatus.NEED_PRO -> iconDisabled
            }
        )

        container.gameOverlay.backgroundTintList =
            ContextCompat.getColorStateList(itemView.context, bgColor)
        container.gameTitle.setTextColor(itemView.context.getColor(textColor))
    }
}
