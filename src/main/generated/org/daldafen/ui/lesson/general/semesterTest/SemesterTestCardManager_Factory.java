/*
 * Builds SemesterTestCardManager objects for Dagger. get() first constructs one with the
 * no-argument constructor, then fills in nine dependencies through the static setters of
 * LessonCardManager_MembersInjector. The nine providers are passed in once, through create() or
 * the constructor, and kept in final fields, so every get() call draws a value from each provider
 * again. Construction has to come before the setter calls, so none of these dependencies can be
 * seen inside the SemesterTestCardManager constructor.
 */
package org.daldafen.ui.lesson.general.semesterTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.daldafen.data.local.db.DatabaseHelper;
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository;
import org.daldafen.data.local.db.info.SentencesRepository;
import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.db.progress.WrongAnswerRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.data.remote.cloud.FirestoreHelper;
import org.daldafen.ui.lesson.general.LessonCardManager_MembersInjector;
import org.daldafen.utils.analytics.AnalyticUtils;

/**
 * The empty scope and qualifier metadata record that this binding has no scope annotation and no
 * qualifier, and nothing in this class keeps a built instance between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemesterTestCardManager_Factory implements Factory<SemesterTestCardManager> {
  // Each provider field is read only inside get(). Holding providers instead of resolved values
  // puts off every lookup until an instance is actually asked for.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  // Returns a new SemesterTestCardManager on every call, because newInstance() runs each time.
  // Whether the injected dependencies are shared between instances depends on how each provider is
  // bound.
  @Override
  public SemesterTestCardManager get() {
    SemesterTestCardManager instance = newInstance();
    // Dependencies are set one at a time after construction, so the instance is only partly filled
    // until the last setter has run. If a provider throws, the instance is never returned and the
    // exception leaves get().
    LessonCardManager_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    LessonCardManager_MembersInjector.injectWordsRepository(instance, wordsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectGrammarSingleQuestionRepository(instance, grammarSingleQuestionRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectSentencesRepository(instance, sentencesRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectLessonsRepository(instance, lessonsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectWrongAnswerRepository(instance, wrongAnswerRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LessonCardManager_MembersInjector.injectAnalytic(instance, analyticProvider.get());
    LessonCardManager_MembersInjector.injectFirestoreHelper(instance, firestoreHelperProvider.get());
    return instance;
  }

  public SemesterTestCardManager_Factory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.grammarSingleQuestionRepositoryProvider = grammarSingleQuestionRepositoryProvider;
    this.sentencesRepositoryProvider = sentencesRepositoryProvider;
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.wrongAnswerRepositoryProvider = wrongAnswerRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticProvider = analyticProvider;
    this.firestoreHelperProvider = firestoreHelperProvider;
  }

  // Static entry point that takes the same nine providers in the same order as the constructor.
  // Each parameter has a distinct type, so an argument in the wrong place fails to compile instead
  // of landing in the wrong field.
  public static SemesterTestCardManager_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new SemesterTestCardManager_Factory(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  // Plain construction with no injection. A caller that uses this directly gets an instance whose
  // nine dependencies have not been set by this method.
  public static SemesterTestCardManager newInstance() {
    return new SemesterTestCardManager();
  }
}
