/*
 * Lets the user pick a text size with a slider. The sample line is shown at that size, and every
 * move is saved at once in the preference store.
 */
package com.tools.base.fontscale

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.finish.PreferenceStore
import com.zxwfx.wf.R

/** The slider runs from 12sp to 40sp; the chosen size is kept under SP_FONT_SIZE. */
class FontScaleFragment : Fragment(R.layout.tool_font_scale) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sample = view.findViewById<TextView>(R.id.tool_result)
        val seek = view.findViewById<SeekBar>(R.id.tool_seek)
        // 18sp is used when nothing has been stored yet.
        val size = PreferenceStore.get(requireContext(), "SP_FONT_SIZE", 18) as Int
        showSize(sample, size)
        // Progress 0 stands for 12sp, so a stored 18 sets progress 6. This is set before the
        // listener is attached, so restoring the value does not write it back.
        seek.progress = size - 12
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                showSize(sample, progress + 12)
                // Every change is saved whether or not the user made it, since fromUser is not
                // checked.
                PreferenceStore.put(requireContext(), "SP_FONT_SIZE", progress + 12)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    private fun showSize(sample: TextView, size: Int) {
        sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        sample.text = getString(R.string.tool_font_sample, size)
    }
}
