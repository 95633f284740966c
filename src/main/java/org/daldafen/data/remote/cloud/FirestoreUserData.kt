/*
 * Maps each synced data category to its document path, relative to the users collection.
 */
package org.daldafen.data.remote.cloud

enum class FirestoreUserData(private val path: String) {
    GRAMMAR("data/grammarLessons"),
    REPEAT_TEST("data/chapterTests"),
    SEMESTER_TEST("data/semesterTests"),
    WORD_PROGRESS("data/wordsProgress"),
    FAVORITE_WORDS("data/favoriteWords"),
    DATA_VERSION("data/dataVersion");
    /**
     * For example, WORD_PROGRESS for "abc" gives "abc/data/wordsProgress".
     */
    fun getDocumentPath(userId: String): String =
        "$userId/$path"
}
