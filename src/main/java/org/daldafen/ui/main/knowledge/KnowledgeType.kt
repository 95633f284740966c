package org.daldafen.ui.main.knowledge

import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * The pages of the knowledge base, in the pager's order: the ordinal is the page position.
 */
enum class KnowledgeType(@StringRes val titleRes: Int) {
    GRAMMAR(R.string.grammar),
    DICTIONARY(R.string.words),
    SPECIAL_LESSONS(R.string.lessons)
}
