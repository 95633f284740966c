package org.daldafen.data.model.types

/**
 * The kind of course-map card a finish dialog is shown for.
 */
enum class GeneralCardType {
    LESSON,
    GRAMMAR,
    REPEAT,
    TEST
}
