package org.daldafen.data.model.types

/**
 * How a typed or built answer compares with the expected one.
 */
enum class AnswerValidity {
    CORRECT,
    CORRECT_WITH_BAD_SPACES,
    ALMOST_CORRECT,
    CONTAINS_CORRECT,
    INCORRECT_LANGUAGE,
    INCORRECT
}
