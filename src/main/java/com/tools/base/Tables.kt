/*
 * Builds an ordered map from a string array, splitting each entry at its first bar.
 */
package com.tools.base

import android.content.Context

/** Reads a string array of "key|value" entries, in their order. */
fun Context.readTable(arrayId: Int): LinkedHashMap<String, String> {
    val table = LinkedHashMap<String, String>()
    for (entry in resources.getStringArray(arrayId)) {
        val bar = entry.indexOf('|')
        // The value keeps any later bars: "a|b|c" gives key "a" and value "b|c". An entry with no
        // bar makes indexOf return −1, and substring then throws. A repeated key keeps its first
        // position but takes the later value.
        table[entry.substring(0, bar)] = entry.substring(bar + 1)
    }
    return table
}
