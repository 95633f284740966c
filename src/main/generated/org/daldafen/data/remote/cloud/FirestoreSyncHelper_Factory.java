/*
 * Creates FirestoreSyncHelper objects for Dagger from seven Providers: the main preferences and
 * six repositories. get resolves every provider and hands the values to newInstance, which calls
 * the FirestoreSyncHelper constructor; create builds the factory itself. FirestoreHelper_Factory
 * holds a Provider of this same type, so a helper made here can become one of FirestoreHelper's
 * inputs.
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
public final class FirestoreSyncHelper_Factory implements Factory<FirestoreSyncHelper> {
  // The preferences come first here, unlike in FirestoreHelper_Factory. The order must follow this
  // helper's constructor, not the other factory's.
  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<DailyProgressRepository> dailyProgressRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

  // Stores each provider as given. Its parameter order matches create, get and newInstance, so
  // reordering one means reordering all four.
  public FirestoreSyncHelper_Factory(Provider<MainPreferences> preferencesProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.dailyProgressRepositoryProvider = dailyProgressRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
  }

  // Resolves the seven providers on each call and returns a newly built FirestoreSyncHelper. If
  // any provider throws, no helper is built.
  @Override
  public FirestoreSyncHelper get() {
    return newInstance(preferencesProvider.get(), wordsRepositoryProvider.get(), dailyProgressRepositoryProvider.get(), lessonsRepositoryProvider.get(), grammarTestsRepositoryProvider.get(), repeatRepositoryProvider.get(), semesterTestsRepositoryProvider.get());
  }

  // Static way to build the factory from the same seven providers, in the same order as the
  // constructor.
  public static FirestoreSyncHelper_Factory create(
      Provider<MainPreferences> preferencesProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<DailyProgressRepository> dailyProgressRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider) {
    return new FirestoreSyncHelper_Factory(preferencesProvider, wordsRepositoryProvider, dailyProgressRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestsRepositoryProvider);
  }

  // Builds a FirestoreSyncHelper directly from resolved dependencies, passing them through in the
  // given order without going through any Provider.
  public static FirestoreSyncHelper newInstance(MainPreferences preferences,
      WordsRepository wordsRepository, DailyProgressRepository dailyProgressRepository,
      LessonsRepository lessonsRepository, GrammarTestsRepository grammarTestsRepository,
      RepeatRepository repeatRepository, SemesterTestRepository semesterTestsRepository) {
    return new FirestoreSyncHelper(preferences, wordsRepository, dailyProgressRepository, lessonsRepository, grammarTestsRepository, repeatRepository, semesterTestsRepository);
  }
}
