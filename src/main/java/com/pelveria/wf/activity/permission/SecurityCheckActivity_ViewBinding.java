/*
 * Binds SecurityCheckActivity's six status icons and six row layouts to their views by id. Each
 * lookup fails with an error naming the field when the view is absent or is not of the expected
 * type.
 */
package com.pelveria.wf.activity.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zxwfx.wf.R;

import butterknife.internal.Utils;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target, View source) {
    // Icons use the iv_ ids. Each pairs with the ll_ row of the same suffix, which the activity
    // reveals before it spins that icon.
    target.fake = Utils.findRequiredViewAsType(source, R.id.iv_fake, "field 'fake'", ImageView.class);
    target.fishing = Utils.findRequiredViewAsType(source, R.id.iv_fishing, "field 'fishing'", ImageView.class);
    target.dns = Utils.findRequiredViewAsType(source, R.id.iv_dns, "field 'dns'", ImageView.class);
    target.encrypt = Utils.findRequiredViewAsType(source, R.id.iv_encrypt, "field 'encrypt'", ImageView.class);
    target.arp = Utils.findRequiredViewAsType(source, R.id.iv_arp, "field 'arp'", ImageView.class);
    target.ssl = Utils.findRequiredViewAsType(source, R.id.iv_ssl, "field 'ssl'", ImageView.class);
    // The activity only ever sets these row layouts to VISIBLE, one as each step begins, and it
    // never hides them again.
    target.fakeLayout = Utils.findRequiredViewAsType(source, R.id.ll_fake, "field 'fakeLayout'", LinearLayout.class);
    target.fishingLayout = Utils.findRequiredViewAsType(source, R.id.ll_fishing, "field 'fishingLayout'", LinearLayout.class);
    target.dnsLayout = Utils.findRequiredViewAsType(source, R.id.ll_dns, "field 'dnsLayout'", LinearLayout.class);
    target.encryptLayout = Utils.findRequiredViewAsType(source, R.id.ll_encrypt, "field 'encryptLayout'", LinearLayout.class);
    target.arpLayout = Utils.findRequiredViewAsType(source, R.id.ll_arp, "field 'arpLayout'", LinearLayout.class);
    target.sslLayout = Utils.findRequiredViewAsType(source, R.id.ll_ssl, "field 'sslLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
