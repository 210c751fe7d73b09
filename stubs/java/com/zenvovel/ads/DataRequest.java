// Stand-in for the zenvovel ad SDK's ad request body: it holds what the info providers give.
package com.zenvovel.ads;

public final class DataRequest {
    private Object contextInfo;
    private Object advertisingInfo;
    private Object appInfo;
    private Object consentData;
    private Object deviceInfo;
    private Object networkInfo;
    private Object locationInfo;
    private Object trackingInfo;
    private Object displayInfo;
    private Object settingsInfo;
    private Object installedApps;

    public void setContextInfo(Object contextInfo) {
        this.contextInfo = contextInfo;
    }

    public void setAdvertisingInfo(Object advertisingInfo) {
        this.advertisingInfo = advertisingInfo;
    }

    public void setAppInfo(Object appInfo) {
        this.appInfo = appInfo;
    }

    public void setConsentData(Object consentData) {
        this.consentData = consentData;
    }

    public void setDeviceInfo(Object deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setNetworkInfo(Object networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setLocationInfo(Object locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setTrackingInfo(Object trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setDisplayInfo(Object displayInfo) {
        this.displayInfo = displayInfo;
    }

    public void setSettingsInfo(Object settingsInfo) {
        this.settingsInfo = settingsInfo;
    }

    public void setInstalledApps(Object installedApps) {
        this.installedApps = installedApps;
    }
}
