/*
 * Grants extra hearts, loads another rewarded ad, clears the pop-up flag, re-enables the next
 * button and answers, and then calls onFinished.
 */
package org.daldafen.ui.lesson.general

import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_EXTRA_HEARTS_FOR_WATCHING_AD

internal class WatchAdRewardAction(
    private val model: LessonViewModel,
    private val onFinished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        with(model.preferences) {
            // Adds the remotely configured bonus, so 3 hearts with a bonus of 2 gives 5.
            currentNumberOfHearts += getRemoteValue(HOW_MANY_EXTRA_HEARTS_FOR_WATCHING_AD).toInt()
            // Caps the total at the maximum, so with a maximum of 5, 4 hearts plus 2 becomes 5
            // rather than 6.
            if (currentNumberOfHearts > maxNumberOfHearts) {
                currentNumberOfHearts = maxNumberOfHearts
            }
        }
        model.adUtils.loadRewardedAd(RewardedAdType.NO_MORE_HEARTS)
        model.isPopUpEnable = false
        model.isNextButtonEnable = true
        model.view.stopSound()
        model.view.refreshHeartsNumber()
        model.setAnswersClickable.value = Event(true)
        // Runs last, after every state and view update above.
        onFinished()
    }
}
