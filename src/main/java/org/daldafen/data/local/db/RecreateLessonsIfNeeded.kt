/*
 * Reimports lessons from the initial course asset when fewer than 90 are stored, flagging the
 * reload for the caller.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref
import org.daldafen.data.local.assets.AssetsHandler

internal suspend fun DatabaseHelper.recreateLessonsIfNeeded(recreated: Ref.BooleanRef) {
    if (lessonsRepository.getAll().size < 90) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: lessonsRepository")
        val course = AssetsHandler().getInitialCourse(context)
        reimportLessons(course)
        // The flag is never cleared here, so one flag can collect results from several checks.
        recreated.element = true
    }
}
