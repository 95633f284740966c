/*
 * Asks the user whether they found a bug and, if they say yes, collects a comment and passes it to
 * a BugReportDialogListener. The answer comparison is shown only when optional lesson result data
 * describes an incorrect, non-blank answer on an allowed card type. In every other case the dialog
 * shows an avatar and a greeting title instead. Both layouts start with yes/no buttons and a
 * hidden comment box. The first yes press, recorded in isUserSaidThatFindBug, reveals the comment
 * and relabels the buttons. Later presses send a non-empty comment and dismiss. The binding is
 * valid from onCreateView until onDestroyView.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterBugReportBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_FROM_KEYBOARD_PL
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_FROM_WORDS_EN
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_FROM_WORDS_PL
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_KEYBOARD_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_LETTERS_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_LETTERS_SOUND_EN
import org.daldafen.ui.lesson.resultPopUp.ResultPopUpData
import org.daldafen.utils.analytics.AnalyticUtils
import androidx.fragment.app.DialogFragment

/**
 * resultPopUpData defaults to null, and a null value always leads to the avatar layout.
 */
@AndroidEntryPoint(DialogFragment::class)
class BugReportCenterDialog(
    private val dialogListener: BugReportDialogListener,
    private val resultPopUpData: ResultPopUpData? = null
) : Hilt_BugReportCenterDialog() {

    companion object {
        private const val TAG = "BugReportDialog"
    }

    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * Starts false and becomes true on the first send press; it is never reset, so every later
     * send press tries to submit.
     */
    private var isUserSaidThatFindBug = false

    private var _binding: DialogCenterBugReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws from
     * the !! assertion.
     */
    private val binding get() = _binding!!

    /**
     * Keeps the selected flag in step with the text in both directions: it is set while the
     * comment is empty and cleared once the comment holds any character.
     */
    private val commentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.comment.isSelected = s.toString().isEmpty()
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before inflation because requestFeature must come before the dialog's content is
        // set; the transparent drawable replaces the default window background.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        _binding = DialogCenterBugReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the fragment's view is gone; any binding access after this point
        // throws.
        _binding = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_dialog_bug_report")
        binding.helper.setImageResource(R.drawable.icc_face_batman)

        Log.e(TAG, "onViewCreated: $resultPopUpData")

        binding.comment.addTextChangedListener(commentWatcher)
        // Only these nine card types can show the comparison; any other type falls through to the
        // avatar layout, even when the answer was incorrect.
        val allowedCardTypes = listOf(
            WORDS_FROM_LETTERS_PL,
            WORDS_FROM_LETTERS_SOUND_EN,
            WORDS_FROM_KEYBOARD_PL,
            WORDS_FROM_KEYBOARD_SOUND_EN,
            SENTENCES_FROM_WORDS_PL,
            SENTENCES_FROM_WORDS_EN,
            SENTENCES_FROM_WORDS_SOUND_EN,
            SENTENCES_FROM_KEYBOARD_PL,
            SENTENCES_FROM_KEYBOARD_SOUND_EN
        )

        val cardType = resultPopUpData?.lessonCardType
        val yourAnswer = resultPopUpData?.userAnswer
        val correctAnswer = resultPopUpData?.correctAnswerEn
        // All four tests must pass. A null resultPopUpData makes answerValidity null and fails the
        // first test, and a blank user answer fails the last, so an empty comparison row is never
        // shown.
        if (
            resultPopUpData?.answerValidity == AnswerValidity.INCORRECT
            && cardType != null
            && cardType in allowedCardTypes
            && !yourAnswer.isNullOrBlank()
        ) {
            binding.title1.isVisible = true
            binding.icon.isVisible = false
            binding.yourAnswerTitle.isVisible = true
            binding.yourAnswer.isVisible = true
            binding.correctAnswerTitle.isVisible = true
            binding.correctAnswer.isVisible = true
            binding.title.setText(R.string.report_bug_title_2)

            // Single-word answers are shown in upper case
            val isSingleWord = correctAnswer?.trim()?.split(" ")?.size?.let { it <= 1 } ?: false
            // Example: a correct answer of " apple " trims to one token, so both texts are
            // upper-cased, while "an apple" splits into two tokens and both keep their case. A
            // null correctAnswer gives false, and repeated spaces create empty tokens that still
            // count.
            binding.yourAnswer.text =
                if (isSingleWord)
                    yourAnswer.uppercase()
                else
                    yourAnswer
            binding.correctAnswer.text =
                if (isSingleWord)
                    // correctAnswer may be null here, in which case the view is given null text
                    // and shows nothing.
                    correctAnswer?.uppercase()
                else
                    correctAnswer
        } else {
            // In the avatar layout the comparison rows are hidden. The title uses the stored
            // userName first, then the signed-in Firebase display name, and uses the plain report
            // text only when both are null.
            binding.title1.isVisible = false
            binding.yourAnswerTitle.isVisible = false
            binding.yourAnswer.isVisible = false
            binding.correctAnswerTitle.isVisible = false
            binding.correctAnswer.isVisible = false
            binding.icon.isVisible = true
            binding.icon.setImageResource(preferences.getCurrentSemesterAvatar().res)
            // Without a name the title is the plain "Report bug", not ", report a bug".
            binding.title.text = (preferences.userName ?: Firebase.auth.currentUser?.displayName)
                ?.let { getString(R.string.report_bug_title, it) } ?: getString(R.string.report_bug)
        }

        // Both layouts start at the yes/no question with the comment hidden; the watcher is
        // already attached, so the text is tracked as soon as the box appears.
        binding.comment.isVisible = false
        binding.send.setText(R.string.yes)
        binding.close.setText(R.string.no)

        binding.send.setOnClickListener {
            // The first press only moves to the reporting step and relabels the same two buttons
            // as report and close; no listener call happens yet.
            when (isUserSaidThatFindBug) {
                false -> {
                    isUserSaidThatFindBug = true
                    binding.comment.isVisible = true
                    binding.send.setText(R.string.report_bug)
                    binding.close.setText(R.string.close)
                }
                true -> {
                    // Whitespace-only text counts as non-empty and is sent; an empty comment is
                    // flagged and the dialog stays open.
                    if (binding.comment.text.toString().isNotEmpty()) {
                        val comment = binding.comment.text.toString()
                        // The listener is called before dismiss, while the dialog's views still
                        // exist.
                        dialogListener.reportBug(comment)
                        dismiss()
                    } else {
                        binding.comment.isSelected = true
                    }
                }
            }
        }

        binding.close.setOnClickListener {
            // Close never calls the listener. dismissAllowingStateLoss lets the dialog close even
            // after the host's state has been saved, though the dismissal is then not recorded in
            // that saved state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Implemented by the host to receive the typed comment; it is called only from the second-step
     * send, and only with a non-empty comment.
     */
    interface BugReportDialogListener {
        fun reportBug(comment: String)
    }
}
