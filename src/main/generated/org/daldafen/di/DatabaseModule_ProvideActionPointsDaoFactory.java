/*
 * Supplies ActionPointsDao objects by passing the Context from its provider to
 * DatabaseModule.INSTANCE.provideActionPointsDao on each get call. This class caches nothing.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.ActionPointsDao;

@DaggerGenerated
public final class DatabaseModule_ProvideActionPointsDaoFactory implements Factory<ActionPointsDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideActionPointsDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ActionPointsDao get() {
    return provideActionPointsDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideActionPointsDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideActionPointsDaoFactory(appContextProvider);
  }

  public static ActionPointsDao provideActionPointsDao(Context appContext) {
    // A null DAO from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActionPointsDao(appContext));
  }
}
