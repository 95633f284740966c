/*
 * Sets the nine dependencies of a WritingLessonCardManager that already exists, passing each
 * assignment to the static setters of LessonCardManager_MembersInjector. It holds the same nine
 * providers, in the same order, as WritingLessonCardManager_Factory, but it never constructs an
 * object. create or the constructor stores the providers, and injectMembers resolves them and
 * applies them to whichever instance it receives. Calling injectMembers again on the same instance
 * resolves each provider again and overwrites what the earlier call set.
 */
package org.daldafen.ui.lesson.general.writing;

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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WritingLessonCardManager_MembersInjector implements MembersInjector<WritingLessonCardManager> {
  // Providers are kept instead of their values. Each injectMembers call therefore fetches fresh
  // results, and no dependency is resolved when this injector is built.
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  // Only assigns the nine providers to the fields; none of them is called here.
  public WritingLessonCardManager_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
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

  // Returns the injector as the MembersInjector interface, so callers depend on the Dagger
  // contract and not on this class.
  public static MembersInjector<WritingLessonCardManager> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new WritingLessonCardManager_MembersInjector(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  // Works on an instance supplied by the caller. This is how a manager built outside
  // WritingLessonCardManager_Factory.get, for example through its newInstance method, gets its
  // dependencies.
  @Override
  public void injectMembers(WritingLessonCardManager instance) {
    // The nine setters run in a fixed sequence, each right after one provider get call. If a
    // provider throws, the setters before it have already run and the instance is left partly
    // injected.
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
