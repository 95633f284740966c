package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import com.draritro.english_words.R

/**
 * Pictures for the profile and the course-map semesters. Stored in preferences and Firestore by
 * name.
 */
enum class Avatar(@DrawableRes val res: Int) {
    PLACEHOLDER(R.drawable.icc_profile_picture_placeholder),
    GUARD(R.drawable.face_cowboy),
    QUEEN(R.drawable.face_beckham),
    BATMAN(R.drawable.icc_face_batman),
    CATWOMAN(R.drawable.icc_face_koala);

    companion object {
        /**
         * Null for a name that is no constant, such as one stored by another version.
         */
        fun getAvatarByName(name: String?): Avatar? = entries.firstOrNull { it.name == name }
    }
}
