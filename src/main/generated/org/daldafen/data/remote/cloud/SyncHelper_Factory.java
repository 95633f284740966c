/*
 * Builds SyncHelper objects from nine providers: the preferences, a FirestoreHelper and seven
 * repositories for words, lesson progress, tests, repeats and statistics. The constructor and
 * create only store the providers, so no dependency is fetched while the factory is being set up.
 * Each get call then pulls one value from every provider and hands all nine to newInstance, which
 * calls the SyncHelper constructor directly.
 */
package org.daldafen.data.remote.cloud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.statistic.ActionPointsRepository;
import org.daldafen.data.local.db.statistic.ActivityTimeRepository;
import org.daldafen.data.local.preferences.MainPreferences;

@DaggerGenerated
public final class SyncHelper_Factory implements Factory<SyncHelper> {
  /**
   * The nine provider fields are assigned once in the constructor and read only in get. Their
   * order matches the parameter order of the SyncHelper constructor.
   */
  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<ActionPointsRepository> actionPointsRepositoryProvider;

  private final Provider<ActivityTimeRepository> activityTimeRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

  /**
   * Only keeps the providers without calling them, so building the factory creates no dependency.
   * A null provider would surface only as a NullPointerException once get runs.
   */
  public SyncHelper_Factory(Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<ActionPointsRepository> actionPointsRepositoryProvider,
      Provider<ActivityTimeRepository> activityTimeRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firestoreHelperProvider = firestoreHelperProvider;
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.actionPointsRepositoryProvider = actionPointsRepositoryProvider;
    this.activityTimeRepositoryProvider = activityTimeRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
  }

  @Override
  public SyncHelper get() {
    // Every call asks each provider again and builds a fresh SyncHelper. Whether the arguments are
    // shared objects depends only on what each provider returns. Providers are read left to right,
    // so if one throws, the providers after it are never called.
    return newInstance(preferencesProvider.get(), firestoreHelperProvider.get(), wordsRepositoryProvider.get(), actionPointsRepositoryProvider.get(), activityTimeRepositoryProvider.get(), lessonsRepositoryProvider.get(), grammarTestsRepositoryProvider.get(), repeatRepositoryProvider.get(), semesterTestsRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks or caching.
   */
  public static SyncHelper_Factory create(Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<ActionPointsRepository> actionPointsRepositoryProvider,
      Provider<ActivityTimeRepository> activityTimeRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider) {
    return new SyncHelper_Factory(preferencesProvider, firestoreHelperProvider, wordsRepositoryProvider, actionPointsRepositoryProvider, activityTimeRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the nine objects build a SyncHelper without providers. There
   * is no null check on the result, unlike the module-backed factories, because a constructor
   * cannot return null.
   */
  public static SyncHelper newInstance(MainPreferences preferences, FirestoreHelper firestoreHelper,
      WordsRepository wordsRepository, ActionPointsRepository actionPointsRepository,
      ActivityTimeRepository activityTimeRepository, LessonsRepository lessonsRepository,
      GrammarTestsRepository grammarTestsRepository, RepeatRepository repeatRepository,
      SemesterTestRepository semesterTestsRepository) {
    return new SyncHelper(preferences, firestoreHelper, wordsRepository, actionPointsRepository, activityTimeRepository, lessonsRepository, grammarTestsRepository, repeatRepository, semesterTestsRepository);
  }
}
