/*
 * Builds a SentencesDao from the application Context by delegating to DatabaseModule's singleton
 * INSTANCE; get() fetches the Context from its provider and forwards it.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.SentencesDao;

/**
 * Marks the Context dependency with Hilt's ApplicationContext qualifier, so an unqualified Context
 * binding would not satisfy it.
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
public final class DatabaseModule_ProvideSentencesDaoFactory implements Factory<SentencesDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideSentencesDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Each call fetches the Context again and reruns the module method.
  @Override
  public SentencesDao get() {
    return provideSentencesDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideSentencesDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideSentencesDaoFactory(appContextProvider);
  }

  // A null result from the module is rejected here with NullPointerException.
  public static SentencesDao provideSentencesDao(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSentencesDao(appContext));
  }
}
