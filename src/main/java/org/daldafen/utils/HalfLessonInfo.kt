/*
 * Holds a fixed catalogue of cards that can appear mid-lesson, each pairing a card type and a
 * per-type id with Android resource ids for a header, a body text and an image. Ids restart at 1
 * for each type, so an id alone does not identify a card; only the type and id together do. A
 * resource field left at 0 means that part was not supplied: INFO and QUOTATION cards carry only
 * text, and some fact cards have no image. Callers resolve a stored type and id back to a constant
 * through getInfoByTypeAndId, which scans the constants in declaration order.
 */
package org.daldafen.utils

import com.draritro.english_words.R
import org.daldafen.data.model.types.HalfLessonCardType

/**
 * The model for all of the cards which may be shown in the middle of the lesson.
 * It has the lesson's type & id - ([HalfLessonCardType], id) combination is unique
 * (e.g. HalfLessonCardType.INFO, 1).
 *
 */
enum class HalfLessonInfo(
    val type: HalfLessonCardType,
    val id: Int,
    val headerRes: Int = 0,
    val textRes: Int = 0,
    val imageRes: Int = 0
) {
    /** The first part is the card's type. The number is its id. */
    INFO_1(HalfLessonCardType.INFO, 1, 0, R.string.half_lesson_info_1),
    /**
     * INFO cards pass 0 positionally for headerRes, so the string lands in textRes and imageRes
     * keeps its default of 0.
     */
    INFO_2(HalfLessonCardType.INFO, 2, 0, R.string.half_lesson_info_2),
    INFO_3(HalfLessonCardType.INFO, 3, 0, R.string.half_lesson_info_3),
    INFO_4(HalfLessonCardType.INFO, 4, 0, R.string.half_lesson_info_4),
    INFO_5(HalfLessonCardType.INFO, 5, 0, R.string.half_lesson_info_5),
    INFO_6(HalfLessonCardType.INFO, 6, 0, R.string.half_lesson_info_6),
    INFO_7(HalfLessonCardType.INFO, 7, 0, R.string.half_lesson_info_7),
    INFO_8(HalfLessonCardType.INFO, 8, 0, R.string.half_lesson_info_8),
    INFO_9(HalfLessonCardType.INFO, 9, 0, R.string.half_lesson_info_9),
    INFO_10(HalfLessonCardType.INFO, 10, 0, R.string.half_lesson_info_10),
    INFO_11(HalfLessonCardType.INFO, 11, 0, R.string.half_lesson_info_11),

    /**
     * QUOTATION cards name textRes directly, so header and image fall back to 0, giving the same
     * shape as the INFO cards.
     */
    QUOTATION_1(HalfLessonCardType.QUOTATION, 1, textRes = R.string.half_lesson_quotation_1),
    QUOTATION_2(HalfLessonCardType.QUOTATION, 2, textRes = R.string.half_lesson_quotation_2),
    QUOTATION_3(HalfLessonCardType.QUOTATION, 3, textRes = R.string.half_lesson_quotation_3),
    QUOTATION_4(HalfLessonCardType.QUOTATION, 4, textRes = R.string.half_lesson_quotation_4),
    QUOTATION_5(HalfLessonCardType.QUOTATION, 5, textRes = R.string.half_lesson_quotation_5),
    QUOTATION_6(HalfLessonCardType.QUOTATION, 6, textRes = R.string.half_lesson_quotation_6),
    QUOTATION_7(HalfLessonCardType.QUOTATION, 7, textRes = R.string.half_lesson_quotation_7),
    QUOTATION_8(HalfLessonCardType.QUOTATION, 8, textRes = R.string.half_lesson_quotation_8),
    QUOTATION_9(HalfLessonCardType.QUOTATION, 9, textRes = R.string.half_lesson_quotation_9),
    QUOTATION_10(HalfLessonCardType.QUOTATION, 10, textRes = R.string.half_lesson_quotation_10),
    QUOTATION_11(HalfLessonCardType.QUOTATION, 11, textRes = R.string.half_lesson_quotation_11),
    QUOTATION_12(HalfLessonCardType.QUOTATION, 12, textRes = R.string.half_lesson_quotation_12),
    QUOTATION_13(HalfLessonCardType.QUOTATION, 13, textRes = R.string.half_lesson_quotation_13),
    QUOTATION_14(HalfLessonCardType.QUOTATION, 14, textRes = R.string.half_lesson_quotation_14),
    QUOTATION_15(HalfLessonCardType.QUOTATION, 15, textRes = R.string.half_lesson_quotation_15),
    QUOTATION_16(HalfLessonCardType.QUOTATION, 16, textRes = R.string.half_lesson_quotation_16),
    QUOTATION_17(HalfLessonCardType.QUOTATION, 17, textRes = R.string.half_lesson_quotation_17),
    QUOTATION_18(HalfLessonCardType.QUOTATION, 18, textRes = R.string.half_lesson_quotation_18),
    QUOTATION_19(HalfLessonCardType.QUOTATION, 19, textRes = R.string.half_lesson_quotation_19),
    QUOTATION_20(HalfLessonCardType.QUOTATION, 20, textRes = R.string.half_lesson_quotation_20),

    /**
     * Fact cards fill all three resources, and drawables may repeat across entries (w_book is used
     * by facts 4, 9 and 11), so an image does not identify a card.
     */
    INTERESTING_FACT_1(
        HalfLessonCardType.INTERESTING_FACT, 1,
        headerRes = R.string.half_lesson_facts_header_1,
        textRes = R.string.half_lesson_facts_1,
        imageRes = R.drawable.info_buffalo
    ),
    INTERESTING_FACT_2(
        HalfLessonCardType.INTERESTING_FACT, 2,
        headerRes = R.string.half_lesson_facts_header_2,
        textRes = R.string.half_lesson_facts_2,
        imageRes = R.drawable.info_snake
    ),
    INTERESTING_FACT_3(
        HalfLessonCardType.INTERESTING_FACT, 3,
        headerRes = R.string.half_lesson_facts_header_3,
        textRes = R.string.half_lesson_facts_3,
        imageRes = R.drawable.info_fox
    ),
    INTERESTING_FACT_4(
        HalfLessonCardType.INTERESTING_FACT, 4,
        headerRes = R.string.half_lesson_facts_header_4,
        textRes = R.string.half_lesson_facts_4,
        imageRes = R.drawable.w_book
    ),
    INTERESTING_FACT_5(
        HalfLessonCardType.INTERESTING_FACT, 5,
        headerRes = R.string.half_lesson_facts_header_5,
        textRes = R.string.half_lesson_facts_5,
        imageRes = R.drawable.w_sun
    ),
    INTERESTING_FACT_6(
        HalfLessonCardType.INTERESTING_FACT, 6,
        headerRes = R.string.half_lesson_facts_header_6,
        textRes = R.string.half_lesson_facts_6,
        imageRes = R.drawable.w_moon
    ),
    INTERESTING_FACT_7(
        HalfLessonCardType.INTERESTING_FACT, 7,
        headerRes = R.string.half_lesson_facts_header_7,
        textRes = R.string.half_lesson_facts_7,
        imageRes = R.drawable.w_old
    ),
    INTERESTING_FACT_8(
        HalfLessonCardType.INTERESTING_FACT, 8,
        headerRes = R.string.half_lesson_facts_header_8,
        textRes = R.string.half_lesson_facts_8,
        imageRes = R.drawable.w_country
    ),
    INTERESTING_FACT_9(
        HalfLessonCardType.INTERESTING_FACT, 9,
        headerRes = R.string.half_lesson_facts_header_9,
        textRes = R.string.half_lesson_facts_9,
        imageRes = R.drawable.w_book
    ),
    INTERESTING_FACT_10(
        HalfLessonCardType.INTERESTING_FACT, 10,
        headerRes = R.string.half_lesson_facts_header_10,
        textRes = R.string.half_lesson_facts_10,
        imageRes = R.drawable.w_friend
    ),
    INTERESTING_FACT_11(
        HalfLessonCardType.INTERESTING_FACT, 11,
        headerRes = R.string.half_lesson_facts_header_11,
        textRes = R.string.half_lesson_facts_11,
        imageRes = R.drawable.w_book
    ),
    INTERESTING_FACT_12(
        HalfLessonCardType.INTERESTING_FACT, 12,
        headerRes = R.string.half_lesson_facts_header_12,
        textRes = R.string.half_lesson_facts_12,
        imageRes = R.drawable.w_smile
    ),
    INTERESTING_FACT_13(
        HalfLessonCardType.INTERESTING_FACT, 13,
        headerRes = R.string.half_lesson_facts_header_13,
        textRes = R.string.half_lesson_facts_13,
        imageRes = R.drawable.w_go
    ),
    /**
     * imageRes is omitted here and stays 0, so any code that shows this card has to cope with a
     * card that has no picture; facts 16 and 17 are the same.
     */
    INTERESTING_FACT_14(
        HalfLessonCardType.INTERESTING_FACT, 14,
        headerRes = R.string.half_lesson_facts_header_14,
        textRes = R.string.half_lesson_facts_14
    ),
    INTERESTING_FACT_15(
        HalfLessonCardType.INTERESTING_FACT, 15,
        headerRes = R.string.half_lesson_facts_header_15,
        textRes = R.string.half_lesson_facts_15,
        imageRes = R.drawable.w_food
    ),
    INTERESTING_FACT_16(
        HalfLessonCardType.INTERESTING_FACT, 16,
        headerRes = R.string.half_lesson_facts_header_16,
        textRes = R.string.half_lesson_facts_16
    ),
    INTERESTING_FACT_17(
        HalfLessonCardType.INTERESTING_FACT, 17,
        headerRes = R.string.half_lesson_facts_header_17,
        textRes = R.string.half_lesson_facts_17
    ),
    /**
     * The semicolon after the last constant is required by Kotlin before the enum can declare a
     * body such as the companion object.
     */
    INTERESTING_FACT_18(
        HalfLessonCardType.INTERESTING_FACT, 18,
        headerRes = R.string.half_lesson_facts_header_18,
        textRes = R.string.half_lesson_facts_18,
        imageRes = R.drawable.w_goodbye
    );

    companion object {
        /**
         * Linear search over all 49 constants (11 INFO, 20 QUOTATION, 18 INTERESTING_FACT); for
         * example (QUOTATION, 3) returns QUOTATION_3, while (INFO, 12) matches nothing because
         * INFO ids stop at 11. Uniqueness of the pair is not enforced, so if a duplicate were
         * added, the one declared earlier would win.
         */
        fun getInfoByTypeAndId(type: HalfLessonCardType, id: Int): HalfLessonInfo? {
            // values() builds a fresh array on each call, so every lookup allocates.
            for (info in values()) {
                if (info.type == type && info.id == id)
                    return info
            }
            // Null is the only signal that no card matched, so callers must handle it rather than
            // assume every stored pair still exists.
            return null
        }
    }
}
