/*
 * Result screen for a cleaning pass. It reads the cleaned byte total saved under
 * "SP_TIK_TOK_SIZE", formats it as the headline and sets a fixed subtitle. It also sets a looping
 * scale pulse on the share button. Tapping that button sends a canned text message through the
 * system app chooser.
 */
package com.pelveria.wf.activity.video

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.zxwfx.wf.R

import app.core.common.base.BaseActivity
import app.finish.PreferenceStore
import core.clean.common.util.format.FileSizeFormatter

class TikTokFinishActivity : BaseActivity() {

  /**
   * ButterKnife fills these views. The !! uses in initView depend on that binding having run
   * before initView.
   */
  @JvmField @BindView(R.id.big_title)
  var bigTitle: TextView? = null

  @JvmField @BindView(R.id.small_title)
  var smallTitle: TextView? = null

  @JvmField @BindView(R.id.share_button)
  var shareButton: RelativeLayout? = null


  @JvmField @BindView(R.id.nativeLayoutId)
  var mAdsLayout: RelativeLayout? = null

  override fun getLayoutId(): Int = R.layout.activity_tiktok_finish


  override fun initView() {

    initToolbar()
    setNavigationIcon(R.drawable.ic_close)
    setToolbarTitle("")
    // Defaults to 0L when nothing is stored, so the headline then shows the formatter's output for
    // zero bytes.
    val cleanTotal = PreferenceStore.get(this, "SP_TIK_TOK_SIZE", 0L) as Long
    val cleanTotalFormat = FileSizeFormatter.format(cleanTotal)
    // Any hyphen the formatter produces is turned into a space before display.
    bigTitle!!.text = cleanTotalFormat.replace("-", " ")
    smallTitle!!.text = getString(R.string.tiktok_finish_sub_title)
    // The button is scaled from full size to 80% on both axes, pivoting on its own centre (0.5 of
    // its width and height).
    val animation = ScaleAnimation(
        1.0f,
        0.8f,
        1.0f,
        0.8f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    animation.duration = 500
    // Repeats without end. With REVERSE, each 500 ms leg alternates shrinking and growing, so one full
    // pulse takes 1 s.
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = android.view.animation.Animation.REVERSE
    animation.interpolator = LinearInterpolator()
    shareButton!!.animation = animation

  }

  @OnClick(R.id.share_button)
  fun shareTo() {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "我为您的手机预约了一次深度清理，可以解决手机卡顿、发烫、垃圾多等各类问题，快来点击清理吧！\n\nhttps://sj.qq.com/myapp/detail.htm?apkName=com.pelveria.wf"
    )
    // Wrapping the intent in a chooser asks the user to pick an app every time, instead of using a
    // saved default.
    startActivity(Intent.createChooser(shareIntent, "选择应用"))
  }

}
