/*
 * Extension on GrammarTestActivity that wraps up a finished grammar test. It passes the pass flag
 * and time to the daily-progress update, and on a pass it stores a result that depends on
 * grammarTestType. It then reports the end to analytics, opens the result screen and runs the two
 * remaining updates concurrently.
 */
package org.daldafen.ui.lesson.grammar.test

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.utils.updateDailyProgressDB

internal suspend fun GrammarTestActivity.finishGrammarTest(
    isPass: Boolean,
    time: Long,
    resultCode: Int
) {
    updateDailyProgressDB(
        isPass,
        time,
        ActionPointsType.GRAMMAR_TEST,
        dailyProgressRepository,
        preferences = preferences
    )

    if (isPass) {
        FirebaseCrashlytics.getInstance().setCustomKey("IS_PASS", true)
        preferences.setFinishedGameOrLesson()
        when (grammarTestType) {
            GrammarTestType.SINGLE_LESSON -> saveSingleGrammarTest()
            GrammarTestType.REPEAT_ALL -> {
                preferences.lastRepeatAllLessonType = RepeatAllLessonType.GRAMMAR
                preferences.lastDateWhenRepeatedGrammar = Date()
                // A repeat run over exactly one grammar code is also saved like a single-lesson
                // test; with several codes, only the repeat type and date are stored.
                if (grammarCodes.size == 1) {
                    saveSingleGrammarTest()
                }
            }

            GrammarTestType.SEMESTER_TEST -> {
                // Both safe calls make this branch a no-op when semesterTest is null.
                semesterTest?.isGrammarPass = true
                semesterTest?.let { semesterTestRepository.update(it) }
            }

            else -> {}
        }
    } else {
        FirebaseCrashlytics.getInstance().setCustomKey("IS_PASS", false)
    }
    when (grammarTestType) {
        // Reading grammarCodes[0] assumes a single-lesson test holds at least one code;
        // REPEAT_FAVOURITE only reaches analytics and saves nothing on a pass.
        GrammarTestType.SINGLE_LESSON -> analytic.grammarTestEnd(grammarCodes[0], isPass)
        GrammarTestType.REPEAT_ALL -> analytic.grammarTestRepeatEnd(isPass)
        GrammarTestType.REPEAT_FAVOURITE -> analytic.grammarTestRepeatEnd(isPass)
        GrammarTestType.SEMESTER_TEST -> analytic.grammarSemesterTestEnd(isPass)
        else -> {}
    }

    goToResult(isPass, resultCode)

    // coroutineScope suspends until both launched updates finish, so the function returns only
    // after they complete, although the result screen was already requested.
    coroutineScope {
        launch { updateGrammarPassState(isPass,this@finishGrammarTest) }
        launch { updateGrammarTime(time,this@finishGrammarTest) }
    }
}
