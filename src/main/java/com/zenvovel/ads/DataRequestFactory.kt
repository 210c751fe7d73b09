/*
 * Fills a DataRequest by asking each info provider about the device and app and storing each
 * result on the request. create makes a new request, while initialize fills one the caller already
 * has. Every call is suspend and runs one after another in the order written, so each provider
 * finishes before the next starts.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location
import com.zenvovel.ads.consent.ConsentManager

internal object DataRequestFactory {

    /**
     * Defaults include installed apps and pass no explicit location.
     */
    internal suspend fun create(
        context: Context,
        location: Location? = null,
        collectApps: Boolean = true
    ) = DataRequest().apply {
        initialize(this, context, location, collectApps)
    }

    internal suspend fun initialize(
        request: DataRequest,
        context: Context,
        location: Location?,
        collectApps: Boolean
    ) {
        // Unlike the setters below, this provider writes into the request itself instead of
        // returning a value.
        AdditionalInfoProvider.getAdditionalInfo(request, context)
        request.setContextInfo(ContextInfoProvider.getContextInfo(context))
        request.setAdvertisingInfo(AdvertisingInfoProvider.getAdvertisingInfo(context))
        request.setAppInfo(AppInfoProvider.getAppInfo(context))
        request.setConsentData(ConsentManager.get(context))
        request.setDeviceInfo(DeviceInfoProvider.getDeviceInfo(context))
        request.setNetworkInfo(NetworkInfoProvider.getNetworkInfo(context))
        request.setLocationInfo(LocationInfoProvider.getLocationInfo(context, location, true))
        request.setTrackingInfo(TrackingInfoProvider.getTrackingInfo())
        request.setDisplayInfo(DisplayInfoProvider.getDisplayInfo(context))
        request.setSettingsInfo(SettingsInfoProvider.getSettingsInfo(context))
        // When collectApps is false the field is set to null, so the app list is never read.
        request.setInstalledApps(if (collectApps) InstalledAppsProvider.getInstalledApps(context) else null)
    }

}
