/*
 * Wraps the helper's updateAllLessons as a callable object that just forwards to it.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateAllLessons(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateAllLessons()
}
