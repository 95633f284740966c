/*
 * Pairs each supported language with a short code and a drawable resource for its flag. The codes
 * are two-letter ISO 639 language codes, except DEFAULT's "default".
 */
package org.daldafen.data.model.firestore

import androidx.annotation.DrawableRes
import com.draritro.english_words.R

enum class Language(val code: String, @param:DrawableRes val flagRes: Int) {
    /**
     * DEFAULT has no country, so it shows the launcher icon instead of a flag.
     */
    DEFAULT("default", R.drawable.icc_launcher),
    GERMAN("de", R.drawable.icc_flag_germany),
    SPANISH("es", R.drawable.icc_flag_spain),
    FRENCH("fr", R.drawable.icc_flag_france),
    ITALIAN("it", R.drawable.icc_flag_italy),
    POLISH("pl", R.drawable.icc_flag_poland),
    PORTUGUESE("pt", R.drawable.icc_flag_portugal),
}
