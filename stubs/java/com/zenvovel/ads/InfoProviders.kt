// Stand-ins for the zenvovel ad SDK's request info providers. No ad request leaves the device
// here, so none of them collects anything.
package com.zenvovel.ads

import android.content.Context
import android.location.Location

internal object AdditionalInfoProvider {
    fun getAdditionalInfo(request: DataRequest, context: Context) {}
}

internal object ContextInfoProvider {
    fun getContextInfo(context: Context): Any? = null
}

internal object AdvertisingInfoProvider {
    fun getAdvertisingInfo(context: Context): Any? = null
}

internal object AppInfoProvider {
    fun getAppInfo(context: Context): Any? = null
}

internal object DeviceInfoProvider {
    fun getDeviceInfo(context: Context): Any? = null
}

internal object NetworkInfoProvider {
    fun getNetworkInfo(context: Context): Any? = null
}

internal object LocationInfoProvider {
    fun getLocationInfo(context: Context, location: Location?, precise: Boolean): Any? = null
}

internal object TrackingInfoProvider {
    fun getTrackingInfo(): Any? = null
}

internal object DisplayInfoProvider {
    fun getDisplayInfo(context: Context): Any? = null
}

internal object SettingsInfoProvider {
    fun getSettingsInfo(context: Context): Any? = null
}

internal object InstalledAppsProvider {
    fun getInstalledApps(context: Context): Any? = null
}
