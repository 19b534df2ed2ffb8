// Stand-in for Huawei's Ads install-referrer API (no registry serves it), which the Branch SDK calls; a device without Huawei services.
package com.huawei.hms.ads.installreferrer.api;

/** Told whether the connection to the AppGallery referrer service came up. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
