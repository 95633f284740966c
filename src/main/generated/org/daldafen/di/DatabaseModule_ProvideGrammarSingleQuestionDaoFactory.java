/*
 * Supplies GrammarSingleQuestionDao from the application Context by way of
 * provideGrammarSingleQuestionDao and DatabaseModule.INSTANCE. Its result type is the only input
 * of the GrammarSingleQuestionRepository factory in this package.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.GrammarSingleQuestionDao;

/**
 * Unscoped; the Context dependency carries the ApplicationContext qualifier, so an activity
 * context cannot satisfy it.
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
public final class DatabaseModule_ProvideGrammarSingleQuestionDaoFactory implements Factory<GrammarSingleQuestionDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideGrammarSingleQuestionDaoFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GrammarSingleQuestionDao get() {
    // Resolves the context on each call; this factory keeps no DAO between calls.
    return provideGrammarSingleQuestionDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideGrammarSingleQuestionDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideGrammarSingleQuestionDaoFactory(appContextProvider);
  }

  public static GrammarSingleQuestionDao provideGrammarSingleQuestionDao(Context appContext) {
    // A null DAO from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGrammarSingleQuestionDao(appContext));
  }
}
