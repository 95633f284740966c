/*
 * Builds WritingLessonViewModel objects for Dagger by constructor injection. get resolves thirteen
 * providers and passes every result straight to newInstance, which calls the thirteen-argument
 * constructor. Unlike the card manager factory, there is no second injection step, so the view
 * model is complete as soon as its constructor returns. One argument is a
 * WritingLessonCardManager. Because Dagger's Factory extends Provider,
 * WritingLessonCardManager_Factory can serve as cardManagerProvider, and in that case each get
 * also builds and injects a new manager.
 */
package org.daldafen.ui.lesson.general.writing;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WritingLessonViewModel_Factory implements Factory<WritingLessonViewModel> {
  // One provider for each constructor parameter, declared in the constructor's parameter order.
  // Several repository types here also reach the card manager through its own providers, so the
  // view model and the manager may share one instance or hold separate ones, depending on each
  // binding.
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

  private final Provider<WritingLessonCardManager> cardManagerProvider;

  // Keeps all thirteen providers unresolved; Application and every other value is requested only
  // when get runs.
  public WritingLessonViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<WritingLessonCardManager> cardManagerProvider) {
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

  @Override
  public WritingLessonViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // applicationProvider first and cardManagerProvider last. An exception from one of them stops
    // the remaining calls, and no view model is created.
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), cardManagerProvider.get());
  }

  // Same effect as the constructor: it takes the same thirteen providers in the same order and
  // resolves none of them.
  public static WritingLessonViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<WritingLessonCardManager> cardManagerProvider) {
    return new WritingLessonViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, cardManagerProvider);
  }

  // Takes resolved values instead of providers, so a test or a hand-written factory can build the
  // view model with chosen objects. The parameter order must match the WritingLessonViewModel
  // constructor, which this method calls with its arguments unchanged.
  public static WritingLessonViewModel newInstance(Application application, AdUtils adUtils,
      FirestoreHelper firestoreHelper, MainPreferences preferences, AnalyticUtils analytic,
      WordsRepository wordsRepository, SemesterTestRepository semesterTestsRepository,
      SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository, WritingLessonCardManager cardManager) {
    return new WritingLessonViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, wrongAnswerRepository, dailyProgressRepository, cardManager);
  }
}
