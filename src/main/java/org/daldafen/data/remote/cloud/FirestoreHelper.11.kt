package org.daldafen.data.remote.cloud

import android.os.LocaleList
import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.utils.IS_DALDAFEN_PRO

class FirestoreHelper(
    private val lessonsRepository: LessonsRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val preferences: MainPreferences,
    private val firestoreSyncHelper: FirestoreSyncHelper,
    private val usersDocRef: CollectionReference,
    private val afterProPurchaseFeedbackDocRef: CollectionReference,
) {

    companion object

    suspend fun removeMyWord(word: Word) {
        val userId = getUserIdData() ?: return
        deleteDocument(userId, FirestoreUserMain.MY_WORDS.path, word.infinitive)
    }

    suspend fun removeWordFromFavorite(word: Word) = withContext(Dispatchers.IO) {
        val userId = getUserIdData() ?: return@withContext
        deleteDocument(userId, FirestoreUserMain.FAVORITE_WORDS.path, word.infinitive)
    }

    suspend fun removeWordFromLesson(word: Word, lessonCode: String) {
        // Bring the local lesson up to date with the cloud before changing it
        if (getUserIdData() != null) {
            // The lesson is synced first, so the removal below is applied to the merged lesson
            // rather than a stale local copy.
            firestoreSyncHelper.syncLesson(lessonCode, this)
        }
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode) ?: return
        lesson.removeWord(word.infinitive)
        lessonsRepository.update(lesson)
        // The local lesson is changed even when signed out; only the cloud write needs a user. The
        // set() replaces the whole cloud lesson with the local one, and it is not awaited.
        val userId = getUserIdData() ?: return
        usersDocRef.document(userId)
            .collection(FirestoreUserMain.LESSONS.path)
            .document(lesson.lessonCode)
            .set(lesson)
    }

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
                        // Purchases, followers, following, DATA and invited users are skipped
                        // here, so they survive a progress reset.
                        launch {
                            resetUserMainForUser(userId, item)
                        }
                    }
                }
            }
            // Firestore does not delete subcollections along with their parent document.
            // coroutineScope only returns once every launched delete has finished, so the user
            // document is removed last.
            usersDocRef.document(userId).delete()
        }
    }

    fun saveAfterProPurchaseFeedbackToCloud(feedback: String) {
        val firebaseUser = getFirebaseUser()

        // This runs on the application scope, so the write outlives the calling screen, and errors
        // are only logged.
        DaldafenApplication.app().applicationScope.launch {
            val firstInstallationDate = preferences.appFirstInstallationDate
                .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // This counts calendar days in the device zone. An install late yesterday evening
            // gives 1, even if less than 24 hours have passed.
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
                // Blank feedback writes nothing, yet the OK line is still logged.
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
        vararg pairs: Pair<String, String>
    ) {
        val comment = pairs.firstOrNull { it.first == "comment" }?.second
        // A missing "comment" pair, or one under 5 characters after trimming (for example "  ok
        // "), sends nothing.
        if (comment == null || comment.trim().length < 5) {
            Log.e("FirestoreHelper", "saveBugReportToCloud - comment is too short")
            return
        }

        val firebaseUser = getFirebaseUser()

        // These values are read at call time on the caller's thread, not when the write runs.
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
                // Adding pairs to the map lets a caller pair with the same key replace an
                // automatic value.
                getBugReportDocRef().add(data + pairs).await() // Add additional data
                Log.i("FirestoreHelper", "saveBugReportToCloud - OK")
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "saveBugReportToCloud - exception: ${e.localizedMessage}")
            }
        }
    }

}
