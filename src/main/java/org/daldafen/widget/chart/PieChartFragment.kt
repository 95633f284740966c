package org.daldafen.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.draritro.english_words.R
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.utils.convertDpToPixel
import org.daldafen.utils.getLearningTimeFormatted

/**
 * Splits the learning time of the given days into words, games, sentences and grammar, and shows
 * the shares as a pie with a legend below it. The colours are those of LineChartFragment's lines.
 * Days without any time give a grey full circle and no legend. Each legend row is written in its
 * slice's colour.
 */
class PieChartFragment : Fragment() {

    private class Slice(val label: String, val color: Int, val timeMillis: Long)

    /**
     * Draws the slices clockwise from the top, each with an angle proportional to its time.
     */
    private class PieView(context: Context, private val slices: List<Slice>, private val emptyColor: Int) :
        View(context) {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        private val bounds = RectF()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
            val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
            val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
            bounds.set(left, top, left + size, top + size)

            val total = slices.sumOf { it.timeMillis }
            if (total <= 0L) {
                paint.color = emptyColor
                canvas.drawOval(bounds, paint)
                return
            }
            var startAngle = -90f
            slices.forEach { slice ->
                val sweep = slice.timeMillis.toFloat() / total * 360f
                paint.color = slice.color
                canvas.drawArc(bounds, startAngle, sweep, true, paint)
                startAngle += sweep
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val dailyProgressList =
            arguments?.getParcelableArrayList<DailyProgress>(DAILY_PROGRESS_LIST) ?: arrayListOf()

        // Every time field belongs to one slice, so the slices add up to the days' totalTime.
        val slices = listOf(
            Slice(
                getString(R.string.words),
                ContextCompat.getColor(context, R.color.chart_color_words),
                dailyProgressList.sumOf { it.wordsTime + it.difficultWordsTime + it.wrongAnswersTime }
            ),
            Slice(
                getString(R.string.games),
                ContextCompat.getColor(context, R.color.chart_color_words_games),
                dailyProgressList.sumOf {
                    it.gameSpeedTime + it.gameMemoryTime + it.gameSpellingTime + it.gameFlashcardsTime
                }
            ),
            Slice(
                getString(R.string.sentences),
                ContextCompat.getColor(context, R.color.chart_color_sentences),
                dailyProgressList.sumOf { it.sentencesTime + it.listeningTime + it.writingTime }
            ),
            Slice(
                getString(R.string.grammar),
                ContextCompat.getColor(context, R.color.chart_color_grammar),
                dailyProgressList.sumOf { it.grammarTime }
            ),
        )

        val padding = convertDpToPixel(8f, context).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(
                PieView(context, slices, ContextCompat.getColor(context, R.color.chart_placeholder_color_1)),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    convertDpToPixel(PIE_SIZE_DP, context).toInt()
                )
            )
            // Slices without time get no legend row.
            slices.filter { it.timeMillis > 0L }.forEach { slice ->
                addView(TextView(context).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(0, padding / 2, 0, 0)
                    setTextColor(slice.color)
                    // Times are stored in milliseconds and formatted from seconds.
                    text = "● ${slice.label}: ${getLearningTimeFormatted(slice.timeMillis / 1000f, context)}"
                }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }
    }

    companion object {
        private const val DAILY_PROGRESS_LIST = "DAILY_PROGRESS_LIST"
        private const val PIE_SIZE_DP = 160f

        fun newInstance(dailyProgressList: List<DailyProgress>): Fragment = PieChartFragment().apply {
            arguments = Bundle().apply {
                // Bundles only store an ArrayList, so any List is copied into one.
                putParcelableArrayList(DAILY_PROGRESS_LIST, ArrayList(dailyProgressList))
            }
        }
    }
}
