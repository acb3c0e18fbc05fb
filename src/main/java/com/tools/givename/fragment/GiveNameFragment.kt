/*
 * Suggests five different two-character given names for a typed surname. The characters are drawn
 * from a boy or girl set with a Random seeded from the input, so the same surname and sex always
 * give the same names.
 */
package com.tools.givename.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.Random

import com.zxwfx.wf.R

/** Five different two-character names; the surname and sex seed the pick, so the same input gives the same names. */
class GiveNameFragment : Fragment(R.layout.tool_give_name) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.tool_input)
        val sex = view.findViewById<RadioGroup>(R.id.tool_sex)
        val result = view.findViewById<TextView>(R.id.tool_result)
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            val surname = input.text.toString().trim()
            if (surname.isEmpty()) {
                result.text = getString(R.string.tool_more_empty)
                return@setOnClickListener
            }
            val boy = sex.checkedRadioButtonId == R.id.tool_boy
            val chars = getString(if (boy) R.string.tool_name_boy_chars else R.string.tool_name_girl_chars)
            // String + Boolean appends "true" or "false", so the seed depends on both the surname
            // and the sex.
            val random = Random((surname + boy).hashCode().toLong())
            val names = LinkedHashSet<String>()
            // The set drops repeats and keeps their order. The loop ends only once five distinct
            // pairs exist, so the character string must hold at least three different characters.
            while (names.size < 5) {
                names.add(surname + chars[random.nextInt(chars.length)] + chars[random.nextInt(chars.length)])
            }
            result.text = names.joinToString("  ")
        }
    }
}
