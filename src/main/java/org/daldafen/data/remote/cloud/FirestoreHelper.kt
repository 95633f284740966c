/*
 * Moves the signed-in user's learning data between the local Room repositories and preferences and
 * Cloud Firestore. It also writes feedback, bug reports, purchase records and friend messages to
 * shared collections. Many per-user methods start from getUserIdData, return early when no one is
 * signed in, and address documents under usersDocRef by that id; many first call
 * FirestoreSyncHelper so the local copy reflects the cloud before it is uploaded. Uploads build
 * HashMaps or pass Room entities straight to Firestore, and reads map snapshots back into models,
 * often paired with the document id later updates and deletes need. A cloud data-version counter
 * is raised after bulk writes and compared by isSyncDbWithCloudNeeded, and in many methods
 * failures are logged and turned into empty lists, null or false rather than thrown.
 */
package org.daldafen.data.remote.cloud

import android.accounts.AccountManager
import android.content.Context
import android.os.LocaleList
import android.util.Log
import com.android.billingclient.api.Purchase
import com.draritro.english_words.R
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.ActionPointList
import org.daldafen.data.model.firestore.ActivityTimeList
import org.daldafen.data.model.firestore.ChapterTestList
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.GrammarLessonList
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.SemesterTestList
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.room.ActivityTime
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.data.remote.cloud.FirestoreUserData.WORD_PROGRESS
import org.daldafen.data.remote.cloud.FirestoreUserMain.FRIENDS_ACHIEVEMENTS
import org.daldafen.data.remote.cloud.FirestoreUserMain.KUDOS
import org.daldafen.data.remote.cloud.FirestoreUserMain.LESSONS
import org.daldafen.data.remote.cloud.FirestoreUserMain.MY_WORDS
import org.daldafen.data.remote.cloud.FirestoreUserMain.PURCHASES
import org.daldafen.data.remote.cloud.FirestoreUserMain.USER_NOTIFICATIONS
import org.daldafen.utils.FRIEND_SUGGESTION_PAGINATION_LIMIT
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.ONE_DAY
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.getDayFromDate
import org.daldafen.utils.getLoginProvider
import org.daldafen.utils.getSearchableName
import org.daldafen.utils.incrementTheLastCharacter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Built by constructor injection. The repositories supply local progress for uploads, and
 * preferences hold the profile settings and the local data version. preferences and
 * firestoreSyncHelper are internal, so code elsewhere in the module can read them, including the
 * top-level helpers this class passes itself to.
 */
