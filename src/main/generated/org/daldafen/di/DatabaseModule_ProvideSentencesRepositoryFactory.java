/*
 * Turns a SentencesDao into a SentencesRepository: get() reads the DAO from the stored provider,
 * passes it to DatabaseModule.INSTANCE.provideSentencesRepository, and returns the non-null
 * result.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.SentencesDao;
import org.daldafen.data.local.db.info.SentencesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideSentencesRepositoryFactory implements Factory<SentencesRepository> {
  // Holds the provider rather than a DAO, so resolving the DAO is deferred until get().
  private final Provider<SentencesDao> sentencesDaoProvider;

  public DatabaseModule_ProvideSentencesRepositoryFactory(
      Provider<SentencesDao> sentencesDaoProvider) {
    this.sentencesDaoProvider = sentencesDaoProvider;
  }

  // The DAO provider is resolved before the module call, so a failure there surfaces before any
  // repository work.
  @Override
  public SentencesRepository get() {
    return provideSentencesRepository(sentencesDaoProvider.get());
  }

  public static DatabaseModule_ProvideSentencesRepositoryFactory create(
      Provider<SentencesDao> sentencesDaoProvider) {
    return new DatabaseModule_ProvideSentencesRepositoryFactory(sentencesDaoProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static SentencesRepository provideSentencesRepository(SentencesDao sentencesDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSentencesRepository(sentencesDao));
  }
}
