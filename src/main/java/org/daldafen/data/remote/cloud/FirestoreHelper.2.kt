package org.daldafen.data.remote.cloud

import android.os.LocaleList
import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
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
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.utils.getDayFromDate
import org.daldafen.utils.analytics.AnalyticUtils
import java.util.Date
import java.util.Locale

/**
 * Every lateinit field must be assigned before any method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class FirestoreHelper {

    private lateinit var wordsRepository: WordsRepository
    private lateinit var lessonsRepository: LessonsRepository
    private lateinit var grammarTestsRepository: GrammarTestsRepository
    private lateinit var repeatRepository: RepeatRepository
    private lateinit var semesterTestRepository: SemesterTestRepository
    private lateinit var dailyProgressRepository: DailyProgressRepository
    private lateinit var preferences: MainPreferences
    private lateinit var firestoreSyncHelper: FirestoreSyncHelper
    private lateinit var analytic: AnalyticUtils

    private lateinit var usersDocRef: CollectionReference
    private lateinit var userIdeasDocRef: CollectionReference
    private lateinit var subscriptionContactDocRef: CollectionReference
    private lateinit var whyNotProDocRef: CollectionReference
    private lateinit var whyNotProFeedbackDocRef: CollectionReference
    private lateinit var afterProPurchaseFeedbackDocRef: CollectionReference
    private lateinit var purchaseProVersionDocRef: CollectionReference

    suspend fun getActiveUsers(): List<ProfileFriend>? {
        Log.i(TAG, "getActiveUsers: ")

        // The window starts 86,400,000 ms (24 h) before the value getDayFromDate returns for now.
        // The product fits in Int, so it cannot overflow.
        val startDate = getDayFromDate(Date()).let {
            Date(it.time - (24 * 60 * 60 * 1000))
        }
        val endDate = Date()

        // Firestore requires the first orderBy to be on the field used in the range filters, so
        // LAST_ACTIVITY appears in both.
        val userListRef: Query = usersDocRef
            .whereGreaterThanOrEqualTo(LAST_ACTIVITY, startDate)
            .whereLessThan(LAST_ACTIVITY, endDate)
            .orderBy(LAST_ACTIVITY)
            .limit(1000)
        return getActiveUsers(userListRef, startDate, endDate, 1)
    }

    fun saveFeedbackToCloud(stars: Int, feedback: String, tempUserEmail: String?) {
        // The signed-in user is read once, before the coroutine starts, and is not read again
        // inside it.
        val firebaseUser = getFirebaseUser()
        // Fire-and-forget on the application scope, so the write can outlive the caller and the
        // caller never sees a failure.
        DaldafenApplication.app().applicationScope.launch {
            val feedbackMap = hashMapOf(
                APP_VERSION to preferences.appVersion,
                LANGUAGE_USER to preferences.getUserLanguage(),
                LANGUAGE_DEVICE to Locale.getDefault().displayName,
                USER_LOCALE to LocaleList.getDefault().get(0).toString(),
                DATE to FieldValue.serverTimestamp(),

                NAME to firebaseUser?.displayName,
                EMAIL to (firebaseUser?.email ?: tempUserEmail),
                STARS to stars,
                FEEDBACK to feedback,
            )

            try {
                // The map is built first, but text under 5 characters after trimming is dropped.
                // For example, "  ok  " trims to "ok" (length 2) and nothing is saved.
                if (feedback.trim().length < 5) {
                    Log.e(TAG, "saveFeedbackToCloud - feedback is too short")
                    return@launch
                }

                getFeedbackWithCommentDocRef()
                    .add(feedbackMap)
                    .await()

                Log.i(TAG, "saveFeedbackToCloud, language: ${preferences.getUserLanguage()} - OK")
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "saveFeedbackToCloud, language: ${preferences.getUserLanguage()} - exception: ${e.localizedMessage}"
                )
            }
        }
    }

    /**
     * This method is used to create new group in DailyProgress collection or update existing one.
     * It is used to sync data between local database and Firestore database.
     * If there is no user id, then it does nothing.
     */
    suspend fun updateDailyProgress() {
        // Room and Firestore calls below run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // With no user id the whole sync is skipped, including the cloud fetch.
            val userId = getUserIdData() ?: return@withContext
            // Cloud entries are paired with a String? key. A null key marks a local day that has
            // no cloud entry yet.
            val cloudDailyProgressList = firestoreSyncHelper.syncAllDailyProgress(this@FirestoreHelper)

            val dailyProgressList = dailyProgressRepository.getAll()
            val syncCloudList = mutableListOf<Pair<String?, DailyProgress>>()

            dailyProgressList.forEach { dp ->
                val cloudDP = cloudDailyProgressList.find { it.second.date == dp.date }
                if (cloudDP == null) {
                    syncCloudList.add(Pair(null, dp))
                    return@forEach
                }

                // Days whose values already match are skipped. Days that exist only in the cloud
                // are never touched here.
                if (!cloudDP.second.isEqualValues(dp)) {
                    // This mutates the cloud object in place, so the queued pair carries the local
                    // values.
                    cloudDP.second.sync(dp)
                    syncCloudList.add(cloudDP)
                }
            }

            val userDailyProgressListRef = usersDocRef.document(userId)
                .collection(FirestoreUserMain.DAILY_PROGRESS.path)

            // Batches are sent one after another in date order. For example, 1000 changed days
            // give batches of 490, 490 and 20.
            syncCloudList
                .sortedBy { it.second.date }
                .chunked(BATCH_LIMIT)
                .forEach { dailyProgressToUpdateInCloud ->
                    runBatchUpdateDailyProgress(
                        collection = userDailyProgressListRef,
                        dpToUpdateInCloud = dailyProgressToUpdateInCloud,
                    )
                }
        }
    }

    companion object {

        private const val TAG = "FirestoreHelper"

        /**
         * Kept under Firestore's limit of 500 writes per batch, which leaves a margin of 10.
         */
        private const val BATCH_LIMIT = 490

        // main user document name fields
        private const val USER_LOCALE = "userLocale"
        private const val LANGUAGE_USER = "languageUser"
        private const val LANGUAGE_DEVICE = "languageDevice"
        private const val APP_VERSION = "appVersion"
        private const val DATA_VERSION = "dataVersion"
        private const val LANGUAGE_VARIANT = "languageVariant"
        private const val EMAIL = "email"
        private const val NAME = "name"
        private const val PHOTO_URL = "photoUrl"
        private const val IS_LIFETIME_PRO = "isLifetimePro"
        private const val IS_SUBSCRIPTION_PRO = "isSubscriptionPro"
        private const val IS_PRO = "isPro"
        private const val IS_FORCE_PRO = "isForcePro2"
        private const val IS_FORCE_SHOW_SPECIAL_OFFER = "isForceShowSpecialOffer"
        private const val INVITED_BY = "invitedBy"
        private const val GOOGLE_ACCOUNT_EMAIL = "googleAccountEmail"
        private const val LAST_ACTIVITY = "lastActivity"
        private const val TEST_USER = "test_user"
        private const val FIRST_INSTALLATION_DATE = "firstInstallationDate"
        private const val LAST_INSTALLATION_DATE = "lastInstallationDate"
        private const val HOW_MANY_DAYS_FROM_INSTALLATION = "howManyDaysFromInstallation"
        private const val LAST_DATE_WHEN_FINISHED_LESSON = "lastDateWhenFinishedLesson"

        // purchase pro version id
        private const val PRODUCT_ID = "productId"
        private const val ORDER_ID = "orderId"
        private const val PURCHASE_TOKEN = "purchaseToken"

        private const val PURCHASE_STATE = "purchaseState"
        private const val PURCHASE_TIME = "purchaseTime"

        // other user data
        private const val SEX = "sex"
        private const val DATE_OF_BIRTH = "dateOfBirth"
        private const val AVATAR = "avatar"

        // other progress field
        private const val FINISHED_LESSONS = "finishedLessons"
        private const val CHAPTER_TEST_LIST = "chapterTestList"
        private const val GRAMMAR_LESSON_LIST = "grammarLessonList"
        private const val SEMESTER_TEST_LIST = "semesterTestList"
        private const val FAVORITE_WORDS_LIST = "favoriteWordsList"
        private const val FRIEND_LIST = "friendList"

        // requests
        const val REQUESTS = "requests"

        const val CURRENT_TEST = "currentTest"
        const val PREVIOUS_TEST = "previousTest"

        const val ID = "id"
        const val CODE = "code"
        const val TYPE = "type"
        const val TEXT = "text"
        const val MESSAGE = "message"
        const val COMMENT = "comment"
        const val LANGUAGE = "language"
        const val IS_SEEN = "isSeen"
        const val INFINITIVE = "infinitive"
        const val TRANSLATION = "translation"
        const val CORRECT_ANSWER = "correctAnswer"
        const val USER_ANSWER = "userAnswer"
        const val ANSWER_VALIDITY = "answerValidity"

        // Feedback
        private const val FEEDBACK = "feedback"
        private const val STARS = "stars"

        // Search dividers
        private const val SEARCHABLE_NAME = "searchableName"

        private const val LEARNING_REASONS = "learningReasons"
        private const val LEARNING_OWN_REASON = "learningOwnReason"

        private const val USER_GOAL = "userGoal"

        private const val LEARNING_STYLE = "learningStyle"

        // Points
        private const val POINTS = "points"

        private const val USER_LOCALE_ = "_userLocale"
        private const val LANGUAGE_USER_ = "_languageUser"
        private const val LANGUAGE_DEVICE_ = "_languageDevice"
        private const val APP_VERSION_ = "_appVersion"
        private const val LANGUAGE_VARIANT_ = "_languageVariant"
        private const val EMAIL_ = "_email"
        private const val DATE_ = "_date"
        private const val LANGUAGE_RES_ = "_languageRes"
        private const val IS_PRO_ = "_isPro"
        private const val ANDROID_VERSION_ = "_androidVersion"
        private const val DEVICE_ = "_device"

        private const val LOGIN_PROVIDER = "loginProvider"

        const val USER_ID = "userId"
        const val TITLE = "title"
        const val CARD = "card"
        const val AUTHOR = "author"

        // daily progress and statistic
        private const val STREAK = "streak"

        private const val DATE = "date"
        private const val WORDS_PROGRESS_MAP = "wordsProgressMap"

        /**
         * Held in the companion object, so one cursor is shared by every FirestoreHelper instance
         * for the life of the process.
         */
        private var friendSuggestionLastVisibleDocumentByEmail: DocumentSnapshot? = null
        private var friendSuggestionLastVisibleDocumentByName: DocumentSnapshot? = null
    }
}
