/*
 * Turns an ActionPointsDao into an ActionPointsRepository. On get, it asks the DAO provider for a
 * DAO and passes it to DatabaseModule.INSTANCE.provideActionPointsRepository. Because the DAO
 * arrives through a provider, this class never needs a Context itself.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.ActionPointsDao;
import org.daldafen.data.local.db.statistic.ActionPointsRepository;

@DaggerGenerated
public final class DatabaseModule_ProvideActionPointsRepositoryFactory implements Factory<ActionPointsRepository> {
  private final Provider<ActionPointsDao> actionPointsDaoProvider;

  public DatabaseModule_ProvideActionPointsRepositoryFactory(
      Provider<ActionPointsDao> actionPointsDaoProvider) {
    this.actionPointsDaoProvider = actionPointsDaoProvider;
  }

  @Override
  public ActionPointsRepository get() {
    // The DAO is fetched again on every call; any reuse of one DAO depends on what the provider
    // returns.
    return provideActionPointsRepository(actionPointsDaoProvider.get());
  }

  public static DatabaseModule_ProvideActionPointsRepositoryFactory create(
      Provider<ActionPointsDao> actionPointsDaoProvider) {
    return new DatabaseModule_ProvideActionPointsRepositoryFactory(actionPointsDaoProvider);
  }

  public static ActionPointsRepository provideActionPointsRepository(
      ActionPointsDao actionPointsDao) {
    // A null repository from the module raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActionPointsRepository(actionPointsDao));
  }
}
