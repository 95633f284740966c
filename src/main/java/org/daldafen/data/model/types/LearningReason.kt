/*
 * Pairs each reason for learning English with its label string and icon. Values are stored by
 * name, so renaming a constant breaks reading values already saved.
 */
package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * Why the user learns English. Stored in preferences and Firestore by name.
 */
enum class LearningReason(@StringRes val description: Int, @DrawableRes val icon: Int) {
    TRAVEL(R.string.learning_reason_travel, R.drawable.w_travel),
    WORK(R.string.learning_reason_work, R.drawable.w_can),
    SCHOOL(R.string.learning_reason_school, R.drawable.w_book),
    FRIENDS(R.string.learning_reason_friends, R.drawable.w_friend),
    /**
     * Takes its icon from the ic_ drawables, while the other reasons use w_ ones.
     */
    MOVIES(R.string.learning_reason_movies, R.drawable.ic_play),
    LIKE_TO_LEARN(R.string.learning_reason_like_to_learn, R.drawable.w_smile)
}
