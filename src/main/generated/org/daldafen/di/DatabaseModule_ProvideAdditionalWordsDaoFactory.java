/*
 * Supplies AdditionalWordsDao from the application Context;
 * DatabaseModule_ProvideAdditionalWordsRepositoryFactory takes this DAO type as its only input.
 * get() resolves the context and delegates through provideAdditionalWordsDao to
 * DatabaseModule.INSTANCE.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.AdditionalWordsDao;

/**
 * Unscoped; the Context dependency must carry the ApplicationContext qualifier.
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
public final class DatabaseModule_ProvideAdditionalWordsDaoFactory implements Factory<AdditionalWordsDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideAdditionalWordsDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AdditionalWordsDao get() {
    // Nothing is cached here; whether repeated calls share one DAO depends on what the module
    // method returns.
    return provideAdditionalWordsDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideAdditionalWordsDaoFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideAdditionalWordsDaoFactory(appContextProvider);
  }

  public static AdditionalWordsDao provideAdditionalWordsDao(Context appContext) {
    // A null DAO from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAdditionalWordsDao(appContext));
  }
}
