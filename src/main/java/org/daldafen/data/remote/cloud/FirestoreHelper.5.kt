package org.daldafen.data.remote.cloud

import android.os.LocaleList
import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.utils.getLoginProvider
import org.daldafen.utils.getSearchableName
import java.util.Locale

class FirestoreHelper(
    private val wordsRepository: WordsRepository,
    private val lessonsRepository: LessonsRepository,
    private val semesterTestRepository: SemesterTestRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val preferences: MainPreferences,
    private val usersDocRef: CollectionReference,
) {

    suspend fun getSemesterTestsToSaveInCloud(): HashMap<String, Any?> {

        val map = HashMap<String, Any?>()

        val semesterTestList = semesterTestRepository.getAll()

        // The list is wrapped under one key so it becomes a single field of the document.
        map["semesterTestList"] = semesterTestList

        return map
    }

    private suspend fun getUserDataToSaveInCloud(): HashMap<String, Any?> {

        val user = getFirebaseUser()

        val passedLessons = lessonsRepository.getAllPassedLessons()

        // A locally set name takes precedence over the account display name. If both are absent,
        // searchableName is null as well.
        val name = preferences.userName ?: user?.displayName

        val learningStyle = preferences.learningStyle

        val map = hashMapOf<String, Any?>(
            "name" to name,
            "searchableName" to name?.getSearchableName(),
            "email" to user?.email,
            "avatar" to preferences.profileAvatar,
            "photoUrl" to user?.photoUrl.toString(),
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
            "isForcePro2" to preferences.isForcePro,
            "isLifetimePro" to preferences.isLifetimePro,
            "isSubscriptionPro" to preferences.isSubscriptionPro,
            "invitedBy" to preferences.confirmedInvitedBy,
            "isForceShowSpecialOffer" to preferences.isForceShowSpecialOffer,
        )

        return map
    }

    private fun getUserIdData(): String? {
        val userId = getFirebaseUser()?.uid

        return userId
    }

    private suspend fun getWordsProgressToSaveInCloud(): HashMap<String, Any?> {

        val wordsProgressMap = HashMap<String, Any?>()

        val wordsToUpdateInCloud = wordsRepository.getAllWordsWithPositiveProgress()

        for (word in wordsToUpdateInCloud) {
            // Keys are infinitives, so a repeated infinitive keeps only the last word's progress.
            wordsProgressMap[word.infinitive] = word.progress
        }

        val map: HashMap<String, Any?> = HashMap()
        map["wordsProgressMap"] = wordsProgressMap

        return map
    }

    suspend fun incrementDataVersion() {

        var newVersion = 1L
        // With no signed-in user, nothing is written and the stored version is left unchanged.
        val userId = getUserIdData() ?: return
        val docRef = usersDocRef.document(FirestoreUserData.DATA_VERSION.getDocumentPath(userId))

        try {
            // FieldValue.increment is applied atomically on the server. update() fails with
            // NOT_FOUND when the document does not exist yet, which leads to the branch below.
            docRef.update(DATA_VERSION, FieldValue.increment(1)).await()

            // This read comes after the increment, so it can also include increments made by other
            // writes in between. A missing field counts as version 1.
            val versionSnapshot = docRef.get().await()
            newVersion = versionSnapshot.getLong(DATA_VERSION) ?: 1L

            Log.i("FirestoreHelper", "incrementDataVersion - OK")

        } catch (e: FirebaseFirestoreException) {
            if (e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                // No version document yet, so create it with the first version
                docRef.set(
                    hashMapOf(
                        DATA_VERSION to 1
                    )
                ).await()
                // newVersion is still 1 here, matching the value just written.
                preferences.dataVersion = newVersion

                Log.i("FirestoreHelper", "incrementDataVersion: new version: $newVersion")
            } else {
                Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")

                preferences.dataVersion = preferences.dataVersion

                Log.i("FirestoreHelper", "incrementDataVersion: new version: ${preferences.dataVersion}")
            }

            return
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")

            preferences.dataVersion = preferences.dataVersion

            Log.i("FirestoreHelper", "incrementDataVersion: new version: ${preferences.dataVersion}")

            return
        }

        preferences.dataVersion = newVersion

        Log.i("FirestoreHelper", "incrementDataVersion: new version: $newVersion")
    }

    private fun runBatchUpdateDailyProgress(
        collection: CollectionReference,
        dpToUpdateInCloud: List<Pair<String?, DailyProgress>>,
    ) {

        // Callers must pass a non-empty list: element 0 is read here, outside the try.
        Log.i("FirestoreHelper", "runBatchUpdateDailyProgress: size: ${dpToUpdateInCloud.size}, start from ${dpToUpdateInCloud[0].second.date}")

        try {
            // The batch commit is not awaited, so this returns before the writes land and the
            // catch only sees errors thrown while the batch is being built.
            Firebase.firestore.runBatch { batch ->
                dpToUpdateInCloud.forEach {
                    if (it.first == null) {

                        val newDocRef = collection.document()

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

    companion object {
        private const val DATA_VERSION = "dataVersion"
    }
}
