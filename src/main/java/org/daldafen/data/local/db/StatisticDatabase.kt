/*
 * Keeps the action-point and activity-time tables in their own Room database file and hands out
 * one shared instance per process through getDatabase. The two DAOs are reached only through that
 * instance.
 */
package org.daldafen.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.daldafen.data.local.db.statistic.ActionPointsDao
import org.daldafen.data.local.db.statistic.ActivityTimeDao
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.room.ActivityTime

/**
 * The action points and activity times, which the course database (AppDatabase, schema 28) has
 * no tables for.
 */
@Database(
    entities = [
        ActionPoint::class,
        ActivityTime::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class StatisticDatabase : RoomDatabase() {

    abstract fun actionPointsDao(): ActionPointsDao

    abstract fun activityTimeDao(): ActivityTimeDao

    companion object {
        private const val DATABASE_NAME = "daldafen_statistic_database"

        @Volatile
        private var INSTANCE: StatisticDatabase? = null

        /**
         * Uses double-checked locking. The first read skips the lock once INSTANCE is set, and the
         * second read inside synchronized stops two threads that both saw null from each building
         * a database. applicationContext is passed so the singleton keeps no Activity alive.
         */
        fun getDatabase(context: Context): StatisticDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    StatisticDatabase::class.java,
                    DATABASE_NAME
                )
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
