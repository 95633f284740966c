/*
 * Supplies a RepeatRepository on request: get() asks the stored provider for a RepeatDao, hands it
 * to DatabaseModule's provideRepeatRepository, and returns the result after a null check.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.RepeatDao;
import org.daldafen.data.local.db.progress.RepeatRepository;

/**
 * No scope is recorded for this binding, and the class keeps no instance between calls.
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
public final class DatabaseModule_ProvideRepeatRepositoryFactory implements Factory<RepeatRepository> {
  private final Provider<RepeatDao> repeatDaoProvider;

  public DatabaseModule_ProvideRepeatRepositoryFactory(Provider<RepeatDao> repeatDaoProvider) {
    this.repeatDaoProvider = repeatDaoProvider;
  }

  // Calls repeatDaoProvider.get() and the module method again on every invocation; nothing is
  // cached here.
  @Override
  public RepeatRepository get() {
    return provideRepeatRepository(repeatDaoProvider.get());
  }

  public static DatabaseModule_ProvideRepeatRepositoryFactory create(
      Provider<RepeatDao> repeatDaoProvider) {
    return new DatabaseModule_ProvideRepeatRepositoryFactory(repeatDaoProvider);
  }

  // Throws NullPointerException if the module returns null, so null never reaches an injection
  // site.
  public static RepeatRepository provideRepeatRepository(RepeatDao repeatDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRepeatRepository(repeatDao));
  }
}
