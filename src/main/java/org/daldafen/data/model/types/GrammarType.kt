package org.daldafen.data.model.types

/**
 * How a grammar topic is presented: TENSE and TENSE_VS have a big multi-page theory, the rest a
 * single page.
 */
enum class GrammarType {
    TENSE,
    TENSE_VS,
    BIG_TOPIC_SINGLE_PAGE,
    READ_ONLY_VS,
    READ_ONLY_PRONOUNS,
    READ_ONLY_REST
}
