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
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.DialogType
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Asks whether to remove the user's own word, naming it. positiveCallback runs from the main
 * button, negativeCallback from close.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class DeleteWordBottomDialog(
    private val word: Word,
    private val dialogType: DialogType,
    private val positiveCallback: () -> Unit,
    private val negativeCallback: () -> Unit
) : Hilt_DeleteWordBottomDialog() {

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
        binding.info1.isVisible = true
        binding.info1.text = word.infinitive

        binding.mainButton.setOnClickListener {
            dismissAllowingStateLoss()
            positiveCallback()
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            negativeCallback()
        }
    }
}
