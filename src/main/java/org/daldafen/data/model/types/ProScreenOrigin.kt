package org.daldafen.data.model.types

/**
 * Where the user came from when a pro offer was shown. Passed between screens by name.
 */
enum class ProScreenOrigin {
    PRO_SCREEN,
    PRO_SCREEN_ASK_FOR_MONEY,
    SPECIAL_OFFER,
    AFTER_X_DAYS_STREAK,
    NATIVE_AD,
    GRAMMAR,
    WORDS_GAME,
    DIFFICULT_WORDS,
    WORDS_NEED_MORE_HEARTS,
    SENTENCES_NEED_MORE_HEARTS,
    LISTENING_NEED_MORE_HEARTS,
    WRITING_NEED_MORE_HEARTS,
    SPELLING_NEED_MORE_HEARTS,
    SPEED_NEED_MORE_HEARTS,
    GRAMMAR_NEED_MORE_HEARTS,
    TEST_NEED_MORE_HEARTS
}
