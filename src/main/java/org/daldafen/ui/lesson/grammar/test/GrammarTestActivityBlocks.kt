package org.daldafen.ui.lesson.grammar.test

import kotlinx.coroutines.CoroutineScope

/**
 * The work GrammarTestActivity hands to coroutines, each joined to the helper that does it.
 */
internal fun loadCorrectAnswerSound(): String = GrammarCorrectAnswerSound()

/**
 * Prepares the test and shows the welcome card; the delay and the preparation are launched in
 * this scope, so the caller's coroutineScope waits for both.
 */
internal suspend fun CoroutineScope.onCreateBlock(activity: GrammarTestActivity) =
    activity.loadGrammarTest(this)

/** The welcome card's FAB starts the test. */
internal fun onCreateFabAction(activity: GrammarTestActivity): () -> Unit = GrammarTestStartAction(activity)

internal suspend fun onPauseBlock(startActivityTime: Long, activity: GrammarTestActivity) =
    activity.saveDailyProgressOnPause(startActivityTime)

/** life is what the result card counts the mistakes from. */
internal suspend fun onTestResultStartBlock(
    isPass: Boolean,
    startActivityTime: Long,
    activity: GrammarTestActivity,
    life: Int
) = activity.finishGrammarTest(isPass, startActivityTime, life)

internal suspend fun onTestStartBlock(activity: GrammarTestActivity) = activity.loadGrammarTest()

internal suspend fun CoroutineScope.showDailyGoalBlock(activity: GrammarTestActivity) =
    GrammarTestDailyGoalCheck(activity)(this)

/** A passed test syncs its cloud document; a failed one touches nothing. */
internal suspend fun updateGrammarPassState(isPass: Boolean, activity: GrammarTestActivity) =
    activity.updateGrammarTestData(isPass)

/** The time of the test goes to the cloud's daily progress. */
internal suspend fun updateGrammarTime(startActivityTime: Long, activity: GrammarTestActivity) =
    activity.updateDailyProgressOnResult(startActivityTime)

internal fun GrammarTestActivity.refreshCurrentFragment() = showCurrentFragment()
