/*
 * Supplies DailyProgressRepository from a DailyProgressDao through
 * DatabaseModule.INSTANCE.provideDailyProgressRepository. The AnalyticUtils factory in this
 * package takes this repository as an input, so AnalyticUtils depends, through this repository, on
 * a DailyProgressDao.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.DailyProgressDao;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;

/**
 * Unscoped, with empty qualifier metadata: the DAO is looked up by type only.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDailyProgressRepositoryFactory implements Factory<DailyProgressRepository> {
  private final Provider<DailyProgressDao> dailyProgressDaoProvider;

  public DatabaseModule_ProvideDailyProgressRepositoryFactory(
      Provider<DailyProgressDao> dailyProgressDaoProvider) {
    this.dailyProgressDaoProvider = dailyProgressDaoProvider;
  }

  @Override
  public DailyProgressRepository get() {
    // The DAO is fetched anew on every call, since this factory holds no instance.
    return provideDailyProgressRepository(dailyProgressDaoProvider.get());
  }

  public static DatabaseModule_ProvideDailyProgressRepositoryFactory create(
      Provider<DailyProgressDao> dailyProgressDaoProvider) {
    return new DatabaseModule_ProvideDailyProgressRepositoryFactory(dailyProgressDaoProvider);
  }

  public static DailyProgressRepository provideDailyProgressRepository(
      DailyProgressDao dailyProgressDao) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDailyProgressRepository(dailyProgressDao));
  }
}
