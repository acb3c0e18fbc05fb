/*
 * Renders one item page: it reads its index from the fragment arguments, fetches that entry from
 * the repository list, and fills the title, day, content and image views.
 */
package com.tools.zodiac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.zodiac.data.ZodiacRepository

class ZodiacItemFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        // Missing arguments or a missing key both give 0, so such a page shows the first entry.
        // The index must be below the list's size, or the lookup throws.
        var index = bundle?.getInt("index") ?: 0
        val zodiacInfo = ZodiacRepository.getStaticData()[index]

        val view = inflater.inflate(R.layout.zodiac_item, null)
            view.findViewById<TextView>(R.id.textView).text = zodiacInfo.title
            view.findViewById<TextView>(R.id.textView3).text = zodiacInfo.day
            view.findViewById<TextView>(R.id.textView4).text = zodiacInfo.content
        view.findViewById<ImageView>(R.id.imageView).setImageResource(zodiacInfo.pic)
        return view
    }
}
