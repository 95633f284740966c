/*
 * Binds one WordExample into a list row: it sets the click handler, the example text with the word
 * highlighted, the translation, and the speaker area for the current read-aloud status.
 */
package org.daldafen.ui.main.wordDetails

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.draritro.english_words.databinding.ItemWordDescriptionExampleBinding
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.utils.colorExample
import org.daldafen.utils.speakerAnimationEnd
import org.daldafen.utils.speakerAnimationStart
import org.daldafen.utils.extensions.themeColor

class WordExampleViewHolder(val binding : ItemWordDescriptionExampleBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Every call resets all views and the click listener, because recycled rows keep state from
     * their previous item; the listener captures this wordExample.
     */
    fun bind(wordExample: WordExample, onExampleClick: (WordExample) -> Unit) {
        binding.exampleContainer.setOnClickListener {
            onExampleClick(wordExample)
        }
        // colorExample gets the sentence, the word and the theme's primary color, and its result
        // is parsed as HTML for display.
        binding.example.text =
                Html.fromHtml(
                        colorExample(wordExample.text, wordExample.word,
                                itemView.context.themeColor(R.attr.colorPrimary)))
        binding.translation.text = wordExample.translation
        // A status other than these three leaves the progress bar and icon as the previous binding
        // left them.
        when (wordExample.readTextStatus) {
            ReadTextStatus.LOADING -> {
                binding.exampleProgressBar.visibility = View.VISIBLE
                binding.exampleSpeakingIcon.visibility = View.GONE
            }
            ReadTextStatus.SPEAKING -> {
                binding.exampleProgressBar.visibility = View.GONE
                binding.exampleSpeakingIcon.visibility = View.VISIBLE
                speakerAnimationStart(itemView.context, binding.exampleSpeakingIcon)
            }
            ReadTextStatus.NEUTRAL -> {
                binding.exampleProgressBar.visibility = View.GONE
                binding.exampleSpeakingIcon.visibility = View.VISIBLE
                speakerAnimationEnd(itemView.context, binding.exampleSpeakingIcon)
            }
            else -> {}
        }
    }
}
