/*
 * Shows an informational card with the lesson's icon and a next button. Pressing next gives a
 * neutral answer, so nothing is scored. As in the other card fragments, the image is bound after
 * the base onViewCreated, and isViewCreated is set last.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class HarderCardFragment : Hilt_HarderCardFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lesson_card_harder, container, false)
    override val currentScreen = Screen.LESSON_HARDER_CARD
    override val isNeedNextButton: Boolean = true

    companion object {

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(HarderCardFragment(), lessonType)
    }

    override fun onNextButtonClick() {
        // Gives a neutral answer, so the lesson moves on without scoring this card.
        neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Always uses the lesson icon; this card has no image of its own.
        requireView().findViewById<ImageView>(R.id.image).setImageResource(viewModel.lessonIconRes)

        isViewCreated = true
    }
}
