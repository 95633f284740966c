/*
 * Converts dates and several enum types to and from the Long and String column values that Room
 * can store. Dates become epoch milliseconds and enums become their constant name, with null
 * passing through unchanged in both directions. Reading ActionPointsType also maps a set of other
 * stored names onto its constants.
 */
package org.daldafen.data.local.db

import androidx.room.TypeConverter
import java.util.Date
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.SentenceType
import org.daldafen.ui.lesson.general.LessonCardType

/**
 * The class keeps no state, so each conversion depends only on its argument.
 */
class Converters {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time
    
    /**
     * The value is taken as milliseconds since the epoch, so 0L reads back as the epoch instant.
     */
    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
    
    @TypeConverter
    fun fromSentenceType(type: SentenceType?): String? = type?.name
    
    /**
     * valueOf throws IllegalArgumentException when the stored text matches no constant name
     * exactly, and the other enum readers below behave the same way.
     */
    @TypeConverter
    fun toSentenceType(value: String?): SentenceType? = value?.let { SentenceType.valueOf(it) }
    
    @TypeConverter
    fun fromLessonCardType(type: LessonCardType?): String? = type?.name
    
    @TypeConverter
    fun toLessonCardType(value: String?): LessonCardType? = value?.let { LessonCardType.valueOf(it) }
    
    @TypeConverter
    fun fromLessonStatus(status: LessonStatus?): String? = status?.name
    
    @TypeConverter
    fun toLessonStatus(value: String?): LessonStatus? = value?.let { LessonStatus.valueOf(it) }
    
    @TypeConverter
    fun fromActivityType(type: ActivityType?): String? = type?.name
    
    @TypeConverter
    fun toActivityType(value: String?): ActivityType? = value?.let { ActivityType.valueOf(it) }
    
    @TypeConverter
    fun fromActionPointsType(type: ActionPointsType?): String? = type?.name
    
    /**
     * Names ending in _REPEAT or _FIRST collapse into one constant, so "GRAMMAR_FIRST" reads as
     * GRAMMAR_TEST and is stored as "GRAMMAR_TEST" if saved again. Null reaches the else branch
     * and returns null.
     */
    @TypeConverter
    fun toActionPointsType(value: String?): ActionPointsType? = when (value) {
        "GAME_SPEED_EASY_REPEAT", "GAME_SPEED_EASY_FIRST" -> ActionPointsType.GAME_SPEED_EASY
        "GAME_SPEED_HARD_REPEAT", "GAME_SPEED_HARD_FIRST" -> ActionPointsType.GAME_SPEED_HARD
        "GAME_MEMORY_EASY_REPEAT", "GAME_MEMORY_EASY_FIRST" -> ActionPointsType.GAME_MEMORY_EASY
        "GAME_MEMORY_HARD_REPEAT", "GAME_MEMORY_HARD_FIRST" -> ActionPointsType.GAME_MEMORY_HARD
        "GAME_SPELLING_EASY_REPEAT", "GAME_SPELLING_EASY_FIRST" -> ActionPointsType.GAME_SPELLING_EASY
        "GAME_SPELLING_HARD_REPEAT", "GAME_SPELLING_HARD_FIRST" -> ActionPointsType.GAME_SPELLING_HARD
        "GRAMMAR_REPEAT", "GRAMMAR_FIRST" -> ActionPointsType.GRAMMAR_TEST
        "LESSON_WORDS_REPEAT", "LESSON_WORDS_FIRST" -> ActionPointsType.LESSON_WORDS
        "LESSON_SENTENCES_REPEAT", "LESSON_SENTENCES_FIRST" -> ActionPointsType.LESSON_SENTENCES
        "TEST" -> ActionPointsType.SEMESTER_TEST
        "FLASHCARD" -> ActionPointsType.GAME_FLASHCARD
        else -> {
            // Try to parse directly as valid enum value
            value?.let { ActionPointsType.valueOf(it) }
        }
    }
}
