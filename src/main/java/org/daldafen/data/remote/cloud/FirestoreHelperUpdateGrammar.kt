/*
 * Calls the helper's updateDataInCloud for the GRAMMAR category, with false as its second
 * argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateGrammar(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateDataInCloud(
        FirestoreUserData.GRAMMAR,
        false,
    )
}
