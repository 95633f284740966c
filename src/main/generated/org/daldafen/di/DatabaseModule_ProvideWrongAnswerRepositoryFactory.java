/*
 * Supplies a WrongAnswerRepository: get() takes a WrongAnswerDao from the provider passed at
 * construction and forwards it to DatabaseModule.INSTANCE.provideWrongAnswerRepository, returning
 * the result once it is known to be non-null.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.WrongAnswerDao;
import org.daldafen.data.local.db.progress.WrongAnswerRepository;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and its WrongAnswerDao input is
 * unqualified.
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
public final class DatabaseModule_ProvideWrongAnswerRepositoryFactory implements Factory<WrongAnswerRepository> {
  // Queried on every get(), so whatever the provider returns each time is what the module
  // receives.
  private final Provider<WrongAnswerDao> wrongAnswerDaoProvider;

  public DatabaseModule_ProvideWrongAnswerRepositoryFactory(
      Provider<WrongAnswerDao> wrongAnswerDaoProvider) {
    this.wrongAnswerDaoProvider = wrongAnswerDaoProvider;
  }

  @Override
  public WrongAnswerRepository get() {
    return provideWrongAnswerRepository(wrongAnswerDaoProvider.get());
  }

  public static DatabaseModule_ProvideWrongAnswerRepositoryFactory create(
      Provider<WrongAnswerDao> wrongAnswerDaoProvider) {
    return new DatabaseModule_ProvideWrongAnswerRepositoryFactory(wrongAnswerDaoProvider);
  }

  // A null from the module becomes a NullPointerException here.
  public static WrongAnswerRepository provideWrongAnswerRepository(WrongAnswerDao wrongAnswerDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWrongAnswerRepository(wrongAnswerDao));
  }
}
