package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.DialogType
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * A bottom sheet showing the icon, title and info lines of a DialogType, with its main button
 * (mainAction) and a close button (secondaryAction). Either button dismisses the sheet first.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
open class BasicBottomDialog(
    private val dialogType: DialogType,
    private val mainAction: () -> Unit,
    private val secondaryAction: () -> Unit
) : Hilt_BasicBottomDialog() {

    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var analytic: AnalyticUtils

    private var _binding: DialogBottomBasicBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogType.openDialogEvent?.let { analytic.logEvent(it) }
        showDialogTexts(binding, dialogType, preferences)
        showOwnTexts(binding)

        binding.mainButton.setOnClickListener {
            dialogType.onClickMainButtonEvent?.let { analytic.logEvent(it) }
            dismissAllowingStateLoss()
            mainAction()
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            secondaryAction()
        }
    }

    /** Texts a sheet sets on top of those of its DialogType. */
    protected open fun showOwnTexts(binding: DialogBottomBasicBinding) = Unit
}

/**
 * Fills a basic bottom sheet from a DialogType: a null icon shows the current semester avatar, a
 * null title or info line hides that view, and 0 keeps the view with the text the caller sets.
 */
internal fun showDialogTexts(
    binding: DialogBottomBasicBinding,
    dialogType: DialogType,
    preferences: MainPreferences
) {
    binding.icon.setImageResource(dialogType.icon ?: preferences.getCurrentSemesterAvatar().res)
    binding.title.isVisible = dialogType.title != null
    dialogType.title?.takeIf { it != 0 }?.let { binding.title.setText(it) }
    binding.info1.isVisible = dialogType.info1 != null
    dialogType.info1?.takeIf { it != 0 }?.let { binding.info1.setText(it) }
    binding.info2.isVisible = dialogType.info2 != null
    dialogType.info2?.takeIf { it != 0 }?.let { binding.info2.setText(it) }
    binding.mainButton.setText(dialogType.mainButtonText)
    binding.closeButton.isVisible = dialogType.isShowCloseButton
}
