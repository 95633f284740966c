/*
 * Declares the callbacks the lessons screen calls on its host. Lookups for grammar info and
 * finished-test counts hand their answer to a result lambda instead of returning it. The other
 * members start a lesson, test, theory page or game, raise dialogs, or act on the screen as a
 * whole.
 */
package org.daldafen.ui.main.lessons

import android.view.View
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.ui.game.Game

interface LessonsListener {
    /**
     * The list arrives through result, so callers must continue their work inside the lambda
     * rather than after this call.
     */
    fun getGrammarInfoList(grammarList: List<Grammar>, result: ((List<GrammarInfo>) -> Unit))
    fun getGrammarInfo(grammar: Grammar, result: ((GrammarInfo) -> Unit))
    fun getFinishedGrammarTests(grammar: Grammar, result: ((Int) -> Unit))

    fun startPreSemesterTest(semesterNumber: Int, view: View)
    fun startGrammarTheory(grammar: Grammar, view: View?)
    fun startMyLesson(lessonCode: String, view: View?)
    fun startPreWordsLesson(lessonCode: String, view: View?)
    fun startSentencesLesson(lessonCode: String)
    fun startListeningLesson(lessonCode: String)
    fun startWritingLesson(lessonCode: String)
    fun startGame(lesson: Lesson, game: LessonGameOrTest)

    fun showFinishPreviousLessonsDialog()
    fun showNotAvailableDialog()
    fun showProDialog(titleRes: Int)
    fun showGameNotAvailableDialog(
        lesson: Lesson,
        game: Game,
        titleRes: Int
    )

    fun showCefrLevelsScreen(view: View, transitionNameRes: Int)
    fun refreshFab(isShow: Boolean)
    fun finishLesson(card: TreeCard)
}
