/*
 * Gives each subclass fragment a shared set of field-injected repositories, preferences, a
 * Firestore helper and analytics, and logs a screen view every time a subclass resumes, as long as
 * its screen is not null.
 */
package org.daldafen.ui.common

import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.analytics.Screen

/**
 * 此基类主要处理仪器埋点和埋分析 + repository 方便数据获取
 */
abstract class BaseFragment: Fragment() {
    companion object {
        const val TAG = "BaseFragment"
    }
    /**
     * These lateinit fields are filled by dependency injection; reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var grammarTestsRepository: GrammarTestsRepository

    @Inject
    lateinit var semesterTestsRepository: SemesterTestRepository

    @Inject
    lateinit var dailyProgressRepository: DailyProgressRepository

    @Inject
    lateinit var grammarSingleQuestionRepository: GrammarSingleQuestionRepository

    @Inject
    lateinit var wordsRepository: WordsRepository

    @Inject
    lateinit var wrongAnswerRepository: WrongAnswerRepository

    @Inject
    lateinit var repeatRepository: RepeatRepository

    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var sentencesRepository: SentencesRepository

    @Inject
    lateinit var firestoreHelper: FirestoreHelper

    @Inject
    lateinit var lessonsRepository: LessonsRepository

    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * 如果是 null，则不记录该页面
     */
    protected abstract val screen: Screen?
    override fun onResume() {
        super.onResume()
        // A null screen skips logging; otherwise the concrete subclass's simple name is sent with
        // the Screen value, so every resume logs again, including a return from another screen.
        screen?.let {
            analytic.logScreen(javaClass.simpleName, it)
        }
    }
}
