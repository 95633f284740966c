package org.daldafen.widget.chart

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** J28 rule: the progress chart labels each day, stored as its UTC midnight, with that day's date. */
class DateAxisValueFormatterTest {

    @Test
    fun aDayIsLabelledWithItsOwnDateWhereverTheUserIs() {
        val zone = TimeZone.getDefault()
        try {
            // A user three hours behind UTC, as in Brazil.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
            // 16 Dec 2025 00:00 UTC, which comes back from a Float 59 s early.
            val midnight = 1_765_843_200_000L
            assertEquals("16.12", DateAxisValueFormatter().getFormattedValue(midnight.toFloat()))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
