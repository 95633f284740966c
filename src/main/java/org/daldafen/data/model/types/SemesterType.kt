package org.daldafen.data.model.types

/**
 * The semesters of the course, each with its number and its CEFR level.
 */
enum class SemesterType(
    val semesterId: Int,
    val level: CEFRLevel
) {
    SEMESTER_1(1, CEFRLevel.A1),
    SEMESTER_2(2, CEFRLevel.A1),
    SEMESTER_3(3, CEFRLevel.A2),
    SEMESTER_4(4, CEFRLevel.A2),
    SEMESTER_5(5, CEFRLevel.B1),
    SEMESTER_6(6, CEFRLevel.B1),
    SEMESTER_7(7, CEFRLevel.B2),
    SEMESTER_8(8, CEFRLevel.B2),
    SEMESTER_9(9, CEFRLevel.B2),
    SEMESTER_10(10, CEFRLevel.B2)
}
