/*
 * Looks up where a mobile number is registered, using the number's seven-digit prefix.
 */
package com.tool.mobilelocation

import com.tools.base.LookupFragment
import com.zxwfx.wf.R

/** The table is keyed by a number's first seven digits. */
class MobileLocationFragment : LookupFragment(R.array.tool_mobile, R.string.tool_mobile_hint) {
    override fun lookup(input: String): String? {
        // Only 11 digits starting with 1 pass. Anything else returns a message, which is shown as
        // the answer.
        if (!input.matches(Regex("1\\d{10}"))) return getString(R.string.tool_mobile_invalid)
        // A prefix the table lacks returns null, so LookupFragment shows its not-found text. A
        // found value needs at least three comma-separated parts to fill the result.
        val place = table[input.substring(0, 7)]?.split(',') ?: return null
        return getString(R.string.tool_mobile_result, place[0], place[1], place[2])
    }
}
