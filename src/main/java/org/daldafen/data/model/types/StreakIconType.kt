package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import com.draritro.english_words.R

/**
 * The icon of one day in the streak view.
 */
enum class StreakIconType(@DrawableRes val res: Int) {
    STREAK(R.drawable.ic_circle_check),
    FROZEN(R.drawable.ic_done_white),
    NO_STREAK(R.drawable.ic_circle),
    TODAY(R.drawable.ic_dot_selector),
    TODAY_LATE(R.drawable.ic_heart_broken)
}
