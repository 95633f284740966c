/*
 * Builds WordsViewModel objects by constructor injection: get reads fourteen providers and hands
 * their values straight to the view model's constructor through newInstance. Unlike the card
 * manager factory, nothing is set after construction, so the view model has all its collaborators,
 * including the Application and a WordsLessonCardManager, from the start. The providers are
 * captured once through the constructor or create and reread on each get, so every view model
 * receives whatever each binding yields at that moment. The card manager arrives as an ordinary
 * provider, which WordsLessonCardManager_Factory can fill because a Dagger Factory is a Provider.
 */
package org.daldafen.ui.lesson.general.words;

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
import org.daldafen.utils.LessonsOrder;
import org.daldafen.utils.ad.AdUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * Keeps no state other than its fourteen providers, so it can be asked for any number of view
 * models.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WordsViewModel_Factory implements Factory<WordsViewModel> {
  // Stored as given; a null provider is only noticed when get calls it.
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

  // Supplies the card manager. If this provider builds a new manager per call, each view model
  // gets its own, with its nine dependencies already injected.
  private final Provider<WordsLessonCardManager> cardManagerProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  private final Provider<LessonsOrder> lessonsOrderProvider;

  // Each call constructs a new view model. Java evaluates the arguments left to right, so the
  // providers are queried in the listed order from applicationProvider to lessonsOrderProvider,
  // and an exception from any of them stops the work before the constructor runs.
  @Override
  public WordsViewModel get() {
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), cardManagerProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), lessonsOrderProvider.get());
  }

  // The parameter order fixes which provider feeds which constructor argument; it matches
  // newInstance and the WordsViewModel constructor position by position.
  public WordsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WordsLessonCardManager> cardManagerProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsOrder> lessonsOrderProvider) {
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
    this.lessonsOrderProvider = lessonsOrderProvider;
  }

  // Static entry point that forwards the fourteen providers unchanged to the constructor.
  public static WordsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WordsLessonCardManager> cardManagerProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsOrder> lessonsOrderProvider) {
    return new WordsViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, cardManagerProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, lessonsOrderProvider);
  }

  // Takes already-resolved values rather than providers, so callers can build a view model with
  // objects they hold themselves; nothing here checks them for null.
  public static WordsViewModel newInstance(Application application, AdUtils adUtils,
      FirestoreHelper firestoreHelper, MainPreferences preferences, AnalyticUtils analytic,
      WordsRepository wordsRepository, SemesterTestRepository semesterTestsRepository,
      SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WordsLessonCardManager cardManager,
      WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository, LessonsOrder lessonsOrder) {
    // The argument list mirrors the parameter list one to one; for example, the
    // SemesterTestRepository is passed as the seventh argument and the WordsLessonCardManager as
    // the eleventh.
    return new WordsViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, cardManager, wrongAnswerRepository, dailyProgressRepository, lessonsOrder);
  }
}
