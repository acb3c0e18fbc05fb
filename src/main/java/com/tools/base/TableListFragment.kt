/*
 * Base list screen for a "title|text" table. It reads the table in its stored order, shows one row
 * per entry, and on a tap either shows the entry's text or copies it. Subclasses pick only the
 * array and the mode.
 */
package com.tools.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

/**
 * The titles of a "title|text" table in a list. A tap shows the entry's text, or, with copyOnTap,
 * copies it to the clipboard.
 */
abstract class TableListFragment(private val tableId: Int, private val copyOnTap: Boolean) : Fragment(R.layout.tool_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map keeps insertion order, so a list position indexes the same entry in this list.
        val entries = requireContext().readTable(tableId).toList()
        val result = view.findViewById<TextView>(R.id.tool_result)
        val list = view.findViewById<ListView>(R.id.tool_list)
        // In copy mode a row shows the title and text joined by a full-width colon; otherwise it
        // shows the title only.
        val rows = entries.map { if (copyOnTap) "${it.first}：${it.second}" else it.first }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        list.setOnItemClickListener { _, _, position, _ ->
            val text = entries[position].second
            if (copyOnTap) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The entry's title is used as the clip's label and its text as the content.
                clipboard.setPrimaryClip(ClipData.newPlainText(entries[position].first, text))
                result.text = getString(R.string.tool_more_copied, text)
            } else {
                result.text = text
            }
        }
    }
}
