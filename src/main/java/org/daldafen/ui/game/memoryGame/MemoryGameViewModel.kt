/*
 * Records the outcome of a finished memory game. goToResult saves daily progress to the local
 * database, then tells the UI to show the result screen, then writes progress and lesson or
 * repeat-test data to the cloud. The two cloud writes run side by side, and the save completes
 * only when both have finished.
 */
package org.daldafen.ui.game.memoryGame

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.ui.game.GameType
import org.daldafen.utils.Event
import org.daldafen.utils.LessonsOrder
import org.daldafen.utils.updateDailyProgressCloud
import org.daldafen.utils.updateDailyProgressDB
import org.daldafen.utils.ad.AdUtils

@HiltViewModel
class MemoryGameViewModel @Inject constructor(
    application: Application,
    val adUtils: AdUtils,
    private val preferences: MainPreferences,
    private val dailyProgressRepository: DailyProgressRepository,
    private val firestoreHelper: FirestoreHelper,
    val lessonsOrder: LessonsOrder
) : AndroidViewModel(application) {

    /**
     * Set once per goToResult call, after the local save and before any cloud write.
     */
    val showResultScreen = MutableLiveData<Event<Unit>>()

    private suspend fun saveResultInCloud(
        startActivityTime: Long,
        gameType: GameType,
        lessonsCode: List<String>
    ) {
        // coroutineScope suspends until both launched writes finish; if one throws, the other is
        // cancelled and the exception is rethrown.
        coroutineScope {
            launch {
                updateDailyProgressCloud(startActivityTime, firestoreHelper)
            }
            launch {
                if (gameType == GameType.LESSON) {
                    // Only the first code is used, so lessonsCode must hold at least one entry for
                    // a lesson game, or this throws IndexOutOfBoundsException.
                    firestoreHelper.updateLesson(lessonsCode[0])
                } else {
                    firestoreHelper.updateDataInCloud(FirestoreUserData.REPEAT_TEST)
                }
            }
        }
    }

    private suspend fun saveResultLocally(
        isPass: Boolean,
        startActivityTime: Long,
        actionPointsType: ActionPointsType
    ) {
        updateDailyProgressDB(
            isPass,
            startActivityTime,
            actionPointsType,
            dailyProgressRepository,
            preferences
        )
    }

    fun goToResult(
        isPass: Boolean,
        startActivityTime: Long,
        actionPointsType: ActionPointsType,
        gameType: GameType,
        lessonsCodes: List<String>
    ) {
        // The local save finishes before the result screen is signalled, and the screen does not
        // wait for the cloud writes that follow.
        viewModelScope.launch {
            saveResultLocally(isPass, startActivityTime, actionPointsType)
            showResultScreen.value = Event(Unit)
            saveResultInCloud(startActivityTime, gameType, lessonsCodes)
        }
    }
}
