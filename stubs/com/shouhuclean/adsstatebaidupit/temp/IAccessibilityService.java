// Stand-in for the ads SDK's accessibility service (outside code that can't be had here): it does nothing.
package com.shouhuclean.adsstatebaidupit.temp;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class IAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
