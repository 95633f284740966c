/*
 * Supplies GrammarTestsDao from the application Context through provideGrammarTestsDao, which
 * calls DatabaseModule.INSTANCE and rejects a null result.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.GrammarTestsDao;

/**
 * Unscoped; the Context input is qualified with ApplicationContext.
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
public final class DatabaseModule_ProvideGrammarTestsDaoFactory implements Factory<GrammarTestsDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideGrammarTestsDaoFactory(Provider<Context> appContextProvider) {
    // Only stores the provider; no context is requested until get().
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GrammarTestsDao get() {
    // The context is resolved and the module called on every invocation; no DAO is kept here.
    return provideGrammarTestsDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideGrammarTestsDaoFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideGrammarTestsDaoFactory(appContextProvider);
  }

  public static GrammarTestsDao provideGrammarTestsDao(Context appContext) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGrammarTestsDao(appContext));
  }
}
