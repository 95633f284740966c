/*
 * Fills the nine dependencies of a ListeningLessonCardManager that already exists, for objects not
 * built by ListeningLessonCardManager_Factory. The providers are captured once by the constructor
 * or by create(). injectMembers() then asks each provider for a value and passes it to the same
 * static setters on LessonCardManager_MembersInjector that the factory uses, in the same order.
 * The two classes set the same nine dependencies, so a dependency added to one path also has to be
 * added to the other, or the instances from that path lack it.
 */
package org.daldafen.ui.lesson.general.listening;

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
public final class ListeningLessonCardManager_MembersInjector implements MembersInjector<ListeningLessonCardManager> {
  /**
   * Providers are held instead of resolved values, so each injectMembers() call asks them again
   * and can receive new or shared objects, depending on how each dependency is bound.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider;

  private final Provider<SentencesRepository> sentencesRepositoryProvider;

  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<AnalyticUtils> analyticProvider;

  private final Provider<FirestoreHelper> firestoreHelperProvider;

  public ListeningLessonCardManager_MembersInjector(
      Provider<DatabaseHelper> databaseHelperProvider,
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

  /**
   * The argument order matches the constructor and ListeningLessonCardManager_Factory.create().
   * The return type is the MembersInjector interface, so callers see only injectMembers().
   */
  public static MembersInjector<ListeningLessonCardManager> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
      Provider<SentencesRepository> sentencesRepositoryProvider,
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<AnalyticUtils> analyticProvider,
      Provider<FirestoreHelper> firestoreHelperProvider) {
    return new ListeningLessonCardManager_MembersInjector(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
  }

  @Override
  public void injectMembers(ListeningLessonCardManager instance) {
    // Calling this twice on the same instance runs all nine setters again with whatever the
    // providers return the second time. If a provider throws partway through, the setters before
    // it have already run and the ones after it are skipped.
    LessonCardManager_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    LessonCardManager_MembersInjector.injectWordsRepository(instance, wordsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectGrammarSingleQuestionRepository(instance, grammarSingleQuestionRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectSentencesRepository(instance, sentencesRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectLessonsRepository(instance, lessonsRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectWrongAnswerRepository(instance, wrongAnswerRepositoryProvider.get());
    LessonCardManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LessonCardManager_MembersInjector.injectAnalytic(instance, analyticProvider.get());
    // This is the last dependency set; once it returns, the instance has all nine values, the same
    // set that ListeningLessonCardManager_Factory.get() supplies.
    LessonCardManager_MembersInjector.injectFirestoreHelper(instance, firestoreHelperProvider.get());
  }
}
