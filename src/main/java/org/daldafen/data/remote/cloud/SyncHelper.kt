/*
 * Pulls the signed-in user's progress from the cloud and merges it into the local repositories and
 * preferences. Neither side is meant to lose progress. getAndMergeAllDataFromCloud is the entry
 * point: it checks for a Firebase user, launches each merge as a child coroutine and returns once
 * all of them finish. Lessons, grammar tests, repeat tests, semester tests and word progress are
 * merged per record by matching a key. The merged values are written back onto the device record,
 * and cloud records with no device match are ignored. Action points and activity times are instead
 * combined into one list, sorted and written back over the whole local table.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.ActionPointsRepository
import org.daldafen.data.local.db.statistic.ActivityTimeRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.room.ActivityTime
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonStatus
import java.util.Date
import javax.inject.Inject

/**
 * Each merge reads the cloud copy through firestoreHelper and the device copy through one
 * repository, so the merges running at the same time touch different storage.
 */
class SyncHelper @Inject constructor(
    private val preferences: MainPreferences,
    internal val firestoreHelper: FirestoreHelper,
    private val wordsRepository: WordsRepository,
    private val actionPointsRepository: ActionPointsRepository,
    private val activityTimeRepository: ActivityTimeRepository,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestsRepository: SemesterTestRepository,
) {

    /**
     * This method choose records of more progress
     * the datum lessons can be only upgraded
     */
    private fun connect2Lessons(lDeviceData: Lesson, lCloudData: Lesson): Lesson {
        // define status
        when {
            // The first matching branch wins, giving the order PASSED > READY_TO_FINISH >
            // AVAILABLE. For example, device AVAILABLE and cloud PASSED gives PASSED. There is no
            // else branch, so if neither side holds one of these three statuses, the device status
            // is kept.
            lCloudData.status == LessonStatus.PASSED || lDeviceData.status == LessonStatus.PASSED -> lDeviceData.status =
                LessonStatus.PASSED

            lCloudData.status == LessonStatus.READY_TO_FINISH ||
                    lDeviceData.status == LessonStatus.READY_TO_FINISH -> lDeviceData.status =
                LessonStatus.READY_TO_FINISH

            lCloudData.status == LessonStatus.AVAILABLE ||
                    lDeviceData.status == LessonStatus.AVAILABLE -> lDeviceData.status =
                LessonStatus.AVAILABLE
        }
        // Each counter becomes the larger of the two sides; for example, cloud 3 and device 2
        // gives 3. The device object is changed in place and then returned.
        if (lCloudData.gameSpeedEasyFinished > lDeviceData.gameSpeedEasyFinished) {
            lDeviceData.gameSpeedEasyFinished = lCloudData.gameSpeedEasyFinished
        }
        if (lCloudData.gameSpeedHardFinished > lDeviceData.gameSpeedHardFinished) {
            lDeviceData.gameSpeedHardFinished = lCloudData.gameSpeedHardFinished
        }
        if (lCloudData.gameMemoryEasyFinished > lDeviceData.gameMemoryEasyFinished) {
            lDeviceData.gameMemoryEasyFinished = lCloudData.gameMemoryEasyFinished
        }
        if (lCloudData.gameMemoryHardFinished > lDeviceData.gameMemoryHardFinished) {
            lDeviceData.gameMemoryHardFinished = lCloudData.gameMemoryHardFinished
        }
        if (lCloudData.gameSpellingEasyFinished > lDeviceData.gameSpellingEasyFinished) {
            lDeviceData.gameSpellingEasyFinished = lCloudData.gameSpellingEasyFinished
        }
        if (lCloudData.gameSpellingHardFinished > lDeviceData.gameSpellingHardFinished) {
            lDeviceData.gameSpellingHardFinished = lCloudData.gameSpellingHardFinished
        }
        if (lCloudData.wordsPartsFinished > lDeviceData.wordsPartsFinished) {
            lDeviceData.wordsPartsFinished = lCloudData.wordsPartsFinished
        }
        if (lCloudData.sentencesPartsFinished > lDeviceData.sentencesPartsFinished) {
            lDeviceData.sentencesPartsFinished = lCloudData.sentencesPartsFinished
        }
        return lDeviceData
    }

    /**
     * Records are matched by grammarCode. finishedTests keeps the larger count and
     * isFinishedLesson is true if either side is true. Every matched record is written back, even
     * when nothing changed.
     */
    internal suspend fun margeGrammarLessons() {
        val tCloudData: List<GrammarTest> = firestoreHelper.getGrammarLessonsFromCloud()
        val tDeviceData: List<GrammarTest> = grammarTestsRepository.getAll()

        for (lCloud in tCloudData) {
            for (lDevice in tDeviceData) {
                if (lCloud.grammarCode == lDevice.grammarCode) {
                    lDevice.finishedTests =
                        if (lDevice.finishedTests > lCloud.finishedTests)
                            lDevice.finishedTests
                        else
                            lCloud.finishedTests
                    lDevice.isFinishedLesson = lDevice.isFinishedLesson || lCloud.isFinishedLesson
                    grammarTestsRepository.update(lDevice)
                    // Only the first device record with a matching code is updated. A cloud record
                    // with no match is dropped rather than inserted.
                    break
                }
            }
        }
    }

    /**
     * Lessons are matched by lessonCode and combined through connect2Lessons. The nested loops
     * compare each cloud record with each device record until a match is found.
     */
    internal suspend fun margeLessons() {
        val tCloudData: List<Lesson> = firestoreHelper.getLessonsFromCloud()
        val tDeviceData: List<Lesson> = lessonsRepository.getAll()

        for (lCloud in tCloudData) {
            for (device in tDeviceData) {
                if (lCloud.lessonCode == device.lessonCode) {
                    val local: Lesson = connect2Lessons(device, lCloud)
                    lessonsRepository.update(local)
                    break
                }
            }
        }
    }

    /**
     * Records are matched by id. Each pass flag ends up true if it was true on either side, so a
     * pass is never cleared by syncing.
     */
    internal suspend fun margeRepeatTest() {
        val tCloudData: List<RepeatTest> = firestoreHelper.getRepeatTestsFromCloud()
        val tDeviceData: List<RepeatTest> = repeatRepository.getAll()

        for (lCloud in tCloudData) {
            for (device in tDeviceData) {
                if (lCloud.id == device.id) {
                    device.isAllTestPass = device.isAllTestPass || lCloud.isAllTestPass
                    device.isSpeedPass = device.isSpeedPass || lCloud.isSpeedPass
                    device.isMemoryPass = device.isMemoryPass || lCloud.isMemoryPass
                    device.isSpellingPass = device.isSpellingPass || lCloud.isSpellingPass
                    device.isGrammarPass = device.isGrammarPass || lCloud.isGrammarPass

                    repeatRepository.update(device)
                    break
                }
            }
        }
    }

    internal suspend fun margeSemesterTest() {
        val tCloudData: List<SemesterTest> = firestoreHelper.getSemesterTestsFromCloud()
        val tDeviceData: List<SemesterTest> = semesterTestsRepository.getAll()
        for (lCloud in tCloudData) {
            for (device in tDeviceData) {
                if (lCloud.semesterNumber == device.semesterNumber) {
                    // This uses the same precedence as connect2Lessons, but with an else branch.
                    // If neither side is PASSED, READY_TO_FINISH or AVAILABLE, the status becomes
                    // NOT_AVAILABLE instead of keeping the device value.
                    device.status = when {
                        lCloud.status == LessonStatus.PASSED ||
                                device.status == LessonStatus.PASSED -> LessonStatus.PASSED

                        lCloud.status == LessonStatus.READY_TO_FINISH ||
                                device.status == LessonStatus.READY_TO_FINISH -> {
                            LessonStatus.READY_TO_FINISH
                        }

                        lCloud.status == LessonStatus.AVAILABLE ||
                                device.status == LessonStatus.AVAILABLE -> {
                            LessonStatus.AVAILABLE
                        }

                        else -> LessonStatus.NOT_AVAILABLE
                    }
                    semesterTestsRepository.update(device)
                    break
                }
            }
        }
    }

    /**
     * This is not a suspend function and only touches preferences, so it runs synchronously inside
     * its launched coroutine.
     */
    internal fun margeUserData(userInfo: ProfileFriend) {
        val dataVersionDevice: Long = preferences.dataVersion
        val dataVersionCloud: Long? = userInfo.dataVersion
        val lastDateWhenAchievedGoalDevice: Date = preferences.lastDateWhenAchievedDailyGoal
        val lastDateWhenAchievedGoalCloud: Date? = userInfo.lastDateWhenAchievedGoal

        Log.e(
            TAG, "margeUserData: " +
                    "dataVersionDevice: $dataVersionDevice, dataVersionCloud: $dataVersionCloud, " +
                    "lastDateWhenAchievedGoalDevice: $lastDateWhenAchievedGoalDevice, " +
                    "lastDateWhenAchievedGoalCloud: $lastDateWhenAchievedGoalCloud"
        )

        // A non-null cloud dataVersion replaces the device value whenever they differ, including
        // when the cloud value is lower.
        if (dataVersionCloud != null && dataVersionCloud != dataVersionDevice) {
            preferences.dataVersion = dataVersionCloud
        }

        // The streak is taken from the cloud only when the cloud goal date is strictly later. With
        // equal dates the device values stay. A missing cloud day count is stored as 0.
        if (lastDateWhenAchievedGoalCloud != null
            &&
            lastDateWhenAchievedGoalCloud > lastDateWhenAchievedGoalDevice
        ) {
            preferences.howManyDaysInRowAchievedDailyGoal =
                userInfo.howManyDaysInRow ?: 0
            preferences.lastDateWhenAchievedDailyGoal =
                lastDateWhenAchievedGoalCloud
        }
    }

    /**
     * Cloud progress is keyed by the word's infinitive. Cloud keys with no local word are ignored.
     */
    internal suspend fun margeWordsProgress() {
        val tCloudData: Map<String, Int> = firestoreHelper.getWordsProgressFromCloud()
        val tAllWords: List<Word> = wordsRepository.getAll()
        for (word in tAllWords) {
            if (tCloudData.containsKey(word.infinitive)) {
                val cProgress: Int = tCloudData.getValue(word.infinitive)
                // Progress only moves upward, and only raised words are written back. For example,
                // cloud 5 and device 7 leaves 7 with no update.
                if (cProgress > word.progress) {
                    word.progress = cProgress
                    wordsRepository.update(word)
                }
            }
        }
    }

    /**
     * Duplicates are detected with ==, so what counts as the same record depends on ActionPoint's
     * equality.
     */
    internal suspend fun mergeActionPoints() {
        val tCloudData: List<ActionPoint> = firestoreHelper.getActionPointsFromCloud()
        val tDeviceData: List<ActionPoint> = actionPointsRepository.getAll()
        var isFound: Boolean
        var newDataList = tDeviceData
        // append data from cloud to device list
        for (lCloud in tCloudData) {
            isFound = false
            // The search runs over newDataList, which grows as cloud items are added. A record
            // repeated within the cloud data is therefore added only once.
            for (device in newDataList) {
                if (lCloud == device) {
                    isFound = true
                    break
                }
            }
            if (!isFound)
                newDataList = newDataList.plus(lCloud)
        }
        // The combined list is ordered by date and then replaces the whole local table. deleteAll
        // runs before insert, so the rows are not inserted twice.
        newDataList = newDataList.sortedBy { it.date }

        actionPointsRepository.deleteAll()
        actionPointsRepository.insert(newDataList)
    }

    internal suspend fun mergeActivityTimes() {
        val tCloudData: List<ActivityTime> = firestoreHelper.getActivityTimesFromCloud()
        val tDeviceData: List<ActivityTime> = activityTimeRepository.getAll()
        var isFound: Boolean
        var newDataList = tDeviceData
        // append data from cloud to device list
        for (lCloud in tCloudData) {
            isFound = false
            // As with action points, equality is checked against the growing list, so exact
            // repeats from the cloud are added once.
            for (lDevice in newDataList) {
                if (lCloud == lDevice) {
                    isFound = true
                    break
                }
            }
            if (!isFound)
                newDataList = newDataList.plus(lCloud)
        }
        // Sorting by date and then type places records sharing both values next to each other, so
        // the next loop can drop them by comparing neighbours.
        newDataList = newDataList.sortedWith(compareBy({ it.date }, { it.type }))

        // remove duplicate records
        var previousActivityTime: ActivityTime? = null
        var tResult: List<ActivityTime> = emptyList()
        // Only the first record of each run with the same date and type is kept. sortedWith is
        // stable and device records come first in the list, so on a tie the device copy wins. For
        // example, device (D, T, 10) and cloud (D, T, 15) keeps only the device one.
        for (current in newDataList) {
            if ((previousActivityTime?.date == current.date)
                &&
                (previousActivityTime?.type == current.type)
            )
                continue
            // The previous record advances only on kept records. Skipped ones share its date and
            // type, so later comparisons are unaffected.
            previousActivityTime = current
            tResult = tResult.plus(current)
        }

        // The deduplicated list replaces the entire local table.
        activityTimeRepository.deleteAll()
        activityTimeRepository.insert(tResult)
    }

    /**
     * Without a signed-in user, nothing is merged and only a log line is written.
     */
    suspend fun getAndMergeAllDataFromCloud() {
        val firebaseAuth: FirebaseAuth = Firebase.auth
        val firebaseUser: FirebaseUser? = firebaseAuth.currentUser
        if (firebaseUser != null) {
            val userId: String = firebaseUser.uid
            // coroutineScope suspends until every launched merge completes. If one fails, the
            // others are cancelled and the exception is thrown from this call.
            coroutineScope {
                launch {
                    // The user document is read from the path "users/<uid>". If it comes back
                    // null, the user-level merge is skipped while the other merges still run.
                    firestoreHelper.getUserDataFromCloud("users/$userId")?.let { margeUserData(it) }
                }

                launch { margeLessons() }
                launch { margeGrammarLessons() }
                launch { margeRepeatTest() }
                launch { margeSemesterTest() }
                launch { margeWordsProgress() }
                launch { mergeActionPoints() }
                launch { mergeActivityTimes() }
            }
            // This line is reached only after all merges have finished.
            Log.e(TAG, "getAndMergeAllDataFromCloud: end")
        } else {
            Log.e(TAG, "getAndMergeAllDataFromCloud: user is NOT legged in")
        }
    }

    companion object {
        /**
         * The tag is shared by all the log calls in this class.
         */
        private const val TAG: String = "SyncHelper"
    }
}
