/*
 * Gives typed, non-null references to the views of the settings layout, so screen code can reach
 * each switch, button, card and label directly. Both inflate overloads end in bind. bind looks up
 * every required id below the layout's root and stops at the first one that is absent; otherwise
 * it passes all found views to the private constructor, which stores them in final public fields.
 * The back button is kept as a nested BackButtonBinding rather than a bare view. getRoot hands
 * back the top ConstraintLayout, and the instance holds no other state and does no work after
 * construction.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draritro.english_words.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding commits the class to getRoot, so code written against any binding can
 * reach this layout's top view without knowing the concrete type.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's top element must stay that type or binding fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind reaches the
   * constructor only after each lookup has returned non-null, so a live instance never holds a
   * null view in any of these fields.
   */
  @NonNull
  public final LinearLayout accountActions;

  @NonNull
  public final TextView accountTitle;

  /**
   * The three ad radio buttons each get their own field; this class reads no checked state from
   * them and wires no listeners, it only holds the references for other code to use.
   */
  @NonNull
  public final RadioButton adsAlways;

  @NonNull
  public final RadioButton adsDefault;

  @NonNull
  public final RadioButton adsNever;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final LinearLayout appSettings;

  @NonNull
  public final LinearLayout appThemeCard;

  /**
   * The three theme switches are likewise independent fields; bind sets no checked values, so each
   * shows whatever state the layout declares until other code changes it.
   */
  @NonNull
  public final MaterialSwitch appThemeDarkMode;

  @NonNull
  public final MaterialSwitch appThemeLightMode;

  @NonNull
  public final MaterialSwitch appThemeSystemDefault;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final MaterialSwitch automaticAnswerChecking;

  /**
   * Unlike the other fields this is a BackButtonBinding, not a View: bind finds the view with id
   * back_button and wraps it, so the views inside that part of the layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView birthday;

  /**
   * Bound from R.id.birthdayCard, spelled unlike the snake_case ids around it; the R constant
   * mirrors the layout id exactly, so renaming the id in the layout alone removes the constant and
   * bind no longer compiles.
   */
  @NonNull
  public final ConstraintLayout birthdayCard;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final Button cancelSubscription;

  @NonNull
  public final TextView chooseLanguage;

  @NonNull
  public final TextView chooseLanguageVariant;

  @NonNull
  public final TextView chooseProfilePicture;

  /**
   * Bound from R.id.consumeLifetimeProduct, another camelCase id; the same rule holds that the
   * constant and the layout id must change together.
   */
  @NonNull
  public final Button consumeLifetimeProduct;

  @NonNull
  public final TextView dailyGoal;

  @NonNull
  public final LinearLayout dailyGoalCard;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final LinearLayout developerOptions;

  @NonNull
  public final ConstraintLayout flagsContainer;

  @NonNull
  public final MaterialSwitch gameSpeedMoreTime;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final MaterialSwitch isPermissionScreenShown;

  @NonNull
  public final ConstraintLayout languageCard;

  @NonNull
  public final CircleImageView languageIcon;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ConstraintLayout languageVariantCard;

  @NonNull
  public final CircleImageView languageVariantIcon;

  @NonNull
  public final TextView languageVariantTitle;

  @NonNull
  public final LinearLayout lessonsCard;

  @NonNull
  public final Button logOut;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final MaterialSwitch minimumSoundVolume;

  /**
   * This is the text field itself, while profileNameLayout holds a TextInputLayout; text is read
   * from this field, and the TextInputLayout is the Material view that displays hint and error
   * text.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ConstraintLayout nameCard;

  @NonNull
  public final LinearLayout notificationsCard;

  @NonNull
  public final MaterialSwitch overrideRemoteConfig;

  @NonNull
  public final TextInputLayout profileNameLayout;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ConstraintLayout profilePictureCard;

  @NonNull
  public final TextView profilePictureTitle;

  @NonNull
  public final TextView profileTitle;

  /**
   * Bound from R.id.resetHearts, a camelCase id, while its neighbour resetProgress comes from
   * reset_progress; field names are the same style either way, so search by the id when tracing a
   * view into the layout.
   */
  @NonNull
  public final Button resetHearts;

  @NonNull
  public final Button resetProgress;

  /**
   * The scroll view is a descendant found by id, not the root: getRoot returns the
   * ConstraintLayout, so scrolling calls such as scrollTo go through this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView setDailyGoal;

  @NonNull
  public final ConstraintLayout sexCard;

  /**
   * The RadioGroup and its sexFemale and sexMale buttons are all bound separately. The group's
   * getCheckedRadioButtonId can be compared with either button's getId, or each button's isChecked
   * can be read directly.
   */
  @NonNull
  public final RadioGroup sexContainer;

  @NonNull
  public final RadioButton sexFemale;

  @NonNull
  public final RadioButton sexMale;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final MaterialSwitch showNotifications;

  @NonNull
  public final MaterialSwitch showRepetitionTab;

  @NonNull
  public final MaterialSwitch showSpecialButtons;

  @NonNull
  public final MaterialSwitch soundAfterAnswer;

  @NonNull
  public final LinearLayout soundCard;

  @NonNull
  public final MaterialSwitch soundEndLesson;

  @NonNull
  public final ConstraintLayout subscriptionCard;

  @NonNull
  public final Button subscriptionContact;

  @NonNull
  public final TextView subscriptionDescription;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final Button termsAndConditions;

  /**
   * Bound from R.id.termsAndConditions_card, which mixes camelCase and an underscore; the title
   * below uses termsAndConditions_title, so both ids must be kept exactly as spelled.
   */
  @NonNull
  public final ConstraintLayout termsAndConditionsCard;

  @NonNull
  public final TextView termsAndConditionsTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userData;

  @NonNull
  public final TextView wrongAnswers;

  /**
   * Private, so only bind can build an instance, and bind has already confirmed every argument is
   * non-null. Many parameters share a type (dozens of TextViews, a dozen MaterialSwitches).
   * Swapping two of them in the call from bind would still compile but tie a field to the wrong
   * view, so this list and that call must stay in the same order.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountActions, @NonNull TextView accountTitle,
      @NonNull RadioButton adsAlways, @NonNull RadioButton adsDefault,
      @NonNull RadioButton adsNever, @NonNull TextView adsTitle, @NonNull LinearLayout appSettings,
      @NonNull LinearLayout appThemeCard, @NonNull MaterialSwitch appThemeDarkMode,
      @NonNull MaterialSwitch appThemeLightMode, @NonNull MaterialSwitch appThemeSystemDefault,
      @NonNull TextView appVersion, @NonNull TextView appVersionLabel,
      @NonNull MaterialSwitch automaticAnswerChecking, @NonNull BackButtonBinding backButton,
      @NonNull TextView birthday, @NonNull ConstraintLayout birthdayCard,
      @NonNull TextView birthdayTitle, @NonNull Button cancelSubscription,
      @NonNull TextView chooseLanguage, @NonNull TextView chooseLanguageVariant,
      @NonNull TextView chooseProfilePicture, @NonNull Button consumeLifetimeProduct,
      @NonNull TextView dailyGoal, @NonNull LinearLayout dailyGoalCard,
      @NonNull Button deleteAccount, @NonNull LinearLayout developerOptions,
      @NonNull ConstraintLayout flagsContainer, @NonNull MaterialSwitch gameSpeedMoreTime,
      @NonNull TextView infoTitle, @NonNull MaterialSwitch isPermissionScreenShown,
      @NonNull ConstraintLayout languageCard, @NonNull CircleImageView languageIcon,
      @NonNull TextView languageTitle, @NonNull ConstraintLayout languageVariantCard,
      @NonNull CircleImageView languageVariantIcon, @NonNull TextView languageVariantTitle,
      @NonNull LinearLayout lessonsCard, @NonNull Button logOut, @NonNull TextView message1,
      @NonNull TextView message2, @NonNull LinearLayout messages,
      @NonNull MaterialSwitch minimumSoundVolume, @NonNull TextInputEditText name,
      @NonNull ConstraintLayout nameCard, @NonNull LinearLayout notificationsCard,
      @NonNull MaterialSwitch overrideRemoteConfig, @NonNull TextInputLayout profileNameLayout,
      @NonNull CircleImageView profilePicture, @NonNull ConstraintLayout profilePictureCard,
      @NonNull TextView profilePictureTitle, @NonNull TextView profileTitle,
      @NonNull Button resetHearts, @NonNull Button resetProgress,
      @NonNull NestedScrollView scrollView, @NonNull TextView setDailyGoal,
      @NonNull ConstraintLayout sexCard, @NonNull RadioGroup sexContainer,
      @NonNull RadioButton sexFemale, @NonNull RadioButton sexMale, @NonNull TextView sexTitle,
      @NonNull MaterialSwitch showNotifications, @NonNull MaterialSwitch showRepetitionTab,
      @NonNull MaterialSwitch showSpecialButtons, @NonNull MaterialSwitch soundAfterAnswer,
      @NonNull LinearLayout soundCard, @NonNull MaterialSwitch soundEndLesson,
      @NonNull ConstraintLayout subscriptionCard, @NonNull Button subscriptionContact,
      @NonNull TextView subscriptionDescription, @NonNull TextView subscriptionTitle,
      @NonNull Button termsAndConditions, @NonNull ConstraintLayout termsAndConditionsCard,
      @NonNull TextView termsAndConditionsTitle, @NonNull TextView title,
      @NonNull LinearLayout userData, @NonNull TextView wrongAnswers) {
    // Plain assignments only: no view is configured, measured or given listeners here, so building
    // the binding has no side effect on the view tree.
    this.rootView = rootView;
    this.accountActions = accountActions;
    this.accountTitle = accountTitle;
    this.adsAlways = adsAlways;
    this.adsDefault = adsDefault;
    this.adsNever = adsNever;
    this.adsTitle = adsTitle;
    this.appSettings = appSettings;
    this.appThemeCard = appThemeCard;
    this.appThemeDarkMode = appThemeDarkMode;
    this.appThemeLightMode = appThemeLightMode;
    this.appThemeSystemDefault = appThemeSystemDefault;
    this.appVersion = appVersion;
    this.appVersionLabel = appVersionLabel;
    this.automaticAnswerChecking = automaticAnswerChecking;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayCard = birthdayCard;
    this.birthdayTitle = birthdayTitle;
    this.cancelSubscription = cancelSubscription;
    this.chooseLanguage = chooseLanguage;
    this.chooseLanguageVariant = chooseLanguageVariant;
    this.chooseProfilePicture = chooseProfilePicture;
    this.consumeLifetimeProduct = consumeLifetimeProduct;
    this.dailyGoal = dailyGoal;
    this.dailyGoalCard = dailyGoalCard;
    this.deleteAccount = deleteAccount;
    this.developerOptions = developerOptions;
    this.flagsContainer = flagsContainer;
    this.gameSpeedMoreTime = gameSpeedMoreTime;
    this.infoTitle = infoTitle;
    this.isPermissionScreenShown = isPermissionScreenShown;
    this.languageCard = languageCard;
    this.languageIcon = languageIcon;
    this.languageTitle = languageTitle;
    this.languageVariantCard = languageVariantCard;
    this.languageVariantIcon = languageVariantIcon;
    this.languageVariantTitle = languageVariantTitle;
    this.lessonsCard = lessonsCard;
    this.logOut = logOut;
    this.message1 = message1;
    this.message2 = message2;
    this.messages = messages;
    this.minimumSoundVolume = minimumSoundVolume;
    this.name = name;
    this.nameCard = nameCard;
    this.notificationsCard = notificationsCard;
    this.overrideRemoteConfig = overrideRemoteConfig;
    this.profileNameLayout = profileNameLayout;
    this.profilePicture = profilePicture;
    this.profilePictureCard = profilePictureCard;
    this.profilePictureTitle = profilePictureTitle;
    this.profileTitle = profileTitle;
    this.resetHearts = resetHearts;
    this.resetProgress = resetProgress;
    this.scrollView = scrollView;
    this.setDailyGoal = setDailyGoal;
    this.sexCard = sexCard;
    this.sexContainer = sexContainer;
    this.sexFemale = sexFemale;
    this.sexMale = sexMale;
    this.sexTitle = sexTitle;
    this.showNotifications = showNotifications;
    this.showRepetitionTab = showRepetitionTab;
    this.showSpecialButtons = showSpecialButtons;
    this.soundAfterAnswer = soundAfterAnswer;
    this.soundCard = soundCard;
    this.soundEndLesson = soundEndLesson;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionContact = subscriptionContact;
    this.subscriptionDescription = subscriptionDescription;
    this.subscriptionTitle = subscriptionTitle;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsCard = termsAndConditionsCard;
    this.termsAndConditionsTitle = termsAndConditionsTitle;
    this.title = title;
    this.userData = userData;
    this.wrongAnswers = wrongAnswers;
  }

  /**
   * Returns the same root on every call; this is the view to attach or hand over as the screen's
   * content, and every field of this binding refers to a view inside its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the layout is inflated standalone. With no
   * parent, LayoutInflater creates no layout parameters from the root element's layout_
   * attributes; those apply only once the view is added to a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation has already run. With a parent and attachToParent false,
   * parent only supplies layout parameters for the root, and the view is not added.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new view, and bind needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Adding the view by hand reaches the same end state as attaching during inflation, while
      // root keeps pointing at the inflated layout rather than at parent.
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true and a required view is missing,
    // the exception is thrown with the layout already inside parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, not only on one from the inflate methods. rootView
   * must be a ConstraintLayout whose subtree holds every id listed below, and the method either
   * returns a complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block replaces deep nesting: each break skips all remaining lookups and the
    // return and lands at the throw, with id still holding the constant of the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView and yields null when the
      // id is absent. Lookups run in alphabetical field order, so if both birthday and
      // wrong_answers were missing, the message names birthday, because wrong_answers is never
      // tried.
      id = R.id.account_actions;
      // The local's declared type is the expected view class; a view that has this id but another
      // class fails at this assignment with ClassCastException, not with the missing-view
      // exception.
      LinearLayout accountActions = ViewBindings.findChildViewById(rootView, id);
      if (accountActions == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.ads_always;
      RadioButton adsAlways = ViewBindings.findChildViewById(rootView, id);
      if (adsAlways == null) {
        break missingId;
      }

      id = R.id.ads_default;
      RadioButton adsDefault = ViewBindings.findChildViewById(rootView, id);
      if (adsDefault == null) {
        break missingId;
      }

      id = R.id.ads_never;
      RadioButton adsNever = ViewBindings.findChildViewById(rootView, id);
      if (adsNever == null) {
        break missingId;
      }

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.app_settings;
      LinearLayout appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.app_theme_card;
      LinearLayout appThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (appThemeCard == null) {
        break missingId;
      }

      id = R.id.app_theme_dark_mode;
      MaterialSwitch appThemeDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (appThemeDarkMode == null) {
        break missingId;
      }

      id = R.id.app_theme_light_mode;
      MaterialSwitch appThemeLightMode = ViewBindings.findChildViewById(rootView, id);
      if (appThemeLightMode == null) {
        break missingId;
      }

      id = R.id.app_theme_system_default;
      MaterialSwitch appThemeSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (appThemeSystemDefault == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_label;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.automatic_answer_checking;
      MaterialSwitch automaticAnswerChecking = ViewBindings.findChildViewById(rootView, id);
      if (automaticAnswerChecking == null) {
        break missingId;
      }

      // Found as a plain View rather than a specific widget type, because it is only the root
      // handed to BackButtonBinding.bind below.
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the later lookups; if
      // that call throws, the ids after it are never checked and the missing-view message below is
      // not produced.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayCard;
      ConstraintLayout birthdayCard = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCard == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.cancel_subscription;
      Button cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.choose_language;
      TextView chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.choose_language_variant;
      TextView chooseLanguageVariant = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageVariant == null) {
        break missingId;
      }

      id = R.id.choose_profile_picture;
      TextView chooseProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (chooseProfilePicture == null) {
        break missingId;
      }

      // The id constant is consumeLifetimeProduct rather than a snake_case form, so this one
      // lookup matches the field name letter for letter.
      id = R.id.consumeLifetimeProduct;
      Button consumeLifetimeProduct = ViewBindings.findChildViewById(rootView, id);
      if (consumeLifetimeProduct == null) {
        break missingId;
      }

      id = R.id.daily_goal;
      TextView dailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoal == null) {
        break missingId;
      }

      id = R.id.daily_goal_card;
      LinearLayout dailyGoalCard = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalCard == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.developer_options;
      LinearLayout developerOptions = ViewBindings.findChildViewById(rootView, id);
      if (developerOptions == null) {
        break missingId;
      }

      id = R.id.flags_container;
      ConstraintLayout flagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagsContainer == null) {
        break missingId;
      }

      id = R.id.game_speed_more_time;
      MaterialSwitch gameSpeedMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (gameSpeedMoreTime == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.is_permission_screen_shown;
      MaterialSwitch isPermissionScreenShown = ViewBindings.findChildViewById(rootView, id);
      if (isPermissionScreenShown == null) {
        break missingId;
      }

      id = R.id.language_card;
      ConstraintLayout languageCard = ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }

      id = R.id.language_icon;
      CircleImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.language_variant_card;
      ConstraintLayout languageVariantCard = ViewBindings.findChildViewById(rootView, id);
      if (languageVariantCard == null) {
        break missingId;
      }

      id = R.id.language_variant_icon;
      CircleImageView languageVariantIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageVariantIcon == null) {
        break missingId;
      }

      id = R.id.language_variant_title;
      TextView languageVariantTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageVariantTitle == null) {
        break missingId;
      }

      id = R.id.lessons_card;
      LinearLayout lessonsCard = ViewBindings.findChildViewById(rootView, id);
      if (lessonsCard == null) {
        break missingId;
      }

      id = R.id.log_out;
      Button logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      // Field names drop the underscore before the digit, so message_1 becomes message1 and
      // message_2 becomes message2; use the underscored id when searching the layout.
      id = R.id.message_1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      // The container is bound along with its two messages, so visibility can be set once on the
      // container or on each message separately.
      id = R.id.messages;
      LinearLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.minimum_sound_volume;
      MaterialSwitch minimumSoundVolume = ViewBindings.findChildViewById(rootView, id);
      if (minimumSoundVolume == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_card;
      ConstraintLayout nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.notifications_card;
      LinearLayout notificationsCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCard == null) {
        break missingId;
      }

      id = R.id.override_remote_config;
      MaterialSwitch overrideRemoteConfig = ViewBindings.findChildViewById(rootView, id);
      if (overrideRemoteConfig == null) {
        break missingId;
      }

      // Each lookup starts from rootView, so the text field and this TextInputLayout are found
      // independently, whatever their nesting in the layout.
      id = R.id.profile_name_layout;
      TextInputLayout profileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_card;
      ConstraintLayout profilePictureCard = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCard == null) {
        break missingId;
      }

      id = R.id.profile_picture_title;
      TextView profilePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureTitle == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.resetHearts;
      Button resetHearts = ViewBindings.findChildViewById(rootView, id);
      if (resetHearts == null) {
        break missingId;
      }

      id = R.id.reset_progress;
      Button resetProgress = ViewBindings.findChildViewById(rootView, id);
      if (resetProgress == null) {
        break missingId;
      }

      // Bound from R.id.scrollView, a camelCase id; the field keeps the same spelling as the id.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_daily_goal;
      TextView setDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (setDailyGoal == null) {
        break missingId;
      }

      id = R.id.sex_card;
      ConstraintLayout sexCard = ViewBindings.findChildViewById(rootView, id);
      if (sexCard == null) {
        break missingId;
      }

      // Found separately from sexFemale and sexMale below, even if they are its children, because
      // every lookup searches from rootView, not from the previous result.
      id = R.id.sex_container;
      RadioGroup sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.sex_female;
      RadioButton sexFemale = ViewBindings.findChildViewById(rootView, id);
      if (sexFemale == null) {
        break missingId;
      }

      id = R.id.sex_male;
      RadioButton sexMale = ViewBindings.findChildViewById(rootView, id);
      if (sexMale == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.show_notifications;
      MaterialSwitch showNotifications = ViewBindings.findChildViewById(rootView, id);
      if (showNotifications == null) {
        break missingId;
      }

      id = R.id.show_repetition_tab;
      MaterialSwitch showRepetitionTab = ViewBindings.findChildViewById(rootView, id);
      if (showRepetitionTab == null) {
        break missingId;
      }

      id = R.id.show_special_buttons;
      MaterialSwitch showSpecialButtons = ViewBindings.findChildViewById(rootView, id);
      if (showSpecialButtons == null) {
        break missingId;
      }

      id = R.id.sound_after_answer;
      MaterialSwitch soundAfterAnswer = ViewBindings.findChildViewById(rootView, id);
      if (soundAfterAnswer == null) {
        break missingId;
      }

      id = R.id.sound_card;
      LinearLayout soundCard = ViewBindings.findChildViewById(rootView, id);
      if (soundCard == null) {
        break missingId;
      }

      id = R.id.sound_end_lesson;
      MaterialSwitch soundEndLesson = ViewBindings.findChildViewById(rootView, id);
      if (soundEndLesson == null) {
        break missingId;
      }

      id = R.id.subscription_card;
      ConstraintLayout subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R.id.subscription_contact;
      Button subscriptionContact = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContact == null) {
        break missingId;
      }

      id = R.id.subscription_description;
      TextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      Button termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditions_card;
      ConstraintLayout termsAndConditionsCard = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCard == null) {
        break missingId;
      }

      id = R.id.termsAndConditions_title;
      TextView termsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTitle == null) {
        break missingId;
      }

      // The id is simply title; it is bound like any other TextView and is distinct from the
      // titles of the individual cards, such as profileTitle and sexTitle.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_data;
      LinearLayout userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every earlier check passed and all
      // locals are non-null.
      id = R.id.wrong_answers;
      TextView wrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswers == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is where a root of another type fails. binding_backButton is
      // passed in place of the raw back_button view, so the field holds the nested binding.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, accountActions, accountTitle,
          adsAlways, adsDefault, adsNever, adsTitle, appSettings, appThemeCard, appThemeDarkMode,
          appThemeLightMode, appThemeSystemDefault, appVersion, appVersionLabel,
          automaticAnswerChecking, binding_backButton, birthday, birthdayCard, birthdayTitle,
          cancelSubscription, chooseLanguage, chooseLanguageVariant, chooseProfilePicture,
          consumeLifetimeProduct, dailyGoal, dailyGoalCard, deleteAccount, developerOptions,
          flagsContainer, gameSpeedMoreTime, infoTitle, isPermissionScreenShown, languageCard,
          languageIcon, languageTitle, languageVariantCard, languageVariantIcon,
          languageVariantTitle, lessonsCard, logOut, message1, message2, messages,
          minimumSoundVolume, name, nameCard, notificationsCard, overrideRemoteConfig,
          profileNameLayout, profilePicture, profilePictureCard, profilePictureTitle, profileTitle,
          resetHearts, resetProgress, scrollView, setDailyGoal, sexCard, sexContainer, sexFemale,
          sexMale, sexTitle, showNotifications, showRepetitionTab, showSpecialButtons,
          soundAfterAnswer, soundCard, soundEndLesson, subscriptionCard, subscriptionContact,
          subscriptionDescription, subscriptionTitle, termsAndConditions, termsAndConditionsCard,
          termsAndConditionsTitle, title, userData, wrongAnswers);
    }
    // getResourceName turns the int id back into package:type/entry form; a missing wrong_answers
    // view gives a name ending in id/wrong_answers, which is easier to trace into the layout than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and the inflate
    // overloads, so a layout lacking any required id fails at bind time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
