/*
 * Wraps the channel and the wake-up step name in a WakeUpEventModel and sends it to EventTracker
 * as one event; MainApplication passes the wake type's enum name as the step.
 */
package com.pelveria.wf.bi.track.keepalive

import lib.sdk.core.support.EventTracker
import lib.sdk.core.support.TrackEvent

/**
 * 拉活事件Helper
 */
object WakeupEventHelper {
    /**
     * 拉活步骤事件埋点
     */
    @JvmStatic
    fun trackWakeupEvent(channel: String, step: String) {
        val trackEvent = TrackEvent<WakeUpEventModel>()
        val wakeUpEventModel = WakeUpEventModel()
        wakeUpEventModel.wakeupChannel = channel
        wakeUpEventModel.wakeupStep = step
        trackEvent.eventData = wakeUpEventModel
        EventTracker.track(trackEvent)
    }
}
