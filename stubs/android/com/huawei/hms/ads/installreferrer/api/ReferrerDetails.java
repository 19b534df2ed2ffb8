// Stand-in for Huawei's Ads install-referrer API (no registry serves it), which the Branch SDK calls; a device without Huawei services.
package com.huawei.hms.ads.installreferrer.api;

/** What the referrer service reports; never handed out by this stand-in (the service is not available). */
public class ReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }
}