class FirestoreHelper @Inject constructor(
    private val wordsRepository: WordsRepository,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestRepository: SemesterTestRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    internal val preferences: MainPreferences,
    internal val firestoreSyncHelper: FirestoreSyncHelper,
    private val analytic: AnalyticUtils,
) {

    companion object {

        private const val TAG = "FirestoreHelper"

        /**
         * Public field name. It is used as the key of the app version in the dialog feedback map
         * of saveFeedbackToCloud(feedback, email, dialogType).
         */
        const val APP_VERSION_FIELD = "appVersion"

        /**
         * The follow-up page queries of the private getActiveUsers filter and order on this field,
         * and the shared profile map writes a server timestamp under the same name.
         */
        const val LAST_ACTIVITY_FIELD = "lastActivity"
        const val IS_PRO_FIELD = "isPro"

        // Documents of the user's data collection read by getActionPointsFromCloud and
        // getActivityTimesFromCloud.
        private const val ACTION_POINTS_DOCUMENT = "actionPoints"
        private const val ACTIVITY_TIMES_DOCUMENT = "activityTimes"

        /**
         * Chunk size for the batched daily-progress upload in updateDailyProgress(). Firestore
         * accepts at most 500 writes in one batch, so each chunk stays within that limit. For
         * example, 1000 changed days become chunks of 490, 490 and 20, written as three separate
         * batches.
         */
        private const val BATCH_LIMIT = 490

        // main user document name fields
        private const val USER_LOCALE = "userLocale"
        /**
         * Keys of the star-rating feedback map built in saveFeedbackToCloud(stars, ...). The other
         * feedback and profile maps spell the same names as string literals, so changing a value
         * here does not change those maps.
         */
        private const val LANGUAGE_USER = "languageUser"
        private const val LANGUAGE_DEVICE = "languageDevice"
        private const val APP_VERSION = "appVersion"
        /**
         * Field of the data-version document that holds the counter. incrementDataVersion raises
         * it and getDataVersion reads it, so both must use this one name.
         */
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
        /**
         * Same string as LAST_ACTIVITY_FIELD. The first page of getActiveUsers() filters on this
         * constant and the later pages on the other, so both have to name one field for the
         * startAfter cursor to stay in the same ordering.
         */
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

        /**
         * Underscore forms of the keys that saveBugReportToCloud writes as literals for its
         * automatically added fields.
         */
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
         * Paging cursors for friend search. getQueryForEmail and getQueryForSearchableName clear
         * them on a first search and pass them to startAfter on later pages. As companion fields
         * they are shared by every FirestoreHelper instance, so two searches running at once would
         * move the same cursor.
         */
        internal var friendSuggestionLastVisibleDocumentByEmail: DocumentSnapshot? = null
        internal var friendSuggestionLastVisibleDocumentByName: DocumentSnapshot? = null
    }

    /**
     * A CollectionReference for the top-level users collection, despite its name. Each per-user
     * path in this class starts from it, as users/{uid}/..., and it is internal so helpers given
     * this instance can build the same paths.
     */
    internal val usersDocRef = Firebase.firestore.collection(FirestoreBase.USERS.path)

    private val userIdeasDocRef = Firebase.firestore.collection(FirestoreBase.USER_IDEAS.path)
    private val subscriptionContactDocRef =
        Firebase.firestore.collection(FirestoreBase.SUBSCRIPTION_CONTACT.path)

    private val whyNotProDocRef = Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO.path)

    private val whyNotProFeedbackDocRef =
        Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO_FEEDBACK.path)

    private val afterProPurchaseFeedbackDocRef =
        Firebase.firestore.collection(FirestoreBase.AFTER_PRO_PURCHASE_FEEDBACK.path)

    /**
     * Holds one document per purchase, keyed by purchase token; isProVersionPurchaseExistsInCloud
     * checks whether a document with the token as its id exists.
     */
    internal val purchaseProVersionDocRef =
        Firebase.firestore.collection(FirestoreBase.PURCHASE_PRO_VERSION.path)


    /**
     * Uploads one day's progress. The sync helper runs first for that date and returns the cloud
     * document id, or null when the cloud has none. Then the local row for the date is written
     * over that document, or as a new auto-id document.
     */
    suspend fun updateDailyProgress(date: Date) = withContext(Dispatchers.IO) {
        // Signed out: nothing is synced or written.
        val docId = getUserIdData() ?: return@withContext

        val dailyProgressDocId = firestoreSyncHelper.syncDailyProgress(this@FirestoreHelper, date)
        // No local row for the date means nothing is uploaded, even when the sync helper found a
        // cloud document for it.
        val dailyProgress = dailyProgressRepository.getDailyProgressForDate(date) ?: return@withContext
        val data: HashMap<String, Any?> = getDailyProgressData(dailyProgress)
        try {
            // Writing to the known id keeps one document per date; set replaces the stored fields
            // with the map from getDailyProgressData.
            if (dailyProgressDocId != null) {
                usersDocRef
                    .document(docId)
                    .collection(FirestoreUserMain.DAILY_PROGRESS.path)
                    .document(dailyProgressDocId)
                    .set(data)
                    .await()
            } else {
                // document() with no argument creates a fresh random id, so this branch adds a
                // document only when the cloud had none for the date.
                usersDocRef
                    .document(docId)
                    .collection(FirestoreUserMain.DAILY_PROGRESS.path)
                    .document()
                    .set(data)
                    .await()
            }
        } catch (e: Exception) {
            // A failed write is logged only; the caller sees a normal return and cannot tell the
            // upload failed.
            Log.e(TAG, "updateDailyProgress exception: $e")
        }
    }

    /**
     * Saves free-text feedback from a dialog into a collection chosen by the dialog type. The
     * write runs on the application scope, so this function returns before anything is sent.
     */
    fun saveFeedbackToCloud(
        feedback: String,
        email: String?,
        dialogType: DialogType
    ) {
        // Read before the launch, so the user signed in at call time is the one recorded, even if
        // sign-in changes before the coroutine runs.
        val user = getFirebaseUser()

        DaldafenApplication.app().applicationScope.launch {
            // The signed-in account's e-mail is preferred; the email argument is used only when
            // there is no user or the account has no address. date is filled in by the server on
            // write, not taken from the device clock.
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
                // Feedback shorter than five characters after trimming is dropped. For example, "
                // good  " trims to "good", length 4, so nothing is written, although the map above
                // has already been built.
                if (feedback.trim().length < 5) {
                    Log.e(TAG, "saveFeedbackToCloud - feedback is too short")
                    return@launch
                }

                // USER_IDEAS and SUBSCRIPTION_PROBLEMS each go to their own collection; any other
                // DialogType writes nothing.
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

    /**
     * Fetches every user whose lastActivity lies in [startDate, endDate) by recursion. Each call
     * reads one page, builds a query that starts after that page's last document, and recurses
     * until a page comes back empty. The deeper pages' results come before this page's. For pages
     * of 1000, 1000 and 300, the list holds page 3's users, then page 2's, then page 1's, and a
     * fourth, empty query ends the chain.
     */
    private suspend fun getActiveUsers(
        query: Query,
        startDate: Date,
        endDate: Date,
        page: Int
    ): List<ProfileFriend> {
        Log.i(TAG, "getActiveUsers page: $page start")
        try {
            val documents = query.get().await()
            if (documents == null || documents.isEmpty) {
                Log.e(TAG, "getActiveUsers page: $page - No such document")
            } else {
                Log.i(TAG, "getActiveUsers page: $page done, size: ${documents.size()}")
                // The last snapshot of the page is the cursor. startAfter excludes it, so no user
                // appears on two pages.
                val lastVisible = documents.documents[documents.size() - 1]

                // Next page continues after the last document of this one
                val next: Query = usersDocRef
                    .whereGreaterThanOrEqualTo(LAST_ACTIVITY_FIELD, startDate)
                    .whereLessThan(LAST_ACTIVITY_FIELD, endDate)
                    .orderBy(LAST_ACTIVITY_FIELD)
                    .startAfter(lastVisible)
                    .limit(1000)

                // The recursive call runs before this page's documents are mapped. An exception in
                // a deeper page is caught inside that call and contributes an empty list, so the
                // pages already read are still returned.
                val result = getActiveUsers(next, startDate, endDate, page + 1) + documents.map {
                    // The document id is copied into id, so later calls can address that user's
                    // document.
                    it.toObject(ProfileFriend::class.java).apply { id = it.id }
                }
                Log.i(TAG, "getActiveUsers page: $page - OK - ${documents.size()}")
                return result
            }
        } catch (e: Exception) {
            // A failure while reading this page gives an empty list for it and ends paging at this
            // depth.
            Log.e(TAG, "getActiveUsers page: $page - exception: ${e.localizedMessage}")
        }
        return emptyList()
    }


    /**
     * Records a Google Play purchase in two places at once. saveProVersionPurchase receives the
     * map for the shared purchase record, and the same map is stored in the user's purchases
     * subcollection. The map takes the first product id, an empty orderId when the purchase has
     * none, and the name of the first device account from AccountManager, or null when there is no
     * account.
     */
    private suspend fun saveProVersionPurchaseToCloud(purchase: Purchase, user: FirebaseUser, context: Context) {
        val userPurchase = hashMapOf(
            "date" to FieldValue.serverTimestamp(),
            "purchaseTime" to Date(purchase.purchaseTime),
            "purchaseState" to purchase.purchaseState,
            "purchaseToken" to purchase.purchaseToken,
            "purchaseToken" to purchase.purchaseToken,
            "orderId" to (purchase.orderId?: ""),
            "productId" to purchase.products.first(),
            "email" to user.email,
            "googleAccountEmail" to AccountManager.get(context).accounts.firstOrNull()?.name
        )

        // coroutineScope returns only after both child coroutines have finished. A failure thrown
        // out of either child cancels the other and reaches the caller.
        coroutineScope {
            launch {
                saveProVersionPurchaseToCloudPurchase(purchase, userPurchase)
            }

            launch {
                try {
                    // The purchase token is the document id, so saving the same purchase again
                    // replaces one document instead of adding another.
                    usersDocRef
                        .document(user.uid)
                        .collection(FirestoreUserMain.PURCHASES.path)
                        .document(purchase.purchaseToken)
                        .set(userPurchase)

                    Log.i("FirestoreHelper", "saveProVersionPurchaseToCloud, user - OK")
                } catch (ex: Exception) {
                    Log.e("FirestoreHelper", "saveProVersionPurchaseToCloud, user - exception: ${ex.localizedMessage}")
                }
            }
        }
    }

    /**
     * Adds an achievement notice to the friend's achievements collection, with this user's id as
     * author and isSeen false. This makes it appear in that friend's
     * getNotSeenFriendsAchievementsFromCloud. The achievement keeps its own date, and add gives
     * each notice a new random id, so repeated calls create separate documents.
     */
    private suspend fun sendAchievementNotificationToFriend(author: String, achievement: FriendAchievement, friendId: String) {
        val data = hashMapOf(
            "author" to author,
            "type" to achievement.type,
            "date" to achievement.date,
            "isSeen" to false
        )
        try {
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .add(data)
                .await()
            Log.i("FirestoreHelper", "addAchievementToFriendCloud - OK")
        }
        catch(ex: Exception) {
            Log.e("FirestoreHelper", "addAchievementToFriendCloud - exception: ${ex.localizedMessage}")
        }
    }

    /**
     * Same shape as the achievement notice, but the date is the sending device's clock at call
     * time and the kudos message is carried along. The friend's getNotSeenKudosFromCloud picks it
     * up through isSeen false.
     */
    private suspend fun sendKudosToFriend(author: String, kudos: Kudos, friendId: String) {
        val data = hashMapOf(
            "author" to author,
            "type" to kudos.type,
            "message" to kudos.message,
            "date" to Date(),
            "isSeen" to false
        )
        try {
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.KUDOS.path)
                .add(data)
                .await()
            Log.i("FirestoreHelper", "sendKudosToFriend - OK")
        }
        catch(ex: Exception) {
            Log.e("FirestoreHelper", "sendKudosToFriend - exception: ${ex.localizedMessage}")
        }
    }

    /**
     * Marks a notification as seen by rewriting its whole document with isSeen true, copying id,
     * date, title and text from the given object. set without merge drops any stored field not in
     * this map. It runs on the application scope and returns the Job.
     */
    fun setUserNotificationAsSeen(notification: UserNotification, userId: String) = DaldafenApplication
        .app()
        .applicationScope
        .launch {
            val data = hashMapOf(
                "id" to notification.id,
                "date" to notification.date,
                "title" to notification.title,
                "text" to notification.text,
                "isSeen" to true
            )
            try {
                // A notification without an id writes nothing. getUserNotifications rebuilds each
                // item with its document id, so items read there carry one.
                notification.id?.let {
                    usersDocRef
                        .document(userId)
                        .collection(FirestoreUserMain.USER_NOTIFICATIONS.path)
                        .document(it)
                        .set(data)
                    Log.i("FirestoreHelper", "setUserNotificationAsSeen: OK")
                }

            }
            catch (ex: Exception) {
                Log.e("FirestoreHelper", "setUserNotificationAsSeen exception: ${ex.localizedMessage}")
            }
        }

    /**
     * Lists users whose lastActivity falls between ONE_DAY before getDayFromDate(now) and the
     * current moment, excluding the upper bound. It reads in pages of 1000 through the private
     * overload, which builds the rest of the chain.
     */
    suspend fun getActiveUsers(): List<ProfileFriend>? {
        Log.i(TAG, "getActiveUsers: ")

        val startDate = getDayFromDate(Date()).let {
            Date(it.time - ONE_DAY)
        }
        val endDate = Date()

        // The range filters and orderBy use the same field, which Firestore serves without a
        // composite index. The ordering is what the startAfter cursor of later pages relies on.
        val userListRef: Query = usersDocRef
            .whereGreaterThanOrEqualTo(LAST_ACTIVITY, startDate)
            .whereLessThan(LAST_ACTIVITY, endDate)
            .orderBy(LAST_ACTIVITY)
            .limit(1000)
        return getActiveUsers(userListRef, startDate, endDate, 1)
    }

    /**
     * Saves rated feedback into a per-language collection chosen by getFeedbackWithCommentDocRef,
     * on the application scope. stars is stored as given, with no range check. The temporary
     * e-mail is used only when there is no signed-in address.
     */
    fun saveFeedbackToCloud(stars: Int, feedback: String, tempUserEmail: String?) {
        val firebaseUser = getFirebaseUser()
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
                // Same five-character rule as the dialog feedback. Text that trims to fewer than
                // five characters is not stored, and the star rating is discarded with it.
                if (feedback.trim().length < 5) {
                    Log.e(TAG, "saveFeedbackToCloud - feedback is too short")
                    return@launch
                }

                // The collection is chosen inside the coroutine, so the language in preferences
                // when the coroutine runs decides where the feedback lands.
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
        // Runs on the IO dispatcher and returns without writing when signed out.
        withContext(Dispatchers.IO) {
            val userId = getUserIdData() ?: return@withContext
            // Cloud days as pairs of document id and progress, read after the sync helper has run.
            // Local rows are matched against them by date below.
            val cloudDailyProgressList = firestoreSyncHelper.syncAllDailyProgress(this@FirestoreHelper)

            val dailyProgressList = dailyProgressRepository.getAll()
            val syncCloudList = mutableListOf<Pair<String?, DailyProgress>>()

            // For each local day, there are three cases. With no cloud document of the same date,
            // it is queued with a null id, meaning a new document. A cloud copy whose values
            // differ is updated by sync with the local row and queued under its cloud id. An equal
            // copy is left out. Cloud days with no local row are not touched.
            dailyProgressList.forEach { dp ->
                val cloudDP = cloudDailyProgressList.find { it.second.date == dp.date }
                if (cloudDP == null) {
                    syncCloudList.add(Pair(null, dp))
                    return@forEach
                }

                if (!cloudDP.second.isEqualValues(dp)) {
                    cloudDP.second.sync(dp)
                    syncCloudList.add(cloudDP)
                }
            }

            val userDailyProgressListRef = usersDocRef.document(userId)
                .collection(FirestoreUserMain.DAILY_PROGRESS.path)

            // Sorted by date, then split into batches of at most BATCH_LIMIT. chunked never yields
            // an empty chunk, and runBatchUpdateDailyProgress depends on that when it logs the
            // first element.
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

    /**
     * Stores a word the user added under myWords, with the infinitive as document id. Adding the
     * same infinitive again replaces its translation instead of creating a duplicate, and
     * getAllMyWords reads the id back as the word.
     */
    private fun addMyWord(word: Word) {
        // Signed out: the word is not stored.
        val userIdData = getUserIdData() ?: return
        val newWord = mapOf(
            "infinitive" to word.infinitive,
            "translation" to word.translation
        )
        try {
            usersDocRef.document(userIdData).collection(FirestoreUserMain.MY_WORDS.path)
                .document(word.infinitive).set(newWord)
        } catch (e: Exception) {
            Log.e(TAG, "setMyWords exception: $e")
        }
    }

    /**
     * Field names come from the DailyProgress property names through property references. Renaming
     * a property therefore renames the Firestore field as well, and the keys stay the names
     * toObject(DailyProgress) maps back.
     */
    private fun getDailyProgressData(dailyProgress: DailyProgress): HashMap<String, Any?> {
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

    /**
     * Collection for rated feedback, per interface language. The when is an expression over every
     * Language value, so adding a language fails to compile until a branch is added here.
     */
    private fun getFeedbackWithCommentDocRef(): CollectionReference {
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
        // Exhaustive over Language in the same way as getFeedbackWithCommentDocRef. It is called
        // inside the launched coroutine, so the language at that moment picks the bug-report
        // collection.
        return when (preferences.getUserLanguage()) {
            Language.GERMAN -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_DE.path)
            Language.SPANISH -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_ES.path)
            Language.FRENCH -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_FR.path)
            Language.PORTUGUESE -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_PT.path)
            Language.POLISH, Language.DEFAULT -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_PL.path)
            Language.ITALIAN -> Firebase.firestore.collection(FirestoreBase.BUG_REPORT_IT.path)
        }
    }

    /**
     * Deletes users/{userId}/{firestorePath}/{documentId}. Firestore treats deleting an absent
     * document as success, so removing something never stored still logs OK. Other failures are
     * logged only.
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

    /**
     * Wraps the favourite words from preferences as {favoriteWordsList: [...]}, the field that
     * getFavoriteWordsFromCloud reads back.
     */
    fun getFavoriteWordsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val favoriteWordsList = preferences.getFavoriteWords().toList()
        result["favoriteWordsList"] = favoriteWordsList

        return result
    }

    /**
     * Null when no one is signed in. getUserIdData, and through it many per-user methods here,
     * stop on that null.
     */
    private fun getFirebaseUser(): FirebaseUser? {
        return Firebase.auth.currentUser ?: run {
            Log.e(TAG, "getFirebaseUser: user is NOT legged in")
            null
        }
    }

    /**
     * The key matches the grammarLessonList property of GrammarLessonList, which
     * getGrammarLessonsFromCloud deserialises, so the list written here is the one read back
     * there.
     */
    suspend fun getGrammarTestsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val grammarLessonList = grammarTestsRepository.getAll()
        result["grammarLessonList"] = grammarLessonList

        return result
    }

    // Prefix search: matches values in [txt, endTxt), paged by the last visible document
    fun getQueryForEmail(searchText: String, isFirstSearch: Boolean): Query {
        // The email field is compared with the same normalised text used for names, so a match
        // needs the stored address to lie in the range built from that normalised text.
        val txt = getSearchableName(searchText)
        val endTxt = incrementTheLastCharacter(txt)

        Log.i(TAG, "getQueryForEmail: txt: $txt - $endTxt, isFirstSearch: $isFirstSearch")
        // A later page is built only when the caller says this is not a first search and a cursor
        // exists. Otherwise the cursor is cleared and the first page is returned, so a first
        // search starts from the top even if a cursor is left from an earlier search.
        if (!isFirstSearch && FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail != null)
            return usersDocRef
                .whereGreaterThanOrEqualTo(ProfileFriend::email.name, txt)
                .whereLessThan(ProfileFriend::email.name, endTxt)
                .orderBy(ProfileFriend::email.name)
                .startAfter(FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail as DocumentSnapshot)
                .limit(FRIEND_SUGGESTION_PAGINATION_LIMIT)

        FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail = null
        return usersDocRef
            .whereGreaterThanOrEqualTo(ProfileFriend::email.name, txt)
            .whereLessThan(ProfileFriend::email.name, endTxt)
            .orderBy(ProfileFriend::email.name)
            .limit(FRIEND_SUGGESTION_PAGINATION_LIMIT)
    }

    fun getQueryForSearchableName(searchText: String, isFirstSearch: Boolean): Query {
        // Searches the searchableName field, which getUserDataToSaveInCloud writes through the
        // same getSearchableName. Stored names and the search text are therefore normalised the
        // same way.
        val txt = getSearchableName(searchText)
        val endTxt = incrementTheLastCharacter(txt)

        Log.i(TAG, "getQueryForSearchableName: txt: $txt - $endTxt, isFirstSearch: $isFirstSearch")
        // Same paging rule as getQueryForEmail, but with its own cursor, so e-mail and name pages
        // advance independently.
        if (!isFirstSearch && FirestoreHelper.friendSuggestionLastVisibleDocumentByName != null)
            return usersDocRef
                .whereGreaterThanOrEqualTo(ProfileFriend::searchableName.name, txt)
                .whereLessThan(ProfileFriend::searchableName.name, endTxt)
                .orderBy(ProfileFriend::searchableName.name)
                .startAfter(FirestoreHelper.friendSuggestionLastVisibleDocumentByName as DocumentSnapshot)
                .limit(FRIEND_SUGGESTION_PAGINATION_LIMIT)

        FirestoreHelper.friendSuggestionLastVisibleDocumentByName = null
        return usersDocRef
            .whereGreaterThanOrEqualTo(ProfileFriend::searchableName.name, txt)
            .whereLessThan(ProfileFriend::searchableName.name, endTxt)
            .orderBy(ProfileFriend::searchableName.name)
            .limit(FRIEND_SUGGESTION_PAGINATION_LIMIT)
    }

    /**
     * Runs a friend-search query and returns the profiles with a flag that is true when the
     * snapshot came from the local cache rather than the server. A non-empty result passes its
     * last document to saveLastVisibleDocument as the next cursor. An empty result returns an
     * empty list and leaves the cursor as it was, and any exception returns null with false.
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
                val lastVisibleDocument = document.documents[document.size() - 1]
                saveLastVisibleDocument(lastVisibleDocument)
                val result = mutableListOf<ProfileFriend>()

                for (document in document) {
                    Log.i(TAG, document.data.toString())
                    val profile = document.toObject(ProfileFriend::class.java)
                    // The document id is copied into id so later friend operations can address
                    // that user.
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


    /**
     * The key matches chapterTestList of ChapterTestList, which getRepeatTestsFromCloud reads
     * back.
     */
    suspend fun getRepeatTestsToSaveInCloud(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val chapterTestList = repeatRepository.getAll()
        result["chapterTestList"] = chapterTestList

        return result
    }

    suspend fun getSemesterTestsToSaveInCloud(): HashMap<String, Any?> {

        val map = HashMap<String, Any?>()

        val semesterTestList = semesterTestRepository.getAll()

        // The key matches semesterTestList of SemesterTestList, which getSemesterTestsFromCloud
        // reads back.
        map["semesterTestList"] = semesterTestList

        return map
    }

    /**
     * Builds the full user main document. lastActivity is a server timestamp, the field
     * getActiveUsers filters on. Points, streak, the finished-lesson count and the last lesson
     * date come from the local repositories; profile, pro and invitation flags come from
     * preferences.
     */
    private suspend fun getUserDataToSaveInCloud(): HashMap<String, Any?> {

        val user = getFirebaseUser()

        val passedLessons = lessonsRepository.getAllPassedLessons()

        // The name saved in preferences wins over the account's display name. When both are null,
        // name and searchableName are stored as null.
        val name = preferences.userName ?: user?.displayName

        val learningStyle = preferences.learningStyle

        val map = hashMapOf<String, Any?>(
            "name" to name,
            "searchableName" to name?.let { getSearchableName(it) },
            "email" to user?.email,
            "avatar" to preferences.profileAvatar,
            "photoUrl" to user?.photoUrl?.toString(),
            "learningStyle" to learningStyle?.name,
            "learningReasons" to preferences.userLearningReasons,
            "learningOwnReason" to preferences.userOwnLearningReason,
            "userGoal" to preferences.userGoal,
            "languageUser" to preferences.userLanguage,
            "languageDevice" to Locale.getDefault().displayName,
            "userLocale" to LocaleList.getDefault()[0].toString(),
            "languageVariant" to preferences.languageVariant,
            "sex" to preferences.sex,
            "dateOfBirth" to preferences.dateOfBirth,
            "loginProvider" to getLoginProvider(),
            "lastActivity" to FieldValue.serverTimestamp(),
            "points" to dailyProgressRepository.getPoints(),
            "streak" to dailyProgressRepository.getStreak(),
            "finishedLessons" to passedLessons.size,
            "lastDateWhenFinishedLesson" to dailyProgressRepository.getLastDateWhenFinishedLesson(),
            "appVersion" to preferences.appVersion,
            "firstInstallationDate" to preferences.appFirstInstallationDate,
            "lastInstallationDate" to preferences.appLastInstallationDate,
            "isForcePro2" to preferences.isForcePro(),
            "isLifetimePro" to preferences.isLifetimePro(),
            "isSubscriptionPro" to preferences.isSubscriptionPro(),
            "invitedBy" to preferences.confirmedInvitedBy,
            "isForceShowSpecialOffer" to preferences.isForceShowSpecialOffer(),
        )

        return map
    }

    /**
     * The uid of the signed-in account, or null. It is also the document id of the user's document
     * in usersDocRef.
     */
    internal fun getUserIdData(): String? {
        val userId = getFirebaseUser()?.uid

        return userId
    }

    /**
     * Maps each infinitive returned by getAllWordsWithPositiveProgress to its progress; for
     * example, a word go with progress 3 gives {go: 3}. The map is nested under wordsProgressMap,
     * the field getWordsProgressFromCloud reads.
     */
    internal suspend fun getWordsProgressToSaveInCloud(): HashMap<String, Any?> {

        val wordsProgressMap = HashMap<String, Any?>()

        val wordsToUpdateInCloud = wordsRepository.getAllWordsWithPositiveProgress()

        for (word in wordsToUpdateInCloud) {
            wordsProgressMap[word.infinitive] = word.progress
        }

        val map: HashMap<String, Any?> = HashMap()
        map["wordsProgressMap"] = wordsProgressMap

        return map
    }

    /**
     * Raises the cloud data version by one with a server-side increment, reads the result back and
     * stores it in preferences. For example, cloud 7 becomes 8 and preferences become 8. If
     * another device raised it in between, the read can return 9, and that is what gets stored.
     */
    suspend fun incrementDataVersion() {

        var newVersion = 1L
        val userId = getUserIdData() ?: return
        val docRef = usersDocRef.document(FirestoreUserData.DATA_VERSION.getDocumentPath(userId))

        try {
            // update fails with NOT_FOUND when the version document does not exist yet; the catch
            // below handles that case.
            docRef.update(DATA_VERSION, FieldValue.increment(1)).await()

            val versionSnapshot = docRef.get().await()
            newVersion = versionSnapshot.getLong(DATA_VERSION) ?: 1L

            Log.i("FirestoreHelper", "incrementDataVersion - OK")

        } catch (e: FirebaseFirestoreException) {
            // The new document starts at 1, matching the newVersion default stored in preferences.
            // An exception from this set is not caught here and reaches the caller.
            if (e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                // No version document yet, so create it with the first version
                docRef.set(
                    hashMapOf(
                        DATA_VERSION to 1
                    )
                ).await()
                preferences.dataVersion = newVersion

                Log.i("FirestoreHelper", "incrementDataVersion: new version: $newVersion")
            } else {
                Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")

                preferences.dataVersion = preferences.dataVersion

                Log.i("FirestoreHelper", "incrementDataVersion: new version: ${preferences.dataVersion}")
            }

            // Every catch path returns, so only the success path reaches the final assignment
            // below.
            return
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")

            preferences.dataVersion = preferences.dataVersion

            Log.i("FirestoreHelper", "incrementDataVersion: new version: ${preferences.dataVersion}")

            return
        }

        // Reached only after both the increment and the read-back succeeded.
        preferences.dataVersion = newVersion

        Log.i("FirestoreHelper", "incrementDataVersion: new version: $newVersion")
    }

    /**
     * Writes one chunk of daily progress in a single batch. A null id creates a new auto-id
     * document, and a non-null id overwrites that document with the whole DailyProgress object.
     * The list must not be empty, because its first element is read for the log line.
     */
    private fun runBatchUpdateDailyProgress(
        collection: CollectionReference,
        dpToUpdateInCloud: List<Pair<String?, DailyProgress>>,
    ) {

        Log.i("FirestoreHelper", "runBatchUpdateDailyProgress: size: ${dpToUpdateInCloud.size}, start from ${dpToUpdateInCloud[0].second.date}")

        try {
            Firebase.firestore.runBatch { batch ->
                dpToUpdateInCloud.forEach {
                    if (it.first == null) {

                        val newDocRef = collection.document()

                        // The entity itself is serialised here, not the map from
                        // getDailyProgressData, so the stored fields follow the entity's own
                        // Firestore mapping.
                        batch.set(newDocRef, it.second)
                    } else {
                        batch.set(collection.document(it.first!!), it.second)
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("FirestoreHelper", "runBatchUpdateDailyProgress exception: $e")
        }
    }

    /**
     * Uploads a lesson with its lessonCode as document id, replacing any stored copy. Nothing
     * happens when signed out, and failures are logged.
     */
    suspend fun addLesson(lesson: Lesson) {
        withContext(Dispatchers.IO) {
            val userId = getUserIdData() ?: return@withContext
            try {
                usersDocRef
                    .document(userId)
                    .collection(FirestoreUserMain.LESSONS.path)
                    .document(lesson.lessonCode)
                    .set(lesson)
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "addLesson exception: $e")
            }
        }
    }

    /**
     * Writes both sides of a friendship through the top-level helpers. friendId is passed first to
     * the following write and userId first to the followers write, the reverse of
     * addNewFriendToCloud. The analytics event is logged before the writes, so it is sent even
     * when they fail.
     */
    suspend fun addMeToFriendsCloud(friendId: String): Boolean {
        val userId = getUserIdData() ?: return false
        var status = false
        analytic.logEvent("add_friend")
        try {
            // Both sides of the friendship are written in parallel
            coroutineScope {
                launch { addMeToFriendsFollowing(friendId, userId) }
                launch { addMeToFriendsFollowers(userId, friendId) }
            }
            Log.i("FirestoreHelper", "addMeToFriendsCloud - OK")
            // Reached only when both children finished without throwing. An exception in either
            // one cancels the other, leaves coroutineScope and is caught below, giving false.
            status = true
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addMeToFriendsCloud - exception: ${e.localizedMessage}")
        }
        return status
    }

    /**
     * Records this user in the friend's invited-users collection under a document named by this
     * user's id, so repeating the call rewrites one document.
     */
    suspend fun addMeToInvitedUsersList(friendId: String) {
        val userIdData = getUserIdData() ?: return
        try {
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.INVITED_USERS.path)
                .document(userIdData)
                .set(hashMapOf("userId" to userIdData))
                .await()
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addMeToInvitedUsersList exception: $e")
        }
    }

    /**
     * Same as addMeToFriendsCloud with the roles swapped: userId goes first to the following side
     * and friendId first to the followers side. It returns true only when both writes finished
     * without an exception, and false at once when signed out.
     */
    suspend fun addNewFriendToCloud(friendId: String): Boolean {
        val userId = getUserIdData() ?: return false
        var status = false
        analytic.logEvent("add_friend")
        try {
            // Both sides of the friendship are written in parallel
            coroutineScope {
                launch { addNewFriendFollowing(userId, friendId) }
                launch { addNewFriendFollowers(friendId, userId) }
            }
            Log.i("FirestoreHelper", "addNewFriendToCloud - OK")
            status = true
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addNewFriendToCloud - exception: ${e.localizedMessage}")
        }
        return status
    }

    /**
     * Moves to the IO dispatcher and delegates to the top-level addWordToFavorite through
     * addWordToFavoriteInCloud.
     */
    suspend fun addWordToFavorite(word: Word) {
        withContext(Dispatchers.IO) {
            addWordToFavoriteInCloud(word)
        }
    }

    /**
     * Adds a word to a lesson. When signed in, the sync helper first updates the local lesson from
     * the cloud; then the word is added locally, saved to Room, and the whole lesson is written
     * back under its lessonCode.
     */
    suspend fun addWordToLesson(word: Word, lessonCode: String) {
        if (getUserIdData() != null) {
            firestoreSyncHelper.syncLesson(lessonCode, this)
        }
        // A lesson missing locally stops here, with nothing changed or uploaded.
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode) ?: return
        lesson.addWord(word.infinitive)
        lessonsRepository.update(lesson)
        // When signed out, the local change above is kept but not uploaded.
        val userId = getUserIdData() ?: return
        usersDocRef
            .document(userId)
            .collection(FirestoreUserMain.LESSONS.path)
            .document(lesson.lessonCode)
            .set(lesson)
    }

    /**
     * Deletes the account's cloud data. Each data document and each main subcollection is cleared
     * concurrently, then the user document itself is deleted. Firestore does not remove
     * subcollections when their parent document is deleted, so they are cleared first.
     */
    suspend fun deleteUserAccount() {
        getUserIdData()?.let { userId ->

            coroutineScope {
                // One child per FirestoreUserData entry. The enum's entries decide what is
                // removed, so a new entry is deleted here without further change.
                FirestoreUserData.entries.forEach {
                    launch { deleteUserDataItem(it, userId) }
                }
                FirestoreUserMain.entries.forEach { mainElement ->
                    when (mainElement) {
                        FirestoreUserMain.DATA -> {
                            // Skip DATA, it is handled by deleteUserDataItem() above.
                        }

                        // getFollowingIds suspends inside the loop over entries, so entries after
                        // FOLLOWING are launched only after that read. Then one child per followed
                        // id runs deleteUserAccountFriend.
                        FirestoreUserMain.FOLLOWING -> {
                            // Get the users this user follows.
                            val followingIds = getFollowingIds()
                            for (followingId in followingIds) {
                                launch {
                                    deleteFollowingOf(followingId)
                                }
                            }
                        }

                        FirestoreUserMain.FOLLOWERS -> {
                            launch {
                                deleteFollowersOf(userId)
                            }
                        }

                        // Purchase records stay in the cloud after the account is deleted.
                        FirestoreUserMain.PURCHASES -> {
                            // Purchases are not deleted.
                        }

                        else -> launch {
                            // Every other main subcollection is cleared by
                            // deleteUserAccountDocuments in its own child.
                            deleteUserMainItem(mainElement, userId)
                        }
                    }
                }
            }
            usersDocRef.document(userId).delete()   // Make sure in the end user document is removed
        }
    }

    /** Getting data. */

    suspend fun getAllDailyProgress(): List<Pair<String, DailyProgress>> {
        // Reads every daily progress document with its id. Signed out or a failed read gives an
        // empty list, and documents that toObject turns into null are skipped.
        val allDailyProgress = ArrayList<Pair<String, DailyProgress>>()
        getUserIdData()?.let { userId ->
            try {
                val userDocument = usersDocRef.document(userId)
                val dailyProgressCollection = userDocument.collection(FirestoreUserMain.DAILY_PROGRESS.path)

                dailyProgressCollection.get().await().documents.forEach { doc ->
                    doc.toObject(DailyProgress::class.java)?.let {
                        allDailyProgress.add(Pair(doc.id, it))
                    }
                }
            } catch (e: Exception) {
                // A failure discards the days already collected and returns a new empty list.
                return ArrayList()
            }
        }
        return allDailyProgress
    }

    /**
     * Reads all cloud lessons with their document ids. The local infinitive list is read once and
     * given to fixWordsSeparator for each lesson. Signed out or any failure gives an empty list,
     * dropping lessons already mapped.
     */
    suspend fun getAllLessons(): List<Pair<String, Lesson>> {
        val allLessons = ArrayList<Pair<String, Lesson>>()
        getUserIdData()?.let { userId ->
            try {
                val allInfinitivesSorted =
                    wordsRepository.getAll().map { it.infinitive }  // Prepare list for Lesson::fixWordsSeparator
                val userDocument = usersDocRef.document(userId)
                val lessonsCollection = userDocument.collection(FirestoreUserMain.LESSONS.path)

                lessonsCollection.get().await().documents.forEach { doc ->
                    doc.toObject(Lesson::class.java)?.let {
                        // fixWordsSeparator changes the deserialised lesson in place, and the
                        // changed object is the one stored in the pair.
                        val lesson = it.apply { fixWordsSeparator(allInfinitivesSorted) }
                        allLessons.add(Pair(doc.id, lesson))
                    }
                }
            } catch (e: Exception) {
                return ArrayList()
            }
        }
        return allLessons
    }

    /**
     * Reads the user's own words as pairs of infinitive and translation; the document id is the
     * infinitive because addMyWord writes it that way. A missing translation becomes an empty
     * string. A non-string one makes the cast throw, so the whole call returns an empty list.
     */
    suspend fun getAllMyWords(): List<Pair<String, String>> {
        val allMyWords = ArrayList<Pair<String, String>>()
        val userId = getUserIdData() ?: return allMyWords
        try {
            val userDocument = usersDocRef.document(userId)
            val myWordsCollection = userDocument.collection(FirestoreUserMain.MY_WORDS.path)

            myWordsCollection.get().await().documents.forEach { doc ->
                val translation = doc.data?.get("translation") ?: ""
                allMyWords.add(
                    Pair(
                        doc.id,
                        translation as String
                    )
                )
            }
        } catch (e: Exception) {
            return ArrayList()
        }
        return allMyWords
    }

    /**
     * Get collection
     */
    suspend fun <T> getCollectionFromCloud(
        firestorePath: String,
        clazz: Class<T>
    ): List<Pair<String, T>> {
        // Signed out gives an empty list. Otherwise each document is logged and mapped to its id
        // and the object toObject builds for clazz, and any failure gives an empty list.
        val userId = getUserIdData() ?: return emptyList()
        return try {
            usersDocRef
                .document(userId)
                .collection(firestorePath)
                .get()
                .await()
                .also { task ->
                    for (document in task) {
                        Log.i("FirestoreHelper", document.id + " => " + document.data)
                    }
                }
                .map {
                    // Save doc id and mapped custom object
                    Pair(it.id, it.toObject(clazz))
                }.also {
                    Log.i("FirestoreHelper", "getCollectionFromCloud $firestorePath - OK")
                }
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $firestorePath - exception: ${e.localizedMessage}")
            emptyList()
        }
    }

    /**
     * Returns null when signed out, so callers can tell no user apart from a version of 0. A
     * missing document or field gives 0. Only FirebaseFirestoreException is caught, also giving 0;
     * other exceptions reach the caller.
     */
    suspend fun getDataVersion(): Long? {
        val userIdData = getUserIdData()
        return if (userIdData != null) {
            val document = usersDocRef.document(FirestoreUserData.DATA_VERSION.getDocumentPath(userIdData))
            try {
                document.get().await().let {
                    if (it.exists()) {
                        it.getLong(DATA_VERSION)?.let {
                            it
                        } ?: 0L
                    } else {
                        0L
                    }
                }
            } catch (e: FirebaseFirestoreException) {
                Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")
                0L
            }
        } else {
            null
        }
    }

    /**
     * Reads one per-user document whose path FirestoreUserData builds from the uid, relative to
     * the users collection. toObject returns null for a document that does not exist; no user and
     * any failure also give null.
     */
    suspend fun <T> getDocumentFromCloud(firestoreData: FirestoreUserData, clazz: Class<T>): T? {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val document = usersDocRef.document(firestoreData.getDocumentPath(userIdData)).get().await()
                val result = document.toObject(clazz)
                Log.i("FirestoreHelper", "getDocumentFromCloud $firestoreData - OK")
                return result
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "getDocumentFromCloud $firestoreData - exception: ${e.localizedMessage}")
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Reads the favoriteWordsList array from the favourites document. A missing field gives an
     * empty list, and a non-string element makes the cast throw, so the whole call returns an
     * empty list.
     */
    suspend fun getFavoriteWordsFromCloud(): List<String> {
        val userIdData = getUserIdData()
        return if (userIdData != null) {
            try {
                val document = usersDocRef.document(FirestoreUserData.FAVORITE_WORDS.getDocumentPath(userIdData)).get().await()
                val favoritesList = mutableListOf<String>()
                (document.get("favoriteWordsList") as List<*>?)?.forEach {
                    favoritesList.add(it as String)
                }
                Log.i("FirestoreHelper", "getFavoriteWordsFromCloud - OK")
                favoritesList
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "getFavoriteWordsFromCloud - exception: ${e.localizedMessage}")
                listOf()
            }
        } else {
            listOf()
        }
    }

    /**
     * Reads the ids of the user's followers.
     */
    suspend fun getFollowersIds(): List<String> {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val follower =
                    usersDocRef.document(userIdData).collection(FirestoreUserMain.FOLLOWERS.path).get()
                        .await()
                val followersIds: MutableList<String> = ArrayList(follower.size())
                for (document in follower) {
                    // The id is taken from the first field value of each document, not from its
                    // document id. A document with no fields makes first() throw, and the catch
                    // then returns an empty list for the whole call.
                    val followerId = document.data.values.first() as String
                    followersIds.add(followerId)
                }

                return followersIds
            } catch (e: Exception) {
                return ArrayList()
            }
        } else
            return ArrayList()
    }

    /**
     * Reads each friend's user document one after another, marks it FRIEND and sets its id from
     * the input list. Ids whose read fails or whose document is missing are left out, and distinct
     * keeps the first of profiles that compare equal.
     */
    suspend fun getFriendsFromCloud(friendsIds: List<String>): List<ProfileFriend> {
        val friends: MutableList<ProfileFriend> = mutableListOf()
        friendsIds.forEach {
            getUserDataFromCloud(it)?.let { friend ->
                friend.status = ProfileFriendState.FRIEND
                friend.id = it
                friends.add(friend)
                Log.i("FirestoreHelper", "getFriendsFromCloud: ${friend.name}")
            }
        }
        return friends.distinct()
    }

    /**
     * Mirror of getFollowersIds for the following collection. The id is the first field value of
     * each document, and any failure gives an empty list. deleteUserAccount uses these ids to
     * reach the followed users.
     */
    suspend fun getFollowingIds(): List<String> {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val following =
                    usersDocRef.document(userIdData).collection(FirestoreUserMain.FOLLOWING.path).get()
                        .await()
                val followingIds: MutableList<String> = ArrayList(following.size())
                for (document in following) {
                    val followingId = document.data.values.first() as String
                    followingIds.add(followingId)
                }
                return followingIds
            } catch (e: Exception) {
                return ArrayList()
            }
        } else
            return ArrayList()
    }

    /**
     * Finds the cloud document whose date equals the given Date exactly, taking at most one.
     */
    suspend fun getDailyProgressForDate(date: Date): Pair<String, DailyProgress>? {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val dailyProgressCollection = usersDocRef.document(userIdData).collection(FirestoreUserMain.DAILY_PROGRESS.path)
                val querySnapshot = dailyProgressCollection
                    .whereEqualTo("date", date)
                    .limit(1)
                    .get()
                    .await()

                // forEach is inline, so the return inside it leaves the whole function with the
                // first mapped pair. No match, a null mapping, no user or a failure all give null.
                querySnapshot.documents.forEach {
                    it.toObject(DailyProgress::class.java)?.let { dailyProgress ->
                        return Pair(it.id, dailyProgress)
                    }
                }

                return null
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    suspend fun getFriendsSuggestionFromCloud(searchText: String, isFirstSearch: Boolean): Pair<List<ProfileFriend>?, Boolean> {
        // With no signed-in user nothing is fetched and the result is reported as not from cache.
        if (getFirebaseUser() == null) return Pair(null, false)

        // The two children below write these variables. Both have finished before they are read,
        // because coroutineScope returns only after its children complete.
        var byEmail: Pair<List<ProfileFriend>?, Boolean>? = null
        var byName: Pair<List<ProfileFriend>?, Boolean>? = null

        // Launch the calls asynchronously
        coroutineScope {
            launch {
                byEmail = searchFriendsSuggestionByEmail(searchText, isFirstSearch)
            }
            launch {
                byName = searchFriendsSuggestionByName(searchText, isFirstSearch)
            }
        }

        // A result that was never assigned counts as from cache, so the flag is false only when a
        // search reports a server answer.
        val isAllComplete =
            (byEmail == null || byEmail!!.second) && (byName == null || byName!!.second)

        // With both lists present they are concatenated, e-mail matches first; otherwise whichever
        // exists is used, and the result is null when neither does.
        val list =
            if (byEmail?.first != null && byName?.first != null) byEmail!!.first!! + byName!!.first!!
            else byEmail?.first ?: byName?.first

        // Duplicates are removed by equality with the first occurrence kept, so a profile found by
        // both searches stays in the e-mail part of the list.
        return Pair(list?.distinct(), isAllComplete)
    }

    /**
     * Reads, from this user's achievements collection, the newest notice written by the given
     * friend. An equality filter on author combined with an order on date needs a composite index
     * in Firestore. An empty result, no user or any failure gives null.
     */
    suspend fun getLastFriendAchievement(friendId: String): FriendAchievement? {
        val userIdDataInternal = getUserIdData() ?: return null

        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .whereEqualTo("author", friendId)
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
            val result = task.get().await()

            if (result.isEmpty) return null

            val lastAchievement = result.documents[0].toObject(FriendAchievement::class.java)
            result.documents[0].also {
                Log.i("FirestoreHelper", "${it.id} => ${it.data}")
            }
            Log.i("FirestoreHelper", "getLastFriendAchievement $FRIENDS_ACHIEVEMENTS - OK")
            return lastAchievement
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - exception: ${e.localizedMessage}")
            return null
        }
    }

    /**
     * Reads one lesson by its lessonCode document id and fixes its word separators against all
     * local infinitives.
     */
    suspend fun getLesson(lessonCode: String): Lesson? {
        val userIdDataInternal = getUserIdData() ?: return null
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.LESSONS.path)
                .document(lessonCode)

            val doc = task.get().await()
            // A missing document makes toObject return null, which ends the call with null; so do
            // no user and any failure.
            val lesson = doc.toObject(Lesson::class.java) ?: return null

            val infinitives = wordsRepository.getAll().map { it.infinitive }
            lesson.fixWordsSeparator(infinitives)

            return lesson
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * This user's own main document as a ProfileFriend. Unlike getFriendsFromCloud, id and status
     * are left as deserialised.
     */
    suspend fun getMyMainData(): ProfileFriend? {
        return getUserIdData()?.let { getUserDataFromCloud(it) }
    }

    /**
     * Unseen achievement notices paired with their document ids, the form
     * updateFriendAchievementInMyCloud takes. A failure is logged and gives an empty list.
     */
    suspend fun getNotSeenFriendsAchievementsFromCloud(): List<Pair<String, FriendAchievement>> {
        val userIdDataInternal = getUserIdData() ?: return emptyList()
        var list = listOf<Pair<String, FriendAchievement>>()
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .whereEqualTo("isSeen", false)
            val result = task.get().await()
            result.forEach { Log.i("FirestoreHelper", "${it.id} => ${it.data}") }
            list = result.map { Pair(it.id, it.toObject(FriendAchievement::class.java)) }
            Log.i("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - OK")
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - exception: ${e.localizedMessage}")
        }
        return list
    }

    /**
     * Unseen kudos paired with their document ids, the form updateKudosInMyCloud takes. A failure
     * is logged and gives an empty list.
     */
    suspend fun getNotSeenKudosFromCloud(): List<Pair<String, Kudos>> {
        val userIdDataInternal = getUserIdData() ?: return emptyList()
        var list = listOf<Pair<String, Kudos>>()
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.KUDOS.path)
                .whereEqualTo("isSeen", false)
            val result = task.get().await()
            result.forEach { Log.i("FirestoreHelper", "${it.id} => ${it.data}") }
            list = result.map { Pair(it.id, it.toObject(Kudos::class.java)) }
            Log.i("FirestoreHelper", "getCollectionFromCloud $KUDOS - OK")
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $KUDOS - exception: ${e.localizedMessage}")
        }
        return list
    }

    /**
     * Reads any user's main document by id, not only this user's. A missing document makes
     * toObject return null, and the id field is not filled in here.
     */
    suspend fun getUserDataFromCloud(userId: String): ProfileFriend? {
        try {
            val document = usersDocRef
                    .document(userId).get().await()
            val userData = document.toObject(ProfileFriend::class.java)
            Log.i("FirestoreHelper", "getUserDataFromCloud - OK")
            return userData
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getUserDataFromCloud - exception: ${e.localizedMessage}")
            return null
        }
    }

    /**
     * Reads the user's notifications with their document ids.
     */
    suspend fun getUserNotifications(): List<UserNotification> {
        val userId = getUserIdData() ?: return emptyList()
        try {
            val result = usersDocRef
                    .document(userId)
                    .collection(USER_NOTIFICATIONS.path).get().await()
            val collection = mutableListOf<UserNotification>()
            result.forEach { document ->
                val userNotification = document.toObject(UserNotification::class.java)
                // Each item is rebuilt with its document id in front, so it carries the id that
                // setUserNotificationAsSeen needs to write back.
                val notificationItem = UserNotification(document.id, userNotification.date, userNotification.title, userNotification.text, userNotification.isSeen)
                collection.add(notificationItem)
            }
            Log.i("FirestoreHelper", "getUserNotifications $USER_NOTIFICATIONS - OK, $collection")
            return collection
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getUserNotifications $USER_NOTIFICATIONS - exception: ${e.localizedMessage}")
            return emptyList()
        }
    }

    /**
     * The fully qualified name is needed because Purchase in this file already means the billing
     * library's purchase.
     */
    suspend fun getUserPurchasesFromCloud(): List<org.daldafen.data.model.firestore.Purchase> {
        val userId = getUserIdData() ?: return emptyList()
        try {
            val result = usersDocRef
                    .document(userId)
                    .collection(PURCHASES.path).get().await()
            val collection = mutableListOf<org.daldafen.data.model.firestore.Purchase>()
            result.forEach { document ->
                val purchase = document.toObject(org.daldafen.data.model.firestore.Purchase::class.java)
                collection.add(purchase)
            }
            Log.i("FirestoreHelper", "getCollectionFromCloud $PURCHASES - OK")
            return collection
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $PURCHASES - exception: ${e.localizedMessage}")
            return emptyList()
        }
    }

    /**
     * Reads the stored progress of the user's words.
     */
    suspend fun getWordsProgressFromCloud(): Map<String, Int> {
        val userId = getUserIdData() ?: return emptyMap()
        try {
            val document = usersDocRef
                    .document(WORD_PROGRESS.getDocumentPath(userId)).get().await()
            val map = HashMap<String, Int>()
            (document["wordsProgressMap"] as Map<*, *>?)?.let { wordProgressMap ->
                wordProgressMap.forEach { mapItem ->
                    map[mapItem.key as String] = (mapItem.value as Long?)?.toInt() ?: 0
                }
            }
            Log.i("FirestoreHelper", "getWordsProgressFromCloud - OK")
            return map
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getWordsProgressFromCloud - exception: ${e.localizedMessage}")
            return emptyMap()
        }
    }

    /**
     * A word counts as the user's own when its myWords document has data; a read failure counts as
     * not own.
     */
    suspend fun isMyWord(word: Word): Boolean {
        val userId = getUserIdData() ?: return false
        try {
            val document = usersDocRef
                    .document(userId)
                    .collection(MY_WORDS.path)
                    .document(word.infinitive).get().await()
            return document.data != null
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Bridges the Task callbacks into a suspend call with suspendCoroutine. A read failure resumes
     * with false, so a lookup that cannot reach Firestore reads the same as no such purchase. The
     * token is the document id.
     */
    suspend fun isProVersionPurchaseExistsInCloud(token: String): Boolean {
        return suspendCoroutine { cont ->
            purchaseProVersionDocRef.document(token).get()
                    .addOnSuccessListener { document ->
                        val exists = document.exists()
                        Log.i("FirestoreHelper", "isProVersionPurchaseExistsInCloud - OK, $exists")
                        cont.resume(exists)
                    }
                    .addOnFailureListener { e ->
                        Log.e("FirestoreHelper", "isProVersionPurchaseExistsInCloud - exception: ${e.localizedMessage}")
                        cont.resume(false)
                    }
        }
    }

        /**
         * Compares the cloud version with the local one, then stores the cloud value locally, so a
         * second call returns false until the cloud version moves again. For example, local 5 and
         * cloud 7 give true and local becomes 7. Signed out gives null, the result is false and
         * the local value is kept.
         */
        suspend fun isSyncDbWithCloudNeeded(): Boolean {
        val dataVersionFromCloud = getDataVersion()
        val isNeeded = dataVersionFromCloud != null && preferences.dataVersion != dataVersionFromCloud
        Log.i("FirestoreHelper", "isSyncDbWithCloudNeeded: dataVersionFromCloud: $dataVersionFromCloud, preferences.dataVersion: ${preferences.dataVersion} => $isNeeded")
        if (dataVersionFromCloud != null) {
            preferences.dataVersion = dataVersionFromCloud
        }
        return isNeeded
    }
    /**
     * Removes both sides of a friendship concurrently, with userId first for following and
     * friendId first for followers, as addNewFriendToCloud wrote them. Nothing is caught here, so
     * a failure thrown by either child cancels the other and reaches the caller.
     */
    suspend fun removeFriend(friendId: String) {
        val userId = getUserIdData() ?: return
        analytic.logEvent("remove_friend")
        coroutineScope {
            launch { removeFriendFollowing(this@FirestoreHelper, userId, friendId) }
            launch { removeFriendFollowers(this@FirestoreHelper, friendId, userId) }
        }
    }

    suspend fun removeLesson(lessonCode: String) {
        val userId = getUserIdData() ?: return
        // lessonCode is the document id that addLesson and updateLesson write under.
        deleteDocument(userId, LESSONS.path, lessonCode)
    }

    suspend fun removeMyWord(word: Word) {
        val userId = getUserIdData() ?: return
        // The infinitive is the document id that addMyWord writes under.
        deleteDocument(userId, FirestoreUserMain.MY_WORDS.path, word.infinitive)
    }

    suspend fun removeWordFromFavorite(word: Word) {
        withContext(Dispatchers.IO) {
            // With two arguments this calls the top-level removeWordFromFavorite, not this
            // one-argument member.
            removeWordFromFavorite(word, this@FirestoreHelper)
        }
    }

    suspend fun removeWordFromLesson(word: Word, lessonCode: String) {
        // Bring the local lesson up to date with the cloud before changing it
        if (getUserIdData() != null) {
            firestoreSyncHelper.syncLesson(lessonCode, this)
        }
        // A lesson missing locally stops here. When signed out, the local change is kept but not
        // uploaded.
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode) ?: return
        lesson.removeWord(word.infinitive)
        lessonsRepository.update(lesson)
        val userId = getUserIdData() ?: return
        usersDocRef.document(userId)
            .collection(FirestoreUserMain.LESSONS.path)
            .document(lesson.lessonCode)
            .set(lesson)
    }

    /**
     * Resets learning progress while keeping social and purchase data. Data documents and each
     * main subcollection except purchases, followers, following, data and invited users are
     * cleared concurrently, then the user document is deleted. The kept subcollections stay under
     * the same uid, since Firestore does not remove them with their parent.
     */
    suspend fun resetProgress() {
        getUserIdData()?.let { userId ->
            coroutineScope {
                // Delete user data subcollections
                FirestoreUserData.entries.forEach { item ->
                    launch {
                        resetUserDataForUser(item, userId)
                    }
                }
                // Delete user main subcollections
                FirestoreUserMain.entries.forEach { item ->
                    if (item !in listOf(
                            FirestoreUserMain.PURCHASES,
                            FirestoreUserMain.FOLLOWERS,
                            FirestoreUserMain.FOLLOWING,
                            FirestoreUserMain.DATA,
                            FirestoreUserMain.INVITED_USERS,
                        )
                    ) {
                        launch {
                            resetUserMainForUser(userId, item)
                        }
                    }
                }
            }
            // Runs only after every child of the scope above has finished.
            usersDocRef.document(userId).delete()
        }
    }

    /**
     * Sends feedback given after a pro purchase together with usage figures, on the application
     * scope.
     */
    fun saveAfterProPurchaseFeedbackToCloud(feedback: String) {
        val firebaseUser = getFirebaseUser()

        DaldafenApplication.app().applicationScope.launch {
            val firstInstallationDate = preferences.appFirstInstallationDate
                .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // Whole days between the first installation date, taken in the device time zone, and
            // today. For example, installed on the 3rd and today the 13th gives 10.
            val days = ChronoUnit.DAYS.between(firstInstallationDate, LocalDate.now())
            val data = hashMapOf(
                "appVersion" to preferences.appVersion,
                "languageUser" to preferences.userLanguage,
                "languageDevice" to Locale.getDefault().displayName,
                "userLocale" to LocaleList.getDefault().get(0).toString(),
                "date" to FieldValue.serverTimestamp(),
                "name" to firebaseUser?.displayName,
                "email" to firebaseUser?.email,
                "points" to dailyProgressRepository.getPoints(),
                "streak" to dailyProgressRepository.getStreak(),
                "finishedLessons" to lessonsRepository.getAllPassedLessons().size,
                "howManyDaysFromInstallation" to days,
                "firstInstallationDate" to preferences.appFirstInstallationDate,
                "feedback" to feedback
            )
            try {
                // Empty or whitespace-only feedback is skipped; unlike the other feedback methods
                // there is no five-character minimum.
                if (feedback.isNotBlank())
                    afterProPurchaseFeedbackDocRef.add(data).await()
                Log.i("FirestoreHelper", "saveAfterProPurchaseFeedbackToCloud - OK")
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "saveAfterProPurchaseFeedbackToCloud, exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     *  arguments in form of Pair("key", value)
     *  (i.e. Pair("lessonCode", "1AB")) and other.
     *  Method automatically add to your data:
     *  - appVersion
     *  - language of the user and device
     *  - user email
     *  - android API
     *  - device model & manufacturer
     *  - date that will be automatically added by Firebase
     */
    fun saveBugReportToCloud(
        languageRes: String?,
        vararg pairs: Pair<String, String?>
    ) {
        // The comment pair is required: the first pair keyed comment must trim to at least five
        // characters, otherwise nothing is sent.
        val comment = pairs.firstOrNull { it.first == "comment" }?.second
        if (comment == null || comment.trim().length < 5) {
            Log.e("FirestoreHelper", "saveBugReportToCloud - comment is too short")
            return
        }

        val firebaseUser = getFirebaseUser()

        // Built on the calling thread before the launch, so the values describe the moment of the
        // call; only the date is set later, by the server on write.
        val data = hashMapOf(
            "_appVersion" to preferences.appVersion,
            "_languageUser" to preferences.userLanguage,
            "_languageDevice" to Locale.getDefault().displayName,
            "_languageRes" to languageRes,
            "_userLocale" to LocaleList.getDefault().get(0).toString(),
            "_languageVariant" to preferences.languageVariant,
            "_androidVersion" to android.os.Build.VERSION.SDK_INT,
            "_device" to "${android.os.Build.MANUFACTURER}: ${android.os.Build.MODEL}",
            "_date" to FieldValue.serverTimestamp(),
            "_email" to firebaseUser?.email,
            "_isPro" to IS_DALDAFEN_PRO,
        )

        DaldafenApplication.app().applicationScope.launch {
            try {
                // Map plus appends the caller's pairs after the automatic fields, so a pair with
                // the same key as one of them replaces it. The comment itself is stored among the
                // pairs.
                getBugReportDocRef().add(data + pairs).await() // Add additional data
                Log.i("FirestoreHelper", "saveBugReportToCloud - OK")
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "saveBugReportToCloud - exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Unlike the private overload taking the purchase first, this one records the purchase in the
     * subscriptions collection three times, in sequence. It adds a new auto-id document at the top
     * level and a new auto-id document under subscriptionDocument/subscriptions, then merges the
     * fields into a document named by the uid. Each await must succeed before the next write
     * starts, and a failure stops the rest and logs the error event.
     */
    fun saveProVersionPurchaseToCloud(context: Context, user: FirebaseUser, purchase: Purchase) {
        DaldafenApplication.app().applicationScope.launch {
            try {
                analytic.logEvent("privacy_start_save_pro_to_cloud")
                // Auto-renewing purchases carry an extra appOrderId field; otherwise the two maps
                // are the same.
                val userData = if (purchase.isAutoRenewing) {
                    hashMapOf(
                        "userID" to user.uid,
                        "userName" to user.displayName,
                        "userEmail" to user.email,
                        "userPhotoUrl" to user.photoUrl,
                        "userPhone" to user.phoneNumber,
                        "orderId" to purchase.orderId,
                        "userLanguage" to preferences.userLanguage.name,
                        "appVersion" to context.getString(R.string.app_name) + " (${preferences.appVersion})",
                        "date" to FieldValue.serverTimestamp(),
                        "isAcknowledged" to purchase.isAcknowledged,
                        "isAutoRenewing" to purchase.isAutoRenewing,
                        "appOrderId" to purchase.orderId
                    )
                } else {
                    hashMapOf(
                        "userID" to user.uid,
                        "userName" to user.displayName,
                        "userEmail" to user.email,
                        "userPhotoUrl" to user.photoUrl,
                        "userPhone" to user.phoneNumber,
                        "orderId" to purchase.orderId,
                        "userLanguage" to preferences.userLanguage.name,
                        "appVersion" to context.getString(R.string.app_name) + " (${preferences.appVersion})",
                        "date" to FieldValue.serverTimestamp(),
                        "isAcknowledged" to purchase.isAcknowledged,
                        "isAutoRenewing" to purchase.isAutoRenewing
                    )
                }

                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .add(userData)
                    .await()

                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .document("subscriptionDocument")
                    .collection("subscriptions")
                    .add(userData)
                    .await()

                // merge keeps fields already in the uid document that this map does not contain,
                // while repeated calls keep adding documents through the two writes above.
                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .document(user.uid)
                    .set(userData, SetOptions.merge())
                    .await()

                analytic.logEvent("privacy_save_pro_to_cloud_ok")
            } catch (e: Exception) {
                analytic.logEvent("privacy_save_pro_to_cloud_error")
                Log.e(TAG, "saveProVersionPurchaseToCloud - error: $e")
            }
        }
    }


    /**
     * Saves the answers of the why-not-pro survey. The free text goes to its own collection when
     * it has at least five characters, and each ticked reason raises a counter in a document named
     * by the user's language code.
     */
    fun saveWhyNotProToCloud(
        tooExpensive: Boolean,
        problemsWithPurchase: Boolean,
        neverBuyApps: Boolean,
        haveDifferentApp: Boolean,
        notEnoughUsage: Boolean,
        standardVersionOk: Boolean,
        qualityInsufficient: Boolean,
        textAnswer: String
    ) {
        val user = getFirebaseUser()
        DaldafenApplication.app().applicationScope.launch {
            val newStats = hashMapOf(
                "appVersion" to preferences.appVersion,
                "languageUser" to preferences.userLanguage,
                "languageDevice" to Locale.getDefault().displayName,
                "userLocale" to LocaleList.getDefault()[0].toString(),
                "date" to FieldValue.serverTimestamp(),
                "name" to user?.displayName,
                "email" to user?.email,
                "feedback" to textAnswer
            )
            try {
                if (textAnswer.trim().length >= 5) {
                    whyNotProFeedbackDocRef
                        .add(newStats)
                        .await()
                } else {
                    Log.e(TAG, "saveWhyNotProToCloud - comment is too short")
                }
            } catch (e: Exception) {
                Log.e(TAG, "saveWhyNotProToCloud - exception: ${e.localizedMessage}")
                // A failed text write ends the coroutine here, so none of the counters below are
                // raised.
                return@launch
            }

            try {
                // update needs an existing document in Firestore, so a language whose document
                // does not exist gets no counters. Each ticked flag is a separate increment; two
                // ticked reasons add 1 to each of two fields.
                val userDocRef = whyNotProDocRef.document(preferences.userLanguage.code)
                if (tooExpensive) {
                    userDocRef.update("Too expensive", FieldValue.increment(1L))
                }
                if (problemsWithPurchase) {
                    userDocRef.update("Problems with purchase", FieldValue.increment(1L))
                }
                if (neverBuyApps) {
                    userDocRef.update("Never buy apps", FieldValue.increment(1L))
                }
                if (haveDifferentApp) {
                    userDocRef.update("Have different app", FieldValue.increment(1L))
                }
                if (notEnoughUsage) {
                    userDocRef.update("Do not use Daldafen enough", FieldValue.increment(1L))
                }
                if (standardVersionOk) {
                    userDocRef.update("Standard version is OK", FieldValue.increment(1L))
                }
                if (qualityInsufficient) {
                    userDocRef.update("Quality is insufficient", FieldValue.increment(1L))
                }
                Log.i(TAG, "saveWhyNotProToCloud - OK")
            } catch (e: Exception) {
                Log.e(TAG, "saveWhyNotProToCloud - exception: ${e.localizedMessage}")
            }
        }
    }

    suspend fun sendAchievementNotificationToFriend(friendId: String, achievement: FriendAchievement) {
        val userData = getUserIdData() ?: return
        analytic.logEvent("send_achievement_notification_to_friend")
        // The notification is written to the friend's achievements after this suspend function
        // has returned; a failed write is only logged.
        DaldafenApplication.app().applicationScope.launch {
            // Three arguments select the private overload, so this does not call itself.
            sendAchievementNotificationToFriend(userData, achievement, friendId)
        }
    }

    /**
     * Non-suspending variant: the sender's id is checked now and the kudos is written later on the
     * application scope. Signed out sends nothing and logs no event.
     */
    fun sendKudosToFriend(friendId: String, kudos: Kudos) {
        val userData = getUserIdData() ?: return
        analytic.logEvent("send_kudos")
        DaldafenApplication.app().applicationScope.launch {
            // Three arguments select the private overload that builds and writes the kudos
            // document.
            sendKudosToFriend(userData, kudos, friendId)
        }
    }

    /**
     * Requests a word for the dictionary. It is first stored as the user's own word, then the
     * shared newWords document for the infinitive is read and rewritten with a request count.
     */
    suspend fun setNewWord(word: Word, alreadyRequested: Boolean) {
        withContext(Dispatchers.IO) {
            val wordDocument = try {
                addMyWord(word)
                Firebase.firestore
                    .collection(FirestoreBase.NEW_WORDS.path)
                    .document(word.infinitive)
                    .get()
                    .await()
            } catch (e: Exception) {
                Log.e(TAG, "setNewWord exception: $e")
                // A failed read of the shared document ends the call; the own-word entry from
                // addMyWord may already be stored.
                return@withContext
            }
            try {
                val wordData = wordDocument.data
                // A word nobody has requested yet starts at 1 request.
                if (wordData == null) {
                    val newWord = mapOf(
                        "infinitive" to word.infinitive,
                        "translation" to word.translation,
                        "language" to preferences.userLanguage,
                        "requests" to 1
                    )
                    Firebase.firestore
                        .collection(FirestoreBase.NEW_WORDS.path)
                        .document(word.infinitive)
                        .set(newWord)
                } else {
                    // Firestore returns the counter as Long, and a missing one counts as 0. For
                    // example, a stored 4 gives 5 when alreadyRequested is false and stays 4 when
                    // true. language is overwritten with this user's language either way.
                    val updatedRequest = wordData["requests"] as Long? ?: 0L
                    // The request counter only grows for words not requested before
                    val newWord = mapOf(
                        "infinitive" to word.infinitive,
                        "translation" to word.translation,
                        "language" to preferences.userLanguage,
                        "requests" to if (!alreadyRequested) updatedRequest + 1L else updatedRequest
                    )
                    Firebase.firestore
                        .collection(FirestoreBase.NEW_WORDS.path)
                        .document(word.infinitive)
                        .set(newWord)
                }
            } catch (e: Exception) {
                Log.e(TAG, "setNewWord exception: $e")

            }
        }
    }

    suspend fun syncAllDbWithCloud() {
        Log.i(TAG, "syncAllDbWithCloud: start")
        // Signed out: nothing is synced. This function does not itself call incrementDataVersion.
        getUserIdData() ?: return
        // The six parts run concurrently; if any of them throws, its siblings are cancelled and the
        // exception leaves this function.
        coroutineScope {
            launch { syncUserMainInfoToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncWordProgressToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncFavoriteWordsToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncGrammarToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncRepeatTestsToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncSemesterTestsToCloud(fireHelper = this@FirestoreHelper) }
        }
        // The last part starts only after all six parts above have finished, because the preceding
        // coroutineScope returns only when every child completes.
        coroutineScope { launchLessonsDailyProgressAndMyWordsSync(fireHelper = this@FirestoreHelper) }
        Log.i(TAG, "syncAllDbWithCloud: end -> refreshDataAndUpdateUI")
    }

    suspend fun updateDataInCloud(firestoreData: FirestoreUserData, isUpdateDataVersion: Boolean = true) {
        withContext(Dispatchers.IO) {
            // Moves to the IO dispatcher and hands the work to updateDataInCloudInIo; the data
            // version is raised by default.
            updateDataInCloudInIo(firestoreData, isUpdateDataVersion)
        }
    }

    suspend fun updateMyWords() {
        withContext(Dispatchers.IO) {
            // Moves to the IO dispatcher and lets the sync helper handle the user's own words.
            firestoreSyncHelper.syncMyWords(this@FirestoreHelper)
        }
    }

    /**
     * Syncs the user document from the cloud first, then replaces it with the locally built map
     * and, by default, raises the data version.
     */
    suspend fun updateUserMainInfoInCloud(isUpdateDataVersion: Boolean = true) {
        withContext(Dispatchers.IO) {
            val userId = getUserIdData() ?: return@withContext
            try {
                firestoreSyncHelper.syncUserData(this@FirestoreHelper)
                val map = getUserDataToSaveInCloud()
                // Without merge options, set replaces the whole user document, so fields missing
                // from the map are dropped.
                usersDocRef.document(userId).set(map).await()
                // Skipped when the write throws, because the exception jumps straight to the
                // catch.
                if (isUpdateDataVersion) {
                    incrementDataVersion()
                }
            } catch (e: Exception) {
                Log.e(TAG, "updateUserMainInfoInCloud exception: $e")
            }
        }
    }

    /**
     * Syncs the lesson from the cloud, then uploads the local copy under its lessonCode and raises
     * the data version. A lesson missing locally writes nothing, and this method stays on the
     * caller's dispatcher.
     */
    suspend fun updateLesson(lessonCode: String) {
        Log.i(TAG, "updateLesson: lessonCode: $lessonCode")
        val userId = getUserIdData() ?: return
        firestoreSyncHelper.syncLesson(lessonCode, this)
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
        if (lesson != null) {
            try {
                usersDocRef
                    .document(userId)
                    .collection(FirestoreUserMain.LESSONS.path)
                    .document(lesson.lessonCode)
                    .set(lesson)
                incrementDataVersion()
            } catch (e: Exception) {
                Log.e(TAG, "updateLesson exception: $e")
            }
        }
    }

    /**
     * Uploads every local lesson that is missing from the cloud or differs from it, after the sync
     * helper has run.
     */
    suspend fun updateAllLessons() {
        withContext(Dispatchers.IO) {
            val userId = getUserIdData() ?: return@withContext
            val result = firestoreSyncHelper.syncLessons(this@FirestoreHelper)
            val localLessons = lessonsRepository.getAll()
            val lessonsReference = usersDocRef.document(userId).collection(FirestoreUserMain.LESSONS.path)
            var localLesson: Lesson
            // Lessons missing in the cloud or differing from it are uploaded in one batch
            val lessonsToUpload: MutableList<Pair<String?, Lesson>> = arrayListOf()
            for (i in localLessons.indices) {
                localLesson = localLessons[i]
                // Lessons are matched by lessonCode. New ones use the lessonCode as document id;
                // changed ones keep the id of their cloud document after sync is applied with the
                // local lesson, and equal ones are skipped.
                val lesson = result.find { it.second.lessonCode == localLesson.lessonCode }
                if (lesson == null) {
                    lessonsToUpload.add(localLesson.lessonCode to localLesson)
                } else {
                    if (!lesson.second.isEqualValues(localLesson)) {
                        lesson.second.sync(localLesson)
                        lessonsToUpload.add(lesson)
                    }
                }
            }
            try {
                Firebase.firestore.runBatch { batch ->
                    var lessonForUpdate: Pair<String?, Lesson>
                    for (i in lessonsToUpload.indices) {
                        lessonForUpdate = lessonsToUpload[i]
                        batch.set(lessonsReference.document(lessonForUpdate.first!!), lessonForUpdate.second)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "updateAllLessons exception: $e")
            }
        }
    }

    suspend fun updateFriendAchievementInMyCloud(documentId: String, friendAchievement: FriendAchievement) {
        val userId = getUserIdData() ?: return
        DaldafenApplication.app().applicationScope.launch {
            // Three arguments select the top-level updateFriendAchievementInMyCloud. It runs later
            // on the application scope, after this function has returned.
            updateFriendAchievementInMyCloud(friendAchievement, userId, documentId)
        }
    }

    suspend fun updateKudosInMyCloud(documentId: String, kudos: Kudos) {
        val userId = getUserIdData() ?: return
        DaldafenApplication.app().applicationScope.launch {
            // Three arguments select the top-level updateKudosInMyCloud, run later on the
            // application scope.
            updateKudosInMyCloud(kudos, userId, documentId)
        }
    }

    // The friendship is written as a following entry on one side and a followers entry on the
    // other. The first argument names the user whose collection is written.
    private suspend fun addMeToFriendsFollowing(userId: String, friendId: String) =
        addMeToFriendsCloudFollowing(this, userId, friendId)

    private suspend fun addMeToFriendsFollowers(userId: String, friendId: String) =
        addMeToFriendsCloudFollowers(this, userId, friendId)

    private suspend fun addNewFriendFollowing(userId: String, friendId: String) =
        addNewFriendToCloudFollowing(this, userId, friendId)

    private suspend fun addNewFriendFollowers(userId: String, friendId: String) =
        addNewFriendToCloudFollowers(this, userId, friendId)

    /**
     * The two-argument call resolves to the top-level addWordToFavorite, not the one-argument
     * member.
     */
    private suspend fun addWordToFavoriteInCloud(word: Word) = addWordToFavorite(word, this)

    private suspend fun deleteUserDataItem(data: FirestoreUserData, userId: String) =
        deleteUserAccountDocument(this, data, userId)

    /**
     * Clears one main subcollection of the user, used by deleteUserAccount for entries with no
     * special case.
     */
    private suspend fun deleteUserMainItem(main: FirestoreUserMain, userId: String) =
        deleteUserAccountDocuments(userId, main)

    private suspend fun deleteFollowersOf(userId: String) = deleteUserAccountFollowers(userId)

    /**
     * Used for each followed id that deleteUserAccount reads from getFollowingIds.
     */
    private suspend fun deleteFollowingOf(followingId: String) = deleteUserAccountFriend(followingId)

    /**
     * Clears one data document during resetProgress.
     */
    private suspend fun resetUserDataForUser(data: FirestoreUserData, userId: String) =
        resetProgressDelete(this, data, userId)

    // coroutineScope returns only after every launched delete of the collection has finished.
    private suspend fun resetUserMainForUser(userId: String, main: FirestoreUserMain) = coroutineScope {
        resetProgressDocuments(this@FirestoreHelper, userId, main)
    }

    /**
     * Hands the prepared purchase map to the top-level saveProVersionPurchase.
     */
    private suspend fun saveProVersionPurchaseToCloudPurchase(purchase: Purchase, data: HashMap<String, Any?>) =
        saveProVersionPurchase(purchase, data)

    /**
     * Lessons stored in the user's cloud; an empty list when there is no user id or the read
     * fails.
     */
    suspend fun getLessonsFromCloud(): List<Lesson> = getAllLessons().map { it.second }

    /**
     * A missing grammar document, no user or a failed read gives an empty list.
     */
    suspend fun getGrammarLessonsFromCloud(): List<GrammarTest> =
        getDocumentFromCloud(FirestoreUserData.GRAMMAR, GrammarLessonList::class.java)
            ?.grammarLessonList ?: listOf()

    suspend fun getRepeatTestsFromCloud(): List<RepeatTest> =
        getDocumentFromCloud(FirestoreUserData.REPEAT_TEST, ChapterTestList::class.java)
            ?.chapterTestList ?: listOf()

    suspend fun getSemesterTestsFromCloud(): List<SemesterTest> =
        getDocumentFromCloud(FirestoreUserData.SEMESTER_TEST, SemesterTestList::class.java)
            ?.semesterTestList ?: listOf()

    /**
     * Read from the actionPoints document of the user's data subcollection. A missing document or
     * a failure gives an empty list.
     */
    suspend fun getActionPointsFromCloud(): List<ActionPoint> =
        getDataDocumentFromCloud(ACTION_POINTS_DOCUMENT, ActionPointList::class.java)
            ?.actionPointList ?: listOf()

    /**
     * Read from the activityTimes document of the same subcollection, with the same empty-list
     * fallback.
     */
    suspend fun getActivityTimesFromCloud(): List<ActivityTime> =
        getDataDocumentFromCloud(ACTIVITY_TIMES_DOCUMENT, ActivityTimeList::class.java)
            ?.activityTimeList ?: listOf()

    /**
     * Reads users/{userId}/data/{documentId}. Null when there is no user id, no document or the
     * read fails.
     */
    private suspend fun <T> getDataDocumentFromCloud(documentId: String, clazz: Class<T>): T? {
        val userIdData = getUserIdData() ?: return null
        return try {
            val document = usersDocRef
                .document(userIdData)
                .collection(FirestoreUserMain.DATA.path)
                .document(documentId)
                .get()
                .await()
            // A missing document makes toObject return null, which is returned as is.
            document.toObject(clazz).also {
                Log.i(TAG, "getDataDocumentFromCloud $documentId - OK")
            }
        } catch (e: Exception) {
            Log.e(TAG, "getDataDocumentFromCloud $documentId - exception: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Writes the device's progress (data documents, lessons, daily progress) to the cloud and
     * then raises the data version once, so other devices see the change.
     */
    suspend fun saveAllDateToCloud() {
        Log.i(TAG, "saveAllDateToCloud: start")
        // Without a signed-in user id, nothing is saved.
        getUserIdData() ?: return
        // Same parts as syncAllDbWithCloud except the user main document, which
        // saveUserDataToCloud writes separately.
        coroutineScope {
            launch { syncWordProgressToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncFavoriteWordsToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncGrammarToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncRepeatTestsToCloud(fireHelper = this@FirestoreHelper) }
            launch { syncSemesterTestsToCloud(fireHelper = this@FirestoreHelper) }
        }
        coroutineScope { launchLessonsDailyProgressAndMyWordsSync(fireHelper = this@FirestoreHelper) }
        // Raised once, after both scopes have completed. An exception in any part leaves the
        // function before this line, so the version is not raised.
        incrementDataVersion()
        Log.i(TAG, "saveAllDateToCloud: end")
    }

    /**
     * Writes the user's main document; the data version is left to saveAllDateToCloud.
     */
    suspend fun saveUserDataToCloud() = updateUserMainInfoInCloud(isUpdateDataVersion = false)
}

// The parts of syncAllDbWithCloud: the first six run concurrently, the last launches its three updates in the
// given scope.
private suspend fun syncUserMainInfoToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateUserMainInfo(fireHelper)()

/**
 * Each wrapper constructs its updater with the helper and invokes it at once.
 */
private suspend fun syncWordProgressToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateWordProgress(fireHelper)()

private suspend fun syncFavoriteWordsToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateFavoriteWords(fireHelper)()

private suspend fun syncGrammarToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateGrammar(fireHelper)()

private suspend fun syncRepeatTestsToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateRepeatTests(fireHelper)()

private suspend fun syncSemesterTestsToCloud(fireHelper: FirestoreHelper) =
    FirestoreHelperUpdateSemesterTests(fireHelper)()

/**
 * As an extension on CoroutineScope, it passes the caller's scope to the updater. Whatever the
 * updater launches belongs to that scope, and the surrounding coroutineScope waits for it.
 */
private suspend fun CoroutineScope.launchLessonsDailyProgressAndMyWordsSync(fireHelper: FirestoreHelper) =
    FirestoreHelperLaunchLessonsDailyProgressAndMyWordsUpdates(fireHelper)(this)
