/*
 * Turns an ActivityTimeDao into an ActivityTimeRepository. On get, it asks the DAO provider for a
 * DAO and passes it to DatabaseModule.INSTANCE.provideActivityTimeRepository. Because the DAO
 * arrives through a provider, this class never needs a Context itself.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.ActivityTimeDao;
import org.daldafen.data.local.db.statistic.ActivityTimeRepository;

@DaggerGenerated
public final class DatabaseModule_ProvideActivityTimeRepositoryFactory implements Factory<ActivityTimeRepository> {
  private final Provider<ActivityTimeDao> activityTimeDaoProvider;

  public DatabaseModule_ProvideActivityTimeRepositoryFactory(
      Provider<ActivityTimeDao> activityTimeDaoProvider) {
    this.activityTimeDaoProvider = activityTimeDaoProvider;
  }

  @Override
  public ActivityTimeRepository get() {
    // The DAO is fetched again on every call; any reuse of one DAO depends on what the provider
    // returns.
    return provideActivityTimeRepository(activityTimeDaoProvider.get());
  }

  public static DatabaseModule_ProvideActivityTimeRepositoryFactory create(
      Provider<ActivityTimeDao> activityTimeDaoProvider) {
    return new DatabaseModule_ProvideActivityTimeRepositoryFactory(activityTimeDaoProvider);
  }

  public static ActivityTimeRepository provideActivityTimeRepository(
      ActivityTimeDao activityTimeDao) {
    // A null repository from the module raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActivityTimeRepository(activityTimeDao));
  }
}
