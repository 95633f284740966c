/*
 * Fills the dependency fields of a BaseFragment from twelve javax.inject Providers, the same way
 * the activity injector does. The constructor or create stores the Providers, and injectMembers
 * pulls one value from each and passes it to a static setter that assigns the field. Compared with
 * the activity injector, it adds a WrongAnswerRepository and has no AdditionalWordsRepository or
 * AdUtils. Nothing is fetched from a Provider before injectMembers is called.
 */
package org.daldafen.ui.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;
import org.daldafen.data.local.db.info.SentencesRepository;
import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.progress.WrongAnswerRepository;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * Holds no state other than the final Provider fields. One instance can fill any number of
 * fragments.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Each Provider supplies one BaseFragment field of the same type. The twelve fields are final
   * and fixed once the constructor returns.
   */
  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

  /**
   * The only source not shared with the activity injector. It feeds the fragment's
   * wrongAnswerRepository field.
   */
  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  /**
   * Stores the Providers without calling get(). Every parameter has its own Provider type, so a
   * swapped argument is a compile error rather than a silent mis-injection.
   */
  public BaseFragment_MembersInjector(Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    // Assignment order here has no effect on injection order, which is set solely by the sequence
    // of calls in injectMembers.
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.grammarSingleQuestionRepositoryProvider = grammarSingleQuestionRepositoryProvider;
    this.sentencesRepositoryProvider = sentencesRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
    this.wrongAnswerRepositoryProvider = wrongAnswerRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticProvider = analyticProvider;
    this.firestoreHelperProvider = firestoreHelperProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor. It returns the
   * MembersInjector<BaseFragment> interface type.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new BaseFragment_MembersInjector(wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, dailyProgressRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  /**
   * Calls get() on each of the twelve Providers once, in the listed order, and stores the results.
   * No null check is made, and a second call overwrites every field with fresh results.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // The get() call is evaluated before the setter, so a null instance fails with
    // NullPointerException only at the assignment inside the setter, with no field set. A Provider
    // that throws leaves earlier fields set and later ones untouched.
    injectWordsRepository(instance, wordsRepositoryProvider.get());
    injectGrammarSingleQuestionRepository(instance, grammarSingleQuestionRepositoryProvider.get());
    injectSentencesRepository(instance, sentencesRepositoryProvider.get());
    injectDailyProgressRepository(instance, dailyProgressRepositoryProvider.get());
    injectLessonsRepository(instance, lessonsRepositoryProvider.get());
    injectGrammarTestsRepository(instance, grammarTestsRepositoryProvider.get());
    injectRepeatRepository(instance, repeatRepositoryProvider.get());
    injectSemesterTestsRepository(instance, semesterTestsRepositoryProvider.get());
    // Comes after the semester test repository and before preferences. A failure here leaves
    // preferences, analytics and Firestore unset for that call.
    injectWrongAnswerRepository(instance, wrongAnswerRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytic(instance, analyticProvider.get());
    // Fetched last, so it is set only when all eleven earlier Providers succeed.
    injectFirestoreHelper(instance, firestoreHelperProvider.get());
  }

  /**
   * Each setter assigns the BaseFragment field directly, so that field must be non-private and
   * reachable from this package. The annotation string names the assigned field.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.analytic")
  public static void injectAnalytic(BaseFragment instance, AnalyticUtils analytic) {
    instance.analytic = analytic;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.dailyProgressRepository")
  public static void injectDailyProgressRepository(BaseFragment instance,
      DailyProgressRepository dailyProgressRepository) {
    instance.dailyProgressRepository = dailyProgressRepository;
  }

  /**
   * Only stores the helper. No Firestore call happens during injection.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.firestoreHelper")
  public static void injectFirestoreHelper(BaseFragment instance, FirestoreHelper firestoreHelper) {
    instance.firestoreHelper = firestoreHelper;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.grammarSingleQuestionRepository")
  public static void injectGrammarSingleQuestionRepository(BaseFragment instance,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository) {
    instance.grammarSingleQuestionRepository = grammarSingleQuestionRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.grammarTestsRepository")
  public static void injectGrammarTestsRepository(BaseFragment instance,
      GrammarTestsRepository grammarTestsRepository) {
    instance.grammarTestsRepository = grammarTestsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.lessonsRepository")
  public static void injectLessonsRepository(BaseFragment instance,
      LessonsRepository lessonsRepository) {
    instance.lessonsRepository = lessonsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.preferences")
  public static void injectPreferences(BaseFragment instance, MainPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.repeatRepository")
  public static void injectRepeatRepository(BaseFragment instance,
      RepeatRepository repeatRepository) {
    instance.repeatRepository = repeatRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.semesterTestsRepository")
  public static void injectSemesterTestsRepository(BaseFragment instance,
      SemesterTestRepository semesterTestsRepository) {
    instance.semesterTestsRepository = semesterTestsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.sentencesRepository")
  public static void injectSentencesRepository(BaseFragment instance,
      SentencesRepository sentencesRepository) {
    instance.sentencesRepository = sentencesRepository;
  }

  /**
   * Called first by injectMembers although listed near the end; the setters are ordered
   * alphabetically.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.wordsRepository")
  public static void injectWordsRepository(BaseFragment instance,
      WordsRepository wordsRepository) {
    instance.wordsRepository = wordsRepository;
  }

  /**
   * The last setter alphabetically. Under injectMembers it runs ninth, right after the semester
   * test repository.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseFragment.wrongAnswerRepository")
  public static void injectWrongAnswerRepository(BaseFragment instance,
      WrongAnswerRepository wrongAnswerRepository) {
    // Overwrites any value the field already held. A null argument is stored as null.
    instance.wrongAnswerRepository = wrongAnswerRepository;
  }
}
