/*
 * Provides a WrongAnswerDao built by DatabaseModule's provideWrongAnswerDao from the application
 * Context, which get() fetches from its stored provider each time.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.WrongAnswerDao;

/**
 * The qualifier recorded here marks the Context as Hilt's ApplicationContext binding.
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
public final class DatabaseModule_ProvideWrongAnswerDaoFactory implements Factory<WrongAnswerDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideWrongAnswerDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Resolves the Context first, then calls the module; nothing is cached between calls.
  @Override
  public WrongAnswerDao get() {
    return provideWrongAnswerDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideWrongAnswerDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideWrongAnswerDaoFactory(appContextProvider);
  }

  // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
  // handing null to the caller.
  public static WrongAnswerDao provideWrongAnswerDao(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWrongAnswerDao(appContext));
  }
}
