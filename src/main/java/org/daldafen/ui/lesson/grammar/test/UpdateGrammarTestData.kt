/*
 * Picks the cloud document to sync from the test type after a successful test; failed runs and
 * unmatched types send nothing.
 */
package org.daldafen.ui.lesson.grammar.test

import org.daldafen.data.remote.cloud.FirestoreUserData

/**
 * When [success] is set, syncs the matching cloud document (grammar / semester test).
 */
internal suspend fun GrammarTestActivity.updateGrammarTestData(success: Boolean) {
    if (!success) return
    val firestoreUserData =
        when (grammarTestType) {
            GrammarTestType.SINGLE_LESSON -> FirestoreUserData.GRAMMAR
            // Repeat-all syncs the grammar document only with exactly one grammar code; with zero
            // or several codes it returns without syncing.
            GrammarTestType.REPEAT_ALL ->
                if (grammarCodes.size == 1) FirestoreUserData.GRAMMAR else return
            GrammarTestType.SEMESTER_TEST -> FirestoreUserData.SEMESTER_TEST
            else -> return
        }
    firestoreHelper.updateDataInCloud(firestoreUserData)
}
