package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.DialogType
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Tells a free user that something is available in the pro version. The caller's title and info
 * lines replace those of the type (a null info2 hides the second line); yesListener runs from the
 * main button (go to pro), noListener from close.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AvailableInProVersionBottomDialog(
    @StringRes private val titleRes: Int,
    @StringRes private val info1Res: Int,
    @StringRes private val info2Res: Int?,
    private val type: DialogType,
    private val yesListener: () -> Unit,
    private val noListener: () -> Unit
) : Hilt_AvailableInProVersionBottomDialog() {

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
        type.openDialogEvent?.let { analytic.logEvent(it) }
        showDialogTexts(binding, type, preferences)
        binding.title.isVisible = true
        binding.title.setText(titleRes)
        binding.info1.isVisible = true
        binding.info1.setText(info1Res)
        binding.info2.isVisible = info2Res != null
        info2Res?.let { binding.info2.setText(it) }

        binding.mainButton.setOnClickListener {
            type.onClickMainButtonEvent?.let { analytic.logEvent(it) }
            dismissAllowingStateLoss()
            yesListener()
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            noListener()
        }
    }
}
