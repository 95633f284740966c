package org.daldafen.data.model.types

/**
 * The sound played after a correct answer. Remote config names it; EMPTY plays nothing.
 */
enum class SoundCorrectAnswer {
    EMPTY,
    SOUND_2;

    companion object {
        /**
         * An unknown or empty name gives EMPTY.
         */
        fun getSoundCorrectAnswerByName(name: String?): SoundCorrectAnswer =
            entries.firstOrNull { it.name == name } ?: EMPTY
    }
}
