/*
 * Info card shown before the cards answered with the keyboard, with a fixed title and text on the
 * same layout as the fix-mistakes card. Next is enabled once the view is created, and clicking it
 * answers the card neutrally, since there is nothing to check.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonCardInfoFixMistakesBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen

/**
 * Info card shown before the cards answered with the keyboard. It has no answer, so Next is the only action.
 */
@AndroidEntryPoint(BaseLessonCardFragment::class)
class InfoCardKeyboardFragment : Hilt_InfoCardKeyboardFragment() {
    private var _binding: LessonCardInfoFixMistakesBinding? = null
    private val binding get() = _binding!!

    override val currentScreen = Screen.LESSON_INFO_CARD_KEYBOARD
    override val isNeedNextButton = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonCardInfoFixMistakesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view while
        // the fragment itself lives on.
        _binding = null
    }

    override fun onNextButtonClick() {
        neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNextBtnEnabled(true)
        binding.title.setText(R.string.lesson_keyboard_card_title)
        binding.info.text = getString(R.string.lesson_keyboard_card_info)
        // Set only after both texts are filled in, so it marks a card that is fully drawn.
        isViewCreated = true
    }

    companion object {
        fun newInstance(lessonType: LessonType) =
            newInstance(InfoCardKeyboardFragment(), lessonType)
    }
}
