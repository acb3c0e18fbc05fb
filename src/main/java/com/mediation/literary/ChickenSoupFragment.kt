/*
 * Shows one saying per day: the day of the year selects an entry of tool_soup, wrapping round by
 * remainder.
 */
package com.mediation.literary

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.Calendar

import com.zxwfx.wf.R

class ChickenSoupFragment : Fragment(R.layout.tool_text) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    fun showDay(dayOfYear: Int) {
        val sayings = resources.getStringArray(R.array.tool_soup)
        // With 30 sayings, day 45 shows index 15; the array must not be empty, and requireView
        // means this runs only once the view exists.
        requireView().findViewById<TextView>(R.id.tool_result).text = sayings[dayOfYear % sayings.size]
    }
}
