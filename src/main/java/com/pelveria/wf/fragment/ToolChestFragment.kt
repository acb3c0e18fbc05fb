/*
 * Shows the tool box screen: a list with a clickable header and three sections held in models.
 * buildModels rebuilds the sections from scratch, and updateToolChest pushes them to the adapter
 * with a section position. Clicks arrive as EventBus ClickThrottle posts rather than direct
 * listeners. onToolItemClick takes code 9001 and routes each click type to a tracking call and an
 * activity launch. onEvent takes code 1020 and refreshes the recommended section. Bus registration
 * starts in initView and ends in onDestroy.
 */
package com.pelveria.wf.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelveria.wf.activity.battery.BatteryOptimizationActivity
import com.pelveria.wf.activity.clean.CleanActivity
import com.pelveria.wf.activity.cool.CPUCoolActivity
import com.pelveria.wf.activity.manager.AppManagerActivity
import com.pelveria.wf.activity.notification.NotificationActivity
import com.pelveria.wf.activity.video.KSActivity
import com.pelveria.wf.activity.video.TikTokActivity
import com.pelveria.wf.activity.video.WaterMelonVideoActivity
import com.pelveria.wf.activity.zh.WXScanActivity
import com.pelveria.wf.base.BaseFragment
import com.pelveria.wf.bi.track.page.PageClickType
import com.pelveria.wf.bi.track.page.PageTrackUtils
import com.pelveria.wf.model.ToolChestUIModel
import com.pelveria.wf.model.ToolUIModel
import com.pelveria.wf.model.ToolUIModel.ClickType.*
import com.pelveria.wf.widgets.recycleview.LRecyclerView
import com.locker.app.security.applocker.ui.main.LockerMainActivity
import com.zxwfx.wf.R
import java.util.LinkedList
import app.security.adapter.ToolChestAdapter
import app.finish.PreferenceStore
import app.finish.event.ClickThrottle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToolChestFragment : BaseFragment() {
    /**
     * Resolved through rootView on first access, so it must not be read before the base class has
     * set rootView.
     */
    private val toolListLazy by lazy {
        rootView.findViewById<LRecyclerView>(R.id.tool_entry_list)
    }

    private var adapter: ToolChestAdapter? = null
    /**
     * The same list object is handed to ToolChestAdapter and refilled in place by buildModels; its
     * index order matches the POS_ constants.
     */
    private val models = mutableListOf<ToolChestUIModel>()

    private companion object {
        // Section indices into models, matching the add order in buildModels: fast-used 0, ad 1,
        // recommended tools 2.
        const val POS_FAST = 0
        const val POS_AD = 1
        const val POS_RECOMMEND = 2
    }

    override fun getLayoutId(): Int = R.layout.fragment_tool_chest

    override fun initView() {
        // Both subscriber methods dereference adapter with !!, so they depend on setupList having
        // run before a matching event is handled.
        EventBus.getDefault().register(this)
        buildModels()
        setupList()
    }

    private fun setupList() {
        toolList.layoutManager = LinearLayoutManager(requireContext())

        // 创建头部布局
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.tools_header, null, false)
        // Inflating with a null parent leaves the header without layout params, so full width and
        // content height are set here before it is added to the list.
        headerView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headerView.setOnClickListener { startDeepClean() }

        adapter = ToolChestAdapter(models)
        toolList.adapter = adapter

        toolList.addHeaderView(headerView)
    }

    private fun startDeepClean() {
        // Order: write 0 to SP_FIRST_DEEP_CLEAN, rebuild all sections, redraw only POS_FAST,
        // record the click, then open CleanActivity; the header tap and a DEEP_CLEAN tool click
        // both take this path.
        PreferenceStore.putLong(requireContext(), "SP_FIRST_DEEP_CLEAN", 0L)
        buildModels()
        adapter!!.updateToolChest(models, POS_FAST)
        PageTrackUtils.trackElement(
            requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱深度加速按钮"
        )
        CleanActivity.start(requireContext())
    }

    private val toolList: LRecyclerView
        get() = toolListLazy

    private fun buildModels() {
        // Clearing first means every call yields exactly three sections, so repeated rebuilds from
        // clicks and events never duplicate entries.
        models.clear()

        val fastUsed: MutableList<ToolUIModel> = LinkedList<ToolUIModel>()

        fastUsed.add(ToolUIModel(getString(R.string.tool_wechat_name), "聊天更顺畅", R.mipmap.ic_tools_wx, ToolUIModel.ClickType.WE_CHAT))

        val more: MutableList<ToolUIModel> = LinkedList<ToolUIModel>()
        more.add(
            ToolUIModel(
                getString(R.string.tool_notify_manager), "垃圾短信快速清除", R.mipmap.ic_notification_manager,
                ToolUIModel.ClickType.NOTIFY
            )
        )
        more.add(
            ToolUIModel(
                getString(R.string.tool_share_wifi), "卸载应用残留", R.mipmap.ic_tool_share_wifi,
                ToolUIModel.ClickType.SHARED_WIFI
            )
        )
        more.add(
            ToolUIModel(
                getString(R.string.battery_opt_title), "超强省电", R.mipmap.ic_tool_battery,
                ToolUIModel.ClickType.BATTERY
            )
        )

        models.add(ToolChestUIModel("强力加速", ToolChestUIModel.DEEP_OPTIMIZATION, fastUsed))
        // The ad section carries no tool list; it is the item setUserVisibleHint redraws at
        // POS_AD.
        models.add(ToolChestUIModel("广告", ToolChestUIModel.AD))
        models.add(ToolChestUIModel("推荐工具", ToolChestUIModel.RECOMMEND_TOOL, more))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClickThrottle<*, *>) {
        // Only code 1020 is acted on: it stamps SP_FIRST_NOTIFICATION with the current time,
        // rebuilds, and redraws section POS_RECOMMEND. This method also receives the 9001
        // tool-click posts, which it ignores.
        if (event.code == 1020) {
            PreferenceStore.putLong(
                requireContext(), "SP_FIRST_NOTIFICATION", System.currentTimeMillis()
            )
            buildModels()
            adapter!!.updateToolChest(models, POS_RECOMMEND)
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolItemClick(eventBusMessage: ClickThrottle<ToolUIModel.ClickType, Int>) {
        // EventBus matches subscribers on the event class, not its type arguments, so this method
        // sees every ClickThrottle post; the code check keeps only tool clicks.
        if (eventBusMessage.code != 9001) {
            return
        }
        // A null first element in data ends handling without any action.
        val type = eventBusMessage.data.first ?: return
        // A click type with no branch below throws IllegalArgumentException, so each new ClickType
        // value needs its own branch here.
        when (type) {
            DEEP_CLEAN -> startDeepClean()

            TIK_TOK -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱抖音加速按钮"
                )
                TikTokActivity.start(
                    requireContext()
                )
            }

            WATER_MELON -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱抖音加速按钮"
                )
                WaterMelonVideoActivity.start(
                    requireContext()
                )
            }

            KS -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱抖音加速按钮"
                )
                KSActivity.start(requireContext())
            }

            WE_CHAT -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱微信加速按钮"
                )
                WXScanActivity.start(requireContext(), "")
            }

            NOTIFY -> {
                // Unlike onEvent, this writes 0 rather than a time to SP_FIRST_NOTIFICATION, then
                // redraws the recommended section before NotificationActivity opens.
                PreferenceStore.putLong(
                    requireContext(), "SP_FIRST_NOTIFICATION", 0L
                )
                buildModels()
                adapter!!.updateToolChest(models, POS_RECOMMEND)
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱通知管理按钮"
                )
                NotificationActivity.start(
                    requireContext()
                )
            }

            PHONE_COOL -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱手机降温按钮"
                )
                CPUCoolActivity.start(requireContext())
            }

            ToolUIModel.ClickType.SHARED_WIFI -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "首页共享WiFi按钮"
                )
                AppManagerActivity.start(requireActivity())
            }

            ToolUIModel.ClickType.BATTERY -> {
                PageTrackUtils.trackElement(
                    requireActivity(), PageClickType.APP_CLICK.eventName, "工具箱超强省电按钮"
                )
                BatteryOptimizationActivity.start(
                    requireContext()
                )
            }

            // LOCKER launches through an intent built by LockerMainActivity.newIntent and records
            // no tracking event.
            ToolUIModel.ClickType.LOCKER -> startActivity(
                LockerMainActivity.newIntent(
                    requireContext()
                )
            )

            else -> throw IllegalArgumentException("Click tye not support:$type")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The adapter check skips calls made before setupList, and the size check skips an empty
        // models list. With the usual three sections, 1 < 3 holds, so the ad item is redrawn each
        // time the fragment becomes visible.
        if (isVisibleToUser && adapter != null && POS_AD < models.size) {
            try {
                // An exception from the redraw is only printed, so a visibility change does not
                // propagate it.
                adapter!!.notifyItemChanged(POS_AD)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
