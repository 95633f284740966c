/*
 * Supplies GrammarTestsRepository by passing a GrammarTestsDao to
 * DatabaseModule.INSTANCE.provideGrammarTestsRepository. Callers either call get(), which resolves
 * the DAO through the stored provider, or call provideGrammarTestsRepository directly with a DAO
 * they already hold.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.GrammarTestsDao;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;

/**
 * Depends on a GrammarTestsDao, the same type DatabaseModule_ProvideGrammarTestsDaoFactory returns. No
 * scope: each get() resolves that DAO again and calls the module.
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
public final class DatabaseModule_ProvideGrammarTestsRepositoryFactory implements Factory<GrammarTestsRepository> {
  private final Provider<GrammarTestsDao> grammarTestsDaoProvider;

  public DatabaseModule_ProvideGrammarTestsRepositoryFactory(
      Provider<GrammarTestsDao> grammarTestsDaoProvider) {
    // Keeps the provider without calling it, so building the factory resolves nothing.
    this.grammarTestsDaoProvider = grammarTestsDaoProvider;
  }

  @Override
  public GrammarTestsRepository get() {
    return provideGrammarTestsRepository(grammarTestsDaoProvider.get());
  }

  public static DatabaseModule_ProvideGrammarTestsRepositoryFactory create(
      Provider<GrammarTestsDao> grammarTestsDaoProvider) {
    return new DatabaseModule_ProvideGrammarTestsRepositoryFactory(grammarTestsDaoProvider);
  }

  // grammarRepeatDao is the GrammarTestsDao received from get() or a direct caller, passed to the
  // module unchanged.
  public static GrammarTestsRepository provideGrammarTestsRepository(
      GrammarTestsDao grammarRepeatDao) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGrammarTestsRepository(grammarRepeatDao));
  }
}
