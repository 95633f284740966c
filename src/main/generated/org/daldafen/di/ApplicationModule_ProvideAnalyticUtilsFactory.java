/*
 * Supplies AnalyticUtils from MainPreferences and a DailyProgressRepository; the AdUtils and
 * AuthenticationUtils factories in this package take AnalyticUtils as an input. get() resolves
 * both inputs and delegates through provideAnalyticUtils to
 * ApplicationModule.INSTANCE.provideAnalyticUtils.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * The binding is unscoped, and the qualifier metadata is empty: neither dependency is qualified,
 * unlike the Context inputs of the neighbouring factories.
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
public final class ApplicationModule_ProvideAnalyticUtilsFactory implements Factory<AnalyticUtils> {
  private final Provider<MainPreferences> mainPreferencesProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  public ApplicationModule_ProvideAnalyticUtilsFactory(
      Provider<MainPreferences> mainPreferencesProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider) {
    // Storing the providers resolves nothing; both inputs are fetched only when get() runs.
    this.mainPreferencesProvider = mainPreferencesProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
  }

  @Override
  public AnalyticUtils get() {
    // Preferences are resolved before the repository because arguments are evaluated left to
    // right, and each call reruns the module method.
    return provideAnalyticUtils(mainPreferencesProvider.get(), dailyProgressRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticUtilsFactory create(
      Provider<MainPreferences> mainPreferencesProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider) {
    return new ApplicationModule_ProvideAnalyticUtilsFactory(mainPreferencesProvider, dailyProgressRepositoryProvider);
  }

  public static AnalyticUtils provideAnalyticUtils(MainPreferences mainPreferences,
      DailyProgressRepository dailyProgressRepository) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAnalyticUtils(mainPreferences, dailyProgressRepository));
  }
}
