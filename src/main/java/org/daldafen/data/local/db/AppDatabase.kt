/*
 * The single Room database behind the app, declaring ten entity tables for content and progress
 * alike and one abstract DAO getter for each of the ten DAOs. getDatabase builds the instance
 * lazily, using double-checked locking on the companion so every caller in the process shares one.
 * Content and progress live in one file at version 28. With destructive fallback and no
 * migrations, a version bump drops both kinds of table together.
 */
package org.daldafen.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.daldafen.data.local.db.info.AdditionalWordsDao
import org.daldafen.data.local.db.info.GrammarSingleQuestionDao
import org.daldafen.data.local.db.info.SentencesDao
import org.daldafen.data.local.db.info.WordsDao
import org.daldafen.data.local.db.progress.GrammarTestsDao
import org.daldafen.data.local.db.progress.LessonsDao
import org.daldafen.data.local.db.progress.RepeatDao
import org.daldafen.data.local.db.progress.SemesterTestDao
import org.daldafen.data.local.db.progress.WrongAnswerDao
import org.daldafen.data.local.db.statistic.DailyProgressDao
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.room.WrongAnswer

/**
 * The course content and the user's progress. The content is filled from the assets by
 * DatabaseHelper; a file of an older schema has no migration and is rebuilt empty, which
 * DatabaseHelper.recreateDbIfNeeded then refills and syncs with the cloud.
 */
@Database(
    entities = [
        Word::class,
        GrammarSingleQuestion::class,
        Sentence::class,
        Lesson::class,
        GrammarTest::class,
        RepeatTest::class,
        SemesterTest::class,
        WrongAnswer::class,
        AdditionalWord::class,
        DailyProgress::class
    ],
    version = 28,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room implements each abstract DAO getter. All the DAOs work on the same database file named
     * by DATABASE_NAME.
     */
    abstract fun wordDao(): WordsDao

    abstract fun additionalWordDao(): AdditionalWordsDao

    abstract fun grammarSingleQuestionDao(): GrammarSingleQuestionDao

    abstract fun lessonsDao(): LessonsDao

    abstract fun repeatDao(): RepeatDao

    abstract fun semesterTestsDao(): SemesterTestDao

    abstract fun sentencesDao(): SentencesDao

    abstract fun wrongAnswerDao(): WrongAnswerDao

    abstract fun grammarTestDao(): GrammarTestsDao

    abstract fun dailyProgressDao(): DailyProgressDao

    companion object {
        /**
         * This name is the file on disk. Changing it would leave the existing data under the old
         * file and open a new, empty database.
         */
        private const val DATABASE_NAME = "daldafen_database"

        /**
         * Volatile makes a write by the thread that built the instance visible to threads reading
         * it outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * One instance per process, built on the application context.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // This second check inside the lock covers two threads that both saw null. The
                // later one finds the instance the first stored and does not open a second
                // database. The application context keeps the database from holding on to an
                // Activity passed in as context.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
