package org.daldafen.ui.main.lessons

import android.view.View
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo

/**
 * The work LessonsFragment hands to coroutines, each joined to the collector that does it.
 */
internal fun defaultHowManyRoundsInGrammarTest(): Int = HowManyRoundsInGrammarTestProvider()

/**
 * The free special lessons decide which special lesson the top banner offers, so the banner is
 * set up again whenever they change.
 */
internal suspend fun specialLessonsBlock(fragment: LessonsFragment) {
    fragment.infoBannerManager.setupTopBanner(
        fragment.binding?.infoBanner,
        fragment.mainViewModel,
        fragment
    ) { lessonCode, view ->
        fragment.startPreWordsLesson(lessonCode, view)
    }
}

internal suspend fun preWordsLessonBlock(fragment: LessonsFragment, lessonCode: String, view: View?) {
    fragment.preWordsLessonNavigation(lessonCode, view)
}

internal suspend fun finishedGrammarTestsBlock(
    fragment: LessonsFragment,
    grammar: Grammar,
    result: (Int) -> Unit
) = FinishedGrammarTestsCollector(fragment, grammar, result).run()

internal suspend fun grammarInfoBlock(
    fragment: LessonsFragment,
    grammar: Grammar,
    result: (GrammarInfo) -> Unit
) = GrammarInfoCollector(fragment, grammar, result).run()

internal suspend fun grammarInfoListBlock(
    grammarList: List<Grammar>,
    fragment: LessonsFragment,
    result: (List<GrammarInfo>) -> Unit
) = GrammarInfoListCollector(grammarList, fragment, result).run()

internal suspend fun onPauseBlock(fragment: LessonsFragment) = PauseTopMenuCollector(fragment).run()

internal suspend fun streakClickBlock(fragment: LessonsFragment) = StreakToastCollector(fragment).run()

internal suspend fun heartsClickBlock(fragment: LessonsFragment) = fragment.setupHeartsAndShowNotice()

/**
 * Refreshes the list and starts the postponed transition, then keeps the top banner set up while
 * the view is resumed.
 */
internal suspend fun LessonsFragment.viewCreatedBlock(view: View) {
    refreshLessonsAndStartTransition(view)
    InitObserveCollector(this).run()
}
