/*
 * Keeps notes in a SQLite table, each with the time it was added. The fragment shows them newest
 * first, adds one from the input field, and deletes one on a long press. ids mirrors the list rows
 * so a row position finds its database id. Every change calls show again, which rebuilds both the
 * rows and ids.
 */
package com.tools.liferecord

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.zxwfx.wf.R

class LifeRecordDb(context: Context) : SQLiteOpenHelper(context, "life_record.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // The time is stored as formatted text, not a timestamp.
        db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL, time TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** Notes with the time they were added, newest first; a long press deletes one. */
class LifeRecordFragment : Fragment(R.layout.tool_life_record) {
    private var db: LifeRecordDb? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val records = LifeRecordDb(requireContext())
        db = records
        val input = view.findViewById<EditText>(R.id.tool_input)
        val result = view.findViewById<TextView>(R.id.tool_result)
        val list = view.findViewById<ListView>(R.id.tool_list)
        // ids[i] is the database id of list row i, filled in the same order as rows.
        val ids = ArrayList<Long>()
        fun show() {
            val rows = ArrayList<String>()
            ids.clear()
            // With AUTOINCREMENT, ids only grow, so descending order puts the newest note first.
            // use closes the cursor.
            records.readableDatabase.rawQuery("SELECT _id, content, time FROM record ORDER BY _id DESC", null).use {
                while (it.moveToNext()) {
                    ids.add(it.getLong(0))
                    // Column 2 is the time and column 1 the content, so each row shows the time
                    // above the note.
                    rows.add(it.getString(2) + "\n" + it.getString(1))
                }
            }
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        }
        show()
        view.findViewById<View>(R.id.tool_button).setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                result.text = getString(R.string.tool_more_empty)
                return@setOnClickListener
            }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date())
            // The note is bound as an argument, so quotes in it are stored as text.
            records.writableDatabase.execSQL("INSERT INTO record (content, time) VALUES (?, ?)", arrayOf(content, time))
            input.setText("")
            result.text = ""
            show()
        }
        list.setOnItemLongClickListener { _, _, position, _ ->
            records.writableDatabase.execSQL("DELETE FROM record WHERE _id = ?", arrayOf(ids[position]))
            result.text = getString(R.string.tool_record_deleted)
            show()
            // Returning true consumes the long press.
            true
        }
    }

    override fun onDestroyView() {
        // The helper opened in onViewCreated is closed with the view; the next view opens a new
        // one.
        db?.close()
        super.onDestroyView()
    }
}
