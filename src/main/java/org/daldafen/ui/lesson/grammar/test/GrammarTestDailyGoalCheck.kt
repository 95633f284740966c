/*
 * Builds the result card shown after a grammar test and installs it as the activity's current
 * fragment. It reads how many tests of the first grammar code are finished, how many the lesson
 * holds for the configured rounds, and a remotely set free limit, then decides whether another
 * test may follow. Only SINGLE_LESSON uses that decision, while the other types pass a fixed
 * false.
 */
package org.daldafen.ui.lesson.grammar.test

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.common.result.ResultDailyGoalCardFragment
import org.daldafen.utils.HOW_MANY_GRAMMAR_TESTS_FOR_FREE
import org.daldafen.utils.IS_DALDAFEN_PRO

class GrammarTestDailyGoalCheck(private val activity: GrammarTestActivity) {

    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // Throws if no test record exists for the code, or if grammarCodes is empty.
        val finishedTests = activity.grammarTestsRepository.getGrammarTestByGrammarCode(activity.grammarCodes[0])!!.finishedTests
        val howManyGrammarTestsInLesson = activity.grammarSingleQuestionRepository.howManyGrammarTestsInLesson(activity.grammarCodes[0], activity.howManyRoundsInGrammarTest)
        val howManyGrammarTestForFree = (getRemoteValue(HOW_MANY_GRAMMAR_TESTS_FOR_FREE) as Number).toInt()

        // Non-pro users get the smaller of the lesson count and the free limit: 5 in the lesson
        // with a limit of 3 gives 3.
        val howManyGrammarTestsAvailable =
            if (IS_DALDAFEN_PRO)
                howManyGrammarTestsInLesson
            else
                if (howManyGrammarTestsInLesson < howManyGrammarTestForFree) howManyGrammarTestsInLesson else howManyGrammarTestForFree

        // Both branches compare the same way: with 3 available, 2 finished gives true and 3
        // finished gives false.
        val isDailyGoalOk =
            if (IS_DALDAFEN_PRO)
                finishedTests < howManyGrammarTestsAvailable
            else
                finishedTests < howManyGrammarTestsAvailable

        Log.e("GrammarTestActivity", "showDailyGoalScreen: finishedTests: $finishedTests, howManyGrammarTestsInLesson: $howManyGrammarTestsInLesson ")

        activity.currentFragment = when (activity.grammarTestType) {

            GrammarTestType.SINGLE_LESSON ->
                ResultDailyGoalCardFragment.newInstance(
                    activity,
                    isNextLessonExist = isDailyGoalOk,
                    false
                )

            GrammarTestType.REPEAT_ALL ->
                ResultDailyGoalCardFragment.newInstance(activity, isNextLessonExist = false, true)

            GrammarTestType.REPEAT_FAVOURITE ->
                ResultDailyGoalCardFragment.newInstance(activity, isNextLessonExist = false, true)

            GrammarTestType.SEMESTER_TEST ->
                ResultDailyGoalCardFragment.newInstance(activity, isNextLessonExist = false, false)
        }

        // Runs after currentFragment is replaced, so the new card is the one shown.
        activity.refreshCurrentFragment()

    }
}
