/*
 * Supplies AdditionalWordsRepository by handing an AdditionalWordsDao, the type the sibling DAO
 * factory returns, to DatabaseModule.INSTANCE.provideAdditionalWordsRepository. get() resolves the
 * DAO from its provider first, so building a repository also builds or fetches its DAO.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.AdditionalWordsDao;
import org.daldafen.data.local.db.info.AdditionalWordsRepository;

/**
 * Unscoped, with no qualifiers: the DAO dependency is matched by type alone.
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
public final class DatabaseModule_ProvideAdditionalWordsRepositoryFactory implements Factory<AdditionalWordsRepository> {
  private final Provider<AdditionalWordsDao> additionalWordsDaoProvider;

  public DatabaseModule_ProvideAdditionalWordsRepositoryFactory(
      Provider<AdditionalWordsDao> additionalWordsDaoProvider) {
    // Only keeps the provider; the DAO is not requested until get().
    this.additionalWordsDaoProvider = additionalWordsDaoProvider;
  }

  @Override
  public AdditionalWordsRepository get() {
    return provideAdditionalWordsRepository(additionalWordsDaoProvider.get());
  }

  public static DatabaseModule_ProvideAdditionalWordsRepositoryFactory create(
      Provider<AdditionalWordsDao> additionalWordsDaoProvider) {
    return new DatabaseModule_ProvideAdditionalWordsRepositoryFactory(additionalWordsDaoProvider);
  }

  public static AdditionalWordsRepository provideAdditionalWordsRepository(
      AdditionalWordsDao additionalWordsDao) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAdditionalWordsRepository(additionalWordsDao));
  }
}
