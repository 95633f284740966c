/*
 * Builds SentencesViewModel objects by passing everything through their thirteen-argument
 * constructor rather than setting fields afterwards. The static create method stores one provider
 * per constructor parameter. Each get call reads all thirteen providers and passes the values
 * straight to newInstance, which calls the constructor. One of those providers supplies the
 * SentencesLessonCardManager, so a manager built by SentencesLessonCardManager_Factory, with its
 * nine dependencies already set, can arrive here as a constructor argument. Every get returns a
 * new view model; sharing of the Application, repositories and helpers is decided by the
 * providers.
 */
package org.daldafen.ui.lesson.general.sentences;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;
import org.daldafen.data.local.db.info.SentencesRepository;
import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.progress.WrongAnswerRepository;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.utils.ad.AdUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * As with the card manager factory, no scope or qualifier is recorded and nothing here keeps the
 * view model, so two get calls give two separate objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentencesViewModel_Factory implements Factory<SentencesViewModel> {
    /**
     * The thirteen provider fields follow the constructor's parameter order, and each is read
     * exactly once per get call.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AdUtils> adUtilsProvider;

    private final Provider<FirestoreHelper> firestoreHelperProvider;

    private final Provider<MainPreferences> preferencesProvider;

    private final Provider<AnalyticUtils> analyticProvider;

    private final Provider<WordsRepository> wordsRepositoryProvider;

    private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

    private final Provider<SentencesRepository> sentencesRepositoryProvider;

    private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

    private final Provider<LessonsRepository> lessonsRepositoryProvider;

    /**
     * The card manager reaches the view model through its constructor. When this provider injects
     * before returning, as SentencesLessonCardManager_Factory.get does, all nine of the manager's
     * dependencies are already set by the time that constructor runs.
     */
    private final Provider<SentencesLessonCardManager> cardManagerProvider;

    private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

    private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

    /**
     * Only stores the providers, so constructing the factory requests no repository or helper; the
     * first values are pulled when get is called.
     */
    public SentencesViewModel_Factory(Provider<Application> applicationProvider,
                                      Provider<AdUtils> adUtilsProvider,
                                      Provider<FirestoreHelper> firestoreHelperProvider,
                                      Provider<MainPreferences> preferencesProvider,
                                      Provider<AnalyticUtils> analyticProvider,
                                      Provider<WordsRepository> wordsRepositoryProvider,
                                      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
                                      Provider<SentencesRepository> sentencesRepositoryProvider,
                                      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
                                      Provider<LessonsRepository> lessonsRepositoryProvider,
                                      Provider<SentencesLessonCardManager> cardManagerProvider,
                                      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
                                      Provider<DailyProgressRepository> dailyProgressRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.adUtilsProvider = adUtilsProvider;
        this.firestoreHelperProvider = firestoreHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticProvider = analyticProvider;
        this.wordsRepositoryProvider = wordsRepositoryProvider;
        this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
        this.sentencesRepositoryProvider = sentencesRepositoryProvider;
        this.grammarSingleQuestionRepositoryProvider = grammarSingleQuestionRepositoryProvider;
        this.lessonsRepositoryProvider = lessonsRepositoryProvider;
        this.cardManagerProvider = cardManagerProvider;
        this.wrongAnswerRepositoryProvider = wrongAnswerRepositoryProvider;
        this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the Application is fetched first and the
     * daily progress repository last. If, say, the eleventh provider (the card manager) throws,
     * the ten values already fetched are discarded and no view model is built.
     */
    @Override
    public SentencesViewModel get() {
        return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), cardManagerProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get());
    }

    /**
     * Forwards the thirteen providers unchanged and without checks; since all thirteen types
     * differ, swapping two arguments fails to compile rather than mixing up dependencies.
     */
    public static SentencesViewModel_Factory create(Provider<Application> applicationProvider,
                                                    Provider<AdUtils> adUtilsProvider,
                                                    Provider<FirestoreHelper> firestoreHelperProvider,
                                                    Provider<MainPreferences> preferencesProvider,
                                                    Provider<AnalyticUtils> analyticProvider,
                                                    Provider<WordsRepository> wordsRepositoryProvider,
                                                    Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
                                                    Provider<SentencesRepository> sentencesRepositoryProvider,
                                                    Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
                                                    Provider<LessonsRepository> lessonsRepositoryProvider,
                                                    Provider<SentencesLessonCardManager> cardManagerProvider,
                                                    Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
                                                    Provider<DailyProgressRepository> dailyProgressRepositoryProvider) {
        return new SentencesViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, cardManagerProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider);
    }

    /**
     * Lets code that already holds the thirteen values build a view model without any providers.
     * The argument order must match the SentencesViewModel constructor, and the distinct parameter
     * types let the compiler enforce that.
     */
    public static SentencesViewModel newInstance(Application application, AdUtils adUtils,
                                                 FirestoreHelper firestoreHelper,
                                                 MainPreferences preferences, AnalyticUtils analytic,
                                                 WordsRepository wordsRepository,
                                                 SemesterTestRepository semesterTestsRepository,
                                                 SentencesRepository sentencesRepository,
                                                 GrammarSingleQuestionRepository grammarSingleQuestionRepository,
                                                 LessonsRepository lessonsRepository,
                                                 SentencesLessonCardManager cardManager,
                                                 WrongAnswerRepository wrongAnswerRepository,
                                                 DailyProgressRepository dailyProgressRepository) {
        return new SentencesViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, cardManager, wrongAnswerRepository, dailyProgressRepository);
    }
}
