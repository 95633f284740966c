/*
 * Wraps the grammar question DAO, turning null lists into empty ones, and splits a lesson's
 * questions into fixed-size tests. howManyGrammarTestsInLesson sets the number of tests, and
 * getGrammarQuestionsForNextTest uses that number to return either the next sequential slice or,
 * once every test is finished, a random sample. Both use the same overflow of 4 or 3 extra
 * questions, chosen by IS_DALDAFEN_PRO.
 */
package org.daldafen.data.local.db.info

import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.utils.IS_DALDAFEN_PRO

class GrammarSingleQuestionRepository(private val grammarSingleQuestionDao: GrammarSingleQuestionDao) {

    /**
     * A null result from the DAO becomes an empty list, so callers never handle null.
     */
    suspend fun getAll() = grammarSingleQuestionDao.getAll() ?: listOf()
    suspend fun insert(grammarSingleQuestions: List<GrammarSingleQuestion>) =
        grammarSingleQuestionDao.insert(grammarSingleQuestions)

    suspend fun deleteAll() = grammarSingleQuestionDao.deleteAll()
    suspend fun getCount() = grammarSingleQuestionDao.getCount()
    suspend fun getGrammarQuestionsByCode(grammarCode: String) =
        grammarSingleQuestionDao.getGrammarQuestionsByCode(grammarCode) ?: listOf()

    suspend fun getGrammarSingleQuestionByText(grammarQuestion: String) =
        grammarSingleQuestionDao.getGrammarSingleQuestionByText(grammarQuestion)

    private suspend fun getHowManyGrammarQuestionsByCode(grammarCode: String) =
        grammarSingleQuestionDao.getHowManyGrammarQuestionsByCode(grammarCode)

    suspend fun getGrammarSingleQuestion(id: Int) =
        grammarSingleQuestionDao.getGrammarSingleQuestion(id)

    suspend fun howManyGrammarTestsInLesson(
        grammarCode: String,
        howManyRoundsInGrammarTest: Int
    ): Int {
        val numberOfQuestions = getHowManyGrammarQuestionsByCode(grammarCode)
        val overflow = if (IS_DALDAFEN_PRO) 4 else 3

        // Integer division truncates, so with 20 questions, overflow 3 and 5 rounds, (20 - 3) / 5
        // gives 3 tests; howManyRoundsInGrammarTest must be nonzero.
        val result = (numberOfQuestions - overflow) / howManyRoundsInGrammarTest
        // A lesson with fewer questions than the overflow would give a negative count, so it is
        // clamped to 0.
        return if (result <= 0) 0 else result

    }

    suspend fun getGrammarQuestionsForNextTest(
        grammarCode: String,
        finishedTests: Int,
        howManyRoundsInGrammarTest: Int
    ): Pair<List<GrammarSingleQuestion>, Boolean> {
        val list = getGrammarQuestionsByCode(grammarCode)
        val howManyLessonTests = howManyGrammarTestsInLesson(grammarCode, howManyRoundsInGrammarTest)

        val overflow = if (IS_DALDAFEN_PRO) 4 else 3
        val maxCount =
            howManyRoundsInGrammarTest + overflow

        // The Boolean is true once all sequential tests are done, and then up to maxCount
        // questions are drawn at random.
        return if (finishedTests >= howManyLessonTests) {
            val questionsSize = list.size
            if (maxCount < questionsSize) {
                list.shuffled().subList(0, maxCount) to true
            } else
                list.shuffled() to true
        } else {
            // With 1 finished test, 5 rounds and overflow 3, this takes indices 5 until 13, so
            // each slice shares its overflow with the next. The last slice ends within the list
            // because of how the test count is computed.
            list.subList(
                finishedTests * howManyRoundsInGrammarTest,
                (finishedTests + 1) * howManyRoundsInGrammarTest + overflow
            ).shuffled() to false

        }
    }

    companion object {
        private const val TAG = "GrammarSingleQuestionRe"
    }

}
