/*
 * Supplies the argument-free navigation action from the repetitions screen to the
 * repeat-wrong-answers screen through a companion factory.
 */
package org.daldafen.ui.main.repetitions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draritro.english_words.R

class RepetitionsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationRepetitionsToNavigationRepeatWrongAnswers(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_repetitions_to_navigation_repeat_wrong_answers)
    }
}
