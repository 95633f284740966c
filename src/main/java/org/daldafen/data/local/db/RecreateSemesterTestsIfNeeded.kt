package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref
import org.daldafen.data.local.assets.AssetsHandler

/**
 * Reimports semester tests from the initial course asset when fewer than 20 exist, setting the
 * shared flag true.
 */
internal suspend fun DatabaseHelper.recreateSemesterTestsIfNeeded(recreated: Ref.BooleanRef) {
    val semesterTests = semesterTestsRepository.getAll()
    // The whole table is loaded just to count it; 19 rows triggers the reimport, 20 does not.
    if (semesterTests.size < 20) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: semesterTestsRepository")
        val course = AssetsHandler().getInitialCourse(context)
        reimportSemesterTests(course)
        recreated.element = true
    }
}
