/*
 * Shows a bottom sheet when a lesson, repeat, semester test or grammar test ends. The title
 * depends on which constructor built the sheet, and the two buttons change with isAdLoaded. Each
 * secondary constructor stores its item and sets cardType, which onViewCreated then reads to pick
 * the title. With an ad loaded, the buttons offer watching it or removing ads; otherwise they
 * offer the next lesson or closing. Every click first dismisses the sheet and then calls the
 * listener given to setDialogListener, and the face image comes from the injected preferences.
 */
package org.daldafen.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.types.GeneralCardType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FinishLessonDialog(private val isAdLoaded: Boolean): Hilt_FinishLessonDialog() {

    /**
     * Only the secondary constructors set this. If the sheet is built through the primary
     * constructor alone, it stays uninitialized and reading it in onViewCreated throws.
     */
    private lateinit var cardType: GeneralCardType
    private var _binding: DialogBottomBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; calling it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The primary constructor runs the property initializers, including the later = null
     * declarations, before this body runs, so the value assigned here is kept.
     */
    constructor(lesson: Lesson, isAdLoaded: Boolean): this(isAdLoaded) {
        this.lesson = lesson
        cardType = GeneralCardType.LESSON
    }
    private var lesson: Lesson? = null
    constructor(repeatTest: RepeatTest, isAdLoaded: Boolean): this(isAdLoaded) {
        this.repeatTest = repeatTest
        cardType = GeneralCardType.REPEAT
    }
    private var repeatTest: RepeatTest? = null
    constructor(semesterTest: SemesterTest, isAdLoaded: Boolean): this(isAdLoaded) {
        this.semesterTest = semesterTest
        cardType = GeneralCardType.TEST
    }
    constructor(grammarTest: GrammarTest, isAdLoaded: Boolean): this(isAdLoaded) {
        this.grammarTest = grammarTest
        cardType = GeneralCardType.GRAMMAR
    }
    private var semesterTest: SemesterTest? = null
    private var grammarTest: GrammarTest? = null
    /**
     * This listener is optional; when it is unset, button clicks still dismiss the sheet but
     * notify no one.
     */
    private var listener: FinishLessonDialogListener? = null

    @Inject
    lateinit var preferences: MainPreferences

    interface FinishLessonDialogListener {
        fun removeAds()
        fun onSeeAdClick()
        fun onProVersionClick()
        fun onNextLessonClick()
        fun onCloseClick()
    }

    fun setDialogListener(dialogListener : FinishLessonDialogListener) {
        listener = dialogListener
    }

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
        // The binding is cleared so the fragment stops referencing the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a sheet built with a GrammarTest has cardType GRAMMAR, so it gets the same
        // title as a finished lesson.
        when(cardType) {
            GeneralCardType.LESSON, GeneralCardType.GRAMMAR -> {
                binding.title.setText(R.string.you_finished_lesson)
            }

            GeneralCardType.REPEAT -> {
                binding.title.setText(R.string.you_finished_repeat)
            }
            GeneralCardType.TEST -> {
                binding.title.setText(R.string.you_finished_semester)
            }

            else -> {}
        }

        if(isAdLoaded) {
            binding.description.setText(R.string.dialog_finish_lesson_info)
            binding.goToPro.setText(R.string.see_ad)
            binding.goToPro.setOnClickListener {
                // Allowing state loss lets the click close the sheet even after the host's state
                // has been saved.
                dismissAllowingStateLoss()
                listener?.onSeeAdClick()
            }
            binding.close.setText(R.string.remove_ads)
            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.removeAds()
            }

        } else {
            binding.description.setText(R.string.congratulations_)

            binding.goToPro.setText(R.string.next_lesson)
            binding.goToPro.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onNextLessonClick()
            }
            binding.close.setText(R.string.close)
            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onCloseClick()
            }
        }
        binding.face.setImageResource(preferences.getCurrentSemesterFaceRes())

    }

}
