/*
 * Suspending callable that runs DatabaseHelper.addCourse and completes when that call returns.
 */
package org.daldafen.data.local.db

internal class CreateCourseAddCourse(private val helper: DatabaseHelper) {
    suspend operator fun invoke() {
        helper.addCourse()
    }
}
