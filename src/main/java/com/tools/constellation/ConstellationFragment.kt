/*
 * Finds the star sign for a picked month and day, using a table of each sign's start day and its
 * details.
 */
package com.tools.constellation

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tools.base.readTable
import com.zxwfx.wf.R

/** The table is keyed by each sign's first day (MMdd), in calendar order. */
class ConstellationFragment : Fragment(R.layout.tool_constellation) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val signs = requireContext().readTable(R.array.tool_constellation).entries
        val picker = view.findViewById<DatePicker>(R.id.tool_date)
        val result = view.findViewById<TextView>(R.id.tool_result)
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            // The day is encoded as month × 100 + day, so the keys compare as numbers; for
            // example, month index 2 and day 25 give 325.
            val day = (picker.month + 1) * 100 + picker.dayOfMonth
            // Before 1月20日 the year is still in the last sign, 摩羯座.
            val sign = signs.lastOrNull { it.key.toInt() <= day } ?: signs.last()
            // readTable splits only at the first bar, so the value here still holds three
            // bar-separated parts for the result string.
            val parts = sign.value.split('|')
            result.text = getString(R.string.tool_constellation_result, parts[0], parts[1], parts[2])
        }
    }
}
