package org.daldafen.data.remote.cloud

internal class FirestoreHelperSyncAllDbWithCloud2_1(
    private val helper: FirestoreHelper
) {
    /**
     * The false flag is passed through unchanged to updateUserMainInfoInCloud.
     */
    suspend operator fun invoke() = helper.updateUserMainInfoInCloud(false)
}
