/*
 * Describes every lesson card kind: whether the word is spoken when the card opens or closes, how
 * many lives it allows, and whether it needs a keyboard or sound. The two fallback properties map
 * cards needing a keyboard or sound to a form that works without them. Every sound card maps to
 * one that needs no sound, and every keyboard card to one that needs no keyboard, while the max
 * life stays the same. The speak flags can change: WORDS_SOUND_4_PL (false, false) becomes
 * WORDS_READING_4_PL (false, true).
 */
package org.daldafen.ui.lesson.general

/**
 * maxLife defaults to STANDARD and both needs flags default to false, so most entries only give
 * the two speak flags.
 */
enum class LessonCardType(
    val isSpeakWhenOpenCard: Boolean,
    val isSpeakWhenCloseCard: Boolean,
    val maxLife: LessonCardMaxLife = LessonCardMaxLife.STANDARD,
    val isNeedsKeyboard: Boolean = false,
    val isNeedsSound: Boolean = false
) {
    /**
     * Cards with ZERO max life are the informational ones (loading, half lesson, keyboard, fix
     * mistakes, wrong answers streak, word description).
     */
    LOADING(false, false, LessonCardMaxLife.ZERO),
    HALF_LESSON(false, false, LessonCardMaxLife.ZERO),
    KEYBOARD_CARD(false, false, LessonCardMaxLife.ZERO),
    FIX_MISTAKES(false, false, LessonCardMaxLife.ZERO),
    WRONG_ANSWERS_STREAK(false, false, LessonCardMaxLife.ZERO),
    /**
     * Has ZERO max life but is left out of isInfoCard, so it does not count as an info card; it is
     * the only ZERO card that speaks on open.
     */
    WORD_DESCRIPTION(true, false, LessonCardMaxLife.ZERO),
    WORDS_PAIR(false, false),
    WORDS_PAIR_SOUND(false, false, isNeedsSound = true),
    WORDS_FROM_LETTERS_PL(false, true),
    WORDS_FROM_LETTERS_SOUND_EN(true, true, isNeedsSound = true),
    WORDS_FROM_KEYBOARD_PL(false, true, isNeedsKeyboard = true),
    WORDS_FROM_KEYBOARD_SOUND_EN(true, true, isNeedsKeyboard = true, isNeedsSound = true),
    WORDS_READING_4_PL(false, true),
    WORDS_READING_4_EN(true, false),
    WORDS_READING_4_SOUND_EN(true, false, isNeedsSound = true),
    WORDS_SOUND_4_PL(false, false, isNeedsSound = true),
    WORDS_READING_6_PL(false, true),
    WORDS_READING_6_EN(true, false),
    WORDS_READING_6_SOUND_EN(true, false, isNeedsSound = true),
    WORDS_SOUND_6_PL(false, false, isNeedsSound = true),
    GRAMMAR(true, false, LessonCardMaxLife.ONE),
    SENTENCES_CHOOSE_SENTENCE_PL(false, true, LessonCardMaxLife.ONE),
    SENTENCES_CHOOSE_SENTENCE_EN(true, false, LessonCardMaxLife.ONE),
    SENTENCES_CHOOSE_SENTENCE_SOUND_EN(true, false, LessonCardMaxLife.ONE, isNeedsSound = true),
    SENTENCES_FROM_WORDS_PL(false, true),
    SENTENCES_FROM_WORDS_EN(true, false),
    SENTENCES_FROM_WORDS_SOUND_EN(true, true, isNeedsSound = true),
    SENTENCES_FROM_KEYBOARD_PL(false, true, isNeedsKeyboard = true),
    /**
     * Positional arguments: STANDARD, then isNeedsKeyboard = true and isNeedsSound = true.
     */
    SENTENCES_FROM_KEYBOARD_SOUND_EN(true, true, LessonCardMaxLife.STANDARD, true, true),
    SENTENCES_MISSING_WORD(true, true, LessonCardMaxLife.ONE);

    /**
     * The info cards between question cards; they are answered with the next button.
     */
    val isInfoCard: Boolean
        get() = this in listOf(LOADING, HALF_LESSON, KEYBOARD_CARD, FIX_MISTAKES, WRONG_ANSWERS_STREAK)

    /**
     * The same card without typing: keyboard cards fall back to their letters/words variants.
     */
    val cardTypeWithoutKeyboard: LessonCardType
        get() = when (this) {
            // Only the four keyboard entries change here, and none of their targets needs a
            // keyboard; all other entries return themselves.
            WORDS_FROM_KEYBOARD_PL -> WORDS_FROM_LETTERS_PL
            WORDS_FROM_KEYBOARD_SOUND_EN -> WORDS_FROM_LETTERS_SOUND_EN
            SENTENCES_FROM_KEYBOARD_PL -> SENTENCES_FROM_WORDS_PL
            SENTENCES_FROM_KEYBOARD_SOUND_EN -> SENTENCES_FROM_WORDS_SOUND_EN
            else -> this
        }

    /**
     * The same card without sound: each sound card falls back to its written variant.
     */
    val cardTypeWithoutSound: LessonCardType
        get() = when (this) {
            // Applying both fallbacks can depend on order. For SENTENCES_FROM_KEYBOARD_SOUND_EN,
            // sound then keyboard gives SENTENCES_FROM_WORDS_PL, but keyboard then sound gives
            // SENTENCES_FROM_WORDS_EN.
            WORDS_PAIR_SOUND -> WORDS_PAIR
            WORDS_FROM_LETTERS_SOUND_EN -> WORDS_FROM_LETTERS_PL
            WORDS_FROM_KEYBOARD_SOUND_EN -> WORDS_FROM_KEYBOARD_PL
            WORDS_READING_4_SOUND_EN -> WORDS_READING_4_EN
            WORDS_SOUND_4_PL -> WORDS_READING_4_PL
            WORDS_READING_6_SOUND_EN -> WORDS_READING_6_EN
            WORDS_SOUND_6_PL -> WORDS_READING_6_PL
            SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> SENTENCES_CHOOSE_SENTENCE_EN
            SENTENCES_FROM_WORDS_SOUND_EN -> SENTENCES_FROM_WORDS_EN
            // The result still needs a keyboard (SENTENCES_FROM_KEYBOARD_PL), so
            // cardTypeWithoutKeyboard is also needed when typing is unavailable.
            SENTENCES_FROM_KEYBOARD_SOUND_EN -> SENTENCES_FROM_KEYBOARD_PL
            else -> this
        }
}
