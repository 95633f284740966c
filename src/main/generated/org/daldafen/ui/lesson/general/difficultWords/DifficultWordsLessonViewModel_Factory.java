/*
 * Creates DifficultWordsLessonViewModel through its constructor, passing thirteen values fetched
 * from providers in one fixed order. Unlike the card manager, the view model gets everything as
 * constructor arguments, so no setter step follows creation. The card manager is itself requested
 * through a provider, which a component may back with DifficultWordsLessonCardManager_Factory. In
 * that case a view model's get() also builds a fresh manager and pulls that manager's own nine
 * dependencies. Both objects ask for FirestoreHelper, MainPreferences, AnalyticUtils and several
 * repositories, and whether they get the same instances depends on the component's bindings.
 */
package org.daldafen.ui.lesson.general.difficultWords;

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
 * Implementing Factory lets a component use this object as the Provider of the view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DifficultWordsLessonViewModel_Factory implements Factory<DifficultWordsLessonViewModel> {
  // Thirteen providers, one for each constructor argument. SemesterTestRepository,
  // DailyProgressRepository, Application and AdUtils are needed here but not by the card manager.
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

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  // Holding a provider instead of a manager means each view model requested through get() asks for
  // its card manager at creation time rather than sharing one fixed at factory construction.
  private final Provider<DifficultWordsLessonCardManager> cardManagerProvider;

  // The parameter order here, in create() and in newInstance() must stay aligned with the view
  // model constructor, because values are forwarded by position.
  public DifficultWordsLessonViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<DifficultWordsLessonCardManager> cardManagerProvider) {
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
    this.wrongAnswerRepositoryProvider = wrongAnswerRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  // Java evaluates arguments left to right, so the application is fetched first and the card
  // manager last. If, for example, the sentences provider throws, the four providers after it are
  // never called and no view model is created.
  @Override
  public DifficultWordsLessonViewModel get() {
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), cardManagerProvider.get());
  }

  // Static entry point that forwards the thirteen providers unchanged to the constructor, without
  // checking or wrapping them.
  public static DifficultWordsLessonViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AdUtils> adUtilsProvider,
      Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<DifficultWordsLessonCardManager> cardManagerProvider) {
    return new DifficultWordsLessonViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, cardManagerProvider);
  }

  // Also usable without providers, for instance to build a view model from hand-made values. It
  // adds nothing beyond the constructor call and performs no null checks.
  public static DifficultWordsLessonViewModel newInstance(Application application,
      AdUtils adUtils, FirestoreHelper firestoreHelper, MainPreferences preferences,
      AnalyticUtils analytic, WordsRepository wordsRepository,
      SemesterTestRepository semesterTestsRepository, SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository,
      DifficultWordsLessonCardManager cardManager) {
    // Arguments go to the constructor in the same order they arrive, so any reordering of the
    // constructor's parameters must be matched here.
    return new DifficultWordsLessonViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, wrongAnswerRepository, dailyProgressRepository, cardManager);
  }
}
