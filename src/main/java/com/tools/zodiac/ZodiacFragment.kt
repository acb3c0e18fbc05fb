/*
 * Shows twelve item pages in a ViewPager with three tab buttons, each tab owning a block of four
 * pages. onCreateView binds the views and click handlers, then setupViewPager builds the pages,
 * attaches the adapter and registers a listener that restyles the tabs whenever a page is
 * selected. Tab clicks only move the pager, and the resulting selection drives the highlight, so
 * swipes and clicks share the same styling code.
 */
package com.tools.zodiac

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.zodiac.data.ZodiacPagerAdapter
import app.zodiac.data.ZodiacRepository

class ZodiacFragment : Fragment() {
    /**
     * The view references are nullable and filled in onCreateView; the tab handlers check them
     * before use.
     */
    private var viewPager: ViewPager? = null
    private var tab1Icon: ImageView? = null
    private var tab2Icon: ImageView? = null
    private var tab3Icon: ImageView? = null
    private var tab1Text: TextView? = null
    private var tab2Text: TextView? = null
    private var tab3Text: TextView? = null
    private val zodiacItems by lazy { ZodiacRepository.getStaticData() }

    private fun onTab1Click(view: View) {
        if(null!=viewPager)
        // Page 0 is the first of tab 1's pages 0 to 3; tabs 2 and 3 jump to pages 4 and 8 in the
        // same way.
        viewPager!!.currentItem = 0
    }
    private fun onTab2Click(view: View) {
        if(null!=viewPager)
        viewPager!!.currentItem = 4
    }
    private fun onTab3Click(view: View) {
        if(null!=viewPager)
        viewPager!!.currentItem = 8
    }

    private fun setupViewPager() {
        val zodiacFragments = createZodiacFragments()
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        val adapter = ZodiacPagerAdapter(childFragmentManager, zodiacFragments)
        viewPager!!.adapter = adapter
        // Keeps the 12 set in onCreateView; ViewPager would raise any limit below 1 to 1.
        viewPager!!.offscreenPageLimit = 12
        // The page listener is added only after this, so selecting page 0 here does not restyle
        // the tabs; their first look comes from the layout.
        viewPager?.currentItem = 0

        addPageChangeListener()
    }

    private fun createZodiacFragments(): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        // Pages 0 to 11 each get their index under the key that ZodiacItemFragment reads to pick
        // the entry it shows.
        for (i in 0..11) {
            val fragment: Fragment = ZodiacItemFragment()
            val bundle = Bundle()
            bundle.putInt("index", i) // 向 Fragment 传递页面索引
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        return fragments
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        val view = inflater.inflate(R.layout.fragment_zodiac, null)
        viewPager = view.findViewById(R.id.view_pager)
        tab1Icon = view.findViewById(R.id.tab1)
        tab2Icon = view.findViewById(R.id.tab2)
        tab3Icon = view.findViewById(R.id.tab3)
        tab1Text = view.findViewById(R.id.txt_tab1)
        tab2Text = view.findViewById(R.id.txt_tab2)
        tab3Text = view.findViewById(R.id.txt_tab3)
        tab1Icon?.setOnClickListener { it ->
            onTab1Click(it)
        }
        tab2Icon?.setOnClickListener { it ->
            onTab2Click(it)
        }
        tab3Icon?.setOnClickListener{ it ->
            onTab3Click(it)
        }
        // All views are looked up before setupViewPager, which dereferences viewPager with !! and
        // throws if the layout lacks that id.
        viewPager?.offscreenPageLimit=12
        setupViewPager()
        return view
    }

    private fun addPageChangeListener() {
        if (viewPager != null) {
            //icon
            viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Positions fall into three bands. For example, position 5 lies in 4..7, so
                    // tab 2 gets its selected icon and the accent color while tabs 1 and 3 revert
                    // to black.
                    if (position <= 3) {
                        tab1Icon?.setImageResource(R.drawable.zodiac_tab1_select_icon)
                        tab2Icon?.setImageResource(R.drawable.zodiac_tab2_unselect_icon)
                        tab3Icon?.setImageResource(R.drawable.zodiac_tab3_unselect_icon)
                        tab1Text?.setTextColor(Color.parseColor("#359ADF"))
                        tab2Text?.setTextColor(Color.parseColor("#000000"))
                        tab3Text?.setTextColor(Color.parseColor("#000000"))
                    } else if (position in 4..7) {
                        tab1Icon?.setImageResource(R.drawable.zodiac_tab1_unselect_icon)
                        tab2Icon?.setImageResource(R.drawable.zodiac_tab2_select_icon)
                        tab3Icon?.setImageResource(R.drawable.zodiac_tab3_unselect_icon)
                        tab1Text?.setTextColor(Color.parseColor("#000000"))
                        tab2Text?.setTextColor(Color.parseColor("#359ADF"))
                        tab3Text?.setTextColor(Color.parseColor("#000000"))
                    } else {
                        tab1Icon?.setImageResource(R.drawable.zodiac_tab1_unselect_icon)
                        tab2Icon?.setImageResource(R.drawable.zodiac_tab2_unselect_icon)
                        tab3Icon?.setImageResource(R.drawable.zodiac_tab3_select_icon)
                        tab1Text?.setTextColor(Color.parseColor("#000000"))
                        tab2Text?.setTextColor(Color.parseColor("#000000"))
                        tab3Text?.setTextColor(Color.parseColor("#359ADF"))
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }


}
