package org.daldafen.ui.dialog.bottom

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import org.daldafen.data.model.types.DialogType

/**
 * Tells a free user that something is available in the pro version. The caller's title and info
 * lines replace those of the type (a null info2 hides the second line); yesListener runs from the
 * main button (go to pro), noListener from close.
 */
class AvailableInProVersionBottomDialog(
    @StringRes private val titleRes: Int,
    @StringRes private val info1Res: Int,
    @StringRes private val info2Res: Int?,
    type: DialogType,
    yesListener: () -> Unit,
    noListener: () -> Unit
) : BasicBottomDialog(type, yesListener, noListener) {

    override fun showOwnTexts(binding: DialogBottomBasicBinding) {
        binding.title.isVisible = true
        binding.title.setText(titleRes)
        binding.info1.isVisible = true
        binding.info1.setText(info1Res)
        binding.info2.isVisible = info2Res != null
        info2Res?.let { binding.info2.setText(it) }
    }
}
