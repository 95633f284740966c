/*
 * Shows a lesson's opening or loading card. The view binding lives only between onCreateView and
 * onDestroyView. onViewCreated fills the title, lesson name, optional level label and warning from
 * the shared lesson view model. It then starts the loading animation and shows or hides a progress
 * indicator from one-shot loading events. The fragment reports no next button, and a next click
 * records a neutral answer.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonCardInfoLoadingBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class InfoCardLoadingFragment : Hilt_InfoCardLoadingFragment() {

    private var _binding: LessonCardInfoLoadingBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override val currentScreen = Screen.LESSON_INFO_CARD_LOADING
    override val isNeedNextButton = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonCardInfoLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree alive while the
        // fragment itself lives on.
        _binding = null
    }

    override fun onNextButtonClick() {
        viewModel.neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets crash reports from this card show which lesson type was active.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "$TAG -> onViewCreated",
            "viewModel.lessonType = ${viewModel.lessonType}"
        )

        viewModel.showLoading.observe(viewLifecycleOwner) {
            // A null event or already-consumed content exits early and leaves the indicator
            // unchanged, so a re-delivered event is not applied twice.
            val isLoading = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            binding.loading.isVisible = isLoading
        }

        binding.title.setText(
            when (viewModel.lessonType) {
                LessonType.WORDS -> R.string.vocabulary
                LessonType.SENTENCES -> R.string.build_sentences
                LessonType.LISTENING -> R.string.title_listening
                LessonType.WRITING -> R.string.title_writing
                LessonType.SEMESTER_TEST -> R.string.test_card_title
                LessonType.GAME_SPELLING -> R.string.spelling
                LessonType.DIFFICULT_WORDS -> R.string.title_difficult_words
                LessonType.WRONG_ANSWERS -> R.string.title_wrong_answers
            }
        )

        binding.lessonName.text = viewModel.lessonName

        // Only spelling games show the level label; other types keep the label's layout
        // visibility.
        if (viewModel.lessonType == LessonType.GAME_SPELLING) {
            binding.label.setText(viewModel.gameLevel.longNameRes)
            binding.label.isVisible = true
        }

        // A resource id of 0 means no warning. The warning appears only in the first round.
        if (viewModel.welcomeScreenWarningMessageRes != 0 && viewModel.isFirstRound) {
            binding.warning.setText(viewModel.welcomeScreenWarningMessageRes)
            binding.warningContainer.isVisible = true
        }

        binding.animation.setAnimation(viewModel.loadingScreenAnimationRes)
        binding.animation.playAnimation()

        viewModel.setNextBtnEnabled(true)

        // Set last, after every view is filled in.
        isViewCreated = true
    }

    companion object {

        private const val TAG = "InfoCardLoadingFragment"

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(InfoCardLoadingFragment(), lessonType)
    }
}
