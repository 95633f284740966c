/*
 * Supplies ActivityTimeDao objects by passing the Context from its provider to
 * DatabaseModule.INSTANCE.provideActivityTimeDao on each get call. This class caches nothing.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.ActivityTimeDao;

@DaggerGenerated
public final class DatabaseModule_ProvideActivityTimeDaoFactory implements Factory<ActivityTimeDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideActivityTimeDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ActivityTimeDao get() {
    return provideActivityTimeDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideActivityTimeDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideActivityTimeDaoFactory(appContextProvider);
  }

  public static ActivityTimeDao provideActivityTimeDao(Context appContext) {
    // A null DAO from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActivityTimeDao(appContext));
  }
}
