package org.daldafen.data.remote.cloud

import android.os.LocaleList
import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.types.DialogType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.AnalyticUtils

class FirestoreHelper @Inject constructor(
    private val wordsRepository: WordsRepository,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestRepository: SemesterTestRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val preferences: MainPreferences,
    private val firestoreSyncHelper: FirestoreSyncHelper,
    private val analytic: AnalyticUtils,
) {

    companion object {
        private const val TAG = "FirestoreHelper"

        const val APP_VERSION_FIELD = "appVersion"

        const val LAST_ACTIVITY_FIELD = "lastActivity"
        const val IS_PRO_FIELD = "isPro"
    }

    private val usersDocRef = Firebase.firestore.collection(FirestoreBase.USERS.path)

    private val userIdeasDocRef = Firebase.firestore.collection(FirestoreBase.USER_IDEAS.path)
    private val subscriptionContactDocRef =
        Firebase.firestore.collection(FirestoreBase.SUBSCRIPTION_CONTACT.path)

    private val whyNotProDocRef = Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO.path)

    private val whyNotProFeedbackDocRef =
        Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO_FEEDBACK.path)

    private val afterProPurchaseFeedbackDocRef =
        Firebase.firestore.collection(FirestoreBase.AFTER_PRO_PURCHASE_FEEDBACK.path)

    private val purchaseProVersionDocRef =
        Firebase.firestore.collection(FirestoreBase.PURCHASE_PRO_VERSION.path)


    suspend fun updateDailyProgress(date: Date) = withContext(Dispatchers.IO) {
        // Nothing is written when there is no user id or no local progress for the date. Write
        // failures are only logged.
        val docId = getUserIdData() ?: return@withContext

        // The sync runs before the write and supplies the id of an existing cloud document for
        // this date, if there is one. When it returns null, the write goes to a new auto-id
        // document instead.
        val dailyProgressDocId = firestoreSyncHelper.syncDailyProgress(this@FirestoreHelper, date)
        val dailyProgress = dailyProgressRepository.getDailyProgressForDate(date) ?: return@withContext
        val data: HashMap<String, Any?> = getDailyProgressData(dailyProgress)
        try {
            if (dailyProgressDocId != null) {
                // set replaces the whole document rather than merging fields into it.
                usersDocRef
                    .document(docId)
                    .collection(FirestoreUserMain.DAILY_PROGRESS.path)
                    .document(dailyProgressDocId)
                    .set(data)
                    .await()
            } else {
                usersDocRef
                    .document(docId)
                    .collection(FirestoreUserMain.DAILY_PROGRESS.path)
                    .document()
                    .set(data)
                    .await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "updateDailyProgress exception: $e")
        }
    }

    fun saveFeedbackToCloud(
        feedback: String,
        email: String?,
        dialogType: DialogType
    ) {
        // The user is read before the coroutine starts, so a later sign-out does not change the
        // data that gets sent.
        val user = getFirebaseUser()

        DaldafenApplication.app().applicationScope.launch {
            val feedbackData = hashMapOf(
                APP_VERSION_FIELD to preferences.appVersion,
                "languageUser" to preferences.userLanguage,
                "languageDevice" to Locale.getDefault().displayName,
                "userLocale" to LocaleList.getDefault().get(0).toString(),
                "date" to FieldValue.serverTimestamp(),
                IS_PRO_FIELD to IS_DALDAFEN_PRO,
                "name" to user?.displayName,
                "email" to (user?.email ?: email),
                "feedback" to feedback
            )
            try {
                // The length is checked after trimming, so "  ab  " counts as 2 characters and is
                // dropped. The data map has already been built at this point.
                if (feedback.trim().length < 5) {
                    Log.e(TAG, "saveFeedbackToCloud - feedback is too short")
                    return@launch
                }

                // Only these two dialog types are stored. Any other type is dropped silently but
                // still logs OK.
                when (dialogType) {
                    DialogType.USER_IDEAS -> userIdeasDocRef.add(feedbackData).await()
                    DialogType.SUBSCRIPTION_PROBLEMS -> subscriptionContactDocRef.add(feedbackData)
                        .await()

                    else -> {}
                }
                Log.i(TAG, "saveFeedbackToCloud - OK")
            } catch (e: Exception) {
                val errorMessage = "saveFeedbackToCloud - exception: ${e.localizedMessage}"
                Log.e(TAG, errorMessage)
            }
        }
    }

    private suspend fun getActiveUsers(
        query: Query,
        startDate: Date,
        endDate: Date,
        page: Int
    ): List<ProfileFriend> {
        Log.i(TAG, "getActiveUsers page: $page start")
        try {
            val documents = query.get().await()
            // An empty page ends the recursion. It is the only normal way paging stops.
            if (documents == null || documents.isEmpty) {
                Log.e(TAG, "getActiveUsers page: $page - No such document")
            } else {
                Log.i(TAG, "getActiveUsers page: $page done, size: ${documents.size()}")
                // The page is non-empty here, so the last index is valid. startAfter uses this
                // snapshot as the cursor for the next query.
                val lastVisible = documents.documents[documents.size() - 1]

                // Next page continues after the last document of this one
                val next: Query = usersDocRef
                    .whereGreaterThanOrEqualTo(LAST_ACTIVITY_FIELD, startDate)
                    .whereLessThan(LAST_ACTIVITY_FIELD, endDate)
                    .orderBy(LAST_ACTIVITY_FIELD)
                    .startAfter(lastVisible)
                    .limit(1000)

                // Later pages come first in the result, followed by this page's documents. Each
                // page adds one recursion level, so the depth grows with the number of
                // 1000-document pages.
                val result = getActiveUsers(next, startDate, endDate, page + 1) + documents.map {
                    it.toObject(ProfileFriend::class.java).apply { id = it.id }
                }
                Log.i(TAG, "getActiveUsers page: $page - OK - ${documents.size()}")
                return result
            }
        } catch (e: Exception) {
            // A failure on any page returns an empty list for that page and stops paging. Pages
            // fetched before it still return their own documents.
            Log.e(TAG, "getActiveUsers page: $page - exception: ${e.localizedMessage}")
        }
        return emptyList()
    }

}
