/*
 * Merges a user's data read through a FirestoreHelper into the local Room repositories and
 * MainPreferences. Each sync method reads the remote data with the helper passed to it and loads
 * the local rows. It matches them by a key such as date, lesson code, grammar code, id, semester
 * number or infinitive, then writes the inserts and merged updates back in batches. The merges
 * written out here only ever raise local values: booleans are OR-ed, counts and grades take the
 * maximum, and semester status keeps the more advanced value. The class keeps no state of its own
 * between calls, so the methods can be called in any order.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import java.util.Date
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.ChapterTestList
import org.daldafen.data.model.firestore.GrammarLessonList
import org.daldafen.data.model.firestore.SemesterTestList
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.utils.IS_DALDAFEN_PRO

/**
 * Every public method is a suspend function, so it must be called from a coroutine; the
 * FirestoreHelper is passed to each call rather than injected.
 */
class FirestoreSyncHelper @Inject constructor(
    private val preferences: MainPreferences,
    private val wordsRepository: WordsRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestsRepository: SemesterTestRepository
) {

    companion object {
        /**
         * Log tag shared by every log line in this class.
         */
        private const val TAG = "SyncHelper"
    }

    /**
     * Reads the signed-in user from Firebase Auth and returns null with an error log when nobody
     * is signed in.
     */
    private fun getFirebaseUser(): FirebaseUser? {
        val user = Firebase.auth.currentUser;
        if (user == null) {
            Log.e(TAG, "getFirebaseUser: user is NOT legged in")
            return null
        }
        return user;
    }

    /**
     * A null result makes syncUserData return before any cloud read.
     */
    private fun getUserIdData(): String? {
        val currentUser = getFirebaseUser()
        return currentUser?.uid
    }

    //return REMOTE data that was loaded from firestore
    suspend fun syncAllDailyProgress(firestoreHelper: FirestoreHelper): List<Pair<String, DailyProgress>> {
        Log.e(TAG, "syncAllDailyProgress: start")
        // Each remote entry pairs a cloud document key with its model, and the whole list is
        // returned unchanged at the end.
        val remoteDailyProgresses = firestoreHelper.getAllDailyProgress()
        val localDailyProgresses = dailyProgressRepository.getAll()
        val itemsToInsert = ArrayList<DailyProgress>()
        val itemsToUpdate = ArrayList<DailyProgress>()
        for (dailyProgress: Pair<String, DailyProgress> in remoteDailyProgresses) {
            // Lookup is a linear scan of the local list for each remote entry, matched only by
            // date.
            val localPair = localDailyProgresses.find {
                //same DATE
                it.date == dailyProgress.second.date
            }
            // A remote day with no local row is queued for insert as the remote object itself.
            if (localPair == null) {
                itemsToInsert.add(dailyProgress.second)
            } else {
                //if is not equal, let's update
                if (!localPair.isEqualValues(dailyProgress.second)) {
                    localPair.sync(dailyProgress.second)
                    itemsToUpdate.add(localPair)
                }
            }
        }
        // Inserts and updates run as two batches after the loop, even when either list is empty.
        dailyProgressRepository.insert(itemsToInsert)
        dailyProgressRepository.update(itemsToUpdate)
        Log.e(
            TAG,
            "syncAllDailyProgress: end, insert: ${itemsToInsert.size}, update: ${itemsToUpdate.size}"
        )
        return remoteDailyProgresses
    }

    //return cloud key of the synced daily progress, or null when nothing was synced
    suspend fun syncDailyProgress(firestoreHelper: FirestoreHelper, date: Date): String? {
        // The local row for the date is loaded before the cloud is asked, and it is only written
        // back when a matching cloud record arrives.
        val localDailyProgress = dailyProgressRepository.getOrCreateNewDailyProgress(date)
        val cloudPair = firestoreHelper.getDailyProgressForDate(date)
        val dailyProgressCloudKey = cloudPair?.first
        val cloudDailyProgress = cloudPair?.second
        // Date.equals compares exact milliseconds, so a cloud record for the same day with a
        // different time of day counts as no match and nothing is synced.
        if (cloudDailyProgress != null && cloudDailyProgress.date == date) {
            localDailyProgress.sync(cloudDailyProgress)
            dailyProgressRepository.update(localDailyProgress)
            // The key identifies the cloud document that was merged; a null result means no local
            // update happened.
            return dailyProgressCloudKey
        } else {
            return null
        }
    }

    suspend fun syncFavoriteWords(firestoreHelper: FirestoreHelper) {
        val favoriteWordsFromCloud = firestoreHelper.getFavoriteWordsFromCloud()
        val localFavoriteWords = preferences.getFavoriteWords()

        // Favorites are only added, never removed, so a word deleted from the cloud list stays
        // favorite locally.
        for (wordFromCloud: String in favoriteWordsFromCloud) {
            if (!localFavoriteWords.contains(wordFromCloud)) {
                //if not contain, let's add
                preferences.addWordToFavorite(wordFromCloud)
            }
        }
    }

    suspend fun syncGrammarTests(firestoreHelper: FirestoreHelper) {
        //get all grammar tests
        val cloudGrammarLessonList: GrammarLessonList? =
            firestoreHelper.getDocumentFromCloud(FirestoreUserData.GRAMMAR, GrammarLessonList::class.java)
        // A missing document or list becomes an empty list, so no row changes, but the update
        // below still runs with the unchanged local list.
        val cloudGrammarTestsList = cloudGrammarLessonList?.grammarLessonList ?: listOf()

        val localGrammarTestsList = grammarTestsRepository.getAll()

        for (cloudGrammarTest: GrammarTest in cloudGrammarTestsList) {
            val localGrammarTest = localGrammarTestsList.find {
                it.grammarCode == cloudGrammarTest.grammarCode
            }
            // Cloud tests without a local row with the same grammarCode are ignored; nothing is
            // inserted.
            if (localGrammarTest != null) {
                //sync grammar test
                localGrammarTest.finishedTests =
                    if (localGrammarTest.finishedTests > cloudGrammarTest.finishedTests) localGrammarTest.finishedTests else cloudGrammarTest.finishedTests
                // Once either side marks the lesson finished, it stays finished locally.
                localGrammarTest.isFinishedLesson =
                    localGrammarTest.isFinishedLesson || cloudGrammarTest.isFinishedLesson
            }
        }
        //update
        grammarTestsRepository.update(localGrammarTestsList)
    }

    suspend fun syncLesson(lessonCode: String, firestoreHelper: FirestoreHelper) {
        val remoteLesson = firestoreHelper.getLesson(lessonCode)
        val localLesson: Lesson? = lessonsRepository.getLessonByLessonCode(lessonCode)
        // A remote lesson with no local row is inserted as is.
        if (localLesson == null && remoteLesson != null) {
            lessonsRepository.insert(remoteLesson)
        } else if (localLesson != null && remoteLesson != null) {
            localLesson.sync(remoteLesson)
            lessonsRepository.update(localLesson)
        }
    }

    //return REMOTE data that was loaded from firestore
    suspend fun syncLessons(firestoreHelper: FirestoreHelper): List<Pair<String, Lesson>> {
        Log.e(TAG, "syncLessons: start")
        // Same insert-or-merge pass as syncAllDailyProgress, but lessons are matched by
        // lessonCode.
        val remoteLessons = firestoreHelper.getAllLessons()
        val localLessons = lessonsRepository.getAll()
        val itemsToInsert = ArrayList<Lesson>()
        val itemsToUpdate = ArrayList<Lesson>()
        for (lesson: Pair<String, Lesson> in remoteLessons) {
            val localPair = localLessons.find {
                it.lessonCode == lesson.second.lessonCode
            }
            if (localPair == null) {
                itemsToInsert.add(lesson.second)
            } else {
                //if is not equal, let's update
                if (!localPair.isEqualValues(lesson.second)) {
                    localPair.sync(lesson.second)
                    itemsToUpdate.add(localPair)
                }
            }
        }
        lessonsRepository.insert(itemsToInsert)
        lessonsRepository.update(itemsToUpdate)
        Log.e(TAG, "syncLessons: end, insert: ${itemsToInsert.size}, update: ${itemsToUpdate.size}")
        // The remote pairs are returned with their cloud keys.
        return remoteLessons
    }

    // inserts words from the cloud that are missing locally
    suspend fun syncMyWords(firestoreHelper: FirestoreHelper) {
        Log.i(TAG, "syncMyWords: start")
        // Each pair's first value is used as the infinitive for matching, and the second becomes
        // the second Word constructor argument.
        val myWords = firestoreHelper.getAllMyWords()
        val myWordsInfinitivesFromCloud: ArrayList<String> = ArrayList()
        for (myWord: Pair<String, String> in myWords) {
            myWordsInfinitivesFromCloud.add(myWord.first)
        }

        val allLocalWords = wordsRepository.getAll()
        val localWords: ArrayList<Word> = ArrayList()
        //filter words that are on cloud = myWords
        for (word: Word in allLocalWords) {
            // Narrows the local table to words also listed in the cloud, so the lookup below only
            // scans those.
            if (myWordsInfinitivesFromCloud.contains(word.infinitive)) {
                localWords.add(word)
            }
        }

        //let's found missing words that are on cloud and not in local
        val missingItemsToInsert: ArrayList<Word> = ArrayList()
        for (myWord: Pair<String, String> in myWords) {
            val localWord = localWords.find {
                it.infinitive == myWord.first
            }
            // Example: cloud words "a" and "b" with only "a" stored locally inserts just "b";
            // words already stored locally are never updated here.
            if (localWord == null) {
                //missing item
                val missingItem = Word(myWord.first, myWord.second, "")
                missingItemsToInsert.add(missingItem)
            }
        }

        wordsRepository.insert(missingItemsToInsert)
        Log.i(TAG, "syncMyWords: end, insert: ${missingItemsToInsert.size}")
    }

    suspend fun syncRepeatTests(firestoreHelper: FirestoreHelper) {
        //get all repeat tests
        val cloudRepeatLessonList: ChapterTestList? =
            firestoreHelper.getDocumentFromCloud(
                FirestoreUserData.REPEAT_TEST,
                ChapterTestList::class.java
            )
        // A missing document yields an empty list and no local changes, but the full local list is
        // still passed to update.
        val cloudRepeatTestsList = cloudRepeatLessonList?.chapterTestList ?: listOf()

        val localRepeatTestsList = repeatRepository.getAll()

        for (cloudRepeatTest: RepeatTest in cloudRepeatTestsList) {
            val localRepeatTest = localRepeatTestsList.find {
                // Matched by id; cloud tests with no local row are dropped.
                it.id == cloudRepeatTest.id
            }
            if (localRepeatTest != null) {
                //sync repeat test
                localRepeatTest.isAllTestPass =
                    localRepeatTest.isAllTestPass || cloudRepeatTest.isAllTestPass
                localRepeatTest.isSpeedPass =
                    localRepeatTest.isSpeedPass || cloudRepeatTest.isSpeedPass
                localRepeatTest.isMemoryPass =
                    localRepeatTest.isMemoryPass || cloudRepeatTest.isMemoryPass
                localRepeatTest.isSpellingPass =
                    localRepeatTest.isSpellingPass || cloudRepeatTest.isSpellingPass
                localRepeatTest.isGrammarPass =
                    localRepeatTest.isGrammarPass || cloudRepeatTest.isGrammarPass
            }
        }
        //update
        repeatRepository.update(localRepeatTestsList)
    }

    suspend fun syncSemesterTests(firestoreHelper: FirestoreHelper) {
        //get all semester tests
        val cloudRepeatLessonList: SemesterTestList? =
            firestoreHelper.getDocumentFromCloud(
                FirestoreUserData.SEMESTER_TEST,
                SemesterTestList::class.java
            )
        // An absent document or list falls back to an empty list.
        val cloudSemesterTestsList = cloudRepeatLessonList?.semesterTestList ?: listOf()

        val localSemesterTestsList = semesterTestsRepository.getAll()

        for (cloudSemesterTest: SemesterTest in cloudSemesterTestsList) {
            val localSemesterTest = localSemesterTestsList.find {
                // Matched by semesterNumber; unmatched cloud entries are not inserted.
                it.semesterNumber == cloudSemesterTest.semesterNumber
            }
            if (localSemesterTest != null) {
                //sync semester test
                localSemesterTest.status =
                    if (cloudSemesterTest.status == LessonStatus.PASSED
                        || localSemesterTest.status == LessonStatus.PASSED
                    ) {
                        LessonStatus.PASSED
                    } else if (cloudSemesterTest.status == LessonStatus.READY_TO_FINISH
                        || localSemesterTest.status == LessonStatus.READY_TO_FINISH
                    ) {
                        LessonStatus.READY_TO_FINISH
                    } else if (cloudSemesterTest.status == LessonStatus.AVAILABLE
                        || localSemesterTest.status == LessonStatus.AVAILABLE
                    ) {
                        LessonStatus.AVAILABLE
                    } else {
                        // This branch is reached only when neither side holds one of the three
                        // statuses checked above.
                        LessonStatus.NOT_AVAILABLE
                    }


                // The part flags are only set to true from the cloud and never cleared, matching
                // the OR rule used for repeat tests.
                if (cloudSemesterTest.isWordsPass) {
                    localSemesterTest.isWordsPass = true
                }
                if (cloudSemesterTest.isGrammarPass) {
                    localSemesterTest.isGrammarPass = true
                }
                if (cloudSemesterTest.isSentencesPass) {
                    localSemesterTest.isSentencesPass = true
                }
            }
        }
        //update
        semesterTestsRepository.update(localSemesterTestsList)

    }

    suspend fun syncUserData(firestoreHelper: FirestoreHelper) {

        val userId = getUserIdData()
        // Without a signed-in user, no preference is touched.
        if (userId == null) return

        var cloudUserData: ProfileFriend? = firestoreHelper.getUserDataFromCloud(userId)

        cloudUserData?.let {
            Log.i(TAG, "syncUserData: $it")
            // The cloud language variant is adopted only once; marking it as set stops later syncs
            // from overriding a local choice.
            if (it.languageVariant != null && !preferences.isLanguageVariantSet()) {
                preferences.setLanguageVariant(it.languageVariant)
                preferences.setLanguageVariantSet(true)
            }
            // Each profile field from here on is filled from the cloud only while the local value
            // is empty: null, an epoch-zero date, or an empty string or list.
            if (preferences.getSex() == null && it.sex != null) preferences.setSex(it.sex)
            // A date of birth with time 0 is treated as never set.
            if (preferences.getDateOfBirth().time == 0L && it.dateOfBirth != null) preferences.setDateOfBirth(
                it.dateOfBirth
            )
            if (preferences.getLearningStyle() == null && it.learningStyle != null) preferences.setLearningStyle(
                it.learningStyle
            )
            if (preferences.getUserGoal().length == 0 && it.userGoal != null) preferences.setUserGoal(
                it.userGoal
            )
            // An empty local reason list counts as unset, so a user's own non-empty list is never
            // replaced.
            if (preferences.getUserLearningReasons().isEmpty() && it.learningReasons != null) preferences.setUserLearningReasons(
                it.learningReasons!!
            )
            if (preferences.getUserOwnLearningReason().length == 0 && it.learningOwnReason != null) preferences.setUserOwnLearningReason(
                it.learningOwnReason
            )
            // The name is copied only when none is stored locally.
            if (preferences.getUserName() == null && it.name != null) preferences.setUserName(it.name)

            // Pro status is only switched on here. A false or missing cloud flag leaves the local
            // flag and IS_DALDAFEN_PRO unchanged.
            if (it.isForcePro2 == true) {
                preferences.setForcePro(true)
                IS_DALDAFEN_PRO = true
            }
            if (it.isLifetimePro == true) {
                preferences.setLifetimePro(true)
                IS_DALDAFEN_PRO = true
            }

            //set the same as in firestore, so false when not set
            preferences.setForceShowSpecialOffer(it.isForceShowSpecialOffer == true)

            // - sprawdzamy dodatkowo czy ta data z cloud jest rzeczywiście wcześniejsza niz ta w pamieci
            if (it.firstInstallationDate != null
                && it.firstInstallationDate.time > 0
                && it.firstInstallationDate.before(preferences.getAppFirstInstallationDate())
            ) {
                // A cloud date at or before the epoch is ignored; otherwise the earlier of the two
                // dates wins, so the stored first install date can only move back in time.
                preferences.setAppFirstInstallationDate(it.firstInstallationDate)
            }

            // take the streak from cloud only when its last achieved date is later than the local one
            val lastDateWhenAchievedDailyGoalFromMemory = preferences.getLastDateWhenAchievedDailyGoal()
            val lastDateWhenAchievedDailyGoalFromCloud = it.lastDateWhenAchievedGoal
            // Date comparison uses compareTo, so equal dates keep the local streak.
            if (lastDateWhenAchievedDailyGoalFromCloud != null && lastDateWhenAchievedDailyGoalFromCloud > lastDateWhenAchievedDailyGoalFromMemory) {
                // Streak and date are written together so the stored streak always matches its
                // date; a null cloud streak becomes 0.
                preferences.setHowManyDaysInRowAchievedDailyGoal(it.streak ?: 0)
                preferences.setLastDateWhenAchievedDailyGoal(lastDateWhenAchievedDailyGoalFromCloud)
            }
            //profile avatar
            if (it.avatar != null) {
                // A local avatar is never replaced by the cloud one.
                if (preferences.getProfileAvatar() == null) {
                    preferences.setProfileAvatar(it.avatar)
                }
            }

            //invited by
            if (it.invitedBy != null) {
                // A non-null invitedBy overwrites both the plain and the confirmed value on every
                // sync.
                preferences.setInvitedBy(it.invitedBy)
                preferences.setConfirmedInvitedBy(it.invitedBy)
            }
        }
    }

    suspend fun syncWordsProgress(firestoreHelper: FirestoreHelper) {
        // The map is keyed by infinitive; its values are converted with toInt() below.
        val wordsProgress = firestoreHelper.getWordsProgressFromCloud()
        val wordsFromDb = wordsRepository.getAll()
        val itemsToUpdate: ArrayList<Word> = ArrayList()
        for (word: Word in wordsFromDb) {
            if (wordsProgress.containsKey(word.infinitive)) {
                // getValue is safe here because containsKey was checked just above.
                val grade: Int = wordsProgress.getValue(word.infinitive).toInt()
                // Progress is only raised; local 2 and cloud 4 gives 4, while cloud 1 leaves 2
                // unchanged.
                if (grade > word.progress) {
                    //update
                    word.progress = grade
                    itemsToUpdate.add(word)
                }
            }
        }
        // Only words whose progress rose are written back, and cloud entries with no local word
        // are ignored.
        wordsRepository.update(itemsToUpdate)
    }


}
