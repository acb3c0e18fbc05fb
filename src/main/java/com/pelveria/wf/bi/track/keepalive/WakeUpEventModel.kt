package com.pelveria.wf.bi.track.keepalive

/** Data of a wake-up event: the channel that woke the app and the step. */
data class WakeUpEventModel(var wakeupChannel: String? = null, var wakeupStep: String? = null)
