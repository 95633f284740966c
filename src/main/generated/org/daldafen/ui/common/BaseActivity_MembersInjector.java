/*
 * Fills the dependency fields of a BaseActivity from thirteen javax.inject Providers. The
 * constructor, or the static create factory, stores one Provider per field. Later, injectMembers
 * asks each Provider for a value and hands it to a matching static setter that assigns the field.
 * No value is fetched until injectMembers runs, so building this object does not touch the
 * repositories, preferences, analytics, ad or Firestore helpers it will supply. The setters are
 * public and static, so one field can be set without an injector instance.
 */
package org.daldafen.ui.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.AdditionalWordsRepository;
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;
import org.daldafen.data.local.db.info.SentencesRepository;
import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.utils.ad.AdUtils;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * The only state is the Provider fields, set once in the constructor and never reassigned. One
 * injector can therefore be reused to fill any number of BaseActivity instances.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each Provider field feeds exactly one BaseActivity field of the matching type. All thirteen
   * are final, so the set of sources is fixed for the injector's lifetime.
   */
  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<AdditionalWordsRepository> additionalWordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  /**
   * Keeps the Providers without calling get(), so creating the injector creates no dependency.
   * Parameters are positional, but every one has a distinct Provider type, so passing two in the
   * wrong order fails to compile instead of injecting the wrong object.
   */
  public BaseActivity_MembersInjector(Provider<WordsRepository> wordsRepositoryProvider,
      Provider<AdditionalWordsRepository> additionalWordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider) {
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.additionalWordsRepositoryProvider = additionalWordsRepositoryProvider;
    this.grammarSingleQuestionRepositoryProvider = grammarSingleQuestionRepositoryProvider;
    this.sentencesRepositoryProvider = sentencesRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticProvider = analyticProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.firestoreHelperProvider = firestoreHelperProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order. It returns the
   * MembersInjector<BaseActivity> interface, so callers need not name this class.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<AdditionalWordsRepository> additionalWordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<AdUtils> adUtilsProvider, Provider<FirestoreHelper> firestoreHelperProvider) {
    return new BaseActivity_MembersInjector(wordsRepositoryProvider, additionalWordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, dailyProgressRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestsRepositoryProvider, preferencesProvider, analyticProvider, adUtilsProvider, firestoreHelperProvider);
  }

  /**
   * Sets all thirteen fields in a fixed order, calling get() on each Provider once per call.
   * Whether get() gives a shared or a new object depends on how the Provider was built. Values are
   * stored without a null check, so a null from a Provider becomes a null field.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Java evaluates the get() argument before the setter runs. With a null instance, the
    // assignment inside injectWordsRepository then throws NullPointerException and no field is
    // set. If any get() throws, fields assigned by earlier lines stay set and later ones keep
    // their old values.
    injectWordsRepository(instance, wordsRepositoryProvider.get());
    injectAdditionalWordsRepository(instance, additionalWordsRepositoryProvider.get());
    injectGrammarSingleQuestionRepository(instance, grammarSingleQuestionRepositoryProvider.get());
    injectSentencesRepository(instance, sentencesRepositoryProvider.get());
    injectDailyProgressRepository(instance, dailyProgressRepositoryProvider.get());
    injectLessonsRepository(instance, lessonsRepositoryProvider.get());
    injectGrammarTestsRepository(instance, grammarTestsRepositoryProvider.get());
    injectRepeatRepository(instance, repeatRepositoryProvider.get());
    injectSemesterTestsRepository(instance, semesterTestsRepositoryProvider.get());
    // Preferences are injected after every repository. A failing repository Provider leaves
    // preferences, analytics, ads and Firestore unset for that call.
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytic(instance, analyticProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
    // Fetched last, so a failure in any earlier Provider means this field is never reached in that
    // call.
    injectFirestoreHelper(instance, firestoreHelperProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the BaseActivity field must be non-private
   * and visible from this package. The annotation string names the field that the body assigns.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.adUtils")
  public static void injectAdUtils(BaseActivity instance, AdUtils adUtils) {
    // Plain assignment overwrites the field's previous value. Calling injectMembers twice on one
    // activity replaces every field with new Provider results.
    instance.adUtils = adUtils;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.additionalWordsRepository")
  public static void injectAdditionalWordsRepository(BaseActivity instance,
      AdditionalWordsRepository additionalWordsRepository) {
    instance.additionalWordsRepository = additionalWordsRepository;
  }

  /**
   * The field is named analytic while its type is AnalyticUtils. The annotation string follows the
   * field name, not the type.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.analytic")
  public static void injectAnalytic(BaseActivity instance, AnalyticUtils analytic) {
    instance.analytic = analytic;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.dailyProgressRepository")
  public static void injectDailyProgressRepository(BaseActivity instance,
      DailyProgressRepository dailyProgressRepository) {
    instance.dailyProgressRepository = dailyProgressRepository;
  }

  /**
   * Assigns only the field. Nothing here contacts Firestore; the helper is just stored for
   * BaseActivity to use.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.firestoreHelper")
  public static void injectFirestoreHelper(BaseActivity instance, FirestoreHelper firestoreHelper) {
    instance.firestoreHelper = firestoreHelper;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.grammarSingleQuestionRepository")
  public static void injectGrammarSingleQuestionRepository(BaseActivity instance,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository) {
    instance.grammarSingleQuestionRepository = grammarSingleQuestionRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.grammarTestsRepository")
  public static void injectGrammarTestsRepository(BaseActivity instance,
      GrammarTestsRepository grammarTestsRepository) {
    instance.grammarTestsRepository = grammarTestsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.lessonsRepository")
  public static void injectLessonsRepository(BaseActivity instance,
      LessonsRepository lessonsRepository) {
    instance.lessonsRepository = lessonsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.preferences")
  public static void injectPreferences(BaseActivity instance, MainPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.repeatRepository")
  public static void injectRepeatRepository(BaseActivity instance,
      RepeatRepository repeatRepository) {
    instance.repeatRepository = repeatRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.semesterTestsRepository")
  public static void injectSemesterTestsRepository(BaseActivity instance,
      SemesterTestRepository semesterTestsRepository) {
    instance.semesterTestsRepository = semesterTestsRepository;
  }

  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.sentencesRepository")
  public static void injectSentencesRepository(BaseActivity instance,
      SentencesRepository sentencesRepository) {
    instance.sentencesRepository = sentencesRepository;
  }

  /**
   * Declared last because the setters are in alphabetical order, yet injectMembers calls it first.
   * Injection order follows the constructor's parameter order, not this listing.
   */
  @InjectedFieldSignature("org.daldafen.ui.common.BaseActivity.wordsRepository")
  public static void injectWordsRepository(BaseActivity instance, WordsRepository wordsRepository) {
    // Ends the chain of setters. Every BaseActivity field filled by this class is assigned in
    // exactly one of these thirteen methods.
    instance.wordsRepository = wordsRepository;
  }
}
