/*
 * Draws one cumulative points line per activity type (words, games, grammar, sentences) from a
 * list of DailyProgress that newInstance stores in the fragment arguments. onViewCreated reads the
 * list back and passes it to initChart, which shows a random placeholder chart with an overlay
 * when the list is empty. Otherwise initData runs on the IO dispatcher: it sums each day's
 * weighted counts into running-total fields through addTimePoints, turns them into chart entries
 * and drops entries that share an x value. initLineChart then applies the result on the main
 * thread, sets the zoom and scrolls to the newest date. The binding exists only between
 * onCreateView and onDestroyView, so code that runs after the coroutine reaches it through the
 * nullable _binding.
 */
package org.daldafen.widget.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ChartLineBinding
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.utils.ONE_DAY
import org.daldafen.utils.extensions.themeColor

class LineChartFragment : Fragment() {

    private var _binding: ChartLineBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run later uses
     * _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Running point totals, one per line; initData zeroes them before each build.
     */
    private var wordsValue = 0F
    private var gamesValue = 0F
    private var grammarValue = 0F
    private var sentencesValue = 0F

    /**
     * Each pair is (day timestamp in epoch milliseconds as Float, running total after that day),
     * kept in the order addTimePoints received the days.
     */
    private var timePointsWords = listOf<Pair<Float, Float>>()
    private var timePointsGames = listOf<Pair<Float, Float>>()
    private var timePointsGrammar = listOf<Pair<Float, Float>>()
    private var timePointsSentences = listOf<Pair<Float, Float>>()


    /**
     * Totals live in fields and are reset only at the start of initData, so each call adds to the
     * sums of all earlier calls; days must arrive in date order for the lines to rise left to right.
     */
    private fun addTimePoints(dailyPoints: DailyProgress) {
        // The Float conversion rounds large millisecond values, so nearby timestamps can collapse
        // to the same x, which removeDuplicateData later handles.
        val date = dailyPoints.date.time.toFloat()
        // Each day adds its weighted count to the earlier sum. If one word is worth p points, days
        // with 2 and then 3 words give y values 2p and 5p.
        wordsValue += dailyPoints.wordsFinished * ActionPointsType.LESSON_WORDS.points
        timePointsWords += date to wordsValue

        // All six game counters, each weighted by its own points type, feed one combined games
        // line.
        gamesValue += dailyPoints.gameSpeedEasyFinished * ActionPointsType.GAME_SPEED_EASY.points +
                dailyPoints.gameSpeedHardFinished * ActionPointsType.GAME_SPEED_HARD.points +
                dailyPoints.gameMemoryEasyFinished * ActionPointsType.GAME_MEMORY_EASY.points +
                dailyPoints.gameMemoryHardFinished * ActionPointsType.GAME_MEMORY_HARD.points +
                dailyPoints.gameSpellingEasyFinished * ActionPointsType.GAME_SPELLING_EASY.points +
                dailyPoints.gameSpellingHardFinished * ActionPointsType.GAME_SPELLING_HARD.points

        timePointsGames += date to gamesValue

        sentencesValue += dailyPoints.sentencesFinished * ActionPointsType.LESSON_SENTENCES.points
        timePointsSentences += date to sentencesValue

        grammarValue += dailyPoints.grammarFinished * ActionPointsType.GRAMMAR_TEST.points
        timePointsGrammar += date to grammarValue
    }

    /**
     * Shared by the real and placeholder charts: the circles take the line color, and point values
     * and tap highlighting are turned off.
     */
    private fun createLineDataSet(label: String, values: ArrayList<Entry>, color: Int): LineDataSet {
        return LineDataSet(values, label)
            .apply {
                lineWidth = 2f
                circleRadius = 4f
                this.color = color
                isHighlightEnabled = false
                setCircleColor(this.color)
                setDrawValues(false)
            }
    }


