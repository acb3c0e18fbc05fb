/*
 * Computes a body mass index from height in centimetres and weight in kilograms, then shows it
 * with one of four class labels.
 */
package com.tool.bmi

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

/** BMI = kg / m²; the classes split at 18.5, 24 and 28. */
class BmiFragment : Fragment(R.layout.tool_bmi) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val height = view.findViewById<EditText>(R.id.tool_height)
        val weight = view.findViewById<EditText>(R.id.tool_weight)
        val result = view.findViewById<TextView>(R.id.tool_result)
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            // The height is typed in centimetres and divided by 100. Text that does not parse
            // becomes 0, which then goes to the invalid branch.
            val meters = (height.text.toString().toDoubleOrNull() ?: 0.0) / 100
            val kg = weight.text.toString().toDoubleOrNull() ?: 0.0
            if (meters <= 0 || kg <= 0) {
                result.text = getString(R.string.tool_bmi_invalid)
                return@setOnClickListener
            }
            // For example, 170 cm and 65 kg give 65 / (1.7 × 1.7) ≈ 22.5, which is level 1.
            val bmi = kg / (meters * meters)
            val level = when {
                bmi < 18.5 -> 0
                bmi < 24 -> 1
                bmi < 28 -> 2
                else -> 3
            }
            // level indexes the class array, so that array needs at least four entries.
            result.text = getString(R.string.tool_bmi_result, bmi, resources.getStringArray(R.array.tool_bmi_classes)[level])
        }
    }
}
