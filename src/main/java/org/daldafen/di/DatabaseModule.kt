/*
 * Hilt bindings that hand out DAOs and the repositories wrapped around them for the whole
 * application. Each DAO provider opens its database through getDatabase(appContext) and asks it
 * for one DAO, and each repository provider receives that DAO by type and wraps it. Two DAOs come
 * from StatisticDatabase and the rest from AppDatabase. No binding here is scoped, so Hilt runs
 * the provider again for every injection. The order of methods in the object does not matter,
 * because the graph is matched by return type.
 */
package org.daldafen.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.daldafen.data.local.db.AppDatabase
import org.daldafen.data.local.db.StatisticDatabase
import org.daldafen.data.local.db.info.AdditionalWordsDao
import org.daldafen.data.local.db.info.AdditionalWordsRepository
import org.daldafen.data.local.db.info.GrammarSingleQuestionDao
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesDao
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsDao
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsDao
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsDao
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatDao
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestDao
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerDao
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.ActionPointsDao
import org.daldafen.data.local.db.statistic.ActionPointsRepository
import org.daldafen.data.local.db.statistic.ActivityTimeDao
import org.daldafen.data.local.db.statistic.ActivityTimeRepository
import org.daldafen.data.local.db.statistic.DailyProgressDao
import org.daldafen.data.local.db.statistic.DailyProgressRepository

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Action points and activity times live in StatisticDatabase, beside the course database.
     */
    @Provides
    fun provideActionPointsDao(
        @ApplicationContext appContext: Context
    ): ActionPointsDao = StatisticDatabase.getDatabase(appContext).actionPointsDao()

    /**
     * Repositories take their DAO by type rather than the database, so changing where a DAO comes
     * from only touches its DAO provider.
     */
    @Provides
    fun provideActionPointsRepository(
        actionPointsDao: ActionPointsDao
    ): ActionPointsRepository = ActionPointsRepository(actionPointsDao)

    /**
     * Second of the two DAOs read from StatisticDatabase; every other DAO below comes from
     * AppDatabase.
     */
    @Provides
    fun provideActivityTimeDao(
        @ApplicationContext appContext: Context
    ): ActivityTimeDao = StatisticDatabase.getDatabase(appContext).activityTimeDao()

    @Provides
    fun provideActivityTimeRepository(
        activityTimeDao: ActivityTimeDao
    ): ActivityTimeRepository = ActivityTimeRepository(activityTimeDao)
    
    /**
     * The database accessor names do not always match the DAO type, as here with
     * additionalWordDao. Renaming an accessor on AppDatabase means updating the call here, and the
     * same holds for grammarTestDao, semesterTestsDao and wordDao.
     */
    @Provides
    fun provideAdditionalWordsDao(
        @ApplicationContext appContext: Context
    ): AdditionalWordsDao =
        AppDatabase.getDatabase(appContext).additionalWordDao()
    
    @Provides
    fun provideAdditionalWordsRepository(
        additionalWordsDao: AdditionalWordsDao
    ): AdditionalWordsRepository = AdditionalWordsRepository(additionalWordsDao)
    
    /**
     * Its repository provider sits further down; Hilt links the two by the GrammarTestsDao type,
     * not by position.
     */
    @Provides
    fun provideGrammarTestsDao(
        @ApplicationContext appContext: Context
    ): GrammarTestsDao = AppDatabase.getDatabase(appContext).grammarTestDao()
    
    /**
     * Although its package groups it with the statistic types, this DAO is obtained from
     * AppDatabase rather than StatisticDatabase.
     */
    @Provides
    fun provideDailyProgressDao(
        @ApplicationContext appContext: Context
    ): DailyProgressDao = AppDatabase.getDatabase(appContext).dailyProgressDao()
    
    /**
     * This repository is also consumed by the AnalyticUtils provider in ApplicationModule, so
     * building analytics depends on this chain of bindings.
     */
    @Provides
    fun provideDailyProgressRepository(
        dailyProgressDao: DailyProgressDao
    ): DailyProgressRepository = DailyProgressRepository(dailyProgressDao)
    
    @Provides
    fun provideGrammarSingleQuestionDao(
        @ApplicationContext appContext: Context
    ): GrammarSingleQuestionDao = AppDatabase.getDatabase(appContext).grammarSingleQuestionDao()
    
    @Provides
    fun provideGrammarSingleQuestionRepository(
        grammarSingleQuestionDao: GrammarSingleQuestionDao
    ): GrammarSingleQuestionRepository = GrammarSingleQuestionRepository(grammarSingleQuestionDao)
    
    @Provides
    fun provideGrammarTestsRepository(
        grammarTestsDao: GrammarTestsDao
    ): GrammarTestsRepository = GrammarTestsRepository(grammarTestsDao)
    
    /**
     * Because the binding is unscoped, getDatabase runs on each request; whether that reuses one
     * database instance depends on AppDatabase, not on this module.
     */
    @Provides
    fun provideLessonsDao(
        @ApplicationContext appContext: Context
    ): LessonsDao = AppDatabase.getDatabase(appContext).lessonsDao()
    
    @Provides
    fun provideLessonsRepository(
        lessonsDao: LessonsDao
    ): LessonsRepository = LessonsRepository(lessonsDao)
    
    @Provides
    fun provideRepeatDao(
        @ApplicationContext appContext: Context
    ): RepeatDao = AppDatabase.getDatabase(appContext).repeatDao()
    
    @Provides
    fun provideRepeatRepository(
        repeatDao: RepeatDao
    ): RepeatRepository = RepeatRepository(repeatDao)
    
    @Provides
    fun provideSemesterTestDao(
        @ApplicationContext appContext: Context
    ): SemesterTestDao = AppDatabase.getDatabase(appContext).semesterTestsDao()
    
    @Provides
    fun provideSemesterTestRepository(
        semesterTestDao: SemesterTestDao
    ): SemesterTestRepository = SemesterTestRepository(semesterTestDao)
    
    @Provides
    fun provideSentencesDao(
        @ApplicationContext appContext: Context
    ): SentencesDao = AppDatabase.getDatabase(appContext).sentencesDao()
    
    @Provides
    fun provideSentencesRepository(
        sentencesDao: SentencesDao
    ): SentencesRepository = SentencesRepository(sentencesDao)
    
    @Provides
    fun provideWordsDao(
        @ApplicationContext appContext: Context
    ): WordsDao = AppDatabase.getDatabase(appContext).wordDao()
    
    @Provides
    fun provideWordsRepository(
        wordsDao: WordsDao
    ): WordsRepository = WordsRepository(wordsDao)
    
    @Provides
    fun provideWrongAnswerDao(
        @ApplicationContext appContext: Context
    ): WrongAnswerDao = AppDatabase.getDatabase(appContext).wrongAnswerDao()
    
    /**
     * Each repository here takes exactly one constructor argument, its DAO. A repository that
     * needs more dependencies must get them as extra parameters of its provider so Hilt can supply
     * them.
     */
    @Provides
    fun provideWrongAnswerRepository(
        wrongAnswerDao: WrongAnswerDao
    ): WrongAnswerRepository = WrongAnswerRepository(wrongAnswerDao)
    
}
