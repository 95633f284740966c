package org.daldafen.ui.lesson.general

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.model.room.Word
import org.daldafen.utils.ad.ActionAfterAd

/*
 * The actions and jobs LessonViewModel hands to its dialogs and coroutines, each built from the
 * helpers of this package.
 */

/** Main action of the leave-lesson dialog: the user stays in the lesson. */
internal val LessonViewModel.onBackClickMainAction: () -> Unit
    get() = emptyBackClickAction

/** After the rewarded ad offered on back from the pro screen, the card is already shown again. */
internal val LessonViewModel.onBackClickAfterAdAction: () -> Unit
    get() = emptyBackClickFinishAction

/** Closing the no-more-hearts dialog opened by repeat leaves the result screen as it is. */
internal val LessonViewModel.onRepeatClickCloseAction: () -> Unit
    get() = emptyRepeatClickAction

/** Main action of the lost-first-heart dialog, which only informs. */
internal val LessonViewModel.cardFailureCenterDialogAction: (String?, String?) -> Unit
    get() = cardFailureCallback

internal val LessonViewModel.centerDialogSecondaryAction: () -> Unit
    get() = CenterDialogFragmentCallback

internal fun LessonViewModel.centerDialogMainAction(
    mainAction: (String, String) -> Unit
): (String, String) -> Unit = CenterDialogCallback { first, second ->
    mainAction(first.orEmpty(), second.orEmpty())
}

/** Reward of the no-more-hearts ad: the hearts are added, then afterAdAction runs. */
internal fun noMoreHeartsWatchAdAction(
    model: LessonViewModel,
    afterAdAction: () -> Unit
): () -> Unit = WatchAdRewardAction(model, afterAdAction)

/** Runs on the view model's scope after the hearts ad watched from repeat: the lesson repeats. */
internal fun LessonViewModel.onRepeatClickJob(
    view: LessonActivityListener,
    dailyProgressRepository: DailyProgressRepository,
    coroutineScope: CoroutineScope
) {
    runAfterAd(ActionAfterAd.REPEAT)
}

internal suspend fun finishLessonJob(isPass: Boolean, model: LessonViewModel, startActivityTime: Long) {
    model.finishLessonTasks(isPass, startActivityTime)
}

internal fun CoroutineScope.saveResultInCloudJob(
    isPass: Boolean,
    model: LessonViewModel,
    startActivityTime: Long
) = model.launchSaveResultInCloud(this, isPass, startActivityTime)

internal suspend fun setupFavoriteIconJob(favoriteIcon: View, model: LessonViewModel, word: Word) {
    model.syncFavoriteWord(favoriteIcon, word)
}

/** Resets the lesson and loads its cards. */
internal suspend fun LessonViewModel.startNewLessonJob() {
    startNewLesson(this)
}

/** Keeps the loading card on screen for a moment while the cards of cardManager load. */
internal suspend fun LessonViewModel.delayBeforeLessonJob(cardManager: LessonCardManager) {
    delayBeforeLesson()
}
