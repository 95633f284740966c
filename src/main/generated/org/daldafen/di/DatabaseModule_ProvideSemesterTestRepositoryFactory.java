/*
 * Supplies a SemesterTestRepository by pulling a SemesterTestDao from its provider and handing it
 * to DatabaseModule's provideSemesterTestRepository; the factory holds only that provider and no
 * result.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.SemesterTestDao;
import org.daldafen.data.local.db.progress.SemesterTestRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideSemesterTestRepositoryFactory implements Factory<SemesterTestRepository> {
  // Read lazily: the DAO is requested only when get() runs, not when the factory is built.
  private final Provider<SemesterTestDao> semesterTestDaoProvider;

  public DatabaseModule_ProvideSemesterTestRepositoryFactory(
      Provider<SemesterTestDao> semesterTestDaoProvider) {
    this.semesterTestDaoProvider = semesterTestDaoProvider;
  }

  @Override
  public SemesterTestRepository get() {
    return provideSemesterTestRepository(semesterTestDaoProvider.get());
  }

  // Equivalent to the constructor and does no validation, so a null provider fails only when get()
  // is called.
  public static DatabaseModule_ProvideSemesterTestRepositoryFactory create(
      Provider<SemesterTestDao> semesterTestDaoProvider) {
    return new DatabaseModule_ProvideSemesterTestRepositoryFactory(semesterTestDaoProvider);
  }

  // Wraps the module result in checkNotNullFromProvides, which throws NullPointerException on a
  // null return.
  public static SemesterTestRepository provideSemesterTestRepository(
      SemesterTestDao semesterTestDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSemesterTestRepository(semesterTestDao));
  }
}
