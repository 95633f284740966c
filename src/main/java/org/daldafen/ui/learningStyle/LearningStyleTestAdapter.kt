package org.daldafen.ui.learningStyle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemLearningStyleTestBinding
import org.daldafen.data.model.types.LearningStyleQuestion

/**
 * Shows the questions one after another, like a conversation: the newest question is at position
 * 0 (the list is laid out reversed, so it sits at the bottom) and the answered ones move up. An
 * answer records the style of the chosen option, disables the question and calls onAnswer with all
 * the answers so far; while onAnswer returns false the next question is added.
 */
class LearningStyleTestAdapter(
    private val context: Context,
    private val onAnswer: (answers: List<LearningStyle>) -> Boolean
) : RecyclerView.Adapter<LearningStyleTestAdapter.QuestionViewHolder>() {

    private var questions: List<LearningStyleQuestion> = emptyList()
    private val answers = mutableListOf<LearningStyle>()

    /** How many questions are on screen: the answered ones and the current one. */
    private var shownCount = 0

    fun swapItems(list: List<LearningStyleQuestion>) {
        questions = list
        answers.clear()
        shownCount = if (list.isEmpty()) 0 else 1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(ItemLearningStyleTestBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Position 0 is the newest question.
        val index = shownCount - 1 - position
        holder.bind(index, questions[index], answers.getOrNull(index))
    }

    private fun onAnswerClick(index: Int, learningStyle: LearningStyle) {
        // Only the current question can be answered, once.
        if (index != answers.size) return
        answers.add(learningStyle)
        notifyItemChanged(shownCount - 1 - index)
        val isFinished = onAnswer(answers.toList())
        if (!isFinished && shownCount < questions.size) {
            shownCount++
            notifyItemInserted(0)
        }
    }

    inner class QuestionViewHolder(
        private val binding: ItemLearningStyleTestBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(index: Int, question: LearningStyleQuestion, answer: LearningStyle?) {
            val (questionText, visual, auditory, kinesthetic) = question
            binding.question.text = questionText
            bindAnswer(binding.answer1, visual, LearningStyle.VISUAL, index, answer)
            bindAnswer(binding.answer2, auditory, LearningStyle.AUDITORY, index, answer)
            bindAnswer(binding.answer3, kinesthetic, LearningStyle.KINESTHETIC, index, answer)
        }

        private fun bindAnswer(
            view: TextView,
            text: String,
            learningStyle: LearningStyle,
            index: Int,
            answer: LearningStyle?
        ) {
            view.text = text
            view.isSelected = answer == learningStyle
            view.isEnabled = answer == null || answer == learningStyle
            view.setOnClickListener { onAnswerClick(index, learningStyle) }
        }
    }
}
