/*
 * Turns a vendor lookup outcome into navigation on the vendor-type checker view. Kind 0 receives
 * the list of matching vendors, and any other kind receives a Throwable. Every path calls
 * showProgress and then navigateToVendor with either a vendor and an empty message or a null
 * vendor and a message.
 */
package app.singlefactory;

import com.app.foodmandu.model.restaurant.VendorDetailDto;
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class VendorTypeCheckCallback implements Function1 {
    public final int kind;
    public final VendorTypeCheckerView view;

    public VendorTypeCheckCallback(VendorTypeCheckerView vendorTypeCheckerView, int kind) {
        this.kind = kind;
        this.view = vendorTypeCheckerView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                // A null list and an empty list are treated alike: no vendor, with the fixed
                // unavailable message.
                if (list == null || list.isEmpty()) {
                    this.view.showProgress();
                    this.view.navigateToVendor((VendorDetailDto) null, "Restaurant is unavailable");
                    return Unit.INSTANCE;
                }
                VendorTypeCheckerView vendorTypeCheckerView = this.view;
                vendorTypeCheckerView.showProgress();
                // Only the first vendor is used; for a list of three, the second and third are
                // ignored.
                vendorTypeCheckerView.navigateToVendor((VendorDetailDto) CollectionsKt.first(list), "");
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                VendorTypeCheckerView vendorTypeCheckerView = this.view;
                vendorTypeCheckerView.showProgress();
                // getMessage may be null, in which case navigateToVendor receives both a null
                // vendor and a null message.
                vendorTypeCheckerView.navigateToVendor((VendorDetailDto) null, error.getMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
