/*
 * Supplies DailyProgressDao from the application Context, delegating through
 * provideDailyProgressDao to DatabaseModule.INSTANCE. The DailyProgressRepository factory in this
 * package consumes this DAO type.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.DailyProgressDao;

/**
 * Unscoped; the Context input is the ApplicationContext-qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDailyProgressDaoFactory implements Factory<DailyProgressDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideDailyProgressDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DailyProgressDao get() {
    // Each call resolves the context and reruns the module method; no instance is kept in this
    // factory.
    return provideDailyProgressDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideDailyProgressDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideDailyProgressDaoFactory(appContextProvider);
  }

  public static DailyProgressDao provideDailyProgressDao(Context appContext) {
    // A null return from the module becomes a NullPointerException rather than a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDailyProgressDao(appContext));
  }
}
