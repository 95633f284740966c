/*
 * Injects the nine dependencies of SemesterTestCardManager into an instance that already exists,
 * rather than constructing one. create() or the constructor stores one provider per dependency.
 * injectMembers() later pulls a value from each provider and passes it to the matching static
 * setter of LessonCardManager_MembersInjector. These are the same nine calls, in the same order,
 * that SemesterTestCardManager_Factory.get() makes inline after its own construction. That factory
 * does not go through this class.
 */
package org.daldafen.ui.lesson.general.semesterTest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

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
 * Unlike the factory, this class carries no scope metadata, only the empty qualifier metadata.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemesterTestCardManager_MembersInjector implements MembersInjector<SemesterTestCardManager> {
  // The fields hold providers rather than resolved values, so each injectMembers() call resolves
  // its dependencies at the moment it runs.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  public SemesterTestCardManager_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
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

  // Returns the MembersInjector interface type, so callers depend only on injectMembers(). The
  // argument order matches the constructor, and because the nine parameter types are all distinct,
  // a call with arguments in the wrong order fails to compile.
  public static MembersInjector<SemesterTestCardManager> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new SemesterTestCardManager_MembersInjector(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  // Each call pulls new values from all nine providers. Running it twice on one object hands that
  // object a second set of values, and nothing here checks for an earlier injection.
  @Override
  public void injectMembers(SemesterTestCardManager instance) {
    // The instance must already be constructed. If a provider throws part-way, the setters before
    // it have already run, so the object is left partly injected.
    LessonCardManager_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    LessonCardManager_MembersInjector.injectWordsRepository(instance, wordsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectGrammarSingleQuestionRepository(instance, grammarSingleQuestionRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectSentencesRepository(instance, sentencesRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectLessonsRepository(instance, lessonsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectWrongAnswerRepository(instance, wrongAnswerRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LessonCardManager_MembersInjector.injectAnalytic(instance, analyticProvider.get());
    LessonCardManager_MembersInjector.injectFirestoreHelper(instance, firestoreHelperProvider.get());
  }
}
