/*
 * Produces a WordsDao from the application Context by forwarding it to DatabaseModule's
 * provideWordsDao; get() is the only method that reads the Context provider.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.WordsDao;

/**
 * Scope metadata is empty, so no scope is declared for this binding; the qualifier metadata names
 * ApplicationContext for the Context input.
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
public final class DatabaseModule_ProvideWordsDaoFactory implements Factory<WordsDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideWordsDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WordsDao get() {
    return provideWordsDao(appContextProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get().
  public static DatabaseModule_ProvideWordsDaoFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideWordsDaoFactory(appContextProvider);
  }

  // Rejects a null module result with NullPointerException.
  public static WordsDao provideWordsDao(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWordsDao(appContext));
  }
}
