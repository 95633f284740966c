/*
 * Supplies MainPreferences from the application Context; the AdUtils and AnalyticUtils factories
 * in this package depend on it. get() resolves the context and delegates through
 * provideMainPreferences to ApplicationModule.INSTANCE.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.preferences.MainPreferences;

/**
 * Unscoped binding whose single Context dependency is qualified with ApplicationContext.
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
public final class ApplicationModule_ProvideMainPreferencesFactory implements Factory<MainPreferences> {
  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideMainPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MainPreferences get() {
    // No result is kept, so each call asks the module again.
    return provideMainPreferences(appContextProvider.get());
  }

  public static ApplicationModule_ProvideMainPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideMainPreferencesFactory(appContextProvider);
  }

  public static MainPreferences provideMainPreferences(Context appContext) {
    // A null MainPreferences from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMainPreferences(appContext));
  }
}
