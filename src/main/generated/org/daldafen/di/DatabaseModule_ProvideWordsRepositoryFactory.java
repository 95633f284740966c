/*
 * Supplies a WordsRepository: get() resolves a WordsDao from its provider and hands it to
 * DatabaseModule.INSTANCE.provideWordsRepository, whose result passes a non-null check before
 * being returned.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.WordsDao;
import org.daldafen.data.local.db.info.WordsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideWordsRepositoryFactory implements Factory<WordsRepository> {
  // The sole state, set once in the constructor and final thereafter.
  private final Provider<WordsDao> wordsDaoProvider;

  public DatabaseModule_ProvideWordsRepositoryFactory(Provider<WordsDao> wordsDaoProvider) {
    this.wordsDaoProvider = wordsDaoProvider;
  }

  // No instance is kept between calls, so every invocation reaches the module again.
  @Override
  public WordsRepository get() {
    return provideWordsRepository(wordsDaoProvider.get());
  }

  public static DatabaseModule_ProvideWordsRepositoryFactory create(
      Provider<WordsDao> wordsDaoProvider) {
    return new DatabaseModule_ProvideWordsRepositoryFactory(wordsDaoProvider);
  }

  // Static so a caller holding a WordsDao can get the repository without a Provider.
  public static WordsRepository provideWordsRepository(WordsDao wordsDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWordsRepository(wordsDao));
  }
}
