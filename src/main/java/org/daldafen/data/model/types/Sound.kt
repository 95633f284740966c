package org.daldafen.data.model.types

/**
 * Short feedback sounds of lessons, tests and games.
 */
enum class Sound {
    CORRECT_ANSWER,
    WRONG_ANSWER,
    WRONG_ANSWER_FULL,
    FINISH_SUCCESS,
    FINISH_FAIL
}
