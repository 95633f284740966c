/*
 * Shows the opening card of a lesson, which has no Next button. It inflates the welcome layout
 * directly, then fills the title from the lesson type and the name and icon from the shared
 * viewModel. Once those views are filled, it sets isViewCreated.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.draritro.english_words.R

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WelcomeCardFragment : Hilt_WelcomeCardFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lesson_card_welcome, container, false)

    override val currentScreen: Screen = Screen.LESSON_WELCOME
    override val isNeedNextButton: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This when has no else branch, so it must cover every LessonType; adding a lesson type
        // means adding a title string here, or the code will not compile.
        view.findViewById<TextView>(R.id.title)?.setText(
            when (viewModel.lessonType) {
                LessonType.WORDS -> R.string.vocabulary
                LessonType.SENTENCES -> R.string.build_sentences
                LessonType.LISTENING -> R.string.title_listening
                LessonType.WRITING -> R.string.title_writing
                LessonType.SEMESTER_TEST -> R.string.test_card_title
                LessonType.GAME_SPELLING -> R.string.spelling_game
                LessonType.DIFFICULT_WORDS -> R.string.title_difficult_words
                LessonType.WRONG_ANSWERS -> R.string.title_wrong_answers
            }
        )
        view.findViewById<TextView>(R.id.lesson_name)?.text = viewModel.lessonName
        view.findViewById<ImageView>(R.id.lesson_icon)?.setImageResource(viewModel.lessonIconRes)
        // The flag is raised only after the title, name and icon are set, so it never marks a
        // half-filled card as ready.
        isViewCreated = true
    }

    companion object {
        private const val TAG = "WelcomeCardFragment"

        /**
         * Wraps a fresh fragment through the base class factory, which receives the lesson type.
         */
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return BaseLessonCardFragment.newInstance(WelcomeCardFragment(), lessonType)
        }
    }
}
