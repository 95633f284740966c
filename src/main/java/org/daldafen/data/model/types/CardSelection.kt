/*
 * Names each background change of an answer card as a pair of color resources, from and to. The
 * pairs chain: SELECT ends on the secondary container color that UNSELECT, CORRECT_ANSWER and
 * WRONG_ANSWER start from.
 */
package org.daldafen.data.model.types

import androidx.annotation.ColorRes
import com.draritro.english_words.R

/**
 * A change of an answer card's background, from [colorFrom] to [colorTo] (color resources).
 */
enum class CardSelection(@ColorRes val colorFrom: Int, @ColorRes val colorTo: Int) {
    /**
     * Both ends are the same color, so NEUTRAL leaves the background as it is.
     */
    NEUTRAL(R.color.card_background, R.color.card_background),
    SELECT(R.color.card_background, R.color.colorSecondaryContainer),
    UNSELECT(R.color.colorSecondaryContainer, R.color.card_background),
    CORRECT_ANSWER(R.color.colorSecondaryContainer, R.color.green),
    WRONG_ANSWER(R.color.colorSecondaryContainer, R.color.red),
    NOT_SELECTED_TO_CORRECT_ANSWER(R.color.card_background, R.color.green),
    NOT_SELECTED_TO_DISABLED(R.color.card_background, R.color.card_disable_bg),
    UNSELECT_CORRECT_ANSWER(R.color.green, R.color.card_background),
    UNSELECT_CORRECT_ANSWER_TO_SURFACE(R.color.green, R.color.colorSurfaceVariant),
    UNSELECT_WRONG_ANSWER(R.color.red, R.color.card_background)
}
