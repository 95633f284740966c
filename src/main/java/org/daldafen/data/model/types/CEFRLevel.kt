package org.daldafen.data.model.types

import androidx.annotation.ColorRes
import com.draritro.english_words.R

/**
 * Course level. [color] is the background of the level card, [semesterLevelColor] the text color
 * of the level on a semester card.
 */
enum class CEFRLevel(@ColorRes val color: Int, @ColorRes val semesterLevelColor: Int) {
    A1(R.color.green, R.color.green),
    A2(R.color.blue_light, R.color.blue_light),
    B1(R.color.amber, R.color.amber),
    B2(R.color.red_dark, R.color.red_dark)
}
