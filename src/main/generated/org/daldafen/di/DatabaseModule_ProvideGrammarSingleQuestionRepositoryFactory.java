/*
 * Supplies GrammarSingleQuestionRepository by passing a GrammarSingleQuestionDao to
 * DatabaseModule.INSTANCE.provideGrammarSingleQuestionRepository. The DAO comes from its provider
 * only inside get(), so constructing this factory or calling create() resolves no dependency.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.GrammarSingleQuestionDao;
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;

/**
 * Unscoped, and no qualifier applies to the DAO input.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideGrammarSingleQuestionRepositoryFactory implements Factory<GrammarSingleQuestionRepository> {
  private final Provider<GrammarSingleQuestionDao> grammarSingleQuestionDaoProvider;

  public DatabaseModule_ProvideGrammarSingleQuestionRepositoryFactory(
      Provider<GrammarSingleQuestionDao> grammarSingleQuestionDaoProvider) {
    // Stores the provider as given; create() reaches the same state through this constructor.
    this.grammarSingleQuestionDaoProvider = grammarSingleQuestionDaoProvider;
  }

  @Override
  public GrammarSingleQuestionRepository get() {
    // Every call fetches the DAO and reruns the module method, so two calls may return different
    // repositories if the module builds a new one each time.
    return provideGrammarSingleQuestionRepository(grammarSingleQuestionDaoProvider.get());
  }

  public static DatabaseModule_ProvideGrammarSingleQuestionRepositoryFactory create(
      Provider<GrammarSingleQuestionDao> grammarSingleQuestionDaoProvider) {
    return new DatabaseModule_ProvideGrammarSingleQuestionRepositoryFactory(grammarSingleQuestionDaoProvider);
  }

  public static GrammarSingleQuestionRepository provideGrammarSingleQuestionRepository(
      GrammarSingleQuestionDao grammarSingleQuestionDao) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGrammarSingleQuestionRepository(grammarSingleQuestionDao));
  }
}
