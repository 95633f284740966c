package org.daldafen.widget.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Labels the time axis of the progress charts, whose values are timestamps in milliseconds, with
 * the day and month (for example "05.03"). The days are UTC midnights, as getDayFromDate stores them,
 * so the label is the UTC day.
 */
class DateAxisValueFormatter : ValueFormatter() {

    private val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    // A Float holds today's milliseconds only to about two minutes, so a midnight can come back up to a
    // minute early; half of that step brings it back into its own day.
    override fun getFormattedValue(value: Float): String = dateFormat.format(Date(value.toLong() + (Math.ulp(value) / 2).toLong()))
}
