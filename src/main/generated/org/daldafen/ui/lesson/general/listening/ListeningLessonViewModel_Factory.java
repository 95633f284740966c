/*
 * Builds ListeningLessonViewModel objects through constructor injection. Thirteen providers are
 * stored when the factory is made. Each get() resolves all of them and passes the values straight
 * to the view model's constructor through newInstance(). Unlike the card manager factory, no
 * setters run after construction, so the view model has every dependency from the moment it
 * exists. One input is a ListeningLessonCardManager provider, which joins this factory to the card
 * manager's own injection path.
 */
package org.daldafen.ui.lesson.general.listening;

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
public final class ListeningLessonViewModel_Factory implements Factory<ListeningLessonViewModel> {
  /**
   * Each provider is kept unresolved until get(), so creating the factory does not build any
   * dependency; the cost and any failure of building one are deferred to the first view model
   * request.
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

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  /**
   * This provider is resolved like the others on every get(); whether each view model gets its own
   * card manager or shares one depends on the binding behind the provider, not on this factory.
   */
  private final Provider<ListeningLessonCardManager> cardManagerProvider;

  public ListeningLessonViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<ListeningLessonCardManager> cardManagerProvider) {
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
  public ListeningLessonViewModel get() {
    // The arguments are evaluated left to right in the constructor's order. If any provider
    // throws, the ones after it are not called and no view model is built. Each successful call
    // returns a new ListeningLessonViewModel, even when some of the dependencies are shared.
    return newInstance(applicationProvider.get(), adUtilsProvider.get(), firestoreHelperProvider.get(), preferencesProvider.get(), analyticProvider.get(), wordsRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), sentencesRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), lessonsRepositoryProvider.get(), wrongAnswerRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), cardManagerProvider.get());
  }

  /**
   * A static entry point that takes the same thirteen providers in the same order as the
   * constructor; it only stores them, so no dependency is resolved until get() is called.
   */
  public static ListeningLessonViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<ListeningLessonCardManager> cardManagerProvider) {
    return new ListeningLessonViewModel_Factory(applicationProvider, adUtilsProvider, firestoreHelperProvider, preferencesProvider, analyticProvider, wordsRepositoryProvider, semesterTestsRepositoryProvider, sentencesRepositoryProvider, grammarSingleQuestionRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, dailyProgressRepositoryProvider, cardManagerProvider);
  }

  /**
   * Lets a caller build a view model from values it already has, without any providers. All
   * thirteen parameter types are distinct, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong object.
   */
  public static ListeningLessonViewModel newInstance(Application application, AdUtils adUtils,
      FirestoreHelper firestoreHelper, MainPreferences preferences, AnalyticUtils analytic,
      WordsRepository wordsRepository, SemesterTestRepository semesterTestsRepository,
      SentencesRepository sentencesRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      LessonsRepository lessonsRepository, WrongAnswerRepository wrongAnswerRepository,
      DailyProgressRepository dailyProgressRepository, ListeningLessonCardManager cardManager) {
    // Nothing is checked or transformed here; every value, including a null one, goes to the
    // constructor exactly as received.
    return new ListeningLessonViewModel(application, adUtils, firestoreHelper, preferences, analytic, wordsRepository, semesterTestsRepository, sentencesRepository, grammarSingleQuestionRepository, lessonsRepository, wrongAnswerRepository, dailyProgressRepository, cardManager);
  }
}
