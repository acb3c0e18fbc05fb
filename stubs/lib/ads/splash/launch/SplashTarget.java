// Stand-in for the ads SDK's splash contract (outside code that can't be had here).
package lib.ads.splash.launch;

import android.app.Activity;

/** A splash screen names the screen that follows it. */
public interface SplashTarget {
    Class<? extends Activity> getTargetActivity();
}
