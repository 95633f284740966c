/*
 * Declares the Dagger component tree that Hilt uses to inject this Android app: a singleton root
 * with activity-retained and service children, activity and view-model components under the
 * activity-retained one, fragment and view components under the activity one, and a
 * view-with-fragment component under the fragment one. A parent reaches each child only through a
 * small module that names the child as a subcomponent and binds its concrete Builder to Hilt's
 * matching builder interface; Hilt's component managers then obtain those builders through
 * entry-point interfaces the parents implement. Each component also implements the
 * *_GeneratedInjector interfaces of the classes injected from it, so the component a class is
 * listed under decides which scoped bindings it can reach. View models are built in two steps: the
 * activity-retained component supplies the set of view model keys, and a fresh view-model
 * component supplies the instance.
 */
package org.daldafen;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import org.daldafen.data.remote.receiver.NotificationAfternoonReceiver_GeneratedInjector;
import org.daldafen.data.remote.receiver.NotificationEveningReceiver_GeneratedInjector;
import org.daldafen.data.remote.receiver.NotificationMorningReceiver_GeneratedInjector;
import org.daldafen.data.remote.receiver.NotificationNextDayReceiver_GeneratedInjector;
import org.daldafen.data.remote.receiver.ShareBroadcastReceiver_GeneratedInjector;
import org.daldafen.di.ActivityModule;
import org.daldafen.di.ApplicationModule;
import org.daldafen.di.DatabaseModule;
import org.daldafen.ui.common.result.ChangeDailyGoalFragment_GeneratedInjector;
import org.daldafen.ui.common.result.ResultDailyGoalCardFragment_GeneratedInjector;
import org.daldafen.ui.common.result.ResultPointsCardFragment_GeneratedInjector;
import org.daldafen.ui.common.result.ResultStreakFragment_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.BasicBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.ChooseGameLevelBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.DeleteLessonBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.DeleteWordBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.FinishLessonBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.FriendsUpdatesBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.GameNotAvailableBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.bottom.NoMoreHeartsBottomDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.AddWordCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.BasicCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.BugReportCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.FriendDetailsCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.RateCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.SetLessonNameCenterDialog_GeneratedInjector;
import org.daldafen.ui.dialog.center.UserNotificationCenterDialog_GeneratedInjector;
import org.daldafen.ui.game.GameWelcomeFragment_GeneratedInjector;
import org.daldafen.ui.game.flashcards.FlashcardFragment_GeneratedInjector;
import org.daldafen.ui.game.flashcards.FlashcardWelcomeFragment_GeneratedInjector;
import org.daldafen.ui.game.flashcards.FlashcardsActivity_GeneratedInjector;
import org.daldafen.ui.game.flashcards.FlashcardsViewModel_HiltModules;
import org.daldafen.ui.game.memoryGame.MemoryGameActivity_GeneratedInjector;
import org.daldafen.ui.game.memoryGame.MemoryGameFragment_GeneratedInjector;
import org.daldafen.ui.game.memoryGame.MemoryGameViewModel_HiltModules;
import org.daldafen.ui.game.speedGame.SpeedGameActivity_GeneratedInjector;
import org.daldafen.ui.game.speedGame.game.SpeedGameFragment_GeneratedInjector;
import org.daldafen.ui.game.speedGame.game.SpeedGameViewModel_HiltModules;
import org.daldafen.ui.info.CancelSubscriptionActivity_GeneratedInjector;
import org.daldafen.ui.info.TermsAndConditionsActivity_GeneratedInjector;
import org.daldafen.ui.learningStyle.LearningStyleResultFragment_GeneratedInjector;
import org.daldafen.ui.learningStyle.LearningStyleTestActivity_GeneratedInjector;
import org.daldafen.ui.learningStyle.LearningStyleTestFragment_GeneratedInjector;
import org.daldafen.ui.learningStyle.LearningStyleWelcomeFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.LessonActivity_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.FixMistakeGrammarCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.InfoCardFixMistakesFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.InfoCardHalfLessonFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.InfoCardKeyboardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.InfoCardWrongAnswersStreakFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.SentenceChooseCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.SentenceFromKeyboardCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.SentenceFromWordsCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.WordDescriptionCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.WordsChooseCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.WordsFromKeyboardCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.WordsFromLettersCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.cardFragments.WordsPairCardFragment_GeneratedInjector;
import org.daldafen.ui.lesson.general.difficultWords.DifficultWordsLessonViewModel_HiltModules;
import org.daldafen.ui.lesson.general.gameSpelling.SpellingGameViewModel_HiltModules;
import org.daldafen.ui.lesson.general.listening.ListeningLessonViewModel_HiltModules;
import org.daldafen.ui.lesson.general.semesterTest.SemesterTestViewModel_HiltModules;
import org.daldafen.ui.lesson.general.sentences.SentencesViewModel_HiltModules;
import org.daldafen.ui.lesson.general.words.WordsViewModel_HiltModules;
import org.daldafen.ui.lesson.general.writing.WritingLessonViewModel_HiltModules;
import org.daldafen.ui.lesson.general.wrongAnswers.WrongAnswersViewModel_HiltModules;
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.test.GrammarTestFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.test.GrammarWelcomeFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.theoryBig.BigGrammarContainerFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.theoryBig.GrammarTheoryViewPagerItemFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.theoryCombined.CombinedBigGrammarContainerFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.theoryCombined.GrammarTheoryCombinedViewPagerItemFragment_GeneratedInjector;
import org.daldafen.ui.lesson.grammar.theorySmall.SingleGrammarContainerFragment_GeneratedInjector;
import org.daldafen.ui.main.MainActivityViewModel_HiltModules;
import org.daldafen.ui.main.MainActivity_GeneratedInjector;
import org.daldafen.ui.main.cefr.CefrLevelsFragment_GeneratedInjector;
import org.daldafen.ui.main.info.CourseSummaryFragment_GeneratedInjector;
import org.daldafen.ui.main.info.NotificationPermissionFragment_GeneratedInjector;
import org.daldafen.ui.main.info.WhyNotProFragment_GeneratedInjector;
import org.daldafen.ui.main.knowledge.KnowledgeBaseViewModel_HiltModules;
import org.daldafen.ui.main.knowledge.KnowledgeFragment_GeneratedInjector;
import org.daldafen.ui.main.knowledge.dictionary.DictionaryFragment_GeneratedInjector;
import org.daldafen.ui.main.knowledge.grammar.GrammarListFragment_GeneratedInjector;
import org.daldafen.ui.main.knowledge.specialLessons.SpecialLessonsFragment_GeneratedInjector;
import org.daldafen.ui.main.learningStyle.LearningStyleFragment_GeneratedInjector;
import org.daldafen.ui.main.lessons.LessonsFragment_GeneratedInjector;
import org.daldafen.ui.main.lessons.settings.LessonSettingsFragment_GeneratedInjector;
import org.daldafen.ui.main.myLesson.MyLessonFragment_GeneratedInjector;
import org.daldafen.ui.main.pre.PreSemesterTestFragment_GeneratedInjector;
import org.daldafen.ui.main.pre.PreWordsLessonFragment_GeneratedInjector;
import org.daldafen.ui.main.pro.ProAfterXDayStreakFragment_GeneratedInjector;
import org.daldafen.ui.main.pro.ProFragment_GeneratedInjector;
import org.daldafen.ui.main.pro.ProRepeatWrongAnswersFragment_GeneratedInjector;
import org.daldafen.ui.main.pro.ProWithMessageFragment_GeneratedInjector;
import org.daldafen.ui.main.profile.ProfileFragment_GeneratedInjector;
import org.daldafen.ui.main.profile.ProfileViewModel_HiltModules;
import org.daldafen.ui.main.profile.loggedIn.friends.search.ProfileFriendsSearchFragment_GeneratedInjector;
import org.daldafen.ui.main.profile.notifications.UserNotificationsFragment_GeneratedInjector;
import org.daldafen.ui.main.repetitions.RepetitionsFragment_GeneratedInjector;
import org.daldafen.ui.main.settings.SettingsFragment_GeneratedInjector;
import org.daldafen.ui.main.settings.chooseAvatar.ChooseAvatarFragment_GeneratedInjector;
import org.daldafen.ui.main.settings.chooseLanguage.SettingsChooseLanguageFragment_GeneratedInjector;
import org.daldafen.ui.main.settings.chooseLanguageVariant.SettingsChooseLanguageVariantFragment_GeneratedInjector;
import org.daldafen.ui.main.wordDetails.WordDetailsFragment_GeneratedInjector;
import org.daldafen.ui.onBoarding.OnBoardingActivity_GeneratedInjector;
import org.daldafen.ui.onBoarding.OnBoardingViewModel_HiltModules;
import org.daldafen.ui.onBoarding.screens.ChooseLanguageFragment_GeneratedInjector;
import org.daldafen.ui.onBoarding.screens.ChooseLanguageVariantFragment_GeneratedInjector;
import org.daldafen.ui.onBoarding.screens.ChooseProficiencyLevelFragment_GeneratedInjector;
import org.daldafen.ui.onBoarding.screens.InfoFragment_GeneratedInjector;
import org.daldafen.ui.onBoarding.screens.LoginFragment_GeneratedInjector;
import org.daldafen.ui.setGoal.SetGoalActivity_GeneratedInjector;
import org.daldafen.ui.setGoal.SetGoalChooseGoalFragment_GeneratedInjector;
import org.daldafen.ui.setGoal.SetGoalResultFragment_GeneratedInjector;
import org.daldafen.ui.setGoal.SetGoalViewModel_HiltModules;
import org.daldafen.ui.setGoal.SetGoalWelcomeFragment_GeneratedInjector;
import org.daldafen.ui.setGoal.reason.SetGoalChooseReasonFragment_GeneratedInjector;
import org.daldafen.utils.ad.adFragment.DaldafenAdFragment_GeneratedInjector;
import org.daldafen.utils.billing.BillingViewModel_HiltModules;
import org.daldafen.widget.BillingView_GeneratedInjector;

