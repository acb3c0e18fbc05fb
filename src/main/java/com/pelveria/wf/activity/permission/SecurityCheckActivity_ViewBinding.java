package com.pelveria.wf.activity.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zxwfx.wf.R;

import k.b.c;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Each id pairs with the annotated field of the same name, and every field must stay
   * non-private. All twelve views must exist in the security check layout, since each check makes
   * its row visible and animates its icon.
   */
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target, View source) {
    target.fake = c.d(source, R.id.iv_fake, "field 'fake'", ImageView.class);
    target.fishing = c.d(source, R.id.iv_fishing, "field 'fishing'", ImageView.class);
    target.dns = c.d(source, R.id.iv_dns, "field 'dns'", ImageView.class);
    target.encrypt = c.d(source, R.id.iv_encrypt, "field 'encrypt'", ImageView.class);
    target.arp = c.d(source, R.id.iv_arp, "field 'arp'", ImageView.class);
    target.ssl = c.d(source, R.id.iv_ssl, "field 'ssl'", ImageView.class);
    target.fakeLayout = c.d(source, R.id.ll_fake, "field 'fakeLayout'", LinearLayout.class);
    target.fishingLayout = c.d(source, R.id.ll_fishing, "field 'fishingLayout'", LinearLayout.class);
    target.dnsLayout = c.d(source, R.id.ll_dns, "field 'dnsLayout'", LinearLayout.class);
    target.encryptLayout = c.d(source, R.id.ll_encrypt, "field 'encryptLayout'", LinearLayout.class);
    target.arpLayout = c.d(source, R.id.ll_arp, "field 'arpLayout'", LinearLayout.class);
    target.sslLayout = c.d(source, R.id.ll_ssl, "field 'sslLayout'", LinearLayout.class);
  }
}
