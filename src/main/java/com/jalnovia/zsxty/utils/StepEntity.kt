package com.jalnovia.zsxty.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Day keys of the step table (yyyy-MM-dd).
 */
object StepEntity {

    /**
     * The last seven days, today first: index 0 is today, 6 is six days ago.
     */
    fun getRecentDates(): List<String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val dates = ArrayList<String>()
        for (i in 0 until 7) {
            dates.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return dates
    }
}
