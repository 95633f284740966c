package org.daldafen.widget

import com.draritro.english_words.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * A date picker for the date of birth that opens on startTime (UTC milliseconds) and allows no
 * day after today. The chosen day is passed on as a Date at UTC midnight.
 */
fun getBirthdayDataPicker(startTime: Long, onDateSelected: (date: Date) -> Unit): MaterialDatePicker<Long> {
    val constraints = CalendarConstraints.Builder()
        .setOpenAt(startTime)
        .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
        .setValidator(DateValidatorPointBackward.now())
        .build()
    return MaterialDatePicker.Builder.datePicker()
        .setTitleText(R.string.set_date_of_birth)
        .setSelection(startTime)
        .setCalendarConstraints(constraints)
        .build()
        .apply {
            addOnPositiveButtonClickListener { selection -> onDateSelected(Date(selection)) }
        }
}

/**
 * The date in the default locale's medium style. The picker gives UTC midnights, so the day is
 * read in UTC and does not shift with the device's time zone.
 */
fun Date.getFormattedDate(): String =
    DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
