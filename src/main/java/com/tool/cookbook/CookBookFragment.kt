/*
 * Lists dish names from a string array. A tap opens a dialog with that dish's ingredients and
 * steps. Those come from two more arrays read at the same index, so the three arrays run in
 * parallel.
 */
package com.tool.cookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

class CookBookFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tool_cookbook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dishes = resources.getStringArray(R.array.tool_dishes)
        val list = view.findViewById<ListView>(R.id.tool_cookbook_list)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, dishes)
        list.setOnItemClickListener { _, _, position, _ -> showDish(dishes[position], position) }
    }

    private fun showDish(name: String, position: Int) {
        // The list position picks the matching entry in each parallel array. The ingredient and
        // step arrays must have at least as many entries as tool_dishes, or a later row's index
        // runs past their end.
        val ingredients = resources.getStringArray(R.array.tool_dish_ingredients)[position]
        val steps = resources.getStringArray(R.array.tool_dish_steps)[position]
        AlertDialog.Builder(requireContext())
            .setTitle(name)
            .setMessage(getString(R.string.tool_dish_detail, ingredients, steps))
            .setPositiveButton(R.string.tool_dish_close, null)
            .show()
    }
}
