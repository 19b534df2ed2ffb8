/*
 * Plain mutable holder for device and app facts, each read by a getter and most written by a
 * setter; nothing here validates values. Device wraps it, through DeviceData, for the backend.
 */
package com.synevik.library.repository.models.local;

/** What the SDK reports about the device it runs on. */
public class Attributes {
    /**
     * String fields start null and stay so until set; the getters return them unchanged, null
     * included.
     */
    private String fcmToken;
    private String appVersion;
    private String appBuild;
    private String manufacturer;
    /**
     * Primitive fields such as this start at 0, not null, before their setter runs.
     */
    private int launchCount;
    private String timeZone;
    private String model;
    private String locale;
    private String osVersion;
    private String networkType;
    private long availableMemory;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis in clearSession; 0 until
     * that is first called.
     */
    private long sessionStart;

    public String getFcmToken() { return fcmToken; }
    public void setFcmToken(String fcmToken) { this.fcmToken = fcmToken; }

    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public String getAppBuild() { return appBuild; }

    public String getManufacturer() { return manufacturer; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

    public int getLaunchCount() { return launchCount; }
    public void setLaunchCount(int launchCount) { this.launchCount = launchCount; }

    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }

    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }

    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

    public String getNetworkType() { return networkType; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }

    public long getAvailableMemory() { return availableMemory; }
    public void setAvailableMemory(long availableMemory) { this.availableMemory = availableMemory; }

    /** Starts a new session: its start is now. */
    public void clearSession() { this.sessionStart = System.currentTimeMillis(); }
}
