/*
 * Keeps a two-side score counter with add, subtract and reset buttons. Every change goes through
 * the scores array and then show, which writes both numbers into their text views.
 */
package com.tool.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

class ScoreIndicatorFragment : Fragment() {
    /**
     * Index 0 is side A and index 1 is side B, both in scores and in scoreViews.
     */
    private val scores = IntArray(2)
    private val scoreViews = arrayOfNulls<TextView>(2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tool_score, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scoreViews[0] = view.findViewById(R.id.tool_score_a)
        scoreViews[1] = view.findViewById(R.id.tool_score_b)
        view.findViewById<View>(R.id.tool_score_a_add).setOnClickListener { change(0, 1) }
        view.findViewById<View>(R.id.tool_score_a_sub).setOnClickListener { change(0, -1) }
        view.findViewById<View>(R.id.tool_score_b_add).setOnClickListener { change(1, 1) }
        view.findViewById<View>(R.id.tool_score_b_sub).setOnClickListener { change(1, -1) }
        view.findViewById<View>(R.id.tool_score_reset).setOnClickListener {
            scores.fill(0)
            show()
        }
        // The scores live in fields, so a new view built for the same fragment instance shows the
        // kept values straight away.
        show()
    }

    private fun change(side: Int, delta: Int) {
        // A score never drops below zero: 0 plus −1 gives max(0, −1) = 0.
        scores[side] = maxOf(0, scores[side] + delta)
        show()
    }

    private fun show() {
        for (i in scores.indices) scoreViews[i]?.text = scores[i].toString()
    }
}
