package org.daldafen.ui.lesson.grammar.test

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Builds the test to run — loads the semester test for [GrammarTestType.SEMESTER_TEST], resolves
 * the grammar codes for the mode, checks whether all the words lessons are done, tags Crashlytics,
 * then shows the [GrammarWelcomeFragment].
 */
internal suspend fun GrammarTestActivity.prepareGrammarTest() {
    if (grammarTestType == GrammarTestType.SEMESTER_TEST) {
        semesterTest = semesterTestRepository.getSemesterTestBySemesterNumber(semester)
    }
    // Types without a branch keep whatever grammarCodes already holds.
    when (grammarTestType) {
        GrammarTestType.SINGLE_LESSON,
        GrammarTestType.SEMESTER_TEST -> getGrammarCodesFromParams()
        GrammarTestType.REPEAT_ALL -> getGrammarCodesForAllLessons()
        GrammarTestType.REPEAT_FAVOURITE -> getGrammarCodesForFavorite()
        else -> {}
    }
    // Must follow code resolution; the welcome fragment receives its result.
    setIsAllWordsLessonsFinishedForGrammarTests()
    // Set before the fragment shows, so later crash reports carry these codes.
    FirebaseCrashlytics.getInstance().setCustomKey("GRAMMAR_CODE", grammarCodes.toString())
    currentFragment =
        GrammarWelcomeFragment.newInstance(
            grammarCodes,
            grammarTestType,
            isAllWordsLessonsFinishedForGrammarTests
        )
    showCurrentFragment()
}
