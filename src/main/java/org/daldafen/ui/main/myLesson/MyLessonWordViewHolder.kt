/*
 * Binds one word row of an own lesson: its texts, its progress icon, its word icon, and the speak,
 * edit and remove buttons. Every click goes to the listener passed into each bindView.
 * boundInfinitive records the word the row currently shows. An icon download that finishes after
 * the holder has been rebound to another word is therefore ignored.
 */
package org.daldafen.ui.main.myLesson

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemMyLessonWordBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation

/**
 * One word of an own lesson. A word without a local icon asks onDownloadWordIcon for it and shows
 * it once the download succeeded.
 */
class MyLessonWordViewHolder(
    private val binding: ItemMyLessonWordBinding,
    private val preferences: MainPreferences,
    private val onDownloadWordIcon: (word: Word, getBitmap: ((bitmap: Boolean) -> Unit)) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind and read only in the download callback.
     */
    private var boundInfinitive: String? = null

    fun bindView(word: Word, wordViewHolderListener: MyLessonWordViewHolderListener) {
        val context = itemView.context
        boundInfinitive = word.infinitive
        binding.infinitive.text = word.infinitive2
        binding.translation.text = word.translation

        val example = word.getExamplesList(preferences.getLanguageVariant()).firstOrNull()
        binding.example.text = example.orEmpty()
        // A missing first example gives an empty text, and a blank one hides the line.
        binding.example.visibility = if (example.isNullOrBlank()) View.GONE else View.VISIBLE
        val exampleTranslation = word.examplesTranslationList.firstOrNull()
        binding.exampleTranslation.text = exampleTranslation.orEmpty()
        binding.exampleTranslation.visibility =
            if (example.isNullOrBlank() || exampleTranslation.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.wordProgress.setImageResource(getWordProgressIconRes(word.progress))

        if (showWordIcon(context, binding.wordIcon, word.infinitive)) {
            binding.wordIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space while the icon is missing.
            binding.wordIcon.visibility = View.INVISIBLE
            onDownloadWordIcon(word) { isDownloaded ->
                // The row may show another word by now.
                if (isDownloaded && bindingAdapterPosition != RecyclerView.NO_POSITION && boundInfinitive == word.infinitive) {
                    // The callback only reports success, so the icon is loaded again from local
                    // storage here.
                    binding.wordIcon.visibility =
                        if (showWordIcon(context, binding.wordIcon, word.infinitive)) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        // The infinitive makes each row's transition name distinct, so the shared-element
        // transition can match this row.
        binding.mainLayout.transitionName = context.getString(R.string.transition_single_word) + word.infinitive
        binding.mainLayout.setOnClickListener { wordViewHolderListener.onItemClick(it, word) }
        binding.sound.setOnClickListener {
            speakerAnimation(context, binding.sound)
            wordViewHolderListener.onSpeakWordClick(word)
        }
        // Edit and remove only hand the word to the listener, which decides what happens next.
        binding.editWord.setOnClickListener { wordViewHolderListener.onEditWordClick(word) }
        binding.removeWord.setOnClickListener { wordViewHolderListener.onRemoveWordClick(word) }
    }
}
