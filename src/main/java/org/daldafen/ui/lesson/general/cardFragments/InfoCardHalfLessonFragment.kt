/*
 * Shows an informational card in the middle of a lesson (general info, grammar tip, interesting
 * fact or quotation), built from the HalfLessonInfo held by the card manager. onViewCreated fills
 * the image, header, title, HTML description and footer from that info and enables the Next
 * button. The Next click reports a neutral answer so the lesson advances, and the binding is
 * released in onDestroyView.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonCardInfoHalfLessonBinding

import org.daldafen.data.model.types.HalfLessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.HalfLessonInfo
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getColorHex

@AndroidEntryPoint(BaseLessonCardFragment::class)
class InfoCardHalfLessonFragment : Hilt_InfoCardHalfLessonFragment() {
    private var _binding: LessonCardInfoHalfLessonBinding? = null
    private val binding get() = _binding!!
    override val currentScreen = Screen.LESSON_INFO_CARD_HALF_LESSON

    private lateinit var halfLessonInfo: HalfLessonInfo
    /**
     * Unlike the answer cards, this card advances only through Next.
     */
    override val isNeedNextButton = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonCardInfoHalfLessonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access to binding throws until onCreateView inflates a new one.
        _binding = null
    }

    override fun onNextButtonClick() {
        // An info card has no right or wrong outcome, so it reports neutral.
        neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card manager must hold the half-lesson info before this card is shown; the assertion
        // throws otherwise.
        halfLessonInfo = viewModel.cardManager.halfLessonType!!
        // Fallback order: the card's image if its id is positive, then the lesson icon, then the
        // semester avatar. Example: imageRes 0 and lessonIconRes 0 show the avatar.
        binding.image.setImageResource(
            if (halfLessonInfo.imageRes > 0) halfLessonInfo.imageRes
            else {
                if (viewModel.lessonIconRes > 0) viewModel.lessonIconRes
                else preferences.getCurrentSemesterAvatar().res
            }
        )

        // The header names the kind of card; the info's own header, if any, is the title.
        binding.header.setText(
            when (halfLessonInfo.type) {
                // The when is used as a value, so each new HalfLessonCardType needs a branch here
                // to compile.
                HalfLessonCardType.INFO -> R.string.half_lesson
                HalfLessonCardType.GRAMMAR_TIP -> R.string.grammar
                HalfLessonCardType.INTERESTING_FACT -> R.string.interesting_fact
                HalfLessonCardType.QUOTATION -> R.string.quotation
            }
        )

        viewModel.setNextBtnEnabled(true)

        // A headerRes of 0 means the card has no title.
        if (halfLessonInfo.headerRes == 0) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.setText(halfLessonInfo.headerRes)
        }

        // The text resource uses a fixed highlight color that is swapped for the theme's primary color
        val primaryColorHex = getColorHex(requireContext(), R.color.colorPrimary)
        // toString drops any styling from the resource, so all formatting must come from the HTML
        // markup. The replace matches only that exact uppercase spelling of the color.
        binding.description.text = Html.fromHtml(
            resources.getText(halfLessonInfo.textRes)
                .toString()
                .replace("#6154A3", primaryColorHex), Html.FROM_HTML_MODE_COMPACT
        )

        // Only interesting facts get the "more" footer; the other three types share the attention
        // footer.
        binding.footerTitle.setText(
            if (halfLessonInfo.type == HalfLessonCardType.INTERESTING_FACT) R.string.more
            else R.string.attention
        )

        binding.footer.setText(
            if (halfLessonInfo.type == HalfLessonCardType.INTERESTING_FACT) R.string.half_lesson_facts_footer
            else R.string.half_lesson_info_footer
        )

        isViewCreated = true
    }

    companion object {
        fun newInstance(lessonType: LessonType) =
            newInstance(InfoCardHalfLessonFragment(), lessonType)
    }
}
