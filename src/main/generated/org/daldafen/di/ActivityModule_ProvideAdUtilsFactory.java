/*
 * Supplies AdUtils built from an activity Context, MainPreferences and AnalyticUtils. get()
 * resolves each input from its Provider and passes them to provideAdUtils. Code that already holds
 * the three values can call provideAdUtils directly. Both paths end in
 * ActivityModule.INSTANCE.provideAdUtils.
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
import org.daldafen.utils.ad.AdUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier metadata records that the
 * Context input carries Hilt's ActivityContext qualifier, so the activity's context is injected
 * rather than the application's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityModule_ProvideAdUtilsFactory implements Factory<AdUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<MainPreferences> mainPreferencesProvider;

  private final Provider<AnalyticUtils> analyticUtilsProvider;

  public ActivityModule_ProvideAdUtilsFactory(Provider<Context> contextProvider,
      Provider<MainPreferences> mainPreferencesProvider,
      Provider<AnalyticUtils> analyticUtilsProvider) {
    this.contextProvider = contextProvider;
    this.mainPreferencesProvider = mainPreferencesProvider;
    this.analyticUtilsProvider = analyticUtilsProvider;
  }

  @Override
  public AdUtils get() {
    // Java evaluates arguments left to right, so the context is fetched first, then preferences,
    // then analytics. Nothing is cached here, so every call runs the module method again.
    return provideAdUtils(contextProvider.get(), mainPreferencesProvider.get(), analyticUtilsProvider.get());
  }

  public static ActivityModule_ProvideAdUtilsFactory create(Provider<Context> contextProvider,
      Provider<MainPreferences> mainPreferencesProvider,
      Provider<AnalyticUtils> analyticUtilsProvider) {
    return new ActivityModule_ProvideAdUtilsFactory(contextProvider, mainPreferencesProvider, analyticUtilsProvider);
  }

  public static AdUtils provideAdUtils(Context context, MainPreferences mainPreferences,
      AnalyticUtils analyticUtils) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never yields a null AdUtils.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideAdUtils(context, mainPreferences, analyticUtils));
  }
}
