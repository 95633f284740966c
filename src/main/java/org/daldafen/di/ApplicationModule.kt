/*
 * Hilt bindings in the singleton component for analytics, authentication and preferences objects.
 * AuthenticationUtils needs AnalyticUtils, which in turn needs MainPreferences and the
 * DailyProgressRepository from DatabaseModule, so Hilt builds them in that order.
 */
package org.daldafen.di

import android.content.Context
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.utils.AuthenticationUtils
import org.daldafen.utils.analytics.AnalyticUtils

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {
    
    /**
     * None of these providers carries a scope, so a new wrapper around the Firebase Analytics
     * instance is built for each request.
     */
    @Provides
    fun provideAnalyticUtils(
        mainPreferences: MainPreferences,
        dailyProgressRepository: DailyProgressRepository
    ) = AnalyticUtils(Firebase.analytics, mainPreferences, dailyProgressRepository)
    
    @Provides
    fun provideAuthenticationUtils(
        @ApplicationContext appContext: Context,
        analyticUtils: AnalyticUtils
    ) = AuthenticationUtils(appContext, analyticUtils)
    
    @Provides
    fun provideMainPreferences(
        @ApplicationContext appContext: Context,
    ): MainPreferences {
        // Opens the private SharedPreferences file with this name, so every MainPreferences built
        // here wraps that same file.
        val pref = appContext.getSharedPreferences(
            "NAME",
            Context.MODE_PRIVATE
        )
        
        return MainPreferences(pref)
    }
}
