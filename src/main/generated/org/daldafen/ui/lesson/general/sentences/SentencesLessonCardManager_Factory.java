/*
 * Builds SentencesLessonCardManager objects for Dagger. The static create method stores nine
 * providers. Each call to get constructs a fresh manager through the no-argument constructor, then
 * hands it one dependency at a time to the static setters of LessonCardManager_MembersInjector.
 * Construction always comes before those setters, so the manager's constructor runs while all nine
 * dependencies are still unset. The providers are read again on every get call, so whether two
 * managers share a repository or helper depends on how those providers are scoped, not on this
 * factory.
 */
package org.daldafen.ui.lesson.general.sentences;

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
 * The metadata annotations record no scope and no qualifier, and get never keeps the manager it
 * builds, so each call yields a separate object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentencesLessonCardManager_Factory implements Factory<SentencesLessonCardManager> {
    /**
     * Each provider field lives as long as the factory and is asked for a value anew on every get;
     * because the nine types are all different, passing providers to the constructor in the wrong
     * order fails to compile.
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

    public SentencesLessonCardManager_Factory(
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

    /**
     * The manager is created bare and then receives its dependencies in a fixed order, from the
     * database helper to the Firestore helper. If a provider throws, for example the sixth, the
     * first five setters have already run on an instance that is then dropped, and get ends with
     * the exception instead of a manager.
     */
    @Override
    public SentencesLessonCardManager get() {
        SentencesLessonCardManager instance = newInstance();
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

    /**
     * Only forwards the nine providers to the constructor without checking them; a null provider
     * shows up as a NullPointerException on the first get rather than here.
     */
    public static SentencesLessonCardManager_Factory create(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<WordsRepository> wordsRepositoryProvider,
            Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
            Provider<SentencesRepository> sentencesRepositoryProvider,
            Provider<LessonsRepository> lessonsRepositoryProvider,
            Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
            Provider<MainPreferences> preferencesProvider,
            Provider<AnalyticUtils> analyticProvider,
            Provider<FirestoreHelper> firestoreHelperProvider) {
        return new SentencesLessonCardManager_Factory(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
    }

    /**
     * Returns a manager with none of the nine dependencies set; code that calls this directly must
     * inject them afterwards, as get does.
     */
    public static SentencesLessonCardManager newInstance() {
        return new SentencesLessonCardManager();
    }
}
