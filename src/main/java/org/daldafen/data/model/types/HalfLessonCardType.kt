package org.daldafen.data.model.types

/**
 * Kind of the card shown halfway through a lesson. Part of a preferences key by name.
 */
enum class HalfLessonCardType {
    INFO,
    INTERESTING_FACT,
    QUOTATION,
    GRAMMAR_TIP
}
