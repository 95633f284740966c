/*
 * Holds the optional word, grammar question and sentence for one lesson card, together with the
 * card type that decides which of them is read. Every member is a `when` on cardType: bugType maps
 * the type to a report category, isCorrectData checks that the content the type reads is present,
 * getCurrentQuestion picks the English prompt, getResultPopUpData fills the result pop-up, and
 * speakCurrentCard picks text and read mode for speech. Nothing is cached, so each call re-reads
 * cardType. Because cardType is a var in a data class, reassigning it changes every later result
 * as well as equals and hashCode. Each `when` is an expression with no else branch, so a new card
 * type must be added to all of them before the code compiles.
 */
package org.daldafen.ui.lesson.general

import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.BugType
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.resultPopUp.ResultPopUpData
import org.daldafen.utils.TestLineHelper

/**
 * It collects data for one card
 */
data class LessonDataModel(
    val word: Word? = null,
    val grammar: GrammarSingleQuestion? = null,
    val sentence: Sentence? = null,
    var cardType: LessonCardType,
) {

    /**
     * Category used when a problem with this card is reported, recomputed from cardType on every
     * read. Word drill types map to WORDS, GRAMMAR maps to GRAMMAR and sentence drill types map to
     * SENTENCES.
     */
    val bugType: BugType
        get() {
            return when (cardType) {
                LessonCardType.WORDS_READING_4_PL,
                LessonCardType.WORDS_READING_4_EN,
                LessonCardType.WORDS_READING_4_SOUND_EN,
                LessonCardType.WORDS_SOUND_4_PL,
                LessonCardType.WORDS_READING_6_PL,
                LessonCardType.WORDS_READING_6_EN,
                LessonCardType.WORDS_READING_6_SOUND_EN,
                LessonCardType.WORDS_SOUND_6_PL,
                LessonCardType.WORDS_FROM_LETTERS_PL,
                LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
                LessonCardType.WORDS_FROM_KEYBOARD_PL,
                LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN                -> BugType.WORDS

                LessonCardType.GRAMMAR                                     -> BugType.GRAMMAR

                LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN,
                LessonCardType.SENTENCES_FROM_WORDS_PL,
                LessonCardType.SENTENCES_FROM_WORDS_EN,
                LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
                LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
                LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN,
                LessonCardType.SENTENCES_MISSING_WORD                      -> BugType.SENTENCES

                // WORD_DESCRIPTION falls into OTHER here, although getCurrentQuestion,
                // isCorrectData and speakCurrentCard all treat it like the word drills.
                LessonCardType.WORD_DESCRIPTION,
                LessonCardType.LOADING,
                LessonCardType.HALF_LESSON,
                LessonCardType.KEYBOARD_CARD,
                LessonCardType.FIX_MISTAKES,
                LessonCardType.WORDS_PAIR,
                LessonCardType.WORDS_PAIR_SOUND,
                LessonCardType.WRONG_ANSWERS_STREAK                        -> BugType.OTHER
            }
        }

    /**
     * Get English text to present for question to user
     *
     * @param languageVariant selected language variant
     * @return text to present
     */
    fun getCurrentQuestion(languageVariant: LanguageVariant): String? {
        // Only word, grammar and sentence cards yield text. The result is null both for the seven
        // types without a question and when the field a type reads is null, so the return value
        // alone cannot tell those cases apart.
        return when (cardType) {
            LessonCardType.WORD_DESCRIPTION,
            LessonCardType.WORDS_READING_4_PL,
            LessonCardType.WORDS_READING_4_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN,
            LessonCardType.WORDS_SOUND_4_PL,
            LessonCardType.WORDS_READING_6_PL,
            LessonCardType.WORDS_READING_6_EN,
            LessonCardType.WORDS_READING_6_SOUND_EN,
            LessonCardType.WORDS_SOUND_6_PL,
            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN                -> {
                // Word cards prompt with infinitive, while getResultPopUpData shows infinitive2 as
                // the correct answer. A null word gives null.
                word?.infinitive
            }

            LessonCardType.GRAMMAR                                     -> {
                // languageVariant is used only in the grammar branches of this class, to pick
                // which question text the grammar entry returns. A null grammar or null question
                // yields null.
                grammar?.getQuestion(languageVariant)?.let {
                    // The prompt is the helper's correctSentence, the same string speakCurrentCard
                    // reads after an answer and getResultPopUpData sets as
                    // speakTextWhenIsResponse.
                    TestLineHelper(it).correctSentence
                }
            }

            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN          -> {
                // The first element of getMainSentencePair is also what speakCurrentCard reads for these
                // types.
                sentence?.getMainSentencePair()?.first
            }

            // Sentence-building types all prompt with en1 whatever their PL, EN or SOUND suffix,
            // matching what speakCurrentCard reads for them.
            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_FROM_WORDS_EN,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN               -> {
                sentence?.en1
            }

            LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN            -> {
                sentence?.en1
            }

            // Missing-word cards return en1 unchanged here, whereas speakCurrentCard and
            // getResultPopUpData first pass en1 through TestLineHelper.
            LessonCardType.SENTENCES_MISSING_WORD                      -> {
                sentence?.en1
            }

            // WORDS_PAIR and WORDS_PAIR_SOUND return null here, even though speakCurrentCard reads
            // word.infinitive for them.
            LessonCardType.LOADING,
            LessonCardType.HALF_LESSON,
            LessonCardType.KEYBOARD_CARD,
            LessonCardType.FIX_MISTAKES,
            LessonCardType.WORDS_PAIR,
            LessonCardType.WORDS_PAIR_SOUND,
            LessonCardType.WRONG_ANSWERS_STREAK                        -> {
                null
            }
        }
    }

    /**
     * Get data for result pop up
     *
     * @param userAnswer - only for setting it to data that save to [ResultPopUpData]
     * @param languageVariant selected language variant
     * @param answerValidity to collect it to [ResultPopUpData]
     * @return [ResultPopUpData] with data
     */
    fun getResultPopUpData(
        languageVariant: LanguageVariant,
        answerValidity: AnswerValidity,
        userAnswer: String?
    ): ResultPopUpData {
        // Every branch passes answerValidity and cardType through, and fields left out take
        // ResultPopUpData's defaults. Content fields are read with safe calls, so missing word,
        // grammar or sentence data leaves those fields null instead of throwing.
        return when (cardType) {
            LessonCardType.WORD_DESCRIPTION,
            LessonCardType.LOADING,
            LessonCardType.HALF_LESSON,
            LessonCardType.KEYBOARD_CARD,
            LessonCardType.FIX_MISTAKES,
            LessonCardType.WORDS_PAIR,
            LessonCardType.WORDS_PAIR_SOUND,
            LessonCardType.WRONG_ANSWERS_STREAK,                       -> {
                // These types carry no answer content, so userAnswer is dropped as well.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    lessonCardType = cardType
                )
            }

            LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN,
            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN               -> {
                // A single en1 value feeds the English answer, the full English sentence and the
                // spoken text, and pl1 fills the Polish answer. SENTENCES_FROM_WORDS_EN has its
                // own branch below.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = sentence?.en1,
                    correctSentenceAnswerEn = sentence?.en1,
                    correctAnswerPl = sentence?.pl1,
                    speakTextWhenIsResponse = sentence?.en1,
                    textToReadType = TextToReadType.SENTENCE,
                    lessonCardType = cardType
                )
            }

            LessonCardType.SENTENCES_FROM_WORDS_EN                     -> {
                // This differs from the branch above only in correctAnswerEn, which takes pl1
                // instead of en1. All other fields match.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = sentence?.pl1,
                    correctSentenceAnswerEn = sentence?.en1,
                    correctAnswerPl = sentence?.pl1,
                    speakTextWhenIsResponse = sentence?.en1,
                    textToReadType = TextToReadType.SENTENCE,
                    lessonCardType = cardType
                )
            }

            LessonCardType.WORDS_READING_4_PL,
            LessonCardType.WORDS_READING_4_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN,
            LessonCardType.WORDS_SOUND_4_PL,
            LessonCardType.WORDS_READING_6_PL,
            LessonCardType.WORDS_READING_6_EN,
            LessonCardType.WORDS_READING_6_SOUND_EN,
            LessonCardType.WORDS_SOUND_6_PL,
            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN                -> {
                // For words the written answers use infinitive2, while the spoken text uses
                // infinitive, the same field getCurrentQuestion and speakCurrentCard read.
                // translation fills the Polish answer.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = word?.infinitive2,
                    correctSentenceAnswerEn = word?.infinitive2,
                    correctAnswerPl = word?.translation,
                    speakTextWhenIsResponse = word?.infinitive,
                    textToReadType = TextToReadType.WORD,
                    lessonCardType = cardType
                )
            }

            LessonCardType.GRAMMAR                                     -> {
                // Two separate TestLineHelper instances are built from the same question text. One
                // gives the sentence from getSentenceWithCorrectAnswer with AnswerColor.GREEN for
                // display, and the other gives the plain correctSentence that is spoken.
                grammar?.getQuestion(languageVariant)?.let { question ->
                    val correctSentence = TestLineHelper(question).getSentenceWithCorrectAnswer(
                        TestLineHelper.AnswerColor.GREEN
                    )
                    val correctAnswer = TestLineHelper(question).correctSentence
                    // Grammar sets no userAnswer, correctAnswerEn or correctAnswerPl, only the
                    // display sentence and the spoken text.
                    ResultPopUpData(
                        answerValidity = answerValidity,
                        correctSentenceAnswerEn = correctSentence,
                        speakTextWhenIsResponse = correctAnswer,
                        textToReadType = TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS,
                        lessonCardType = cardType
                    )
                } ?: run {
                    // Reached when grammar is null or getQuestion yields null for the variant. The
                    // pop-up still gets the local TTS read type but has no text to show or speak.
                    ResultPopUpData(
                        answerValidity = answerValidity,
                        textToReadType = TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS,
                        lessonCardType = cardType
                    )
                }
            }

            LessonCardType.SENTENCES_MISSING_WORD                      -> {
                // Each field builds its own TestLineHelper from en1. correctAnswer1 is the short
                // answer, the GREEN sentence is displayed, and correctSentence is spoken, the same
                // text speakCurrentCard returns after an answer. pl1 is passed unchanged.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = sentence?.en1?.let {
                        TestLineHelper(it).correctAnswer1
                    },
                    correctSentenceAnswerEn = sentence?.en1?.let {
                        TestLineHelper(it).getSentenceWithCorrectAnswer(TestLineHelper.AnswerColor.GREEN)
                    },
                    correctAnswerPl = sentence?.pl1,
                    speakTextWhenIsResponse = sentence?.en1?.let {
                        TestLineHelper(it).correctSentence
                    },
                    textToReadType = TextToReadType.SENTENCE,
                    lessonCardType = cardType
                )
            }

            // For this type every English field comes from the first element of getMainSentencePair, and
            // the Polish answer comes from the second. The two types below differ only in
            // correctAnswerEn.
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL                -> {
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = sentence?.getMainSentencePair()?.first,
                    correctSentenceAnswerEn = sentence?.getMainSentencePair()?.first,
                    correctAnswerPl = sentence?.getMainSentencePair()?.second,
                    speakTextWhenIsResponse = sentence?.getMainSentencePair()?.first,
                    textToReadType = TextToReadType.SENTENCE,
                    lessonCardType = cardType
                )
            }

            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN          -> {
                // Here correctAnswerEn takes the pair's second element, the same value as
                // correctAnswerPl, while the displayed and spoken sentence stay the first element.
                ResultPopUpData(
                    answerValidity = answerValidity,
                    userAnswer = userAnswer,
                    correctAnswerEn = sentence?.getMainSentencePair()?.second,
                    correctSentenceAnswerEn = sentence?.getMainSentencePair()?.first,
                    correctAnswerPl = sentence?.getMainSentencePair()?.second,
                    speakTextWhenIsResponse = sentence?.getMainSentencePair()?.first,
                    textToReadType = TextToReadType.SENTENCE,
                    lessonCardType = cardType
                )
            }
        }
    }

    /**
     * Whether the data needed by the card type is present
     */
    val isCorrectData: Boolean
        get() = when (cardType) {
            // Word types, WORD_DESCRIPTION included, need only word to be non-null. No field
            // inside word is checked.
            LessonCardType.WORD_DESCRIPTION,
            LessonCardType.WORDS_READING_4_PL,
            LessonCardType.WORDS_READING_4_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN,
            LessonCardType.WORDS_SOUND_4_PL,
            LessonCardType.WORDS_READING_6_PL,
            LessonCardType.WORDS_READING_6_EN,
            LessonCardType.WORDS_READING_6_SOUND_EN,
            LessonCardType.WORDS_SOUND_6_PL,
            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN                -> {
                word != null
            }

            // Only the presence of grammar is checked; the question text is fetched later for a
            // given language variant.
            LessonCardType.GRAMMAR                                     -> {
                grammar != null
            }

            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN,
            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_FROM_WORDS_EN,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
            LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN,
            LessonCardType.SENTENCES_MISSING_WORD                      -> {
                // Every sentence type, missing-word included, checks only that sentence is
                // non-null, not en1, pl1 or the main pair.
                sentence != null
            }

            // Types without their own content always count as valid. This includes WORDS_PAIR and
            // WORDS_PAIR_SOUND, whose speakCurrentCard branch still reads word and gives null when
            // word is missing.
            LessonCardType.LOADING,
            LessonCardType.HALF_LESSON,
            LessonCardType.KEYBOARD_CARD,
            LessonCardType.FIX_MISTAKES,
            LessonCardType.WORDS_PAIR,
            LessonCardType.WORDS_PAIR_SOUND,
            LessonCardType.WRONG_ANSWERS_STREAK                        -> {
                true
            }
        }


    /**
     * Getting text to speak by TTS and its [TextToReadType]
     * For cards of types LOADING, HALF_LESSON, KEYBOARD_CARD, FIX_MISTAKES and
     * WRONG_ANSWERS_STREAK null is returned
     *
     * @return pair of string and type or null
     */
    fun speakCurrentCard(
        languageVariant: LanguageVariant,
        isSpeakAfterAnswer: Boolean
    ): Pair<String, TextToReadType>? {
        // Returns text together with how it should be read: WORD for words, SENTENCE for sentences
        // and TEXT_TO_READ_BY_LOCAL_TTS for grammar. isSpeakAfterAnswer matters only for
        // missing-word and grammar cards, and languageVariant only for grammar.
        return when (cardType) {
            // Unlike in getCurrentQuestion, the word-pair types are spoken here, from the same
            // infinitive as the word drills.
            LessonCardType.WORDS_PAIR,
            LessonCardType.WORDS_PAIR_SOUND,
            LessonCardType.WORD_DESCRIPTION,
            LessonCardType.WORDS_READING_4_PL,
            LessonCardType.WORDS_READING_4_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN,
            LessonCardType.WORDS_SOUND_4_PL,
            LessonCardType.WORDS_READING_6_PL,
            LessonCardType.WORDS_READING_6_EN,
            LessonCardType.WORDS_READING_6_SOUND_EN,
            LessonCardType.WORDS_SOUND_6_PL,
            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN                -> {
                word?.infinitive?.let {
                    Pair(it, TextToReadType.WORD)
                }
            }

            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN          -> {
                sentence?.getMainSentencePair()?.first?.let {
                    Pair(it, TextToReadType.SENTENCE)
                }
            }

            // Sentence-building and keyboard sentence types speak en1 both before and after
            // answering and ignore isSpeakAfterAnswer.
            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_FROM_WORDS_EN,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN               -> {
                sentence?.en1?.let {
                    Pair(it, TextToReadType.SENTENCE)
                }
            }

            LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN            -> {
                sentence?.en1?.let {
                    Pair(it, TextToReadType.SENTENCE)
                }
            }

            LessonCardType.SENTENCES_MISSING_WORD                      -> {
                sentence?.en1?.let {
                    //after answer user should hear full sentence
                    val textToSpeak =
                        if (isSpeakAfterAnswer)
                            // For example, with isSpeakAfterAnswer false the card speaks the
                            // helper's sentenceToSpeak. With true it speaks correctSentence, the
                            // same text the result pop-up sets as speakTextWhenIsResponse.
                            TestLineHelper(it).correctSentence
                        else
                            TestLineHelper(it).sentenceToSpeak

                    Pair(textToSpeak, TextToReadType.SENTENCE)
                }
            }

            LessonCardType.GRAMMAR                                     -> {
                // This makes the same before-or-after choice as the missing-word branch, but on
                // the variant's grammar question and with the local TTS read type. A null grammar
                // or null question gives null.
                grammar?.getQuestion(languageVariant)?.let {
                    val textToSpeak =
                        if (isSpeakAfterAnswer)
                            TestLineHelper(it).correctSentence
                        else
                            TestLineHelper(it).sentenceToSpeak
                    Pair(textToSpeak, TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS)
                }
            }

            // These types produce no speech. The earlier branches also return null whenever the
            // word, sentence or grammar field they read is null.
            LessonCardType.LOADING,
            LessonCardType.HALF_LESSON,
            LessonCardType.KEYBOARD_CARD,
            LessonCardType.FIX_MISTAKES,
            LessonCardType.WRONG_ANSWERS_STREAK                        -> {
                null
            }
        }
    }
}
