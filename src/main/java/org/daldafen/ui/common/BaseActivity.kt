/*
 * Base activity that gathers the injected helpers and repositories for its subclasses and runs
 * common startup. That startup is a subscription refresh from preferences, optional content view
 * inflation from layoutId, then remote config initialisation. Subclasses set a layout by
 * overriding layoutId and use the injected fields directly.
 */
package org.daldafen.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import org.daldafen.data.local.db.info.AdditionalWordsRepository
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.initRemoteConfig
import org.daldafen.utils.refreshSubscription
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.analytics.AnalyticUtils

abstract class BaseActivity : AppCompatActivity() {
    
    @Inject
    lateinit var analytic: AnalyticUtils
    
    @Inject
    lateinit var firestoreHelper: FirestoreHelper
    
    @Inject
    lateinit var adUtils: AdUtils
    
    @Inject
    lateinit var preferences: MainPreferences
    
    @Inject
    lateinit var dailyProgressRepository: DailyProgressRepository
    
    @Inject
    lateinit var additionalWordsRepository: AdditionalWordsRepository
    
    @Inject
    lateinit var grammarTestsRepository: GrammarTestsRepository
    
    @Inject
    lateinit var grammarSingleQuestionRepository: GrammarSingleQuestionRepository
    
    @Inject
    lateinit var lessonsRepository: LessonsRepository
    
    @Inject
    lateinit var repeatRepository: RepeatRepository
    
    @Inject
    lateinit var semesterTestsRepository: SemesterTestRepository
    
    @Inject
    lateinit var sentencesRepository: SentencesRepository
    
    @Inject
    lateinit var wordsRepository: WordsRepository

    /**
     * Null means onCreate sets no content view, leaving the subclass to set one itself.
     */
    protected open val layoutId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Reads the injected preferences, so field injection must have happened by this point;
        // reading an unset lateinit property throws UninitializedPropertyAccessException.
        refreshSubscription(preferences)
        
        layoutId?.let {
            setContentView(it)
        }
        
        // Called with an empty callback, so nothing here waits for or reacts to the fetched
        // values.
        initRemoteConfig {}
    }
    
    /**
     * Returns the activity itself, handy inside lambdas or scope functions where this names
     * another receiver.
     */
    protected val self get() = this

    
    // Does not call super, so no instance state is saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }
    
    companion object {
        /**
         * Runs once, when the companion is first initialised, before any instance is created; it
         * lets AppCompat load vector drawables referenced from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
