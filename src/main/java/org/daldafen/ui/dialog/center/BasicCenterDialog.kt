/*
 * Shows a centered dialog with no title bar whose texts, icon, comment box, email box and buttons
 * are all driven by the DialogType passed to the constructor. onCreateView gives the window a
 * transparent background and inflates the layout. onViewCreated logs the optional open event,
 * fills or hides each view and wires both buttons. The main button validates before acting: a
 * comment is required whenever the type has a comment hint, and an email must match the platform
 * email pattern whenever the email box is shown. Only then does it log the click event, call
 * mainAction with both texts and dismiss. The two text watchers clear the selected flag that
 * failed validation sets.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterBasicBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.DialogType
import org.daldafen.utils.analytics.AnalyticUtils
import androidx.fragment.app.DialogFragment

/**
 * Declared open, and binding is protected, so subclasses can reach the inflated views.
 */
@AndroidEntryPoint(DialogFragment::class)
open class BasicCenterDialog(
    private val dialogType: DialogType,
    private val mainAction: (comment: String, email: String) -> Unit,
    private val secondaryAction: () -> Unit
) : Hilt_BasicCenterDialog() {
    companion object {
        private const val TAG = "BasicCenterDialog"
    }

    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var analytic: AnalyticUtils

    private var _binding: DialogCenterBasicBinding? = null
    /**
     * _binding is set in onCreateView; reading binding before that throws from the !! assertion.
     */
    protected val binding get() = _binding!!

    /**
     * Clears the selected flag, which a failed main-button press sets, as soon as the comment
     * holds any text; emptying the box again does not set it back.
     */
    private val commentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                binding.comment.isSelected = false
            }
        }
    }

    /**
     * Unlike the comment watcher, this one re-evaluates on every edit: the email box stays
     * selected while its text is invalid and is cleared only once the whole text matches.
     */
    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val email = s.toString()
            if (isEmailValid(email)) {
                binding.email.isSelected = false
            } else {
                binding.email.isSelected = true
            }
        }
    }

    /**
     * Null or empty text returns false before the matcher runs; otherwise the entire string must
     * match the pattern, not just contain an address somewhere.
     */
    private fun isEmailValid(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * True only when no Firebase user is signed in and the type sets isShowEmail to true; a null
     * isShowEmail counts as false. Sign-in state is read again on every call.
     */
    private fun isShowEmail(): Boolean {
        if (Firebase.auth.currentUser == null && dialogType.isShowEmail == true) {
            return true
        }
        return false
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This runs before inflation because requestFeature must be called before the dialog's
        // content is set; the transparent drawable replaces the default window background.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        _binding = DialogCenterBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both analytics events are optional per DialogType; a null name skips logging.
        dialogType.openDialogEvent?.let {
            analytic.logEvent(it)
        }
        binding.helper.setImageResource(R.drawable.icc_face_batman)
        binding.mainButton.setOnClickListener {


            // A missing required comment is flagged first and ends the press, so the email is
            // checked only after the comment passes; nothing is sent or dismissed while either
            // check fails.
            if ((dialogType.commentHint != null
                        && binding.comment.text.isNullOrEmpty())
            ) {
                binding.comment.isSelected = true
            } else if (isShowEmail() && !isEmailValid(binding.email.text.toString())) {
                binding.email.isSelected = true
            } else {
                dialogType.onClickMainButtonEvent?.let {
                    analytic.logEvent(it)
                }
                // Both strings are always passed; a hidden comment or email box still contributes
                // its current text, typically empty.
                mainAction(
                    binding.comment.text.toString(),
                    binding.email.text.toString()
                )
                dismiss()
            }
        }

        // Close runs secondaryAction and dismisses without any validation.
        binding.closeButton.setOnClickListener {
            secondaryAction()
            dismiss()
        }

        // The icon from the DialogType wins; if it is null, the current semester avatar from
        // preferences is used.
        binding.icon.setImageResource(
            dialogType.icon ?: preferences.getCurrentSemesterAvatar().res
        )

        // A non-null title makes the view visible; a value of 0 keeps it visible but leaves the
        // layout's text, because 0 is not a valid resource id. info1 and info2 below follow the
        // same rule.
        if (dialogType.title != null) {
            binding.title.isVisible = true
            if (!(dialogType.title == null || dialogType.title == 0)) {
                binding.title.setText(dialogType.title!!)
            }
        } else {
            binding.title.isVisible = false
        }

        if (dialogType.info1 != null) {
            binding.info1.isVisible = true
            if (!(dialogType.info1 == null || dialogType.info1 == 0)) {
                binding.info1.setText(dialogType.info1!!)
            }
        } else {
            binding.info1.isVisible = false
        }

        if (dialogType.info2 != null) {
            binding.info2.isVisible = true
            if (!(dialogType.info2 == null || dialogType.info2 == 0)) {
                binding.info2.setText(dialogType.info2!!)
            }
        } else {
            binding.info2.isVisible = false
        }

        // The comment box and its watcher appear only when a hint is supplied, and the same hint
        // check makes the comment required in the main-button handler.
        if (dialogType.commentHint != null) {
            binding.comment.addTextChangedListener(commentWatcher)
            binding.comment.isVisible = true
            binding.comment.setHint(dialogType.commentHint!!)
        } else {
            binding.comment.isVisible = false
        }

        // Visibility uses the same isShowEmail test as the main-button check, so a hidden email
        // box is not validated unless sign-in state changes while the dialog is open.
        if (isShowEmail()) {
            binding.email.addTextChangedListener(emailWatcher)
            binding.emailTitle.isVisible = true
            binding.email.isVisible = true
        } else {
            binding.emailTitle.isVisible = false
            binding.email.isVisible = false
        }

        binding.mainButton.setText(dialogType.mainButtonText)
        // When the close button is hidden, nothing in this dialog can trigger secondaryAction.
        binding.closeButton.isVisible = dialogType.isShowCloseButton
    }
}
