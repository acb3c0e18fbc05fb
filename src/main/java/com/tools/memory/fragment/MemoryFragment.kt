/*
 * Runs a digit memory game. Start shows a random string of length digits, and a delayed task hides
 * it after three seconds. Check compares what was typed, and a right answer adds a digit for the
 * next round. digits being empty means no round is open.
 */
package com.tools.memory.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.Random

import com.zxwfx.wf.R

/** Digits show for three seconds; typed back right, the next round has one more digit. */
class MemoryFragment : Fragment(R.layout.tool_memory) {
    /**
     * The length is kept across rounds and only grows.
     */
    private var length = 3
    private var digits = ""
    private val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val result = view.findViewById<TextView>(R.id.tool_result)
        val input = view.findViewById<EditText>(R.id.tool_input)
        // A single Runnable instance is needed so removeCallbacks can find it.
        val hide = Runnable { result.text = getString(R.string.tool_memory_hidden, length) }
        result.setText(R.string.tool_memory_tip)
        view.findViewById<View>(R.id.tool_start).setOnClickListener {
            val random = Random()
            digits = (1..length).joinToString("") { random.nextInt(10).toString() }
            input.setText("")
            result.text = digits
            // Pressing start again drops the pending hide, restarting the three-second timer.
            handler.removeCallbacks(hide)
            handler.postDelayed(hide, 3000)
        }
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            val typed = input.text.toString().trim()
            // Once a round is answered, digits is empty, so each round takes one answer.
            if (digits.isEmpty() || typed.isEmpty()) {
                result.setText(R.string.tool_memory_empty)
                return@setOnClickListener
            }
            // An answer given before the timer fires stops the hide, so the result is not
            // overwritten.
            handler.removeCallbacks(hide)
            if (typed == digits) {
                // length grows before the message, which shows the next round's length.
                length++
                result.text = getString(R.string.tool_memory_right, length)
            } else {
                result.text = getString(R.string.tool_memory_wrong, digits)
            }
            digits = ""
        }
    }

    override fun onDestroyView() {
        // Pending hides are dropped, so the Runnable never writes into a view that is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
