/*
 * Base screen with an input, a button and a result. It answers by looking up the trimmed input in
 * a table read from a string array. Subclasses supply the array and hint, and may override lookup
 * to change the key or format the answer.
 */
package com.tools.base

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

/**
 * An input field, a button and a result: the input is looked up in a "key|value" table. An empty
 * input or a key the table lacks shows a message.
 */
abstract class LookupFragment(private val tableId: Int, private val hintId: Int) : Fragment(R.layout.tool_lookup) {
    /**
     * Set in onViewCreated before the button can be tapped. Reading it in lookup before the view
     * exists would throw.
     */
    protected lateinit var table: Map<String, String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        table = requireContext().readTable(tableId)
        val input = view.findViewById<EditText>(R.id.tool_input)
        val result = view.findViewById<TextView>(R.id.tool_result)
        input.setHint(hintId)
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            val text = input.text.toString().trim()
            // Input is trimmed first, so whitespace alone counts as empty. Any non-null string
            // from lookup, including an error message, is shown as it is.
            result.text = if (text.isEmpty()) getString(R.string.tool_more_empty)
            else lookup(text) ?: getString(R.string.tool_more_not_found, text)
        }
    }

    /** The answer for the input, or null when the table has none. */
    open fun lookup(input: String): String? = table[input]
}
