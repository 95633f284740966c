/*
 * Calls the helper's updateDataInCloud for the SEMESTER_TEST category, passing false as its second
 * argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateSemesterTests(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateDataInCloud(
        FirestoreUserData.SEMESTER_TEST,
        false,
    )
}
