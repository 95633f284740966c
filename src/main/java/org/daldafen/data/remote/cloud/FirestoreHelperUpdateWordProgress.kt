/*
 * Calls the helper's updateDataInCloud for the WORD_PROGRESS category, passing false as its second
 * argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateWordProgress(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateDataInCloud(
        FirestoreUserData.WORD_PROGRESS,
        false,
    )
}
