/*
 * Builds one radio group per entry of R.array.tool_psy_questions and keeps the groups. The button
 * either reports an unanswered question or adds the chosen indexes into a score. That score picks
 * a text from R.array.tool_psy_results.
 */
package com.tools.psytest.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tools.base.readTable
import com.zxwfx.wf.R

/** Each question is "question|choice|choice|…"; a choice scores its index. The highest result whose minimum score is reached is shown. */
class PsyFragment : Fragment(R.layout.tool_psy) {
    private val groups = ArrayList<RadioGroup>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val questions = view.findViewById<LinearLayout>(R.id.tool_questions)
        val result = view.findViewById<TextView>(R.id.tool_result)
        // Cleared so that a recreated view does not keep groups from the old view, which could
        // never be checked.
        groups.clear()
        for (question in resources.getStringArray(R.array.tool_psy_questions)) {
            val parts = question.split('|')
            questions.addView(TextView(requireContext()).apply { text = parts[0] })
            val group = RadioGroup(requireContext())
            for (choice in parts.drop(1)) {
                // Each button needs its own id, because the group reports its checked button by
                // id.
                group.addView(RadioButton(requireContext()).apply { id = View.generateViewId(); text = choice })
            }
            questions.addView(group)
            groups.add(group)
        }
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            if (groups.any { it.checkedRadioButtonId == View.NO_ID }) {
                result.text = getString(R.string.tool_psy_unanswered)
                return@setOnClickListener
            }
            // Three answers on the second, first and third choices score 1 + 0 + 2 = 3.
            val score = groups.sumOf { it.indexOfChild(it.findViewById(it.checkedRadioButtonId)) }
            // Takes the last entry whose key is at most the score, so keys 0, 5 and 10 with a
            // score of 7 give the text under 5. This relies on the keys coming in rising order.
            result.text = requireContext().readTable(R.array.tool_psy_results).entries.last { it.key.toInt() <= score }.value
        }
    }
}
