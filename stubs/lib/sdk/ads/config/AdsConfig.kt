// Stand-in for the ads SDK's configuration (outside code that can't be had here).
package lib.sdk.ads.config

data class AdsConfig(
    val channel: String?,
    val appName: String,
    val appId1: String,
    val appId2: String,
    val appId3: String,
    val appId4: String,
    val splashClass: Class<*>,
    val launchTarget: Class<*>,
    val isMainProcess: Boolean,
    val appVersion: String,
    val secretKey: String,
    val myChannel: String
)