    private fun initChart(dailyProgressList: ArrayList<DailyProgress>) {
        // An empty list still gets a chart, filled with random data and covered by the no-data
        // placeholder view.
        if (dailyProgressList.isEmpty()) {
            initFakeLineChart(initPlaceholderData())
            binding.noDataPlaceholder.visibility = View.VISIBLE
        } else {
            binding.noDataPlaceholder.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            // The scope belongs to the view lifecycle, so the job is cancelled when the view is
            // destroyed; repeatOnLifecycle runs the block again each time the view lifecycle
            // reaches CREATED.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    withContext(Dispatchers.IO) {
                        val lineData = initData(dailyProgressList)
                        // Chart and view changes must happen on the main thread, so only the data
                        // building stays on IO.
                        withContext(Dispatchers.Main) {
                            // The view may have been destroyed while the data was being built, so
                            // the nullable binding is used here.
                            _binding?.progressBar?.visibility = View.GONE
                            initLineChart(lineData)
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds the four data sets in four steps: reset the totals, accumulate every day, convert the
     * pairs to entries, then drop entries with repeated x values.
     */
    private fun initData(dailyProgressList: ArrayList<DailyProgress>): LineData {
        val lineDataSetWords = ArrayList<Entry>()
        val lineDataSetGames = ArrayList<Entry>()
        val lineDataSetGrammar = ArrayList<Entry>()
        val lineDataSetSentences = ArrayList<Entry>()

        // Without this reset a second run would start from the previous run's sums and raise every
        // line.
        wordsValue = 0F
        gamesValue = 0F
        grammarValue = 0F
        sentencesValue = 0F
        timePointsWords = listOf()
        timePointsGames = listOf()
        timePointsGrammar = listOf()
        timePointsSentences = listOf()

        dailyProgressList.forEach { dayPoints ->
            addTimePoints(dayPoints)
        }

        timePointsWords.forEach { dayPoint ->
            lineDataSetWords.add(Entry(dayPoint.first, dayPoint.second))
        }

        timePointsGames.forEach { dayPoint ->
            lineDataSetGames.add(Entry(dayPoint.first, dayPoint.second))
        }

        timePointsGrammar.forEach { dayPoint ->
            lineDataSetGrammar.add(Entry(dayPoint.first, dayPoint.second))
        }

        timePointsSentences.forEach { dayPoint ->
            lineDataSetSentences.add(Entry(dayPoint.first, dayPoint.second))
        }

        // Data sets are drawn and listed in the legend in this order, so the words line is painted
        // last, over the others.
        return LineData(
            createLineDataSet(
                getString(R.string.grammar),
                removeDuplicateData(lineDataSetGrammar),
                ContextCompat.getColor(requireContext(), R.color.chart_color_grammar)
            ),
            createLineDataSet(
                getString(R.string.sentences),
                removeDuplicateData(lineDataSetSentences),
                ContextCompat.getColor(requireContext(), R.color.chart_color_sentences)
            ),
            createLineDataSet(
                getString(R.string.games),
                removeDuplicateData(lineDataSetGames),
                ContextCompat.getColor(requireContext(), R.color.chart_color_words_games)
            ),
            createLineDataSet(
                getString(R.string.words),
                removeDuplicateData(lineDataSetWords),
                ContextCompat.getColor(requireContext(), R.color.chart_color_words)
            )
        )
    }

    /**
     * Styles the placeholder chart: gray axis text and grid, no x axis line, three y labels and no
     * zoom setup or animation.
     */
    private fun initFakeLineChart(data: LineData) {
        with(binding) {
            lineChart.description.isEnabled = false
            lineChart.setDrawGridBackground(false)

            val x: XAxis = lineChart.xAxis
            x.position = XAxis.XAxisPosition.BOTTOM
            x.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            x.setDrawGridLines(false)
            x.setDrawAxisLine(false)
            x.granularity = 1f
            x.valueFormatter = DateAxisValueFormatter()
            x.textColor = ContextCompat.getColor(requireContext(), R.color.gray)

            val rightAxis = lineChart.axisRight
            rightAxis.isEnabled = false

            val y = lineChart.axisLeft
            y.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            y.setLabelCount(3, false)
            // Points never go negative, so the y axis starts at zero rather than at the smallest
            // value.
            y.axisMinimum = 0f
            y.textColor = ContextCompat.getColor(requireContext(), R.color.gray)
            y.axisLineColor = ContextCompat.getColor(requireContext(), R.color.gray)
            y.gridColor = ContextCompat.getColor(requireContext(), R.color.gray)

            lineChart.data = data
        }
    }

    /**
     * Styles the real chart. It works on the nullable binding because it runs after the background
     * work, when the view may be gone.
     */
    private fun initLineChart(data: LineData) {
        _binding?.apply {
            lineChart.description.isEnabled = false
            lineChart.setDrawGridBackground(false)

            val x = lineChart.xAxis
            x.position = XAxis.XAxisPosition.BOTTOM
            x.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            x.setDrawGridLines(false)
            x.setDrawAxisLine(true)
            x.granularity = 1f
            x.valueFormatter = DateAxisValueFormatter()

            lineChart.axisRight.isEnabled = false

            val y = lineChart.axisLeft
            y.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            y.setLabelCount(5, false)
            y.axisMinimum = 0f

            lineChart.data = data
            // entryCount totals the entries of all four sets. Below 10 the whole range is visible;
            // with 40 entries the divisor is 4, so a quarter of the x range shows at once and the
            // rest is reached by scrolling.
            val visibleChartPart = data.entryCount.let { if (it < 10) 1f else it / 10f }
            lineChart.setVisibleXRange(lineChart.xAxis.mAxisRange / visibleChartPart, 1f)
            // The jump puts the newest date in view at once, and the animated move that follows
            // brings the view there with the same duration as the x animation.
            lineChart.moveViewToX(lineChart.lineData.xMax)
            lineChart.moveViewToAnimated(
                lineChart.lineData.xMax,
                0f,
                YAxis.AxisDependency.LEFT,
                ANIMATION_DURATION.toLong(),
            )

            // Text colors come from the theme's colorOnSurface so labels and legend follow the
            // light or dark theme, unlike the fixed gray of the placeholder.
            lineChart.axisLeft.setTextColor(
                requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
            )
            lineChart.xAxis.setTextColor(
                requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
            )
            lineChart.legend.textColor =
                requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
            lineChart.description.setTextColor(
                requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
            )

            lineChart.animateX(ANIMATION_DURATION)
        }
    }

    private fun initPlaceholderData(): LineData {
        // The first point starts at a fixed offset before now, then five more points follow one
        // ONE_DAY apart, six points in all.
        var x = Date().time - 432000000 * 2
        var y = 0f
        val values = ArrayList<Entry>()
        values.add(Entry(x.toFloat(), y))
        repeat(5) {
            x += ONE_DAY
            // Each step adds a whole number from 0 to 99, so the placeholder line never falls.
            y += (Math.random() * 100).toInt()
            values.add(Entry(x.toFloat(), y))
        }

        return LineData(
            createLineDataSet(
                "",
                values,
                ContextCompat.getColor(requireContext(), R.color.chart_placeholder_color_1)
            )
        )
    }

    // Of consecutive entries with the same x value only the last one is kept.
    private fun removeDuplicateData(list: ArrayList<Entry>): ArrayList<Entry> {
        // Only neighbours are compared, so for x values [a, a, b] the second a and b are kept,
        // while [a, b, a] keeps all three. The input must be in x order for every duplicate to be
        // removed.
        val listWithoutDuplicate = ArrayList<Entry>()
        list.forEachIndexed { i, entryValue ->
            if (i + 1 < list.size && entryValue.x == list[i + 1].x) return@forEachIndexed
            listWithoutDuplicate.add(entryValue)
        }

        return listWithoutDuplicate
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ChartLineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument the method returns early and the chart stays unset.
        val dailyProgressList = arguments?.getParcelableArrayList<DailyProgress>(DAILY_PROGRESS_LIST)
            ?: return

        initChart(dailyProgressList)
    }

    companion object {
        private const val ANIMATION_DURATION = 700
        private const val DAILY_PROGRESS_LIST = "DAILY_PROGRESS_LIST"
        private const val TAG = "LineChartFragment"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type; keeping it in the arguments lets the list survive fragment recreation.
         */
        fun newInstance(dailyProgressList: List<DailyProgress>): Fragment = LineChartFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(DAILY_PROGRESS_LIST, ArrayList(dailyProgressList))
            }
        }
    }
}
