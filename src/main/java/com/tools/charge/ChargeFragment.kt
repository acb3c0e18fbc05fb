/*
 * Shows battery level, charging status, temperature and voltage from the ACTION_BATTERY_CHANGED
 * broadcast. A receiver is registered while the fragment is resumed, and every broadcast goes
 * through show into four text views. The broadcast is sticky, so registering also returns the
 * latest one, which is shown at once instead of waiting for a change.
 */
package com.tools.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

class ChargeFragment : Fragment() {
    private var levelText: TextView? = null
    private var statusText: TextView? = null
    private var temperatureText: TextView? = null
    private var voltageText: TextView? = null

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            show(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tool_charge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        levelText = view.findViewById(R.id.tool_charge_level)
        statusText = view.findViewById(R.id.tool_charge_status)
        temperatureText = view.findViewById(R.id.tool_charge_temperature)
        voltageText = view.findViewById(R.id.tool_charge_voltage)
    }

    override fun onResume() {
        super.onResume()
        // The returned intent is the last sticky battery broadcast, or null if there is none.
        requireContext().registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { show(it) }
    }

    override fun onPause() {
        // This pairs with the registration in onResume, so the receiver is registered only while
        // the fragment is resumed.
        requireContext().unregisterReceiver(batteryReceiver)
        super.onPause()
    }

    private fun show(intent: Intent) {
        // Multiplying before dividing keeps the precision: level 180 on a scale of 200 gives 90.
        // Integer division drops any fraction.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val states = resources.getStringArray(R.array.tool_charge_states)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        levelText?.text = getString(R.string.tool_charge_level, level)
        // Battery status constants start at 1 (unknown), so status − 1 indexes the array. A value
        // outside the array falls back to the first entry.
        statusText?.text = getString(R.string.tool_charge_status, states.getOrElse(status - 1) { states[0] })
        temperatureText?.text = getString(R.string.tool_charge_temperature,
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)
        voltageText?.text = getString(R.string.tool_charge_voltage,
            intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f)
    }
}
