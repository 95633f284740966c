/*
 * Builds SpellingGameViewModel objects by constructor injection. On every get(), each of fifteen
 * Provider fields is asked for one value, and the results go straight into the view model's
 * constructor. Unlike the card manager factory, no member injection follows, so the view model is
 * complete once its constructor returns. One of the dependencies is a SpellingGameCardManager
 * obtained through its own Provider, which links this factory to the card manager wiring. Each
 * get() makes a new view model, and nothing is cached here.
 */
package org.daldafen.ui.lesson.general.gameSpelling;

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
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.progress.WrongAnswerRepository;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.utils.LessonsOrder;
import org.daldafen.utils.ad.AdUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SpellingGameViewModel_Factory implements Factory<SpellingGameViewModel> {
  // Fifteen providers, one per view model constructor parameter and in the same order; get()
  // relies on this order when it lays out the constructor arguments.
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

  // If this provider is a SpellingGameCardManager_Factory, each view model gets its own card
  // manager, built and injected just for it. With a different provider, the manager could be
  // shared between view models.
  private final Provider<SpellingGameCardManager> cardManagerProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<LessonsOrder> lessonsOrderProvider;

  // Stores the providers without calling any, so no dependency, not even the Application, is
  // fetched until get().
  public SpellingGameViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<SpellingGameCardManager> cardManagerProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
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
    this.wrongAnswerRepositoryProvider = wrongAnswerRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.cardManagerProvider = cardManagerProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.lessonsOrderProvider = lessonsOrderProvider;
  }

  @Override
  public SpellingGameViewModel get() {
    // Java evaluates arguments left to right, so the providers are called from applicationProvider
    // through lessonsOrderProvider. For example, if cardManagerProvider (the thirteenth) throws,
    // the first twelve values have already been fetched, repeatRepositoryProvider and
    // lessonsOrderProvider are never called, and no view model is built.
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), cardManagerProvider.get(), repeatRepositoryProvider.get(), lessonsOrderProvider.get());
  }

  // Takes the same fifteen providers in the same order as the constructor. Every type differs, so
  // an argument in the wrong slot fails to compile.
  public static SpellingGameViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<SpellingGameCardManager> cardManagerProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<LessonsOrder> lessonsOrderProvider) {
    return new SpellingGameViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, cardManagerProvider, repeatRepositoryProvider, lessonsOrderProvider);
  }

  // Accepts already-resolved values instead of providers, so code that already holds the
  // dependencies can build a view model directly. It forwards all fifteen arguments unchanged and
  // in order.
  public static SpellingGameViewModel newInstance(Application application, AdUtils adUtils,
      FirestoreHelper firestoreHelper, MainPreferences preferences, AnalyticUtils analytic,
      WordsRepository wordsRepository, SemesterTestRepository semesterTestsRepository,
      SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository, SpellingGameCardManager cardManager,
      RepeatRepository repeatRepository, LessonsOrder lessonsOrder) {
    return new SpellingGameViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, wrongAnswerRepository, dailyProgressRepository, cardManager, repeatRepository, lessonsOrder);
  }
}
