/*
 * Re-adds words from the initial course asset when the stored count is below 2000, marking the
 * shared flag.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref
import org.daldafen.data.local.assets.AssetsHandler

internal suspend fun DatabaseHelper.recreateWordsIfNeeded(recreated: Ref.BooleanRef) {
    // Uses a count query rather than loading every row; 1999 words triggers the reload.
    if (wordsRepository.getCount() < 2000) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: wordsRepository")
        val wordsCourse = AssetsHandler().getInitialCourse(context)
        addWords(wordsCourse)
        recreated.element = true
    }
}
