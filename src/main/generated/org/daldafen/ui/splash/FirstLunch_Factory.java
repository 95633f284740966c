/*
 * Builds FirstLunch objects from thirteen dependency providers: a context, preferences, a
 * Firestore helper, nine repositories and a sync helper. The constructor and create only store the
 * providers, and nothing is resolved until get(). get() asks every provider for a value and passes
 * the results to newInstance in constructor order. newInstance is a plain constructor call, so
 * each get() yields a new FirstLunch. Whether its dependencies are fresh or shared is decided by
 * the providers passed in.
 */
package org.daldafen.ui.splash;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;
import org.daldafen.data.local.db.info.SentencesRepository;
import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.GrammarTestsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.RepeatRepository;
import org.daldafen.data.local.db.progress.SemesterTestRepository;
import org.daldafen.data.local.db.statistic.ActionPointsRepository;
import org.daldafen.data.local.db.statistic.ActivityTimeRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.data.remote.cloud.SyncHelper;

@DaggerGenerated
public final class FirstLunch_Factory implements Factory<FirstLunch> {
  /**
   * Each field keeps a Provider rather than the dependency itself, so the lookup happens again on
   * every get() call instead of once at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<ActionPointsRepository> actionPointsRepositoryProvider;

  private final Provider<ActivityTimeRepository> activityTimeRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<GrammarTestsRepository> grammarTestsRepositoryProvider;

  private final Provider<RepeatRepository> repeatRepositoryProvider;

  private final Provider<SemesterTestRepository> semesterTestsRepositoryProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public FirstLunch_Factory(Provider<Context> contextProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<ActionPointsRepository> actionPointsRepositoryProvider,
      Provider<ActivityTimeRepository> activityTimeRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    // The constructor only assigns fields, with no null checks. A null provider is noticed only
    // when get() calls it, and then it throws a NullPointerException.
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.firestoreHelperProvider = firestoreHelperProvider;
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.grammarSingleQuestionRepositoryProvider = grammarSingleQuestionRepositoryProvider;
    this.sentencesRepositoryProvider = sentencesRepositoryProvider;
    this.actionPointsRepositoryProvider = actionPointsRepositoryProvider;
    this.activityTimeRepositoryProvider = activityTimeRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.grammarTestsRepositoryProvider = grammarTestsRepositoryProvider;
    this.repeatRepositoryProvider = repeatRepositoryProvider;
    this.semesterTestsRepositoryProvider = semesterTestsRepositoryProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public FirstLunch get() {
    // The thirteen providers are called left to right in this fixed order, so any work done while
    // resolving one dependency finishes before the next starts. If any provider throws, no
    // FirstLunch is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), firestoreHelperProvider.get(), wordsRepositoryProvider.get(), grammarSingleQuestionRepositoryProvider.get(), sentencesRepositoryProvider.get(), actionPointsRepositoryProvider.get(), activityTimeRepositoryProvider.get(), lessonsRepositoryProvider.get(), grammarTestsRepositoryProvider.get(), repeatRepositoryProvider.get(), semesterTestsRepositoryProvider.get(), syncHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same positional arguments in the same
   * order. It caches nothing, so two calls give two independent factories sharing the same
   * providers.
   */
  public static FirstLunch_Factory create(Provider<Context> contextProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<FirestoreHelper> firestoreHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<ActionPointsRepository> actionPointsRepositoryProvider,
      Provider<ActivityTimeRepository> activityTimeRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<GrammarTestsRepository> grammarTestsRepositoryProvider,
      Provider<RepeatRepository> repeatRepositoryProvider,
      Provider<SemesterTestRepository> semesterTestsRepositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    return new FirstLunch_Factory(contextProvider, preferencesProvider, firestoreHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, actionPointsRepositoryProvider, activityTimeRepositoryProvider, lessonsRepositoryProvider, grammarTestsRepositoryProvider, repeatRepositoryProvider, semesterTestsRepositoryProvider, syncHelperProvider);
  }

  /**
   * Builds a FirstLunch directly from ready objects, without providers. get() also routes through
   * here, so both paths pass arguments to the FirstLunch constructor in one identical order.
   */
  public static FirstLunch newInstance(Context context, MainPreferences preferences,
      FirestoreHelper firestoreHelper, WordsRepository wordsRepository,
      GrammarSingleQuestionRepository grammarSingleQuestionRepository,
      SentencesRepository sentencesRepository, ActionPointsRepository actionPointsRepository,
      ActivityTimeRepository activityTimeRepository, LessonsRepository lessonsRepository,
      GrammarTestsRepository grammarTestsRepository, RepeatRepository repeatRepository,
      SemesterTestRepository semesterTestRepository, SyncHelper syncHelper) {
    return new FirstLunch(context, preferences, firestoreHelper, wordsRepository, grammarSingleQuestionRepository, sentencesRepository, actionPointsRepository, activityTimeRepository, lessonsRepository, grammarTestsRepository, repeatRepository, semesterTestRepository, syncHelper);
  }
}
