/*
 * Checks that starting the application alone logs a wake-up event under EventTracker.TAG whose
 * message ends with a WakeUpEventModel for channel "official" and step "LAUNCH".
 */
package com.pelveria.wf.bi.track.keepalive;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import lib.sdk.core.support.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class WakeupEventHelperTest {

    /** MainApplication.onWakeUp runs as the application starts and hands the event to the tracker. */
    @Test
    public void wakeUpEventCarriesChannelAndStep() {
        String expected = new WakeUpEventModel("official", "LAUNCH").toString();
        // The match is on the end of the log message, so it relies on WakeUpEventModel's toString
        // and on the tracker placing it last.
        assertTrue(ShadowLog.getLogsForTag(EventTracker.TAG).stream().anyMatch(log -> log.msg.endsWith(expected)));
    }
}
