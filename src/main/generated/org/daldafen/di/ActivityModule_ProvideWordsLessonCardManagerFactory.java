/*
 * Supplies WordsLessonCardManager instances by delegating to
 * ActivityModule.INSTANCE.provideWordsLessonCardManager. On every get it fetches the lessons
 * repository, the words repository, the preferences and a FirstLunch from their providers. The
 * static provideWordsLessonCardManager wraps the module call in a null check, so a module method
 * that returns null fails right there instead of handing null on.
 */
package org.daldafen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.daldafen.data.local.db.info.WordsRepository;
import org.daldafen.data.local.db.progress.LessonsRepository;
import org.daldafen.data.local.preferences.MainPreferences;
import org.daldafen.ui.lesson.general.words.WordsLessonCardManager;
import org.daldafen.ui.splash.FirstLunch;

@DaggerGenerated
public final class ActivityModule_ProvideWordsLessonCardManagerFactory implements Factory<WordsLessonCardManager> {
  private final Provider<LessonsRepository> lessonsRepositoryProvider;

  private final Provider<WordsRepository> wordsRepositoryProvider;

  private final Provider<MainPreferences> preferencesProvider;

  private final Provider<FirstLunch> firstLunchProvider;

  /**
   * Stores the four providers only; nothing is resolved until get is called.
   */
  public ActivityModule_ProvideWordsLessonCardManagerFactory(
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<FirstLunch> firstLunchProvider) {
    this.lessonsRepositoryProvider = lessonsRepositoryProvider;
    this.wordsRepositoryProvider = wordsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.firstLunchProvider = firstLunchProvider;
  }

  @Override
  public WordsLessonCardManager get() {
    // Providers are called in the module method's parameter order: lessons, words, preferences,
    // then FirstLunch. A fresh set is requested on each call.
    return provideWordsLessonCardManager(lessonsRepositoryProvider.get(), wordsRepositoryProvider.get(), preferencesProvider.get(), firstLunchProvider.get());
  }

  public static ActivityModule_ProvideWordsLessonCardManagerFactory create(
      Provider<LessonsRepository> lessonsRepositoryProvider,
      Provider<WordsRepository> wordsRepositoryProvider,
      Provider<MainPreferences> preferencesProvider, Provider<FirstLunch> firstLunchProvider) {
    return new ActivityModule_ProvideWordsLessonCardManagerFactory(lessonsRepositoryProvider, wordsRepositoryProvider, preferencesProvider, firstLunchProvider);
  }

  public static WordsLessonCardManager provideWordsLessonCardManager(
      LessonsRepository lessonsRepository, WordsRepository wordsRepository,
      MainPreferences preferences, FirstLunch firstLunch) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise passes the same object through unchanged.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideWordsLessonCardManager(lessonsRepository, wordsRepository, preferences, firstLunch));
  }
}
