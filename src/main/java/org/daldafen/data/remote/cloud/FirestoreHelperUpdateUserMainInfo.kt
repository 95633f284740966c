/*
 * Calls the helper's updateUserMainInfoInCloud, always passing false as its only argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateUserMainInfo(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateUserMainInfoInCloud(false)
}
