/*
 * Shows a bottom dialog that welcomes the user back and offers one action picked by dialogType:
 * repeat words, repeat grammar or continue lessons. The binding is created in onCreateView, filled
 * in onViewCreated and cleared in onDestroyView. Both buttons dismiss the dialog before calling
 * the listener, and the injected preferences supply the face image.
 */
package org.daldafen.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences

@AndroidEntryPoint(DialogFragment::class)
class WelcomeStartLessonDialog(
    private val dialogType: DialogType,
    private val listener: WelcomeStartLessonDialogListener
) : Hilt_WelcomeStartLessonDialog() {

    @Inject
    lateinit var preferences: MainPreferences

    private var _binding: DialogBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            goToPro.setOnClickListener {
                // Dismissing with state loss allowed avoids a failure if the host state was
                // already saved when the button is pressed.
                dismissAllowingStateLoss()
                listener.onStartClick()
            }
            close.setOnClickListener {
                dismissAllowingStateLoss()
                listener.onCloseClick()
            }

            face.setImageResource(preferences.getCurrentSemesterFaceRes())

            title.setText(R.string.welcome_back)

            // Both repeat types keep this secondary accent; only CONTINUE_LESSONS switches to
            // colorAccent.
            var fabColor: Int = R.color.fabColorSecondAccent
            when (dialogType) {
                DialogType.REPEAT_WORDS -> {
                    description.setText(R.string.repeat_words_description)
                    goToPro.setText(R.string.repeat_words)
                    // With no context, return@apply leaves the binding block, so only the tint is
                    // skipped, as it is the last step; the texts are already set.
                    goToPro.backgroundTintList = ContextCompat.getColorStateList(
                        context ?: return@apply,
                        fabColor
                    )
                }

                DialogType.REPEAT_GRAMMAR -> {
                    description.setText(R.string.repeat_grammar_description)
                    goToPro.setText(R.string.repeat_grammar)
                    goToPro.backgroundTintList = ContextCompat.getColorStateList(
                        context ?: return@apply,
                        fabColor
                    )
                }

                DialogType.CONTINUE_LESSONS -> {
                    description.setText(R.string.learn_with_daldafen)
                    goToPro.setText(R.string.start_next_lesson)
                    fabColor = R.color.colorAccent
                    goToPro.backgroundTintList = ContextCompat.getColorStateList(
                        context ?: return@apply,
                        fabColor
                    )
                }
            }
        }
    }

    interface WelcomeStartLessonDialogListener {
        fun onStartClick()
        fun onCloseClick()
    }

    /**
     * Chooses the description, the button label and the button tint.
     */
    enum class DialogType {
        REPEAT_WORDS,
        REPEAT_GRAMMAR,
        CONTINUE_LESSONS
    }
}
