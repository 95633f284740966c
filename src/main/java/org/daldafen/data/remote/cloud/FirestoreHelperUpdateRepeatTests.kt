/*
 * Calls the helper's updateDataInCloud for the REPEAT_TEST category, passing false as its second
 * argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateRepeatTests(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateDataInCloud(
        FirestoreUserData.REPEAT_TEST,
        false,
    )
}
