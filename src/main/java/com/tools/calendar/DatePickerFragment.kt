/*
 * Shows a date picker that starts at today. For each picked date it shows the date, its weekday,
 * and how many days it lies before or after today. The picker and Calendar count months from 0, so
 * months are shifted by one going in and out.
 */
package com.tools.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.finish.getCurrentMonth
import app.finish.getCurrentYear
import app.finish.getToday
import app.finish.isToday
import com.zxwfx.wf.R

import java.util.Calendar

class DatePickerFragment : Fragment() {
    private var dateText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tool_date_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateText = view.findViewById(R.id.tool_date_text)
        view.findViewById<DatePicker>(R.id.tool_date_picker)
            .init(getCurrentYear(), getCurrentMonth() - 1, getToday()) { _, year, month, day -> showDate(year, month, day) }
        // The text is filled once by hand so it shows before the first change.
        showDate(getCurrentYear(), getCurrentMonth() - 1, getToday())
    }

    private fun showDate(year: Int, month: Int, day: Int) {
        val picked = Calendar.getInstance()
        // clear() zeroes the time fields, so both calendars sit at midnight and their difference
        // is a whole number of days.
        picked.clear()
        picked.set(year, month, day)
        val today = Calendar.getInstance()
        today.clear()
        today.set(getCurrentYear(), getCurrentMonth() - 1, getToday())
        // Rounding absorbs a daylight-saving hour: 23 hours is 0.958 days, which rounds to 1.
        val days = Math.round((picked.timeInMillis - today.timeInMillis) / 86400000.0)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the weekday array needs seven entries starting
        // with Sunday.
        val weekday = resources.getStringArray(R.array.tool_weekdays)[picked.get(Calendar.DAY_OF_WEEK) - 1]
        val distance = when {
            isToday(picked.timeInMillis) -> getString(R.string.tool_date_today)
            // A past date gives a negative days value, which is negated so the text shows a
            // positive count.
            days > 0 -> getString(R.string.tool_date_after, days)
            else -> getString(R.string.tool_date_before, -days)
        }
        dateText?.text = getString(R.string.tool_date_info, year, month + 1, day, weekday) + "\n" + distance
    }
}
