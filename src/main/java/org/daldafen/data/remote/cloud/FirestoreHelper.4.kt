package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.Word
import org.daldafen.utils.getSearchableName
import org.daldafen.utils.incrementTheLastCharacter

class FirestoreHelper(
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    val preferences: MainPreferences,
    val usersDocRef: CollectionReference
) {
    companion object {
        private val TAG = "FirestoreHelper"
        /**
         * Shared by every FirestoreHelper instance, so only one e-mail search can be paged at a
         * time. It is set only through the executeQuery callback.
         */
        private var friendSuggestionLastVisibleDocumentByEmail: DocumentSnapshot? = null
        private var friendSuggestionLastVisibleDocumentByName: DocumentSnapshot? = null
    }

    private fun addMyWord(word: Word) {
        // Does nothing when there is no user id.
        val userIdData = getUserIdData() ?: return
        val newWord = mapOf(
            "infinitive" to word.infinitive,
            "translation" to word.translation
        )
        try {
            // The word's document id is its infinitive, so saving the same infinitive again
            // replaces the earlier translation.
            usersDocRef.document(userIdData).collection(FirestoreUserMain.MY_WORDS.path)
                .document(word.infinitive).set(newWord)
        } catch (e: Exception) {
            Log.e(TAG, "setMyWords exception: $e")
        }
    }

    private fun getDailyProgressData(dailyProgress: DailyProgress): HashMap<String, Any?> {
        // Field names come from the DailyProgress property names, so renaming a property renames
        // the stored field.
        return hashMapOf(
            DailyProgress::date.name to dailyProgress.date,
            DailyProgress::wordsFinished.name to dailyProgress.wordsFinished,
            DailyProgress::wordsTime.name to dailyProgress.wordsTime,
            DailyProgress::sentencesFinished.name to dailyProgress.sentencesFinished,
            DailyProgress::sentencesTime.name to dailyProgress.sentencesTime,
            DailyProgress::listeningFinished.name to dailyProgress.listeningFinished,
            DailyProgress::listeningTime.name to dailyProgress.listeningTime,
            DailyProgress::writingFinished.name to dailyProgress.writingFinished,
            DailyProgress::writingTime.name to dailyProgress.writingTime,
            DailyProgress::difficultWordsFinished.name to dailyProgress.difficultWordsFinished,
            DailyProgress::difficultWordsTime.name to dailyProgress.difficultWordsTime,
            DailyProgress::wrongAnswersFinished.name to dailyProgress.wrongAnswersFinished,
            DailyProgress::wrongAnswersTime.name to dailyProgress.wrongAnswersTime,
            DailyProgress::grammarFinished.name to dailyProgress.grammarFinished,
            DailyProgress::grammarTime.name to dailyProgress.grammarTime,
            DailyProgress::gameSpeedEasyFinished.name to dailyProgress.gameSpeedEasyFinished,
            DailyProgress::gameSpeedHardFinished.name to dailyProgress.gameSpeedHardFinished,
            DailyProgress::gameSpeedTime.name to dailyProgress.gameSpeedTime,
            DailyProgress::gameMemoryEasyFinished.name to dailyProgress.gameMemoryEasyFinished,
            DailyProgress::gameMemoryHardFinished.name to dailyProgress.gameMemoryHardFinished,
            DailyProgress::gameMemoryTime.name to dailyProgress.gameMemoryTime,
            DailyProgress::gameSpellingEasyFinished.name to dailyProgress.gameSpellingEasyFinished,
            DailyProgress::gameSpellingHardFinished.name to dailyProgress.gameSpellingHardFinished,
            DailyProgress::gameSpellingTime.name to dailyProgress.gameSpellingTime,
            DailyProgress::gameFlashcardsFinished.name to dailyProgress.gameFlashcardsFinished,
            DailyProgress::gameFlashcardsTime.name to dailyProgress.gameFlashcardsTime,
            DailyProgress::status.name to dailyProgress.status,
        )
    }

    private fun getFeedbackWithCommentDocRef(): CollectionReference {
        // The when is exhaustive over Language, so adding a language fails to compile until it is
        // mapped here and in getBugReportDocRef.
        return when (preferences.getUserLanguage()) {
            Language.GERMAN -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_DE.path)
            Language.DEFAULT -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT.path)
            Language.SPANISH -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_ES.path)
            Language.FRENCH -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_FR.path)
            Language.PORTUGUESE -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_PT.path)
            Language.POLISH -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_PL.path)
            Language.ITALIAN -> Firebase.firestore.collection(FirestoreBase.FEEDBACK_WITH_COMMENT_IT.path)
        }
    }

    private fun getBugReportDocRef(): CollectionReference {
        return when (preferences.getUserLanguage()) {
            Language.GERMAN -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_DE.path)
            Language.SPANISH -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_ES.path)
            Language.FRENCH -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_FR.path)
            Language.PORTUGUESE -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_PT.path)
            // DEFAULT is routed to the same collection as POLISH here, unlike
            // getFeedbackWithCommentDocRef, which has its own DEFAULT collection.
            Language.POLISH, Language.DEFAULT -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_PL.path)
            Language.ITALIAN -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_IT.path)
        }
    }

    /**
     * Deletes users/{userId}/{firestorePath}/{documentId}. Failures are logged and not rethrown,
     * so callers cannot tell success from failure.
     */
    suspend fun deleteDocument(userId: String, firestorePath: String, documentId: String) {
        try {
            val documentRef = usersDocRef.document(userId).collection(firestorePath).document(documentId)
            documentRef.delete().await()
            Log.i(TAG, "deleteDocument - OK: ${documentRef.path}")
        } catch (e: Exception) {
            Log.e(TAG, "deleteDocument exception: $e")
        }
    }

    fun getFavoriteWordsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val favoriteWordsList = preferences.getFavoriteWords().toList()
        // The key becomes the stored field name for the favourite words.
        result["favoriteWordsList"] = favoriteWordsList

        return result
    }

    /**
     * Returns null and logs an error when nobody is signed in.
     */
    private fun getFirebaseUser(): FirebaseUser? {
        return Firebase.auth.currentUser ?: run {
            Log.e(TAG, "getFirebaseUser: user is NOT legged in")
            null
        }
    }

    suspend fun getGrammarTestsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val grammarLessonList = grammarTestsRepository.getAll()
        result["grammarLessonList"] = grammarLessonList

        return result
    }

    // Prefix search: matches values in [txt, endTxt), paged by the last visible document
    fun getQueryForEmail(searchText: String, isFirstSearch: Boolean): Query {
        val txt = getSearchableName(searchText)
        val endTxt = incrementTheLastCharacter(txt)

        Log.i(TAG, "getQueryForEmail: txt: $txt - $endTxt, isFirstSearch: $isFirstSearch")
        // A later page is built only when a cursor exists. Otherwise it falls through and restarts
        // from the first page.
        if (!isFirstSearch && FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail != null)
            return usersDocRef
                .whereGreaterThanOrEqualTo(ProfileFriend::email.name, txt)
                .whereLessThan(ProfileFriend::email.name, endTxt)
                .orderBy(ProfileFriend::email.name)
                .startAfter(FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail as DocumentSnapshot)
                .limit(6)

        // A new search drops the old cursor so that results from an earlier search text are not
        // skipped.
        FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail = null
        return usersDocRef
            .whereGreaterThanOrEqualTo(ProfileFriend::email.name, txt)
            .whereLessThan(ProfileFriend::email.name, endTxt)
            .orderBy(ProfileFriend::email.name)
            .limit(6)
    }

    fun getQueryForSearchableName(searchText: String, isFirstSearch: Boolean): Query {
        val txt = getSearchableName(searchText)
        val endTxt = incrementTheLastCharacter(txt)

        Log.i(TAG, "getQueryForSearchableName: txt: $txt - $endTxt, isFirstSearch: $isFirstSearch")
        // Same paging rules as getQueryForEmail, with a separate cursor, so name and e-mail
        // searches page independently.
        if (!isFirstSearch && FirestoreHelper.friendSuggestionLastVisibleDocumentByName != null)
            return usersDocRef
                .whereGreaterThanOrEqualTo(ProfileFriend::searchableName.name, txt)
                .whereLessThan(ProfileFriend::searchableName.name, endTxt)
                .orderBy(ProfileFriend::searchableName.name)
                .startAfter(FirestoreHelper.friendSuggestionLastVisibleDocumentByName as DocumentSnapshot)
                .limit(6)

        FirestoreHelper.friendSuggestionLastVisibleDocumentByName = null
        return usersDocRef
            .whereGreaterThanOrEqualTo(ProfileFriend::searchableName.name, txt)
            .whereLessThan(ProfileFriend::searchableName.name, endTxt)
            .orderBy(ProfileFriend::searchableName.name)
            .limit(6)
    }

    /**
     * Returns null with false on any failure, an empty list when nothing matched, and otherwise
     * the profiles. The Boolean is true when the results came from the local cache rather than the
     * server.
     */
    suspend fun executeQuery(
        query: Query,
        saveLastVisibleDocument: (DocumentSnapshot) -> Unit
    ): Pair<List<ProfileFriend>?, Boolean> {
        try {
            val document = query.get().await()
            val isOffline = document.metadata.isFromCache
            Log.i(TAG, "executeQuery: isOffline: $isOffline")
            if (!document.isEmpty) {
                // The cursor is saved only for a non-empty page, so an empty page leaves the
                // previous cursor in place.
                val lastVisibleDocument = document.documents[document.size() - 1]
                saveLastVisibleDocument(lastVisibleDocument)
                val result = mutableListOf<ProfileFriend>()

                for (document in document) {
                    Log.i(TAG, document.data.toString())
                    val profile = document.toObject(ProfileFriend::class.java)
                    // The document id is copied onto the profile after mapping, so callers can
                    // address the user's document.
                    profile.id = document.id
                    result.add(profile)
                }
                Log.i(TAG, "executeQuery - OK")
                return Pair(result, isOffline)
            } else {
                Log.e(TAG, "executeQuery - No such document")
                return emptyList<ProfileFriend>() to isOffline
            }
        } catch (e: Exception) {
            Log.e(TAG, "executeQuery - exception: ${e.localizedMessage}")
            return null to false
        }
    }


    suspend fun getRepeatTestsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val chapterTestList = repeatRepository.getAll()
        result["chapterTestList"] = chapterTestList

        return result
    }
}
