package org.daldafen.ui.dialog.bottom

import androidx.core.view.isVisible
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import org.daldafen.data.model.types.DialogType

/**
 * Asks whether to delete one of the user's own lessons, naming it. positiveCallback runs from the main
 * button, negativeCallback from close.
 */
class DeleteLessonBottomDialog(
    private val lessonName: String,
    dialogType: DialogType,
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit
) : BasicBottomDialog(dialogType, positiveCallback, negativeCallback) {

    override fun showOwnTexts(binding: DialogBottomBasicBinding) {
        binding.info1.isVisible = true
        binding.info1.text = lessonName
    }
}
