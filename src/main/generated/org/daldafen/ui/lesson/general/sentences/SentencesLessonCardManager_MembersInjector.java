/*
 * Fills the nine dependencies of a SentencesLessonCardManager that already exists instead of
 * constructing one. The static create method keeps nine providers. Each injectMembers call asks
 * every provider for a value and passes it to the matching static setter on
 * LessonCardManager_MembersInjector. The order is the same one the factory for this class uses.
 * Because values are fetched per call, injecting the same instance twice draws fresh values from
 * each provider and passes them to the setters again.
 */
package org.daldafen.ui.lesson.general.sentences;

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
 * Unlike the factory, no scope metadata is declared here; the empty qualifier metadata records
 * that none of the nine dependencies carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class SentencesLessonCardManager_MembersInjector implements MembersInjector<SentencesLessonCardManager> {
    /**
     * Each provider is kept for the injector's lifetime and read once per injectMembers call,
     * never cached here, so a new value is requested for every instance injected.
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

    /**
     * Only stores the providers without calling them, so no repository, helper or preference
     * object is requested until injectMembers runs.
     */
    public SentencesLessonCardManager_MembersInjector(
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
     * Hands back the general MembersInjector type, so callers depend only on injectMembers; like
     * the constructor, it accepts the providers without checking them.
     */
    public static MembersInjector<SentencesLessonCardManager> create(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<WordsRepository> wordsRepositoryProvider,
            Provider<GrammarSingleQuestionRepository> grammarSingleQuestionRepositoryProvider,
            Provider<SentencesRepository> sentencesRepositoryProvider,
            Provider<LessonsRepository> lessonsRepositoryProvider,
            Provider<WrongAnswerRepository> wrongAnswerRepositoryProvider,
            Provider<MainPreferences> preferencesProvider,
            Provider<AnalyticUtils> analyticProvider,
            Provider<FirestoreHelper> firestoreHelperProvider) {
        return new SentencesLessonCardManager_MembersInjector(databaseHelperProvider, wordsRepositoryProvider, grammarSingleQuestionRepositoryProvider, sentencesRepositoryProvider, lessonsRepositoryProvider, wrongAnswerRepositoryProvider, preferencesProvider, analyticProvider, firestoreHelperProvider);
    }

    /**
     * Sets the dependencies from the database helper to the Firestore helper, matching get in the
     * factory. If a provider throws midway, the setters already called have taken effect on the
     * caller's instance and the later ones are left as they were, so the object may be partly
     * injected.
     */
    @Override
    public void injectMembers(SentencesLessonCardManager instance) {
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
