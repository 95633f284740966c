/*
 * Holds the state and navigation for a multi-step set-goal flow that its fragments share through
 * the activity. The steps call welcomeOnNextClick, chooseReasonOnNextClick and
 * chooseGoalOnNextClick in that order. Each call either posts the next fragment on onShowNewScreen
 * or posts a toast message. The reason list starts from reasons saved in preferences. The goal
 * step writes the reasons, own reason and goal back to preferences and then starts a cloud update.
 */
package org.daldafen.ui.setGoal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.LearningReason
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.setGoal.reason.SetGoalChooseReasonFragment
import org.daldafen.ui.setGoal.reason.SetGoalReason
import org.daldafen.utils.Event
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.getUserLearningReasons

@HiltViewModel
class SetGoalViewModel @Inject constructor(application: Application, private val firestoreHelper: FirestoreHelper, private val preferences: MainPreferences) :
        AndroidViewModel(application) {
    /**
     * Set by chooseReasonOnNextClick and read later by chooseGoalOnNextClick, so the goal step
     * saves whatever own reason was last entered. An empty string means none.
     */
    private var ownReason = ""
    private var ownGoal = ""
    private val _reasons = MutableLiveData<List<SetGoalReason>>()
    private val _userFinalReason = MutableLiveData<String>()
    private val _userFinalGoal = MutableLiveData<String>()
    /**
     * These are public mutable LiveData that views observe for finishing, navigation and toasts.
     * They are written with setValue, so the methods that set them must run on the main thread.
     */
    val endActivity: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val onShowNewScreen: MutableLiveData<Event<BaseFragment>> =
            MutableLiveData()
    val showToast: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Builds a fixed list of six reasons in this order, each pre-selected if it was saved in
     * preferences. The list is set synchronously, so _reasons is non-null once construction ends,
     * which the !! reads below rely on.
     */
    init {
        val learningReasons: List<LearningReason> = preferences.getUserLearningReasons()
        _reasons.setValue(
                mutableListOf(
                        SetGoalReason(
                                LearningReason.TRAVEL,
                                learningReasons.contains(LearningReason.TRAVEL)
                        ),
                        SetGoalReason(
                                LearningReason.WORK,
                                learningReasons.contains(LearningReason.WORK)
                        ),
                        SetGoalReason(
                                LearningReason.SCHOOL,
                                learningReasons.contains(LearningReason.SCHOOL)
                        ),
                        SetGoalReason(
                                LearningReason.FRIENDS,
                                learningReasons.contains(LearningReason.FRIENDS)
                        ),
                        SetGoalReason(
                                LearningReason.MOVIES,
                                learningReasons.contains(LearningReason.MOVIES)
                        ),
                        SetGoalReason(
                                LearningReason.LIKE_TO_LEARN,
                                learningReasons.contains(LearningReason.LIKE_TO_LEARN)
                        )
                )
        )
    }

    val reasons: LiveData<List<SetGoalReason>>
        get() = _reasons

    val userFinalGoal: LiveData<String>
        get() = _userFinalGoal

    val userFinalReason: LiveData<String>
        get() = _userFinalReason

    /**
     * True if at least one listed reason is selected or the typed own reason is non-empty. For
     * example, with nothing ticked and own reason "x", it still returns true.
     */
    private fun isAnyReasonSelected(): Boolean {
        for (reason: SetGoalReason in _reasons.getValue()!!) if (reason.isSelected) return true
        return ownReason.length > 0
    }

    fun chooseGoalOnNextClick(ownGoal: String) {
        this.ownGoal = ownGoal
        // An empty goal stops here with a toast and nothing is saved, though ownGoal is still
        // remembered above. Whitespace-only text counts as non-empty and passes.
        if (ownGoal.length > 0) {
            // Collects the selected reasons in list order. Using += on a read-only List builds a
            // new list for each addition.
            var chosenReasons: List<LearningReason> = emptyList<LearningReason>()
            for (reason: SetGoalReason in _reasons.getValue()!!) {
                if (reason.isSelected) {
                    chosenReasons += reason.learningReason
                }
            }
            // Saved locally first. The cloud update takes no arguments and runs in viewModelScope,
            // so it is cancelled if this view model is cleared.
            preferences.setUserLearningReasons(chosenReasons)
            preferences.setUserOwnLearningReason(ownReason)
            preferences.setUserGoal(ownGoal)
            viewModelScope.launch { firestoreHelper.updateUserMainInfoInCloud() }
            // Posts the result screen, then fills the goal and reason values that
            // SetGoalResultFragment's layout is bound to.
            onShowNewScreen.setValue(Event<BaseFragment>(SetGoalResultFragment.newInstance()))
            _userFinalGoal.setValue(ownGoal)
            // Turns the own reason plus the chosen reasons into a single display string, using the
            // application context.
            _userFinalReason.setValue(
                    getUserLearningReasons(
                            ownReason,
                            chosenReasons,
                            getApplication()
                    )
            )
        } else showToast.setValue(
                Event<String>(getTextFromViewModel(getApplication(), R.string.enter_your_goal))
        )
    }

    /**
     * Stores the own reason even when validation fails, so a retry or the later goal step sees the
     * latest text.
     */
    fun chooseReasonOnNextClick(ownReason: String) {
        this.ownReason = ownReason
        // Advances to the goal screen only if isAnyReasonSelected passes; otherwise it shows a
        // prompt asking why the user is learning.
        if (isAnyReasonSelected()) onShowNewScreen.setValue(Event<BaseFragment>(SetGoalChooseGoalFragment.newInstance())) else showToast.setValue(
                Event<String>(
                        getTextFromViewModel(
                                getApplication(),
                                R.string.choose_why_are_you_learning
                        )
                )
        )
    }

    /**
     * Triggered by the finish button on SetGoalResultFragment.
     */
    fun endActivity() {
        endActivity.setValue(Event<Boolean>(true))
    }

    /**
     * Entry step of the flow: always moves on to the reason screen without any validation.
     */
    fun welcomeOnNextClick() {
        onShowNewScreen.setValue(Event<BaseFragment>(SetGoalChooseReasonFragment.newInstance()))
    }

    companion object {
        private const val TAG: String = "SetGoalViewModel"
    }
}
