/*
 * Reimports repeat tests from the initial course asset when fewer than 20 are stored and marks the
 * shared flag.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref
import org.daldafen.data.local.assets.AssetsHandler

internal suspend fun DatabaseHelper.recreateRepeatIfNeeded(recreated: Ref.BooleanRef) {
    val repeatTests = repeatRepository.getAll()
    // With 20 stored the check passes and nothing is reloaded; 19 triggers a reimport.
    if (repeatTests.size < 20) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: repeatRepository")
        val course = AssetsHandler().getInitialCourse(context)
        reimportRepeatTests(course)
        recreated.element = true
    }
}
