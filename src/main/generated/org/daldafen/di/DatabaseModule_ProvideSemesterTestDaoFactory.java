/*
 * Supplies a SemesterTestDao: get() obtains the application Context from the stored provider and
 * passes it to DatabaseModule's provideSemesterTestDao, returning the result only if it is
 * non-null.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.SemesterTestDao;

/**
 * The ApplicationContext qualifier recorded here means the Context this factory receives is the
 * one bound under Hilt's application-context qualifier.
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
public final class DatabaseModule_ProvideSemesterTestDaoFactory implements Factory<SemesterTestDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideSemesterTestDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Nothing is cached; each call goes back to the module.
  @Override
  public SemesterTestDao get() {
    return provideSemesterTestDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideSemesterTestDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideSemesterTestDaoFactory(appContextProvider);
  }

  // Usable without a Provider when the caller already holds the Context; a null from the module
  // becomes a NullPointerException.
  public static SemesterTestDao provideSemesterTestDao(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSemesterTestDao(appContext));
  }
}
