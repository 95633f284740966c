/*
 * Hilt module that builds an AdUtils for each activity, passing the activity's own Context plus
 * the preferences and analytics objects bound in the application-wide modules.
 */
package org.daldafen.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.analytics.AnalyticUtils

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {
    /**
     * Unscoped, so each injection point gets a new AdUtils.
     */
    @Provides
    fun provideAdUtils(
        @ActivityContext context: Context,
        mainPreferences: MainPreferences,
        analyticUtils: AnalyticUtils
    ) = AdUtils(context, mainPreferences, analyticUtils)
}
