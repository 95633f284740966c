/*
 * Supplies LessonsDao from the application Context through provideLessonsDao and
 * DatabaseModule.INSTANCE. The LessonsRepository factory in this package takes this DAO type as
 * its input.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.progress.LessonsDao;

/**
 * Unscoped; the Context is bound with the ApplicationContext qualifier.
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
public final class DatabaseModule_ProvideLessonsDaoFactory implements Factory<LessonsDao> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideLessonsDaoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LessonsDao get() {
    // Each call fetches the context and reruns the module method; this factory holds no DAO.
    return provideLessonsDao(appContextProvider.get());
  }

  public static DatabaseModule_ProvideLessonsDaoFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideLessonsDaoFactory(appContextProvider);
  }

  public static LessonsDao provideLessonsDao(Context appContext) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLessonsDao(appContext));
  }
}