/**
 * Acts only as a namespace for the nested component, builder and module types; nothing reads or
 * writes state on the outer class itself.
 */
public final class DaldafenApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * nested type.
   */
  private DaldafenApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Declaring the builder as a plain extension of Hilt's builder interface lets the binding in
     * ViewWithFragmentCBuilderModule hand it out under that interface type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      FlashcardsActivity_GeneratedInjector, MemoryGameActivity_GeneratedInjector,
      SpeedGameActivity_GeneratedInjector, CancelSubscriptionActivity_GeneratedInjector,
      TermsAndConditionsActivity_GeneratedInjector, LearningStyleTestActivity_GeneratedInjector,
      LessonActivity_GeneratedInjector, GrammarTestActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector, SetGoalActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which is how ActivityRetainedC
    // creates this child.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BillingViewModel_HiltModules.BindsModule.class,
          DifficultWordsLessonViewModel_HiltModules.BindsModule.class,
          FlashcardsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KnowledgeBaseViewModel_HiltModules.BindsModule.class,
          ListeningLessonViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MemoryGameViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SemesterTestViewModel_HiltModules.BindsModule.class,
          SentencesViewModel_HiltModules.BindsModule.class,
          SetGoalViewModel_HiltModules.BindsModule.class,
          SpeedGameViewModel_HiltModules.BindsModule.class,
          SpellingGameViewModel_HiltModules.BindsModule.class,
          WordsViewModel_HiltModules.BindsModule.class,
          WritingLessonViewModel_HiltModules.BindsModule.class,
          WrongAnswersViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, so the view model factory can
    // create this component through the generic builder type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent, BillingView_GeneratedInjector {
    /**
     * Reached through ViewCBuilderModule and exposed to Hilt's view component manager via the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BillingViewModel_HiltModules.KeyModule.class,
          DifficultWordsLessonViewModel_HiltModules.KeyModule.class,
          FlashcardsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          KnowledgeBaseViewModel_HiltModules.KeyModule.class,
          ListeningLessonViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MemoryGameViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SemesterTestViewModel_HiltModules.KeyModule.class,
          SentencesViewModel_HiltModules.KeyModule.class,
          SetGoalViewModel_HiltModules.KeyModule.class,
          SpeedGameViewModel_HiltModules.KeyModule.class,
          SpellingGameViewModel_HiltModules.KeyModule.class,
          WordsViewModel_HiltModules.KeyModule.class,
          WritingLessonViewModel_HiltModules.KeyModule.class,
          WrongAnswersViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule; the singleton
    // component exposes it through its builder entry point so Hilt can create one retained
    // component per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ChangeDailyGoalFragment_GeneratedInjector, ResultDailyGoalCardFragment_GeneratedInjector, ResultPointsCardFragment_GeneratedInjector, ResultStreakFragment_GeneratedInjector, AvailableInProVersionBottomDialog_GeneratedInjector, BasicBottomDialog_GeneratedInjector, ChooseGameLevelBottomDialog_GeneratedInjector, DeleteLessonBottomDialog_GeneratedInjector, DeleteWordBottomDialog_GeneratedInjector, FinishLessonBottomDialog_GeneratedInjector, FriendsUpdatesBottomDialog_GeneratedInjector, GameNotAvailableBottomDialog_GeneratedInjector, NoMoreHeartsBottomDialog_GeneratedInjector, AddWordCenterDialog_GeneratedInjector, BasicCenterDialog_GeneratedInjector, BugReportCenterDialog_GeneratedInjector, FriendDetailsCenterDialog_GeneratedInjector, RateCenterDialog_GeneratedInjector, SetLessonNameCenterDialog_GeneratedInjector, UserNotificationCenterDialog_GeneratedInjector, GameWelcomeFragment_GeneratedInjector, FlashcardFragment_GeneratedInjector, FlashcardWelcomeFragment_GeneratedInjector, MemoryGameFragment_GeneratedInjector, SpeedGameFragment_GeneratedInjector, LearningStyleResultFragment_GeneratedInjector, LearningStyleTestFragment_GeneratedInjector, LearningStyleWelcomeFragment_GeneratedInjector, FixMistakeGrammarCardFragment_GeneratedInjector, InfoCardFixMistakesFragment_GeneratedInjector, InfoCardHalfLessonFragment_GeneratedInjector, InfoCardKeyboardFragment_GeneratedInjector, InfoCardLoadingFragment_GeneratedInjector, InfoCardWrongAnswersStreakFragment_GeneratedInjector, SentenceChooseCardFragment_GeneratedInjector, SentenceFromKeyboardCardFragment_GeneratedInjector, SentenceFromWordsCardFragment_GeneratedInjector, WordDescriptionCardFragment_GeneratedInjector, WordsChooseCardFragment_GeneratedInjector, WordsFromKeyboardCardFragment_GeneratedInjector, WordsFromLettersCardFragment_GeneratedInjector, WordsPairCardFragment_GeneratedInjector, GrammarTestFragment_GeneratedInjector, GrammarWelcomeFragment_GeneratedInjector, BigGrammarContainerFragment_GeneratedInjector, GrammarTheoryViewPagerItemFragment_GeneratedInjector, CombinedBigGrammarContainerFragment_GeneratedInjector, GrammarTheoryCombinedViewPagerItemFragment_GeneratedInjector, SingleGrammarContainerFragment_GeneratedInjector, CefrLevelsFragment_GeneratedInjector, CourseSummaryFragment_GeneratedInjector, NotificationPermissionFragment_GeneratedInjector, WhyNotProFragment_GeneratedInjector, KnowledgeFragment_GeneratedInjector, DictionaryFragment_GeneratedInjector, GrammarListFragment_GeneratedInjector, SpecialLessonsFragment_GeneratedInjector, LearningStyleFragment_GeneratedInjector, LessonsFragment_GeneratedInjector, LessonSettingsFragment_GeneratedInjector, MyLessonFragment_GeneratedInjector, PreSemesterTestFragment_GeneratedInjector, PreWordsLessonFragment_GeneratedInjector, ProAfterXDayStreakFragment_GeneratedInjector, ProFragment_GeneratedInjector, ProRepeatWrongAnswersFragment_GeneratedInjector, ProWithMessageFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, ProfileFriendsSearchFragment_GeneratedInjector, UserNotificationsFragment_GeneratedInjector, RepetitionsFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, ChooseAvatarFragment_GeneratedInjector, SettingsChooseLanguageFragment_GeneratedInjector, SettingsChooseLanguageVariantFragment_GeneratedInjector, WordDetailsFragment_GeneratedInjector, ChooseLanguageFragment_GeneratedInjector, ChooseLanguageVariantFragment_GeneratedInjector, ChooseProficiencyLevelFragment_GeneratedInjector, InfoFragment_GeneratedInjector, LoginFragment_GeneratedInjector, SetGoalChooseGoalFragment_GeneratedInjector, SetGoalResultFragment_GeneratedInjector, SetGoalWelcomeFragment_GeneratedInjector, SetGoalChooseReasonFragment_GeneratedInjector, DaldafenAdFragment_GeneratedInjector {
    // FragmentCBuilderModule binds this builder to FragmentComponentBuilder, and ActivityC exposes
    // it through FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and exposed through the
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          DaldafenApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          DaldafenApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, DaldafenApplication_GeneratedInjector, NotificationAfternoonReceiver_GeneratedInjector, NotificationEveningReceiver_GeneratedInjector, NotificationMorningReceiver_GeneratedInjector, NotificationNextDayReceiver_GeneratedInjector, ShareBroadcastReceiver_GeneratedInjector {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete builder as Hilt's ViewWithFragmentComponentBuilder, so code asking for
     * the generic type receives this builder without a separate provider.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view model factory ask for ViewModelComponentBuilder and get the builder for
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component rather than of
   * the retained one.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder, the type returned by the entry point
     * ActivityC implements for Hilt's fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so views attached to an activity and
   * fragments share the same activity-scoped bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Provides ViewComponentBuilder by aliasing the ViewC builder, which is what the view
     * component manager requests through the activity's entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, placing each ActivityC below the retained component so
   * activity-scoped bindings can depend on retained-scoped ones.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Exposes the ActivityC builder as ActivityComponentBuilder, the type read through the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, which makes ActivityRetainedC a direct child of the root
   * component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the retained component's builder as ActivityRetainedComponentBuilder, the type
     * SingletonC hands out through its builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also listed in SingletonC's modules, making ServiceC the root's second direct child; the name
   * is qualified with the outer class because the component annotation refers to it that way too.
   */
  @Module(
      subcomponents = DaldafenApplication_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Binds the ServiceC builder to ServiceComponentBuilder, the type Hilt's service component
     * manager obtains from the root through ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(DaldafenApplication_HiltComponents.ServiceC.Builder builder);
  }
}
