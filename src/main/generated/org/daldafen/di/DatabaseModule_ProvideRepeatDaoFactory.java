/*
 * Supplies RepeatDao from the application Context by calling
 * DatabaseModule.INSTANCE.provideRepeatDao through provideRepeatDao, which rejects a null result.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.RepeatDao;

/**
 * Unscoped; the Context input must be the ApplicationContext-qualified binding.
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
public final class DatabaseModule_ProvideRepeatDaoFactory implements Factory<RepeatDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideRepeatDaoFactory(Provider<Context> appContextProvider) {
    // Only records the provider; the context is fetched later, inside get().
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RepeatDao get() {
    // Resolves the context on every call; no RepeatDao is kept between calls.
    return provideRepeatDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideRepeatDaoFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideRepeatDaoFactory(appContextProvider);
  }

  public static RepeatDao provideRepeatDao(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRepeatDao(appContext));
  }
}
