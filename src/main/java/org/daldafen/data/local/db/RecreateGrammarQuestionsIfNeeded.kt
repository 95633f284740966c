/*
 * Reloads grammar questions when fewer than 4000 rows are stored and reports the reload through
 * the caller's shared flag.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref

internal suspend fun DatabaseHelper.recreateGrammarQuestionsIfNeeded(recreated: Ref.BooleanRef) {
    if (grammarSingleQuestionRepository.getCount() < 4000) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: grammarSingleQuestionRepository")
        addGrammarQuestions()
        // Only ever sets the flag to true, so earlier results from other checks are kept.
        recreated.element = true
    }
}
