/*
 * Shows the mid-lesson card. It takes the halfLessonType from the view model's card manager and
 * fills an image, a type label, an optional header, an HTML body and an HTML footer. The card is
 * cleared with the next button, which gives a neutral answer rather than a right or wrong one. All
 * binding happens in onViewCreated after the base setup, and isViewCreated is set only once the
 * views are filled.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.HalfLessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.HalfLessonInfo
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class HalfLessonCardFragment : Hilt_HalfLessonCardFragment() {
    /**
     * Set in onViewCreated; it is read nowhere else in this class.
     */
    private lateinit var halfLessonInfo: HalfLessonInfo
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lesson_words_card_half_lesson, container, false)
    override val currentScreen = Screen.LESSON_WORDS_HALF_LESSON
    override val isNeedNextButton: Boolean = true

    companion object {
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(HalfLessonCardFragment(), lessonType)
    }

    override fun onNextButtonClick() {
        // No answer is checked; the next button only moves the lesson on as a neutral result.
        neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the card manager has no half-lesson info, so this card must only be shown once
        // that info is set.
        halfLessonInfo = viewModel.cardManager.halfLessonType!!

        val imageView = requireView().findViewById<ImageView>(R.id.image)
        // A resource id of 0 means the info gives no image, so the lesson's own icon is used
        // instead.
        val imageResId: Int =
            if (halfLessonInfo.imageRes == 0) viewModel.lessonIconRes else halfLessonInfo.imageRes

        imageView.setImageResource(imageResId)

        // The when has no else branch, so it covers all four HalfLessonCardType values; a new
        // value will not compile until it is handled here and in the footer choice below.
        val titleId: Int = when (halfLessonInfo.type) {
            HalfLessonCardType.INFO -> R.string.half_lesson
            HalfLessonCardType.GRAMMAR_TIP -> R.string.grammar
            HalfLessonCardType.INTERESTING_FACT -> R.string.interesting_fact
            HalfLessonCardType.QUOTATION -> R.string.quotation
        }

        requireView().findViewById<TextView>(R.id.type).setText(titleId)

        val title = requireView().findViewById<TextView>(R.id.title)
        // A header id of 0 hides the title view; otherwise it stays at the layout's default
        // visibility.
        if (halfLessonInfo.headerRes == 0) {
            title.visibility = TextView.GONE
        } else {
            title.text = resources.getText(halfLessonInfo.headerRes)
        }

        val textRes = halfLessonInfo.textRes
        // Converted to a plain String so that any HTML tags in the resource are parsed by
        // Html.fromHtml below rather than kept as styled text.
        val text = resources.getText(textRes).toString()

        // Only INTERESTING_FACT gets its own footer; the other three types share the info footer.
        val footerId: Int = when (halfLessonInfo.type) {
            HalfLessonCardType.INFO,
            HalfLessonCardType.GRAMMAR_TIP,
            HalfLessonCardType.QUOTATION -> R.string.half_lesson_info_footer
            HalfLessonCardType.INTERESTING_FACT -> R.string.half_lesson_facts_footer
        }

        val footer = resources.getText(footerId).toString()

        // On API 24 and above, the two-argument Html.fromHtml is used with compact mode; older
        // versions only have the one-argument form.
        requireView().findViewById<TextView>(R.id.description).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                text,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            else Html.fromHtml(text)

        requireView().findViewById<TextView>(R.id.footer).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                footer,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            else Html.fromHtml(footer)

        // Set last, after every view is bound.
        isViewCreated = true
    }
}
