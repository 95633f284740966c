package org.daldafen.data.model.types

/**
 * A semester of the course: its number and its CEFR level.
 */
data class SemesterType(
    val semesterId: Int,
    val level: CEFRLevel
)
