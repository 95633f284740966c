package org.daldafen.ui.lesson.grammar

/**
 * The screen GrammarTestActivity currently shows; decides what back does.
 */
enum class GrammarScreenType {
    TEST,
    THEORY,
    RESULTS,
    STREAK,
    DAILY_GOAL,
    CHANGE_DAILY_GOAL,
    AD,
    PRO_WITH_MESSAGE
}
