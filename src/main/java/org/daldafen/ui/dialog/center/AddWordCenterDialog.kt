/*
 * A centered dialog that either adds a word to a lesson or edits an existing word's translation,
 * depending on whether `word` is null. Adding takes two steps. The first entry is checked against
 * the lesson and against all stored words. If it is unknown, the next entry is taken as its
 * translation. Every outcome goes back through AddWordDialogListener, and most of them close the
 * dialog. The view binding is usable only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterAddWordBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * A null word opens the add flow for lessonCode, and a non-null word opens the edit flow for that
 * word.
 */
@AndroidEntryPoint(DialogFragment::class)
class AddWordCenterDialog(
    private val word: Word?,
    private val lessonCode: String,
    private val dialogListener: AddWordDialogListener
) : Hilt_AddWordCenterDialog() {
    private var _binding: DialogCenterAddWordBinding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null before onCreateView
     * and after onDestroyView.
     */
    private val binding: DialogCenterAddWordBinding get() = _binding!!

    @Inject
    lateinit var analytic: AnalyticUtils
    @Inject
    lateinit var wordsRepository: WordsRepository
    @Inject
    lateinit var lessonsRepository: LessonsRepository

    @Inject
    lateinit var preferences: MainPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window gets a transparent background and no title bar before the view is returned,
        // since a window feature must be requested before its content is set.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)

        }
        _binding = DialogCenterAddWordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helper.setImageResource(R.drawable.icc_face_batman)
        // The watcher keeps the field's selected state, used here as an empty-input marker, in
        // step with its text.
        binding.text.addTextChangedListener(textWatcher)
        if (word == null) createNewWord()
        else editWord(word)
    }

    private fun createNewWord() {
        analytic.logEvent("show_add_word_dialog")
        // Set once an unknown word was entered and its translation is asked for
        var newWord: String? = null
        binding.next.setOnClickListener {
            val text = binding.text.text.toString().trim()
            lifecycleScope.launch {
                // An empty or blank entry only marks the field and leaves the dialog open.
                if (text.isEmpty()) binding.text.isSelected = true
                else newWord?.let {
                    dialogListener.addNewWord(
                        Word(
                            infinitive = it,
                            translation = text,
                            lessonCode = lessonCode
                        )
                    )
                    dismiss()
                } ?: run {
                    val allWords = wordsRepository.getAll()
                    // Matching ignores case against both infinitive and infinitive2, so typing
                    // "Run" finds a stored "run".
                    val word =
                        allWords.firstOrNull { it.infinitive.equals(text, true) || it.infinitive2.equals(text, true) }
                    val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
                    when {
                        // The lesson is checked with the text as typed and then lowercased, so
                        // "Run" is reported when the lesson holds "run". The dialog stays open in
                        // both cases.
                        lesson?.words?.contains(text) == true -> dialogListener.wordAlreadyInLesson(text)
                        lesson?.words?.contains(text.lowercase()) == true -> dialogListener.wordAlreadyInLesson(
                            text
                        )

                        // The word is known but not in this lesson, so the stored word is handed
                        // over instead of creating a new one.
                        word != null -> {
                            dialogListener.addExistingWord(word)
                            dismiss()
                        }

                        else -> {
                            // The unknown word is remembered and the field is cleared, so that the
                            // next click takes the newWord branch with a translation.
                            newWord = text
                            binding.title.text = text
                            binding.text.setText("")
                            binding.description.setText(R.string.add_translation)
                        }
                    }
                }
            }
        }
    }

    private fun editWord(word: Word) {
        analytic.logEvent("show_edit_word_dialog")
        binding.title.text = word.infinitive
        binding.text.setText(word.translation)
        binding.description.setText(R.string.change_word_translation)

        binding.next.setOnClickListener {
            val translation = binding.text.text.toString()
            lifecycleScope.launch {
                if (translation.isEmpty()) binding.text.isSelected = true
                else {
                    // The translation is set on a copy, so the `word` passed to the constructor
                    // keeps its old translation.
                    word.copy().let {
                        it.translation = translation
                        dialogListener.editWord(it)
                        dismiss()
                    }
                }

            }
        }
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The marker is set while the field is empty and cleared as soon as any text is typed.
            binding.text.isSelected = s.toString().isEmpty()
        }
    }

    /**
     * Callbacks through which the dialog reports each result to its caller.
     */
    interface AddWordDialogListener {
        fun addNewWord(word: Word)
        fun addExistingWord(word: Word)
        fun wordAlreadyInLesson(word: String)
        fun editWord(word: Word)
    }

    companion object {
        private const val TAG = "AddWordCenterDialog"
    }
}
