/*
 * Builds the fixed content for a finish screen, keyed by an event-type string, and provides three
 * flag checks over stored long values. buildFinishModel maps each type to a FinishModel made of
 * two leading FinishItemModel entries plus a fresh list of one or two more. Every entry gets an
 * icon resource, a title resolved from resources, a hard-coded subtitle literal, a button label
 * and an uppercase tag string. No state is shared between calls; each call creates new objects,
 * and the flag checks read only PreferenceStore.
 */
package app.finish

import android.content.Context
import com.pelveria.wf.model.FinishItemModel
import com.pelveria.wf.model.FinishModel
import com.zxwfx.wf.R

// ==================== Finish utils ====================

fun Context.hasDailyBoosterRun(): Boolean {
  // 0L is passed as the fallback value, so only a stored value above zero returns true. If the
  // returned object is not a Long, the as-cast throws ClassCastException rather than returning
  // false.
  return (PreferenceStore.get(this, "SP_FIRST_DAILY_BOOSTER", 0L) as Long) > 0
}

/**
 * Same rule as the daily-booster check, applied to the network-speed key.
 */
fun Context.hasNetSpeedRun(): Boolean {
  return (PreferenceStore.get(this, "SP_FIRST_NET_SPEED", 0L) as Long) > 0
}

/**
 * Same rule again, applied to the virus-kill key.
 */
fun Context.hasVirusKillRun(): Boolean {
  return (PreferenceStore.get(this, "SP_FIRST_VIRUS_KILL", 0L) as Long) > 0
}
/**
 * Titles and labels come from resources, so they follow the Context's current configuration.
 * Subtitles are string literals, and any percentages in them are fixed text rather than computed
 * values. Within each branch no tag appears twice. For example, "EVENT_TYPE_CPU" yields CLEAN and
 * WX as the leading entries and a list holding only WIFI.
 */
