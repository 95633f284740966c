/*
 * Asks for a lesson name, prefilling the current one when renaming. The typed text goes to the
 * setLessonName callback, or the cancel callback runs instead, and either button closes the
 * dialog. The binding exists only between onCreateView and onDestroyView, and onViewCreated wires
 * the buttons in that window.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterSetLessonNameBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.utils.analytics.AnalyticUtils

@AndroidEntryPoint(DialogFragment::class)
class SetLessonNameCenterDialog(
    private val lessonName: String?,
    private val setLessonName: (String) -> Unit,
    private val cancel: () -> Unit
) : Hilt_SetLessonNameCenterDialog() {

    private var _binding: DialogCenterSetLessonNameBinding? = null
    /**
     * Throws if read outside the interval when _binding is set.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytic: AnalyticUtils
    @Inject
    lateinit var preferences: MainPreferences
    @Inject
    lateinit var lessonsRepository: LessonsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.let {dial ->
            dial.window?.let {
                dial.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dial.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        _binding = DialogCenterSetLessonNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding so the destroyed view isn't kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_set_lesson_name_dialog")
        binding.helper.setImageResource(R.drawable.icc_face_batman)

        // A null or empty name means a new lesson: the choose title is shown and the field stays
        // empty. Otherwise the change title is shown with the current name prefilled.
        if (lessonName.isNullOrEmpty()) {
            binding.title.setText(R.string.choose_lesson_name)
        } else {
            binding.title.setText(R.string.change_lesson_name)
            binding.text.setText(lessonName)
        }

        binding.next.setOnClickListener {
            // The text is passed on as typed, even if empty. This dialog does no validation.
            setLessonName.invoke(binding.text.text.toString())
            dismiss()
        }
        binding.cancel.setOnClickListener {
            // The cancel callback runs only from this button. Other ways of closing the dialog
            // don't reach it in this class.
            cancel.invoke()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "SetLessonNameCenterDialog"
    }
}
