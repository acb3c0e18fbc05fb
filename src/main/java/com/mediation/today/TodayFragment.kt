/*
 * Shows the events recorded for today's date, looked up in the tool_today table by a month-day
 * key, or a none message when there is no entry.
 */
package com.mediation.today

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.Calendar

import com.tools.base.readTable
import com.zxwfx.wf.R

class TodayFragment : Fragment(R.layout.tool_text) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the + 1.
        showDay(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    }

    /** The table is keyed by MMdd. */
    fun showDay(month: Int, day: Int) {
        // Zero-padded key: 5 March gives "0305"; a missing key yields null and selects the none
        // string.
        val events = requireContext().readTable(R.array.tool_today)["%02d%02d".format(month, day)]
        requireView().findViewById<TextView>(R.id.tool_result).text =
            if (events == null) getString(R.string.tool_today_none, month, day)
            else getString(R.string.tool_today_title, month, day, events)
    }
}
