/*
 * A Room row in the daily_progress table that holds one day of learning activity: how many lessons
 * or games of each kind were finished and how much time went into each kind, plus a status for the
 * day. Callers record activity through addFinishLesson, which bumps a count, and addLessonTime,
 * which adds time. Both may raise status, and neither ever lowers it. getPoints and totalTime are
 * derived on demand from the counters and are never stored. merge adds two records field by field,
 * while sync keeps the larger value of each field, and both settle the status the same way.
 */
package org.daldafen.data.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import java.util.Date
import kotlin.math.max
import kotlinx.parcelize.Parcelize
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.utils.ONE_MINUTE

@Parcelize
@Entity(tableName = "daily_progress")
data class DailyProgress(
    @get:Exclude
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "date")
    val date: Date,

    @ColumnInfo(name = "words")
    var wordsFinished: Int,
    @ColumnInfo(name = "words_time")
    var wordsTime: Long,

    @ColumnInfo(name = "sentences")
    var sentencesFinished: Int,
    @ColumnInfo(name = "sentences_time")
    var sentencesTime: Long,

    @ColumnInfo(name = "listening")
    var listeningFinished: Int,
    @ColumnInfo(name = "listening_time")
    var listeningTime: Long,

    @ColumnInfo(name = "writing")
    var writingFinished: Int,
    @ColumnInfo(name = "writing_time")
    var writingTime: Long,

    @ColumnInfo(name = "difficult_words")
    var difficultWordsFinished: Int,
    @ColumnInfo(name = "difficult_words_time")
    var difficultWordsTime: Long,

    @ColumnInfo(name = "wrong_answers")
    var wrongAnswersFinished: Int,
    @ColumnInfo(name = "wrong_answers_time")
    var wrongAnswersTime: Long,

    @ColumnInfo(name = "grammar")
    var grammarFinished: Int,
    @ColumnInfo(name = "grammar_time")
    var grammarTime: Long,

    @ColumnInfo(name = "game_speed_easy")
    var gameSpeedEasyFinished: Int,
    @ColumnInfo(name = "game_speed_hard")
    var gameSpeedHardFinished: Int,
    @ColumnInfo(name = "game_speed_time")
    var gameSpeedTime: Long,

    @ColumnInfo(name = "game_memory_easy")
    var gameMemoryEasyFinished: Int,
    @ColumnInfo(name = "game_memory_hard")
    var gameMemoryHardFinished: Int,
    @ColumnInfo(name = "game_memory_time")
    var gameMemoryTime: Long,

    @ColumnInfo(name = "game_spelling_easy")
    var gameSpellingEasyFinished: Int,
    @ColumnInfo(name = "game_spelling_hard")
    var gameSpellingHardFinished: Int,
    @ColumnInfo(name = "game_spelling_time")
    var gameSpellingTime: Long,

    @ColumnInfo(name = "game_flashcards")
    var gameFlashcardsFinished: Int,
    @ColumnInfo(name = "game_flashcards_time")
    var gameFlashcardsTime: Long,

    @ColumnInfo(name = "status")
    var status: DailyProgressStatus
) : Parcelable {
    // Firestore's object mapping needs a no-argument constructor to build instances. This one
    // zeroes every counter, sets the date to the epoch and sets status to EMPTY.
    constructor() : this(
        id = 0,
        date = Date(0),
        wordsFinished = 0,
        wordsTime = 0,
        sentencesFinished = 0,
        sentencesTime = 0,
        listeningFinished = 0,
        listeningTime = 0,
        writingFinished = 0,
        writingTime = 0,
        difficultWordsFinished = 0,
        difficultWordsTime = 0,
        wrongAnswersFinished = 0,
        wrongAnswersTime = 0,
        grammarFinished = 0,
        grammarTime = 0,
        gameSpeedEasyFinished = 0,
        gameSpeedHardFinished = 0,
        gameSpeedTime = 0,
        gameMemoryEasyFinished = 0,
        gameMemoryHardFinished = 0,
        gameMemoryTime = 0,
        gameSpellingEasyFinished = 0,
        gameSpellingHardFinished = 0,
        gameSpellingTime = 0,
        gameFlashcardsFinished = 0,
        gameFlashcardsTime = 0,
        status = DailyProgressStatus.EMPTY
    )

    // Starts a fresh day for the given date with all counters at zero and status EMPTY. Because id
    // is 0, Room assigns a key when the row is inserted.
    constructor(
        date: Date
    ) : this(
        id = 0,
        date = date,
        wordsFinished = 0,
        wordsTime = 0,
        sentencesFinished = 0,
        sentencesTime = 0,
        listeningFinished = 0,
        listeningTime = 0,
        writingFinished = 0,
        writingTime = 0,
        difficultWordsFinished = 0,
        difficultWordsTime = 0,
        wrongAnswersFinished = 0,
        wrongAnswersTime = 0,
        grammarFinished = 0,
        grammarTime = 0,
        gameSpeedEasyFinished = 0,
        gameSpeedHardFinished = 0,
        gameSpeedTime = 0,
        gameMemoryEasyFinished = 0,
        gameMemoryHardFinished = 0,
        gameMemoryTime = 0,
        gameSpellingEasyFinished = 0,
        gameSpellingHardFinished = 0,
        gameSpellingTime = 0,
        gameFlashcardsFinished = 0,
        gameFlashcardsTime = 0,
        status = DailyProgressStatus.EMPTY
    )

    // Compares the summed time of all activities with the goal scaled by ONE_MINUTE, and reaching
    // the threshold exactly counts. For example, a goal of 10 gives a threshold of 10 *
    // ONE_MINUTE.
    private fun isDailyGoalAchieved(preferences: MainPreferences) = totalTime >= preferences.dailyGoalMinutes * ONE_MINUTE

    // Works in two passes. The first updates status for the special types or bumps exactly one
    // counter. The second may promote status for any type outside its ignore list.
    fun addFinishLesson(actionPointsType: ActionPointsType) {
        when (actionPointsType) {
            // A frozen streak only marks a day that has nothing else recorded. This way it never
            // overwrites LESSON_FINISHED or DAILY_GOAL_ACHIEVED.
            ActionPointsType.STREAK_FROZE -> {
                if (status == DailyProgressStatus.EMPTY) {
                    status = DailyProgressStatus.STREAK_FROZE
                }
            }
            // Sets the goal status unconditionally, without checking totalTime against the
            // preference. In this way the goal can be reported from outside addLessonTime.
            ActionPointsType.REACHED_DAILY_GOAL -> {
                status = DailyProgressStatus.DAILY_GOAL_ACHIEVED
            }
            // Each lesson or game type has its own counter. Easy and hard game variants are
            // counted separately because they carry separate point values in getPoints. Types with
            // no counter fall through to else and change nothing here.
            ActionPointsType.LESSON_WORDS -> wordsFinished++
            ActionPointsType.LESSON_SENTENCES -> sentencesFinished++
            ActionPointsType.LESSON_LISTENING -> listeningFinished++
            ActionPointsType.LESSON_WRITING -> writingFinished++
            ActionPointsType.DIFFICULT_WORDS -> difficultWordsFinished++
            ActionPointsType.WRONG_ANSWERS -> wrongAnswersFinished++
            ActionPointsType.GRAMMAR_TEST -> grammarFinished++
            ActionPointsType.GAME_SPEED_EASY -> gameSpeedEasyFinished++
            ActionPointsType.GAME_SPEED_HARD -> gameSpeedHardFinished++
            ActionPointsType.GAME_MEMORY_EASY -> gameMemoryEasyFinished++
            ActionPointsType.GAME_MEMORY_HARD -> gameMemoryHardFinished++
            ActionPointsType.GAME_SPELLING_EASY -> gameSpellingEasyFinished++
            ActionPointsType.GAME_SPELLING_HARD -> gameSpellingHardFinished++
            ActionPointsType.GAME_FLASHCARD -> gameFlashcardsFinished++
            else -> Unit
        }

        // These six types leave status alone. Every other type lifts an EMPTY or STREAK_FROZE day
        // to LESSON_FINISHED. This includes a type that had no counter in the first pass.
        when (actionPointsType) {
            ActionPointsType.INSTALL_APP,
            ActionPointsType.OPEN_APP,
            ActionPointsType.STREAK_FROZE,
            ActionPointsType.REACHED_DAILY_GOAL,
            ActionPointsType.REPEAT,
            ActionPointsType.SEMESTER_TEST -> Unit
            else -> {
                // This check keeps DAILY_GOAL_ACHIEVED from being lowered. For example, a
                // STREAK_FROZE day that gets LESSON_WORDS ends with wordsFinished + 1 and status
                // LESSON_FINISHED.
                if (status == DailyProgressStatus.EMPTY || status == DailyProgressStatus.STREAK_FROZE) {
                    status = DailyProgressStatus.LESSON_FINISHED
                }
            }
        }
    }

    // Adds the time to the bucket for the type and then re-checks the daily goal. The time is
    // added as given and is not clamped, so a negative value reduces the bucket.
    fun addLessonTime(time: Long, actionPointsType: ActionPointsType, preferences: MainPreferences) {
        when (actionPointsType) {
            ActionPointsType.LESSON_WORDS -> wordsTime += time
            ActionPointsType.LESSON_SENTENCES -> sentencesTime += time
            ActionPointsType.LESSON_LISTENING -> listeningTime += time
            ActionPointsType.LESSON_WRITING -> writingTime += time
            ActionPointsType.DIFFICULT_WORDS -> difficultWordsTime += time
            ActionPointsType.WRONG_ANSWERS -> wrongAnswersTime += time
            ActionPointsType.GRAMMAR_TEST -> grammarTime += time
            // Easy and hard variants of a game share one time bucket, even though their finish
            // counts are kept apart.
            ActionPointsType.GAME_SPEED_EASY,
            ActionPointsType.GAME_SPEED_HARD -> gameSpeedTime += time
            ActionPointsType.GAME_MEMORY_EASY,
            ActionPointsType.GAME_MEMORY_HARD -> gameMemoryTime += time
            ActionPointsType.GAME_SPELLING_EASY,
            ActionPointsType.GAME_SPELLING_HARD -> gameSpellingTime += time
            ActionPointsType.GAME_FLASHCARD -> gameFlashcardsTime += time
            else -> Unit
        }

        // This runs after every call, even for a type with no time bucket. A call that adds
        // nothing therefore still marks the goal if totalTime already meets it. Status is only
        // ever raised here, never cleared when time falls short.
        if (isDailyGoalAchieved(preferences)) {
            status = DailyProgressStatus.DAILY_GOAL_ACHIEVED
        }
    }

    // Multiplies each finish counter by the points value of its type and sums the results. For
    // example, 2 word lessons and 1 flashcard game give 2 * LESSON_WORDS.points +
    // GAME_FLASHCARD.points. Time and status do not contribute.
    fun getPoints(): Int {
        return ActionPointsType.LESSON_WORDS.points * wordsFinished +
                ActionPointsType.LESSON_SENTENCES.points * sentencesFinished +
                ActionPointsType.LESSON_LISTENING.points * listeningFinished +
                ActionPointsType.LESSON_WRITING.points * writingFinished +
                ActionPointsType.DIFFICULT_WORDS.points * difficultWordsFinished +
                ActionPointsType.WRONG_ANSWERS.points * wrongAnswersFinished +
                ActionPointsType.GRAMMAR_TEST.points * grammarFinished +
                ActionPointsType.GAME_SPEED_EASY.points * gameSpeedEasyFinished +
                ActionPointsType.GAME_SPEED_HARD.points * gameSpeedHardFinished +
                ActionPointsType.GAME_MEMORY_EASY.points * gameMemoryEasyFinished +
                ActionPointsType.GAME_MEMORY_HARD.points * gameMemoryHardFinished +
                ActionPointsType.GAME_SPELLING_EASY.points * gameSpellingEasyFinished +
                ActionPointsType.GAME_SPELLING_HARD.points * gameSpellingHardFinished +
                ActionPointsType.GAME_FLASHCARD.points * gameFlashcardsFinished
    }

    // This is the sum of the eleven time buckets, recomputed on every read. isDailyGoalAchieved
    // uses it to judge the goal.
    val totalTime: Long get() {
        return wordsTime +
                sentencesTime +
                listeningTime +
                writingTime +
                difficultWordsTime +
                wrongAnswersTime +
                grammarTime +
                gameSpeedTime +
                gameMemoryTime +
                gameSpellingTime +
                gameFlashcardsTime
    }

    // Decides from the points total, not from status. A day that is only STREAK_FROZE, or one
    // whose status was set without counters, returns false.
    fun isAnyLessonFinished(): Boolean {
        return 0 < getPoints()
    }

    /**
     * The same as [isAnyLessonFinished], read as a property.
     */
    val isAnyLessonFinished: Boolean
        // The JvmName is needed because this getter would otherwise get the same JVM signature as
        // the isAnyLessonFinished() function.
        @JvmName("anyLessonFinished") get() = isAnyLessonFinished()

    // Compares the date and every counter and time, but neither id nor status. A stored row and a
    // fresh copy with different keys can therefore match, unlike with the generated data-class
    // equals. A null argument gives false.
    fun isEqualValues(dailyProgress: DailyProgress?): Boolean =
        dailyProgress != null &&
                dailyProgress.date == this.date &&
                dailyProgress.wordsFinished == this.wordsFinished &&
                dailyProgress.wordsTime == this.wordsTime &&
                dailyProgress.sentencesFinished == this.sentencesFinished &&
                dailyProgress.sentencesTime == this.sentencesTime &&
                dailyProgress.listeningFinished == this.listeningFinished &&
                dailyProgress.listeningTime == this.listeningTime &&
                dailyProgress.writingFinished == this.writingFinished &&
                dailyProgress.writingTime == this.writingTime &&
                dailyProgress.difficultWordsFinished == this.difficultWordsFinished &&
                dailyProgress.difficultWordsTime == this.difficultWordsTime &&
                dailyProgress.wrongAnswersFinished == this.wrongAnswersFinished &&
                dailyProgress.wrongAnswersTime == this.wrongAnswersTime &&
                dailyProgress.grammarFinished == this.grammarFinished &&
                dailyProgress.grammarTime == this.grammarTime &&
                dailyProgress.gameSpeedEasyFinished == this.gameSpeedEasyFinished &&
                dailyProgress.gameSpeedHardFinished == this.gameSpeedHardFinished &&
                dailyProgress.gameSpeedTime == this.gameSpeedTime &&
                dailyProgress.gameMemoryEasyFinished == this.gameMemoryEasyFinished &&
                dailyProgress.gameMemoryHardFinished == this.gameMemoryHardFinished &&
                dailyProgress.gameMemoryTime == this.gameMemoryTime &&
                dailyProgress.gameSpellingEasyFinished == this.gameSpellingEasyFinished &&
                dailyProgress.gameSpellingHardFinished == this.gameSpellingHardFinished &&
                dailyProgress.gameSpellingTime == this.gameSpellingTime &&
                dailyProgress.gameFlashcardsFinished == this.gameFlashcardsFinished &&
                dailyProgress.gameFlashcardsTime == this.gameFlashcardsTime

    // Combines another record into this one by addition, and only this instance changes. The date
    // is not compared. Merging the same other twice adds its counts twice, so for example
    // wordsFinished 2 merged with 3 becomes 5.
    fun merge(other: DailyProgress) {
        // Status takes the higher rank of the two, in the order DAILY_GOAL_ACHIEVED, then
        // LESSON_FINISHED, then STREAK_FROZE, then EMPTY. The combined totalTime is not re-checked
        // against the goal here.
        status = when {
            status == DailyProgressStatus.DAILY_GOAL_ACHIEVED ||
                    other.status == DailyProgressStatus.DAILY_GOAL_ACHIEVED -> DailyProgressStatus.DAILY_GOAL_ACHIEVED

            status == DailyProgressStatus.LESSON_FINISHED ||
                    other.status == DailyProgressStatus.LESSON_FINISHED -> DailyProgressStatus.LESSON_FINISHED

            status == DailyProgressStatus.STREAK_FROZE ||
                    other.status == DailyProgressStatus.STREAK_FROZE -> DailyProgressStatus.STREAK_FROZE

            else -> DailyProgressStatus.EMPTY
        }

        wordsFinished += other.wordsFinished
        wordsTime += other.wordsTime
        sentencesFinished += other.sentencesFinished
        sentencesTime += other.sentencesTime
        listeningFinished += other.listeningFinished
        listeningTime += other.listeningTime
        writingFinished += other.writingFinished
        writingTime += other.writingTime
        difficultWordsFinished += other.difficultWordsFinished
        difficultWordsTime += other.difficultWordsTime
        wrongAnswersFinished += other.wrongAnswersFinished
        wrongAnswersTime += other.wrongAnswersTime
        grammarFinished += other.grammarFinished
        grammarTime += other.grammarTime
        gameSpeedEasyFinished += other.gameSpeedEasyFinished
        gameSpeedHardFinished += other.gameSpeedHardFinished
        gameSpeedTime += other.gameSpeedTime
        gameMemoryEasyFinished += other.gameMemoryEasyFinished
        gameMemoryHardFinished += other.gameMemoryHardFinished
        gameMemoryTime += other.gameMemoryTime
        gameSpellingEasyFinished += other.gameSpellingEasyFinished
        gameSpellingHardFinished += other.gameSpellingHardFinished
        gameSpellingTime += other.gameSpellingTime
        gameFlashcardsFinished += other.gameFlashcardsFinished
        gameFlashcardsTime += other.gameFlashcardsTime
    }

    // Reconciles with another copy by taking the larger value of each field on its own. Repeating
    // the call with the same other changes nothing more. For example, wordsFinished 2 against 3
    // gives 3, not 5. The result may mix fields taken from both records.
    fun sync(other: DailyProgress) {
        // Uses the same status ranking as merge. The goal is not recomputed from the combined
        // times.
        status = when {
            status == DailyProgressStatus.DAILY_GOAL_ACHIEVED ||
                    other.status == DailyProgressStatus.DAILY_GOAL_ACHIEVED -> DailyProgressStatus.DAILY_GOAL_ACHIEVED

            status == DailyProgressStatus.LESSON_FINISHED ||
                    other.status == DailyProgressStatus.LESSON_FINISHED -> DailyProgressStatus.LESSON_FINISHED

            status == DailyProgressStatus.STREAK_FROZE ||
                    other.status == DailyProgressStatus.STREAK_FROZE -> DailyProgressStatus.STREAK_FROZE

            else -> DailyProgressStatus.EMPTY
        }

        wordsFinished = max(wordsFinished, other.wordsFinished)
        wordsTime = max(wordsTime, other.wordsTime)
        sentencesFinished = max(sentencesFinished, other.sentencesFinished)
        sentencesTime = max(sentencesTime, other.sentencesTime)
        listeningFinished = max(listeningFinished, other.listeningFinished)
        listeningTime = max(listeningTime, other.listeningTime)
        writingFinished = max(writingFinished, other.writingFinished)
        writingTime = max(writingTime, other.writingTime)
        difficultWordsFinished = max(difficultWordsFinished, other.difficultWordsFinished)
        difficultWordsTime = max(difficultWordsTime, other.difficultWordsTime)
        wrongAnswersFinished = max(wrongAnswersFinished, other.wrongAnswersFinished)
        wrongAnswersTime = max(wrongAnswersTime, other.wrongAnswersTime)
        grammarFinished = max(grammarFinished, other.grammarFinished)
        grammarTime = max(grammarTime, other.grammarTime)
        gameSpeedEasyFinished = max(gameSpeedEasyFinished, other.gameSpeedEasyFinished)
        gameSpeedHardFinished = max(gameSpeedHardFinished, other.gameSpeedHardFinished)
        gameSpeedTime = max(gameSpeedTime, other.gameSpeedTime)
        gameMemoryEasyFinished = max(gameMemoryEasyFinished, other.gameMemoryEasyFinished)
        gameMemoryHardFinished = max(gameMemoryHardFinished, other.gameMemoryHardFinished)
        gameMemoryTime = max(gameMemoryTime, other.gameMemoryTime)
        gameSpellingEasyFinished = max(gameSpellingEasyFinished, other.gameSpellingEasyFinished)
        gameSpellingHardFinished = max(gameSpellingHardFinished, other.gameSpellingHardFinished)
        gameSpellingTime = max(gameSpellingTime, other.gameSpellingTime)
        gameFlashcardsFinished = max(gameFlashcardsFinished, other.gameFlashcardsFinished)
        gameFlashcardsTime = max(gameFlashcardsTime, other.gameFlashcardsTime)
    }

    // The declaration order matches the ranking used by merge and sync, but those methods compare
    // values explicitly and do not rely on ordinal.
    enum class DailyProgressStatus {
        EMPTY, STREAK_FROZE, LESSON_FINISHED, DAILY_GOAL_ACHIEVED
    }
}
