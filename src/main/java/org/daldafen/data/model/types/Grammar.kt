/*
 * Lists the grammar topics as enum entries, each with a group, a code, a layout id or negative
 * marker, enabled and disabled icons, and favourite and pro-only flags. The code ties an entry to
 * everything else: the three text getters splice it into string resource names, and the companion
 * lookup turns a stored code back into an entry. Entries are single shared instances, so the
 * mutable grammarType and isFavorite fields hold app-wide state that any writer changes for every
 * reader.
 */
package org.daldafen.data.model.types

import android.content.Context
import com.draritro.english_words.R
import org.daldafen.utils.getStringByResourceName

/**
 * iconDisableRes defaults to iconRes, so an entry that omits it shows the same drawable in both
 * states.
 */
enum class Grammar(var grammarType: GrammarType,
    val code: String = "",
    val layoutRes: Int,
    val iconRes: Int,
    val iconDisableRes: Int = iconRes,
    var isFavorite: Boolean = false,
    val onlyPro: Boolean = false) {


  /////////
//READ ONLY
/////////
  VS_MUCH_VS_MANY(GrammarType.READ_ONLY_VS, "much_vs_many", R.layout.grammar_single_vs_much_vs_many,
    R.drawable.w_much, R.drawable.w_much_disable, onlyPro = true), VS_GOOD_VS_WELL(GrammarType.READ_ONLY_VS,
    "good_vs_well", R.layout.grammar_single_vs_good_vs_well, R.drawable.g_good_well,
    R.drawable.g_good_well_disable, onlyPro = true), VS_LIKE_VS_AS(GrammarType.READ_ONLY_VS, "like_vs_as",
    R.layout.grammar_single_vs_like_vs_as, R.drawable.g_like, R.drawable.g_like_disable,
    onlyPro = true),

  PRONOUNS_DEMONSTRATIVE(GrammarType.READ_ONLY_PRONOUNS, "pronouns_demonstrative",
    R.layout.grammar_single_pronouns_demonstrative, R.drawable.g_this, R.drawable.g_this_disable),
  PRONOUNS_INDEFINITE(GrammarType.READ_ONLY_PRONOUNS, "pronouns_indefinite",
    R.layout.grammar_single_pronouns_indefinite, R.drawable.w_people, R.drawable.w_people_disable),
  PRONOUNS_PERSONAL(GrammarType.READ_ONLY_PRONOUNS, "pronouns_personal",
    R.layout.grammar_single_pronouns_personal, R.drawable.w_boy, R.drawable.w_boy_disable),
  PRONOUNS_POSSESSIVE(GrammarType.READ_ONLY_PRONOUNS, "pronouns_possessive",
    R.layout.grammar_single_pronouns_possessive, R.drawable.w_girl, R.drawable.w_girl_disable),
  PRONOUNS_REFLEXIVE(GrammarType.READ_ONLY_PRONOUNS, "pronouns_reflexive",
    R.layout.grammar_single_pronouns_reflexive, R.drawable.face_sparow,
    R.drawable.face_sparow_disable),

  /**
   * PREPOSITION_OF_TIME_REST and PREPOSITION_OF_PLACE_REST reuse their base topic's icon pair but
   * pass -1 in place of a layout.
   */
  PREPOSITION_OF_TIME(GrammarType.READ_ONLY_REST, "preposition_of_time",
    R.layout.grammar_single_preposition_of_time, R.drawable.g_time, R.drawable.g_time_disable),
  /**
   * Several entries pass a negative number as layoutRes instead of an R.layout id. Because
   * of that, layoutRes is not always a usable layout resource.
   */
  PREPOSITION_OF_TIME_REST(GrammarType.READ_ONLY_REST, "preposition_of_time_rest", -1,
    R.drawable.g_time, R.drawable.g_time_disable),
  PREPOSITION_OF_PLACE(GrammarType.READ_ONLY_REST, "preposition_of_place",
    R.layout.grammar_single_preposition_of_place, R.drawable.w_place, R.drawable.w_place_disable),
  PREPOSITION_OF_PLACE_REST(GrammarType.READ_ONLY_REST, "preposition_of_place_rest", -1,
    R.drawable.w_place, R.drawable.w_place_disable),
  /**
   * TO_BE passes g_to_be as both icons, so it looks the same when disabled; PREPOSITION_TO has an
   * empty code, so isTestsAvailable is false for it.
   */
  PREPOSITION_OF_MOVEMENT(GrammarType.READ_ONLY_REST, "preposition_of_movement", -1,
    R.drawable.w_travel, R.drawable.w_travel_disable), TO_BE(GrammarType.READ_ONLY_REST, "to_be",
    R.layout.grammar_single_to_be, R.drawable.g_to_be, R.drawable.g_to_be), TO_HAVE(
    GrammarType.READ_ONLY_REST, "to_have", R.layout.grammar_single_to_have, R.drawable.g_to_have,
    R.drawable.g_to_have_disable), PREPOSITION_TO(GrammarType.READ_ONLY_REST, "",
    -2, R.drawable.g_to, R.drawable.g_to_disable),
  /**
   * TO_VS_ING repeats PREPOSITION_TO's code, -2 and icons, so getGrammarByGrammarCode never
   * returns it: a search for that code stops at PREPOSITION_TO, declared first. SUPERLATIVES
   * reuses the adjectives layout, and ARTICLES has one icon for both states.
   */
  TO_VS_ING(GrammarType.READ_ONLY_REST, "", -2, R.drawable.g_to,
    R.drawable.g_to_disable, onlyPro = true), SUPERLATIVES(GrammarType.READ_ONLY_REST,
    "superlatives", R.layout.grammar_single_adjectives, R.drawable.w_better,
    R.drawable.w_better_disable), ARTICLES(GrammarType.READ_ONLY_REST, "articles",
    R.layout.grammar_single_articles, R.drawable.g_articles, R.drawable.g_articles),
  /**
   * ING_VS_ED is in READ_ONLY_REST, not READ_ONLY_VS, so isShowNameInGrammarTests stays true for
   * it even though it shares the g_vs icon with the TENSE_VS entries.
   */
  ING_VS_ED(GrammarType.READ_ONLY_REST, "ing_vs_ed", R.layout.grammar_single_ing_vs_ed,
    R.drawable.g_vs, R.drawable.g_vs_disable), MODAL_VERBS(GrammarType.READ_ONLY_REST,
    "modal_verbs", R.layout.grammar_single_modal_verbs, R.drawable.w_can,
    R.drawable.w_can_disable), MODAL_VERBS_REST(GrammarType.READ_ONLY_REST, "modal_verbs_rest",
    -1, R.drawable.w_must, R.drawable.w_must_disable),
  QUESTION_TAGS(GrammarType.READ_ONLY_REST, "question_tags",
    R.layout.grammar_single_question_tags, R.drawable.w_question, R.drawable.w_question_disable),
  PLURAL(GrammarType.READ_ONLY_REST, "plural", R.layout.grammar_single_plural, R.drawable.g_plural,
    R.drawable.g_plural_disable),
  ADVERB(GrammarType.READ_ONLY_REST, "adverb", R.layout.grammar_single_adverb,
    R.drawable.face_cowboy, R.drawable.face_cowboy_disable), ADVERB_OF_FREQUENCY(
    GrammarType.READ_ONLY_REST, "adverb_of_frequency", -1, R.drawable.g_frequency,
    R.drawable.g_frequency_disable),
  ADVERB_REST(GrammarType.READ_ONLY_REST, "adverb_rest", -1, R.drawable.face_beckham,
    R.drawable.face_beckham_disable),
  POSSESSIVE_S(GrammarType.READ_ONLY_REST, "possessive_s",
    R.layout.grammar_single_possessive_s, R.drawable.g_possessive_s,
    R.drawable.g_possessive_s_disable),
  IMPERATIVES(GrammarType.READ_ONLY_REST, "imperatives", R.layout.grammar_single_imperatives,
    R.drawable.g_imperatives, R.drawable.g_imperatives_disable),
  /**
   * These two, like every -1 entry, still have a code, so isTestsAvailable is true for them though
   * layoutRes holds no layout id.
   */
  COUNTABLE_AND_UNCOUNTABLE_NOUNS(GrammarType.READ_ONLY_REST, "countable_and_uncountable_nouns",
    -1, R.drawable.face_rooney, R.drawable.face_rooney_disable), GERUND_ING(
    GrammarType.READ_ONLY_REST, "gerund_ing", -1, R.drawable.face_trump,
    R.drawable.face_trump_disable),

  /////////
//TENSE
/////////
  PRESENT_CONTINUOUS(GrammarType.TENSE, "present_c", -3, R.drawable.g_present,
    R.drawable.g_present_disable), PRESENT_SIMPLE(GrammarType.TENSE, "present_s",
    -3, R.drawable.g_present, R.drawable.g_present_disable), PAST_SIMPLE(GrammarType.TENSE,
    "past_s", -3, R.drawable.w_time, R.drawable.w_time_disable),
  /**
   * Every TENSE entry passes -3 and every TENSE_VS entry -4 as layoutRes, so that value lines up
   * with grammarType in these groups; the continuous and simple pairs also share icons.
   */
  PAST_CONTINUOUS(GrammarType.TENSE, "past_c", -3, R.drawable.w_time,
    R.drawable.w_time_disable), PRESENT_PERFECT(GrammarType.TENSE, "present_p",
    -3, R.drawable.g_perfect, R.drawable.g_perfect_disable),
  FUTURE_SIMPLE(GrammarType.TENSE, "future_s", -3, R.drawable.w_future,
    R.drawable.w_future_disable),

  /////////
//TENSE VS
/////////
  PRESENT_SIMPLE_VS_PRESENT_CONTINUOUS(GrammarType.TENSE_VS, "present_s_v_present_c",
    -4, R.drawable.g_vs, R.drawable.g_vs_disable), PAST_SIMPLE_VS_PAST_CONTINUOUS(
    GrammarType.TENSE_VS, "past_s_v_past_c", -4, R.drawable.g_vs,
    R.drawable.g_vs_disable), PAST_SIMPLE_VS_PRESENT_PERFECT(GrammarType.TENSE_VS,
    "past_s_v_present_p", -4, R.drawable.g_vs, R.drawable.g_vs_disable),
  ///////////
// BIG TOPIC SINGLE PAGE
  ///////////

  CONDITIONAL_0(GrammarType.BIG_TOPIC_SINGLE_PAGE, "conditional_0",
    R.layout.grammar_single_conditional_0, R.drawable.g_zero_conditional,
    R.drawable.g_zero_conditional_disable), CONDITIONAL_1(GrammarType.BIG_TOPIC_SINGLE_PAGE,
    "conditional_1", R.layout.grammar_single_conditional_1,
    R.drawable.g_first_conditional, R.drawable.g_first_conditional_disable),
  CONDITIONAL_2(GrammarType.BIG_TOPIC_SINGLE_PAGE, "conditional_2",
    R.layout.grammar_single_conditional_2, R.drawable.g_second_conditional,
    R.drawable.g_second_conditional_disable),
  PASSIVE_VOICE(GrammarType.BIG_TOPIC_SINGLE_PAGE, "passive_voice",
    R.layout.grammar_single_passive_voice, R.drawable.g_passive_voice,
    R.drawable.g_passive_voice_disable),
  REPORTED_SPEECH(GrammarType.BIG_TOPIC_SINGLE_PAGE, "reported_speech",
    R.layout.grammar_single_reported_speech, R.drawable.g_reported_speech,
    R.drawable.g_reported_speech_disable);

  /**
   * Builds a resource name from code and resolves it with getStringByResourceName, e.g. PLURAL
   * looks up grammar_plural_example; the context goes through unchanged, null included.
   */
  fun getExample(context: Context?): String {
    return getStringByResourceName(context, "grammar_${code}_example")
  }

  /**
   * Same scheme with no suffix: PASSIVE_VOICE resolves grammar_passive_voice.
   */
  fun getName(context: Context?): String {
    return getStringByResourceName(context, "grammar_$code")
  }

  /**
   * All three getters use the same code, so renaming a code means renaming its three string
   * resources, e.g. grammar_to_have_translation for TO_HAVE.
   */
  fun getTranslation(context: Context?): String {
    return getStringByResourceName(context, "grammar_${code}_translation")
  }

  /**
   * Tests are kept in the grammar asset by code, so only a grammar with a code has any.
   */
  val isTestsAvailable: Boolean
    get() = code.isNotEmpty()

  /**
   * A test question shows the grammar name above it, except for the "vs" topics, whose name
   * would tell which of the two forms is asked for.
   */
  val isShowNameInGrammarTests: Boolean
    get() = grammarType != GrammarType.TENSE_VS && grammarType != GrammarType.READ_ONLY_VS

  companion object {
    /**
     * Scans values() in declaration order and returns the first entry whose code equals the
     * argument exactly. A null argument matches nothing, since every code is a non-null String,
     * and an unknown code also gives null.
     */
    fun getGrammarByGrammarCode(grammarCode: String?): Grammar? {
      return values().firstOrNull { it.code == grammarCode }
    }
  }
}
