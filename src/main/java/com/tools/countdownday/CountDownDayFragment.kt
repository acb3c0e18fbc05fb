/*
 * Stores named events with a date, as lines appended to one preference string. showEvents lists
 * each event with its days left, days past, or "today", counted from local midnight. The list is
 * rebuilt after every addition.
 */
package com.tools.countdownday

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.finish.PreferenceStore
import com.zxwfx.wf.R

/** Events are kept under SP_COUNT_DOWN_DAYS, one "yyyy-MM-dd|name" line each. */
class CountDownDayFragment : Fragment(R.layout.tool_countdown) {
    /**
     * This parses the stored dates; its pattern matches the text built when an event is saved.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.tool_input)
        val picker = view.findViewById<DatePicker>(R.id.tool_date)
        val result = view.findViewById<TextView>(R.id.tool_result)
        val list = view.findViewById<ListView>(R.id.tool_list)
        showEvents(list)
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            val name = input.text.toString().trim()
            if (name.isEmpty()) {
                result.text = getString(R.string.tool_more_empty)
                return@setOnClickListener
            }
            // The month is shifted from 0-based and zero-padded, so picker month 0 becomes "01".
            val date = "%04d-%02d-%02d".format(picker.year, picker.month + 1, picker.dayOfMonth)
            val saved = PreferenceStore.get(requireContext(), "SP_COUNT_DOWN_DAYS", "") as String
            // New lines are appended, so earlier events stay and keep their order.
            PreferenceStore.put(requireContext(), "SP_COUNT_DOWN_DAYS", saved + date + "|" + name + "\n")
            input.setText("")
            result.text = ""
            showEvents(list)
        }
    }

    private fun showEvents(list: ListView) {
        val today = Calendar.getInstance()
        // Moving today to midnight matches the parsed dates, which have no time, so the difference
        // is whole days.
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        val saved = PreferenceStore.get(requireContext(), "SP_COUNT_DOWN_DAYS", "") as String
        // The trailing newline leaves an empty last line, which is dropped here.
        val rows = saved.lines().filter { it.isNotEmpty() }.map {
            val date = it.substringBefore('|')
            // The date holds no bar, so a bar inside the name stays in the name.
            val name = it.substringAfter('|')
            // Rounded, so a daylight-saving hour does not change the count.
            val days = Math.round((format.parse(date)!!.time - today.timeInMillis) / 86_400_000.0).toInt()
            when {
                // A date two days ahead gives 172800000 / 86400000 = 2, shown as days left.
                days > 0 -> getString(R.string.tool_countdown_left, name, date, days)
                days < 0 -> getString(R.string.tool_countdown_past, name, date, -days)
                else -> getString(R.string.tool_countdown_today, name, date)
            }
        }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
    }
}