fun Context.buildFinishModel(finishType: String): FinishModel {
  // Matching is exact and case-sensitive. A string matching none of the listed types falls to
  // else, so the function always returns a model and never throws for an unknown type.
  return when (finishType) {
    "EVENT_TYPE_NOTIFICATION" -> {
      // A new ArrayList is built per call, so a caller that mutates the returned list cannot
      // affect later calls.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.finish_wifi,
        resources.getString(R.string.finish_wifi),
        "预计加速78%",
        resources.getString(R.string.go_clean),
        "WIFI"
      ))
      items.add(FinishItemModel(
        R.mipmap.icon_safe,
        resources.getString(R.string.security_check_title),
        "您的手机有风险",
        resources.getString(R.string.go_clean),
        "SECURITY_CHECK"
      ))
      // Positional order is the two leading entries first, then the list. The leading entries pass
      // an empty fourth argument, while list entries pass the go_clean label; the BATTERY branch's
      // LOCKER entry is the one leading entry that breaks this.
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_cpu_cool,
          resources.getString(R.string.finish_cup_cool),
          "手机温度过高",
          "",
          "CPU"
        ),
        FinishItemModel(
          R.mipmap.finish_battery,
          resources.getString(R.string.battery_opt_title),
          "提升电池健康83%",
          "",
          "BATTERY"
        ),
        items
      )
    }
    "EVENT_DEEP_CLEAN" -> {
      // The list holds NOTIFY then BATTERY, in insertion order, which is the order consumers
      // iterate.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.ic_notification_manager,
        resources.getString(R.string.notification_clean_title),
        "垃圾短信快速清理",
        resources.getString(R.string.go_clean),
        "NOTIFY"
      ))
      items.add(FinishItemModel(
        R.mipmap.finish_battery,
        resources.getString(R.string.battery_opt_title),
        "预计提升38%使用时间",
        resources.getString(R.string.go_clean),
        "BATTERY"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "大量垃圾待清理",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.icon_cpu_cool,
          resources.getString(R.string.finish_cup_cool),
          "手机温度过高",
          "",
          "CPU"
        ),
        items
      )
    }
    "EVENT_TYPE_BATTERY" -> {
      // Same shape as the other branches, with WX and WIFI in the list.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.ic_tool_wechat,
        resources.getString(R.string.wechat_title),
        "聊天更顺畅",
        resources.getString(R.string.go_clean),
        "WX"
      ))
      items.add(FinishItemModel(
        R.mipmap.finish_wifi,
        resources.getString(R.string.finish_wifi),
        "预计加速78%",
        resources.getString(R.string.go_clean),
        "WIFI"
      ))
      // Unlike every other leading entry, the second one here (LOCKER) carries the go_clean label
      // instead of an empty fourth argument.
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "大量垃圾待清理",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.ic_security_locker,
          resources.getString(R.string.locker_app_name),
          "保护您的应用",
          resources.getString(R.string.go_clean),
          "LOCKER"
        ),
        items
      )
    }
    "EVENT_TYPE_CPU" -> {
      // This branch's list has a single entry, as do DAILY_SPEED, SECURITY_CHECK and else; the
      // rest have two.
      val items = ArrayList<FinishItemModel>()
      // This subtitle literal is the WIFI subtitle used in other branches followed directly by the
      // WX subtitle, not either one alone.
      items.add(FinishItemModel(
        R.mipmap.finish_wifi,
        resources.getString(R.string.finish_wifi),
        "预计加速78%聊天更顺畅",
        resources.getString(R.string.go_clean),
        "WIFI"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.ic_tool_clean,
          resources.getString(R.string.cache_title),
          "清理深度埋藏垃圾",
          "",
          "CLEAN"
        ),
        FinishItemModel(
          R.mipmap.ic_tool_wechat,
          resources.getString(R.string.wechat_title),
          "聊天更顺畅",
          "",
          "WX"
        ),
        items
      )
    }
    "EVENT_TYPE_DAILY_SPEED" -> {
      // Recommends WX in the list, with CPU and NOTIFY leading.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.ic_tool_wechat,
        resources.getString(R.string.wechat_title),
        "聊天更顺畅",
        resources.getString(R.string.go_clean),
        "WX"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_cpu_cool,
          resources.getString(R.string.finish_cup_cool),
          "手机温度过高",
          "",
          "CPU"
        ),
        FinishItemModel(
          R.mipmap.ic_notification_manager,
          resources.getString(R.string.notification_clean_title),
          "垃圾短信快速清理",
          "",
          "NOTIFY"
        ),
        items
      )
    }
    "EVENT_TYPE_NETWORK_SPEED" -> {
      // NOTIFY then CLEAN in the list; the leading pair SPEED, CPU is the same as in DEEP_CLEAN
      // and the KS group.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.ic_notification_manager,
        resources.getString(R.string.notification_clean_title),
        "垃圾短信快速清理",
        resources.getString(R.string.go_clean),
        "NOTIFY"
      ))
      items.add(FinishItemModel(
        R.mipmap.ic_tool_clean,
        resources.getString(R.string.cache_title),
        "清理深度埋藏垃圾",
        resources.getString(R.string.go_clean),
        "CLEAN"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "大量垃圾待清理",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.icon_cpu_cool,
          resources.getString(R.string.finish_cup_cool),
          "手机温度过高",
          "",
          "CPU"
        ),
        items
      )
    }
    "EVENT_TYPE_SECURITY_CHECK" -> {
      val items = ArrayList<FinishItemModel>()
      // The button label here is a literal rather than the go_clean resource, so it is not
      // localized with the other labels.
      items.add(FinishItemModel(
        R.mipmap.finish_virus,
        resources.getString(R.string.virus_title),
        "存在病毒风险问题",
        "去查杀",
        "VIRUS"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.ic_tool_clean,
          resources.getString(R.string.cache_title),
          "有垃圾待清理",
          "",
          "CLEAN"
        ),
        FinishItemModel(
          R.mipmap.finish_wifi,
          resources.getString(R.string.finish_wifi),
          "预计加速78%",
          "",
          "WIFI"
        ),
        items
      )
    }
    "EVENT_TYPE_VIRUS" -> {
      // BATTERY then WIFI in the list, with SPEED and NOTIFY leading.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.finish_battery,
        resources.getString(R.string.battery_opt_title),
        "预计提升38%使用时间",
        resources.getString(R.string.go_clean),
        "BATTERY"
      ))
      items.add(FinishItemModel(
        R.mipmap.finish_wifi,
        resources.getString(R.string.finish_wifi),
        "预计加速78%",
        resources.getString(R.string.go_clean),
        "WIFI"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "大量垃圾待清理",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.ic_notification_manager,
          resources.getString(R.string.notification_clean_title),
          "垃圾短信快速清理",
          "",
          "NOTIFY"
        ),
        items
      )
    }
    "EVENT_TYPE_KS", "EVENT_TYPE_WATER_MELON", "EVENT_TYPE_TIK_TOK" -> {
      // These three types share one branch and receive identical models; giving one of them
      // different content requires splitting this case.
      val items = ArrayList<FinishItemModel>()
      items.add(FinishItemModel(
        R.mipmap.finish_battery,
        resources.getString(R.string.battery_opt_title),
        "预计提升38%使用时间",
        resources.getString(R.string.go_clean),
        "BATTERY"
      ))
      items.add(FinishItemModel(
        R.mipmap.icon_safe,
        resources.getString(R.string.security_check_title),
        "您的手机有风险",
        resources.getString(R.string.go_clean),
        "SECURITY_CHECK"
      ))
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "大量垃圾待清理",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.icon_cpu_cool,
          resources.getString(R.string.finish_cup_cool),
          "手机温度过高",
          "",
          "CPU"
        ),
        items
      )
    }
    else -> {
      // The fallback covers every unmatched string, including misspellings; for example,
      // "EVENT_TYPE_FOO" yields SPEED and NOTIFY leading and CLEAN in the list.
      val items = ArrayList<FinishItemModel>()
      // The subtitle reuses the literal that other branches give to SPEED entries, although this
      // entry's tag is CLEAN.
      items.add(FinishItemModel(
        R.mipmap.ic_tool_clean,
        resources.getString(R.string.cache_title),
        "大量垃圾待清理",
        resources.getString(R.string.go_clean),
        "CLEAN"
      ))
      // The SPEED subtitle here differs from the one used for SPEED in the other branches.
      FinishModel(
        FinishItemModel(
          R.mipmap.icon_daily_booster,
          resources.getString(R.string.ram_title),
          "三款应用可加速",
          "",
          "SPEED"
        ),
        FinishItemModel(
          R.mipmap.ic_notification_manager,
          resources.getString(R.string.notification_clean_title),
          "垃圾短信快速清理",
          "",
          "NOTIFY"
        ),
        items
      )
    }
  }
}
