/*
 * Supplies AuthenticationUtils from the application Context and an AnalyticUtils. get() resolves
 * both through their providers and passes them to provideAuthenticationUtils. That method forwards
 * to ApplicationModule.INSTANCE and rejects a null result.
 */
package org.daldafen.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.utils.AuthenticationUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * The Context input carries Hilt's ApplicationContext qualifier, so it is the application-wide
 * context, which outlives any single activity.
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
public final class ApplicationModule_ProvideAuthenticationUtilsFactory implements Factory<AuthenticationUtils> {
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticUtils> analyticUtilsProvider;

  public ApplicationModule_ProvideAuthenticationUtilsFactory(
      Provider<Context> appContextProvider, Provider<AnalyticUtils> analyticUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticUtilsProvider = analyticUtilsProvider;
  }

  @Override
  public AuthenticationUtils get() {
    // The context is fetched before AnalyticUtils, and nothing is cached, so each get() can yield
    // a distinct instance if the module builds a new one.
    return provideAuthenticationUtils(appContextProvider.get(), analyticUtilsProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationUtilsFactory create(
      Provider<Context> appContextProvider, Provider<AnalyticUtils> analyticUtilsProvider) {
    return new ApplicationModule_ProvideAuthenticationUtilsFactory(appContextProvider, analyticUtilsProvider);
  }

  public static AuthenticationUtils provideAuthenticationUtils(Context appContext,
      AnalyticUtils analyticUtils) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthenticationUtils(appContext, analyticUtils));
  }
}
