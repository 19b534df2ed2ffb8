// Stand-in for Huawei's Ads install-referrer API (no registry serves it), which the Branch SDK calls; a device without Huawei services.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

/** The AppGallery referrer service: on this device it is not there, so every connection reports SERVICE_UNAVAILABLE. */
public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Huawei install referrer service is not available");
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
