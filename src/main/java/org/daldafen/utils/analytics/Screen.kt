/*
 * Lists the app's screens as enum constants, each carrying a readable label in screenName. Labels
 * are free text and often group related screens under a shared prefix such as "Lesson words - " or
 * "Set goal - ", so they need not match the constant names. Nothing in this file reads the labels;
 * they are only declared here. Every entry is a single shared instance, so anything stored on it
 * is seen by every caller for the whole process.
 */
package org.daldafen.utils.analytics

/**
 * screenName is a var, so assigning it on any entry changes the label for every later reader of
 * that entry until the process ends, since Kotlin creates each enum entry exactly once.
 */
enum class Screen(var screenName: String) {
    ON_BOARDING("On boarding"),
    TERMS_AND_CONDITIONS("Terms and conditions"),
    CANCEL_SUBSCRIPTION("Cancel subscription"),
    CHANGE_DAILY_GOAL("Change daily goal"),
    PROFILE("Profile"),
    USER_NOTIFICATIONS("User notifications"),
    WHY_NOT_PRO("Why not Pro"),
    COURSE_SUMMARY("Course summary"),
    PROFILE_CHANGE_PICTURE("Profile - change picture"),
    PROFILE_LOGGED_IN_FRIENDS("Profile - fiends"),
    LOADING("Loading"),
    NOTIFICATION_PERMISSION("Notification permission"),
    PRO("Pro"),
    PRO_ASK_FOR_MONEY("Pro - Ask for money"),
    PRO_REPEAT_WRONG_ANSWERS("Pro - Repeat wrong answers"),
    PRO_AFTER_X_DAYS_STREAK("Pro - After X days streak"),
    PRO_SPECIAL_OFFER("Pro - special offer"),
    USER_SETTINGS("User settings"),
    LESSON_LIST("Lesson list"),
    REPETITIONS("Repetitions"),
    KNOWLEDGE_BASE("Knowledge base"),
    /**
     * The label drops the knowledge-base prefix, so the KNOWLEDGE_BASE_* entries below carry plain
     * labels, unlike most grouped screens here.
     */
    KNOWLEDGE_BASE_DICTIONARY("Dictionary"),
    KNOWLEDGE_BASE_DICTIONARY_FAVORITE("Dictionary - favorite"),
    KNOWLEDGE_BASE_GRAMMAR_LIST("Grammar list"),
    KNOWLEDGE_BASE_GRAMMAR_LIST_FAVORITE("Grammar list - favorite"),
    KNOWLEDGE_BASE_SPECIAL_LESSONS("Special lessons"),
    WORD_DETAILS("Word details"),
    SETTINGS_CHOOSE_LANGUAGE("Settings: Choose language"),
    SETTINGS_CHOOSE_LANGUAGE_VERSION("Settings: Choose language version"),
    CHOOSE_LANGUAGE("Choose language"),
    GRAMMAR_TEST("Grammar test"),
    GRAMMAR_WELCOME("Grammar welcome"),
    GRAMMAR_SINGLE_PAGE("Grammar - single page"),
    LEARNING_STYLE_TEST("Learning style - test"),
    LEARNING_STYLE_RESULT("Learning style - result"),
    LEARNING_STYLE_PRO("Learning style - Pro"),
    SET_GOAL_WELCOME("Set goal - welcome"),
    SET_GOAL_CHOOSE_REASON("Set goal - choose reason"),
    SET_GOAL_CHOOSE_GOAL("Set goal - choose goal"),
    SET_GOAL_RESULT("Set goal - result"),
    /**
     * Labels are not checked for uniqueness; if two entries ever share a label, a consumer that
     * keys on screenName cannot tell them apart.
     */
    CEFR_LEVELS("CEFR levels"),
    CHAT_SCHOOL_AD("Chat school ad"),
    FLASHCARDS_WELCOME("Flashcards - welcome"),
    FLASHCARDS_CARD("Flashcards - card"),
    LESSON_INFO_CARD_LOADING("Lesson info - loading"),
    LESSON_INFO_CARD_HALF_LESSON("Lesson info - half lesson"),
    LESSON_INFO_CARD_KEYBOARD("Lesson info - keyboard card"),
    LESSON_INFO_CARD_FIX_MISTAKES("Lesson info - fix mistakes"),
    LESSON_INFO_CARD_WRONG_ANSWERS_STREAK("Lesson info - wrong answers streak"),
    LESSON_RESULT_POINTS("Lesson - result, points"),
    LESSON_RESULT_DAILY_GOAL("Lesson - result, daily goal"),
    LESSON_RESULT_STREAK("Lesson - result, streak"),
    MY_LESSON("My lesson"),
    LESSON_SETTINGS("Lesson settings"),
    LESSON_WORDS("Lesson words"),
    LESSON_WORDS_PRE_LESSON("Lesson words - pre lesson"),
    LESSON_WORDS_WORD_DESCRIPTION("Lesson words - word description"),
    LESSON_WORDS_FROM_KEYBOARD("Lesson words - from keyboard"),
    LESSON_WORDS_FROM_LETTERS("Lesson words - from letters"),
    LESSON_WORDS_CHOOSE_CARD("Lesson words - choose card"),
    LESSON_WORDS_PAIR("Lesson words - pair"),
    LESSON_WORDS_PAIR_SOUND("Lesson words - pair sound"),
    LESSON_SENTENCES("Lesson sentences"),
    /**
     * The PL, EN and Sound EN variants differ only by the label suffix, so each language or audio
     * form gets its own entry.
     */
    LESSON_SENTENCES_CHOOSE_TRANSLATION_PL("Lesson sentences - choose translation PL"),
    LESSON_SENTENCES_CHOOSE_TRANSLATION_EN("Lesson sentences - choose translation EN"),
    LESSON_SENTENCES_CHOOSE_TRANSLATION_SOUND_EN("Lesson sentences - choose translation Sound EN"),
    LESSON_SENTENCES_FROM_KEYBOARD("Lesson sentences - from keyboard"),
    LESSON_SENTENCES_FROM_WORDS("Lesson sentences - from words"),
    LESSON_SENTENCES_MISSING_WORD("Lesson sentences - missing word"),
    FIX_MISTAKE_GRAMMAR("Lesson fix mistake - grammar"),
    LESSON_LISTENING("Lesson listening"),
    PRE_SEMESTER_TEST("Pre Semester test"),
    SEMESTER_TEST("Semester test"),
    SEMESTER_TEST_MISSING_WORD("Semester test - missing word"),
    PRE_GAMES("Games - pre"),
    GAME_WELCOME("Game - welcome"),
    GAME_SPEED("Game Speed"),
    GAME_MEMORY("Game Memory"),
    GAME_SPELLING("Game Spelling"),
    DALDAFEN_AD("Daldafen ad"),
    OTHER("Other"),
    /**
     * Ordinals follow declaration order: entries added after OTHER keep the ordinals of earlier
     * ones, while inserting an entry in the middle shifts every entry after it.
     */
    LESSON_WELCOME("Lesson - welcome"),
    LESSON_LOADING("Lesson - loading"),
    LESSON_HARDER_CARD("Lesson - harder card"),
    LESSON_WORDS_HALF_LESSON("Lesson words - half lesson"),
    LESSON_WORDS_LISTENING("Lesson words - listening"),
    LESSON_WORDS_READING_4("Lesson words - reading 4"),
    LESSON_WORDS_READING_6("Lesson words - reading 6"),
    LESSON_SENTENCES_CHOOSE_TRANSLATION("Lesson sentences - choose translation"),
    /**
     * The trailing comma after the last entry is valid Kotlin and lets new entries be appended
     * without editing this line.
     */
    NATIVE_AD("Native ad"),
}
