/*
 * Binds the repeat item of the lessons list, which has a top container and three game cards:
 * speed, memory and spelling. The games unlock in sequence. init must run before
 * setupExpandContainer, because setup reads the lateinit test and callback fields that init
 * assigns. setupExpandContainer rebuilds the cards list in a fixed order, creating one RepeatCard
 * per game. Each card's status depends on the card added before it. After the games, it sets the
 * finish state from the test flags and then the progress dots. A tap on a card shows the pro
 * dialog, shows the not-available dialog, or starts the game at the easy level.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainCardLessonWithProgressBinding
import com.draritro.english_words.databinding.MainScreenCardRepeatBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.types.CardStatus
import org.daldafen.data.model.types.CardType
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.startRepeatLesson

class RepeatViewHolder(
    val binding: MainScreenCardRepeatBinding,
    preferences: MainPreferences,
) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {
    /**
     * These lateinit fields are assigned only in init, so reading them before init throws.
     */
    private lateinit var showProDialog: (name: Int) -> Unit
    private lateinit var showNotAvailableDialog: (name: Int) -> Unit
    private lateinit var finishLesson: () -> Unit
    private lateinit var repeatTest: RepeatTest
    /**
     * The order of the list is the unlock chain: setupGame reads the last entry to decide whether
     * the next game is locked.
     */
    private val cards = mutableListOf<RepeatCard>()

    /**
     * Converts 470 dp to pixels with the system display metrics and truncates the result. For
     * example, at a density of 2.0 this gives 940 px.
     */
    override val expandedHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        470f,
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Applies colors, title, label and tap handling to the card's container, then gives its
     * progress bar a single dot.
     */
    private fun setupCard(card: RepeatCard) {
        setupMainContainerColors(card.container, card.cardStatus, card.icon, card.iconDisabled)
        card.container.mainCardLesson.title.setText(card.title)
        // setupGame always passes a label, so in practice the card type alone decides whether the
        // label shows. Otherwise the label is gone and takes no space.
        if (card.label != null && card.cardType.isAlwaysShowLabel) {
            card.container.mainCardLesson.label.setText(card.label)
            card.container.mainCardLesson.label.isVisible = true
        } else
            card.container.mainCardLesson.label.isGone = true
        card.container.mainCardLesson.root.setOnClickListener { v ->
            itemView.context?.let { context ->
                when {
                    // The pro check runs first, so a pro-only game that is also locked shows the
                    // pro dialog. With IS_DALDAFEN_PRO both checks are skipped and any game starts,
                    // locked or not.
                    card.cardType.isNeedPro && !IS_DALDAFEN_PRO -> {
                        showProDialog(card.title)
                    }
                    card.cardStatus == CardStatus.NOT_AVAILABLE && !IS_DALDAFEN_PRO -> {
                        showNotAvailableDialog(card.title)
                    }
                    else -> card.startLesson(v, context)
                }
            }
        }
        // There is one dot per card. setupExpandContainer later fills it according to whether the
        // game was passed.
        card.container.progressBar.initDots(1)
    }

    /**
     * Derives the status from the flag and the previous card. For example, if speed is passed and
     * memory is not, then speed is PASSED, memory is AVAILABLE and spelling is NOT_AVAILABLE. A
     * passed game is PASSED even when an earlier game is not.
     */
    private fun setupGame(
        container: MainCardLessonWithProgressBinding,
        @DrawableRes icon: Int,
        @DrawableRes iconDisabled: Int,
        cardType: CardType,
        @StringRes title: Int,
        @StringRes label: Int,
        isFinished: Boolean
    ) {
        // A game stays locked until the game before it has been passed
        val cardStatus = if (isFinished)
            CardStatus.PASSED
        else
            if (!cards.isEmpty()) {
                if (cards.last().cardStatus != CardStatus.PASSED)
                    CardStatus.NOT_AVAILABLE
                else
                    CardStatus.AVAILABLE
            } else CardStatus.AVAILABLE
        val card = RepeatCard(
            cardType,
            icon,
            iconDisabled,
            title,
            label,
            isFinished,
            cardStatus,
            container,
            { _, _ ->
                val game = when (cardType) {
                    CardType.GAME_SPEED -> Game.SPEED
                    CardType.GAME_MEMORY -> Game.MEMORY
                    CardType.GAME_SPELLING -> Game.SPELLING
                    else -> Game.FLASHCARDS
                }
                startRepeatLesson(itemView.context, game, repeatTest, GameLevel.EASY)
            })
        cards.add(card)
        setupCard(card)
    }

    /**
     * Clearing the list first keeps repeated calls from stacking up cards, so each new game looks
     * only at this pass's previous game.
     */
    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        cards.clear()
        // The cast throws unless init stored a TreeCardRepeat.
        with(card as TreeCardRepeat) {
            with(repeat) {
                // The call order speed, memory, spelling sets which game unlocks which.
                setupGame(
                    binding.speed,
                    R.drawable.icc_game_speed,
                    R.drawable.icc_game_speed_disable,
                    CardType.GAME_SPEED,
                    R.string.speed_game,
                    R.string.speed_slogan,
                    this.isSpeedPass
                )
                setupGame(
                    binding.memory,
                    R.drawable.icc_game_memory,
                    R.drawable.icc_game_memory_disable,
                    CardType.GAME_MEMORY,
                    R.string.memory_game,
                    R.string.memory_slogan,
                    this.isMemoryPass
                )
                setupGame(
                    binding.spelling,
                    R.drawable.icc_game_spelling,
                    R.drawable.icc_game_spelling_disable,
                    CardType.GAME_SPELLING,
                    R.string.spelling_game,
                    R.string.spelling_slogan,
                    this.isSpellingPass
                )
                // isAllTestPass wins first. If all three games are passed without it, the lesson
                // is ready to finish. Any game still unpassed keeps the finish action unavailable.
                val lessonStatus = when {
                    repeatTest.isAllTestPass -> LessonStatus.PASSED
                    repeatTest.isSpeedPass
                            && repeatTest.isMemoryPass
                            && repeatTest.isSpellingPass -> LessonStatus.READY_TO_FINISH
                    else -> LessonStatus.NOT_AVAILABLE
                }
                setFinishLessonState(lessonStatus, R.string.finish_all_games, finishLesson)
                // The callback runs before the progress dots below are filled.
                expandContainerReady()
            }
        }
        // The value is 1 for a passed game and 0 otherwise. The card's index is passed along with
        // it.
        cards.forEachIndexed { i, card ->
            card.container.progressBar.updateProgress(
                if (card.isFinished) 1 else 0,
                i
            )
        }
    }

    fun init(
        card: TreeCardRepeat,
        showProDialog: (name: Int) -> Unit,
        showNotAvailableDialog: (name: Int) -> Unit,
        finishLesson: () -> Unit,
        onTopContainerClick: () -> Unit,
    ) {
        // This assigns the card property inherited from the base class, which setupExpandContainer
        // later casts back.
        this.card = card
        repeatTest = card.repeat
        this.finishLesson = finishLesson
        this.showProDialog = showProDialog
        this.showNotAvailableDialog = showNotAvailableDialog

        binding.lessonTopContainer.name.setText(R.string.title_repeat)
        bindTopContainer()
        // Tapping the top container only forwards the tap to the caller's callback.
        binding.lessonTopContainer.root.setOnClickListener { onTopContainerClick() }
    }

}
