/*
 * Builds SemesterTestViewModel objects through constructor injection. On each get(), every one of
 * the thirteen providers given to create() or the constructor is asked for a value once, and those
 * values go straight to the ViewModel constructor through newInstance(). One of them is a
 * SemesterTestCardManager, the type assembled by SemesterTestCardManager_Factory in this package.
 * As a result the ViewModel receives several repositories both directly and through that card
 * manager's field injection. Whether these are the same objects depends on how their providers are
 * bound, which this class does not decide.
 */
package org.daldafen.ui.lesson.general.semesterTest;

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
 * No scope is recorded, and get() keeps nothing. Each call returns a new ViewModel and asks the
 * card manager provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemesterTestViewModel_Factory implements Factory<SemesterTestViewModel> {
  // The Application is passed to the ViewModel constructor like any other dependency. The provider
  // fields are listed in the same order as the constructor parameters of SemesterTestViewModel.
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

  // Supplies the card manager passed to the ViewModel. get() resolves it after the twelve other
  // dependencies, because Java evaluates argument expressions from left to right.
  private final Provider<SemesterTestCardManager> cardManagerProvider;

  // All thirteen provider calls happen before the constructor runs. If a provider fails, no
  // ViewModel is created, and any objects the earlier providers already built are no longer
  // referenced by this method.
  @Override
  public SemesterTestViewModel get() {
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), cardManagerProvider.get());
  }

  // Only stores the providers and resolves no dependency. Building the factory therefore does not
  // touch any dependency value until get() is called.
  public SemesterTestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<SemesterTestCardManager> cardManagerProvider) {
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

  // Takes the same thirteen providers in the same order as the constructor. Every parameter type
  // is distinct, so the compiler rejects an argument in the wrong place.
  public static SemesterTestViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<SemesterTestCardManager> cardManagerProvider) {
    return new SemesterTestViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, cardManagerProvider);
  }

  // Constructs the ViewModel from values that are already resolved, without any providers. Each
  // argument goes to the SemesterTestViewModel constructor in the order received, and no null
  // check happens here.
  public static SemesterTestViewModel newInstance(Application application, AdUtils adUtils,
      FirestoreHelper firestoreHelper, MainPreferences preferences, AnalyticUtils analytic,
      WordsRepository wordsRepository, SemesterTestRepository semesterTestsRepository,
      SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository, SemesterTestCardManager cardManager) {
    return new SemesterTestViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, wrongAnswerRepository, dailyProgressRepository, cardManager);
  }
}
