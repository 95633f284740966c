package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * Why the user learns English. Stored in preferences and Firestore by name.
 */
enum class LearningReason(@StringRes val description: Int, @DrawableRes val icon: Int) {
    TRAVEL(R.string.learn_new_words, R.drawable.w_travel),
    WORK(R.string.english_on_100, R.drawable.w_can),
    SCHOOL(R.string.lessons, R.drawable.w_book),
    FRIENDS(R.string.add_friends, R.drawable.w_friend),
    MOVIES(R.string.title_listening, R.drawable.ic_play),
    LIKE_TO_LEARN(R.string.learn_with_daldafen, R.drawable.w_smile)
}
