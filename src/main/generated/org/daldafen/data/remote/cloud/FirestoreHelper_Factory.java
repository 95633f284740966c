/*
 * Creates FirestoreHelper objects for Dagger. It holds one Provider per constructor dependency:
 * six repositories, the main preferences, a FirestoreSyncHelper and analytics utilities. Each get
 * call pulls a value from every provider and passes them to newInstance, which calls the
 * FirestoreHelper constructor in the same fixed order. The factory caches nothing itself, so
 * whether repeated get calls share dependency objects depends only on what each provider returns.
 * The static create and newInstance methods build the factory, or a helper from ready values,
 * without going through get.
 */
package org.daldafen.data.remote.cloud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.statistic.DailyProgressRepository;
import org.daldafen.data.local.preferences.MainPreferences;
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
public final class FirestoreHelper_Factory implements Factory<FirestoreHelper> {
  // Providers are stored rather than resolved here, so no dependency is fetched until get runs.
  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<FirestoreSyncHelper> firestoreSyncHelperProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  // Stores each provider as given. The parameter order matches create and the order in which get
  // passes values to newInstance.
  public FirestoreHelper_Factory(Provider<WordsRepository> wordsRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreSyncHelper> firestoreSyncHelperProvider,
      Provider<AnalyticUtils> analyticProvider) {
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestRepositoryProvider = semesterTestRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.firestoreSyncHelperProvider = firestoreSyncHelperProvider;
    this.analyticProvider = analyticProvider;
  }

  // Resolves all nine providers, in order, on every call and builds a new FirestoreHelper from
  // their values. A provider that throws stops construction and the exception reaches the caller.
  @Override
  public FirestoreHelper get() {
    return newInstance(wordsRepositoryProvider.get(), lessonsRepositoryProvider.get(), grammarTestsRepositoryProvider.get(), repeatRepositoryProvider.get(), semesterTestRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), preferencesProvider.get(), firestoreSyncHelperProvider.get(), analyticProvider.get());
  }

  // Static way to build the factory from the same nine providers, in the constructor's order.
  public static FirestoreHelper_Factory create(
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreSyncHelper> firestoreSyncHelperProvider,
      Provider<AnalyticUtils> analyticProvider) {
    return new FirestoreHelper_Factory(wordsRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestRepositoryProvider, dailyProgressRepositoryProvider, preferencesProvider, firestoreSyncHelperProvider, analyticProvider);
  }

  // Builds a FirestoreHelper from dependencies that are already resolved, skipping the providers.
  // The arguments go to the constructor unchanged and in the same order.
  public static FirestoreHelper newInstance(WordsRepository wordsRepository,
      LessonsRepository lessonsRepository, GrammarTestsRepository grammarTestsRepository,
      RepeatRepository repeatRepository, SemesterTestRepository semesterTestRepository,
      DailyProgressRepository dailyProgressRepository, MainPreferences preferences,
      FirestoreSyncHelper firestoreSyncHelper, AnalyticUtils analytic) {
    return new FirestoreHelper(wordsRepository, lessonsRepository, grammarTestsRepository, repeatRepository, semesterTestRepository, dailyProgressRepository, preferences, firestoreSyncHelper, analytic);
  }
}
