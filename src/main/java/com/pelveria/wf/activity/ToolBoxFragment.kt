/*
 * Grid of four tool buttons, each of which shows an ad and then opens ToolsBoxActivity with a
 * title string. ToolsBoxActivity reads that string from the "KEY_VALUE" extra to decide which tool
 * fragment to host.
 */
package com.pelveria.wf.activity

import android.content.Intent
import android.view.View

import butterknife.OnClick

import com.pelveria.wf.base.BaseFragment
import com.zxwfx.wf.R

import lib.ads.core.load.AdCallback
import lib.ads.core.load.AdManager

class ToolBoxFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_tool_box

    override fun initData() {}

    fun loadAd() {
        // The result string passed to the callback is ignored, so the button's navigation does not
        // wait for the ad or depend on how it turns out.
        AdManager.showAd(activity, "102276196", object : AdCallback {
            override fun onResult(s: String) {
            }
        }, null)
    }

    @OnClick(
        R.id.btn_tools_1,
        R.id.btn_tools_2,
        R.id.btn_tools_3,
        R.id.btn_tools_4
    )
    /**
     * loadAd runs before the id check, so an ad is requested on every click. Each title must match
     * a key in ToolsBoxActivity's when exactly; for example, "充电" there becomes ChargeFragment.
     * Any other id returns before an intent is built.
     */
    fun onClick(view: View) {
        loadAd()
        var title = ""
        when (view.id) {
            R.id.btn_tools_1 -> title = "日历"
            R.id.btn_tools_2 -> title = "菜谱"
            R.id.btn_tools_3 -> title = "计分器"
            R.id.btn_tools_4 -> title = "充电"
            else -> return
        }
        val intent = Intent(context, ToolsBoxActivity::class.java)
        intent.putExtra("KEY_VALUE", title)
        requireContext().startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
