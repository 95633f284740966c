/*
 * Supplies LessonsRepository from a LessonsDao, the type DatabaseModule_ProvideLessonsDaoFactory
 * returns, via DatabaseModule.INSTANCE.provideLessonsRepository.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.LessonsDao;
import org.daldafen.data.local.db.progress.LessonsRepository;

/**
 * Unscoped, and the DAO dependency has no qualifier.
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
public final class DatabaseModule_ProvideLessonsRepositoryFactory implements Factory<LessonsRepository> {
  private final Provider<LessonsDao> lessonsDaoProvider;

  public DatabaseModule_ProvideLessonsRepositoryFactory(
      Provider<LessonsDao> lessonsDaoProvider) {
    // Stores the provider only; the DAO is first requested in get().
    this.lessonsDaoProvider = lessonsDaoProvider;
  }

  @Override
  public LessonsRepository get() {
    // The DAO is resolved on every call and nothing is cached, so each call reaches the module
    // method.
    return provideLessonsRepository(lessonsDaoProvider.get());
  }

  public static DatabaseModule_ProvideLessonsRepositoryFactory create(
      Provider<LessonsDao> lessonsDaoProvider) {
    return new DatabaseModule_ProvideLessonsRepositoryFactory(lessonsDaoProvider);
  }

  public static LessonsRepository provideLessonsRepository(LessonsDao lessonsDao) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLessonsRepository(lessonsDao));
  }
}
