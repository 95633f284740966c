package org.daldafen.widget.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Labels the time axis of the progress charts, whose values are timestamps in milliseconds, with
 * the day and month (for example "05.03").
 */
class DateAxisValueFormatter : ValueFormatter() {

    private val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())

    override fun getFormattedValue(value: Float): String = dateFormat.format(Date(value.toLong()))
}
