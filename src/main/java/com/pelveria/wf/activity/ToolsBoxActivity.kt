/*
 * Single-fragment host for the tool screens. onCreate wires the back arrow to finish, reads the
 * title string that the caller put under "KEY_VALUE", and maps it to a fragment instance. It then
 * adds that fragment to fl_container, but only on a fresh start.
 */
package com.pelveria.wf.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.mediation.literary.ChickenSoupFragment
import com.mediation.today.TodayFragment
import com.tool.bmi.BmiFragment
import com.tool.cookbook.CookBookFragment
import com.tool.cookbook.LifeTipsFragment
import com.tool.cookbook.NutrientContentFragment
import com.tool.mobilelocation.MobileLocationFragment
import com.tool.score.ScoreIndicatorFragment
import com.tools.base.fontscale.FontScaleFragment
import com.tools.bless.BlessFragment
import com.tools.calendar.DatePickerFragment
import com.tools.camera.CameraFragment
import com.tools.charge.ChargeFragment
import com.tools.constellation.ConstellationFragment
import com.tools.copywriting.CopyWritingFragment
import com.tools.countdownday.CountDownDayFragment
import com.tools.givename.fragment.GiveNameFragment
import com.tools.healthy.HealthyFragment
import com.tools.liferecord.LifeRecordFragment
import com.tools.memory.fragment.MemoryFragment
import com.tools.nous.NousFragment
import com.tools.psytest.fragment.PsyFragment
import com.tools.sleepaid.SleepAidFragment
import com.tools.surname.SurnameOriginFragment
import com.tools.weather.WeatherFragment
import com.tools.zodiac.ZodiacFragment
import com.melvolix.garbagesort.GarbageSortFragment
import com.zxwfx.wf.R

import app.core.common.base.BaseActivity

class ToolsBoxActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_tools_box)
    // The layout must contain tools_box_back. findViewById returns null otherwise, and the
    // setOnClickListener call would throw.
    val back = findViewById<AppCompatImageView>(R.id.tools_box_back)
    back.setOnClickListener {
      finish()
    }
    val intentValue = intent.getStringExtra("KEY_VALUE")
    // Keys are matched exactly and case-sensitively, for example "Bmi". Several keys share a
    // fragment: "计算器", "健康课堂", "省电" and "健康" all give HealthyFragment, and "常识" and "科普常识" both
    // give NousFragment. The pairs "Bmi"/"记体重", "记忆力"/"记忆训练" and "生活记录"/"记录生活" also share one. A
    // missing extra (null) or an unknown string falls to WeatherFragment. The fragment is built
    // even on recreation, where the transaction below does not use it.
    val fragment: Fragment = when (intentValue) {
      "日历" -> {
        DatePickerFragment()
      }
      "手机查询" -> {
        MobileLocationFragment()
      }
      "天气" -> {
        WeatherFragment()
      }
      "充电" -> {
        ChargeFragment()
      }
      "星座" -> {
        ConstellationFragment()
      }
      "生肖" -> {
        ZodiacFragment()
      }
      "计算器" -> {
        HealthyFragment()
      }
      "放大镜" -> {
        CameraFragment()
      }
      "字体放大" -> {
        FontScaleFragment()
      }
      "计分器" -> {
        ScoreIndicatorFragment()
      }
      "姓氏起源" -> {
        SurnameOriginFragment()
      }
      "倒数日" -> {
        CountDownDayFragment()
      }
      "助眠" -> {
        SleepAidFragment()
      }
      "生活记录" -> {
        LifeRecordFragment()
      }
      "宝宝起名" -> {
        GiveNameFragment()
      }
      "往时今日" -> {
        TodayFragment()
      }
      "垃圾分类" -> {
        GarbageSortFragment()
      }
      "菜谱" -> {
        CookBookFragment()
      }
      "祝福" -> {
        BlessFragment()
      }
      "圈文案" -> {
        CopyWritingFragment()
      }
      "生活小窍门" -> {
        LifeTipsFragment()
      }
      "每日鸡汤" -> {
        ChickenSoupFragment()
      }
      "健康课堂" -> {
        HealthyFragment()
      }
      "省电" -> {
        HealthyFragment()
      }
      "心理测试" -> {
        PsyFragment()
      }
      "常识" -> {
        NousFragment()
      }
      "科普常识" -> {
        NousFragment()
      }
      "Bmi" -> {
        BmiFragment()
      }
      "营养成分" -> {
        NutrientContentFragment()
      }
      "记忆力" -> {
        MemoryFragment()
      }
      "记体重" -> {
        BmiFragment()
      }
      "记忆训练" -> {
        MemoryFragment()
      }
      "记录生活" -> {
        LifeRecordFragment()
      }
      "健康" -> {
        HealthyFragment()
      }
      else -> WeatherFragment()
    }
    // commit only schedules the transaction, so the fragment is attached to fl_container after
    // onCreate returns, not inside it. A recreated activity gets its fragment back from the saved state.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
      add(R.id.fl_container, fragment)
      commit()
    }
  }
}
