/*
 * Fills the dependencies of a DifficultWordsLessonCardManager that already exists, for cases where
 * something other than Dagger's factory constructed it. It holds the same nine providers as the
 * manager's factory and makes the same nine calls into LessonCardManager_MembersInjector, in the
 * same order. Each injectMembers() call fetches a value from every provider again, so injecting
 * one instance twice can replace earlier values with whatever the providers return at that time.
 */
package org.daldafen.ui.lesson.general.difficultWords;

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
 * Implementing MembersInjector lets Dagger use this object when a component injects into a
 * DifficultWordsLessonCardManager it did not build itself.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DifficultWordsLessonCardManager_MembersInjector implements MembersInjector<DifficultWordsLessonCardManager> {
  // These match the provider fields of DifficultWordsLessonCardManager_Factory type for type, so
  // both paths give a manager the same set of dependencies.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  // Only stores the providers; nothing is fetched until injectMembers() runs, so building this
  // object has no side effects on the repositories or helpers.
  public DifficultWordsLessonCardManager_MembersInjector(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<AnalyticUtils> analyticProvider,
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

  // Returns the MembersInjector interface type rather than the concrete class, so callers depend
  // only on injectMembers().
  public static MembersInjector<DifficultWordsLessonCardManager> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider,
      Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new DifficultWordsLessonCardManager_MembersInjector(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  // Does the same work as the second half of the factory's get(), minus the construction. A
  // manager built any other way, including through the factory's newInstance(), needs this call
  // before it is usable.
  @Override
  public void injectMembers(DifficultWordsLessonCardManager instance) {
    // The order matches the factory's get(). A provider that throws partway through leaves the
    // instance with only the earlier dependencies set.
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
