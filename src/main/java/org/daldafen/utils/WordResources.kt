package org.daldafen.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import org.daldafen.data.model.types.CardSelection
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * The photo of the signed-in user's account, or null when nobody is signed in or the account has
 * none.
 */
val profilePictureUrl: String?
    get() = getProfilePictureUrl()

/**
 * Downloads the word's icon ("w_<word>.svg") into filesDir unless the app already has it as a
 * drawable or a downloaded file.
 */
suspend fun downloadWordIcon(context: Context, word: String, analyticUtils: AnalyticUtils) {
    if (isWordIconExistsInApp(context, word)) return
    getIconFromFirebaseStorage(context, analyticUtils, getWordIconName(word) + ".svg")
}

/**
 * The drawable of the word's icon in the app, or 0 when there is none (or no context).
 */
fun getWordImageRes(context: Context?, word: String?): Int {
    if (context == null || word.isNullOrEmpty()) return 0
    return context.resources.getIdentifier(getWordIconName(word), "drawable", context.packageName)
}

@JvmName("getWordImageResOf")
fun Context?.getWordImageRes(word: String?): Int = getWordImageRes(this, word)

/**
 * Colors an answer view's background as a correct (green) or a wrong (red) answer.
 */
fun animateAnswerColor(context: Context, view: View, isCorrect: Boolean): ValueAnimator? =
    animateCardColor(context, view, if (isCorrect) CardSelection.CORRECT_ANSWER else CardSelection.WRONG_ANSWER)

@JvmName("animateAnswerColorOf")
fun Context.animateAnswerColor(view: View, isCorrect: Boolean): ValueAnimator? = animateAnswerColor(this, view, isCorrect)
