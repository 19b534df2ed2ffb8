/*
 * Runs one of two checks on the location updates service behind a Runnable. Each run asks the
 * service for its task object at that moment, so a task replaced on the service after construction
 * is still the one run.
 */
package app.tracking;

import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.LocationUpdatesService;

public final class LocationServiceRunnable implements Runnable {
    // Selects which of the service's tasks is run
    public final int variant;
    public final LocationUpdatesService service;

    public LocationServiceRunnable(LocationUpdatesService locationUpdatesService, int i) {
        this.variant = i;
        this.service = locationUpdatesService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            // Variant 0 runs the last-location check; any other value runs the order-status check.
            case 0:
                this.service.getCheckLastLocationUpdateTask().run();
                return;
            default:
                this.service.getCheckOrderStatusTask().run();
                return;
        }
    }
}
