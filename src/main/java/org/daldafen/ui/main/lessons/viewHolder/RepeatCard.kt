/*
 * One repeat game card as the repeat view holder uses it: the game type, the enabled and disabled
 * icons, the title and optional label strings, whether the game was passed, its current lock
 * status, the bound view container and the action that starts the game.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.databinding.MainCardLessonWithProgressBinding
import org.daldafen.data.model.types.CardStatus
import org.daldafen.data.model.types.CardType

internal data class RepeatCard(
    val cardType: CardType,
    @DrawableRes val icon: Int,
    @DrawableRes val iconDisabled: Int,
    @StringRes val title: Int,
    @StringRes val label: Int?,
    val isFinished: Boolean,
    var cardStatus: CardStatus,
    val container: MainCardLessonWithProgressBinding,
    var startLesson: (View, Context) -> Unit,
)
