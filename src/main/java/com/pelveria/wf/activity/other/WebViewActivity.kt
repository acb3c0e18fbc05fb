/*
 * Shows one URL in a WebView under a toolbar title. launch stores the title in the companion's
 * static pageTitle and passes the URL as an intent extra; initView later reads both. Every back
 * path plays the enter/exit transition after leaving.
 */
package com.pelveria.wf.activity.other

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.webkit.WebView

import com.zxwfx.wf.R

import app.core.common.base.BaseActivity

class WebViewActivity : BaseActivity() {

  override fun getLayoutId(): Int = R.layout.activity_web

  override fun initView() {
    initToolbar()
    setToolbarTitle(pageTitle)
    val webView = findViewById<WebView>(R.id.web_view)
    // URL_KEY must hold a non-null string. launch accepts a nullable url, but a null or missing
    // extra throws here.
    val url = intent.getStringExtra(URL_KEY)!!
    webView.loadUrl(url)
  }

  override fun onNavigationClick() {
    onBackPressed()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.enter, R.anim.exit)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == android.R.id.home) {
      // This calls the superclass directly rather than the overridden onBackPressed, so the
      // transition is applied once, not twice.
      super.onBackPressed()
      overridePendingTransition(R.anim.enter, R.anim.exit)
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    @JvmField
    var pageTitle = ""

    @JvmStatic
    fun setPageTitle(title: String) {
      this.pageTitle = title
    }

    const val URL_KEY = "URL KEY"

    @JvmStatic
    fun start(context: Context, url: String?, title: String) {
      launch(context, url, title)
    }

    fun launch(hostContext: Context, url: String?, title: String) {
      setPageTitle(title)
      val intent = Intent(hostContext, WebViewActivity::class.java)
      // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      intent.putExtra(URL_KEY, url)
      hostContext.startActivity(intent)
    }
  }

}
