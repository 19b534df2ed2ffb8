/*
 * Maps results of voucher vault requests onto the view as Kotlin one-argument functions. Variant 0
 * takes a GeneralSuccessResponse and shows success, 2 takes a List and shows vouchers, and 1 and
 * every other value take a Throwable and show its localized message. Each path updates the view
 * first and calls showProgress afterwards.
 */
package app.ui.vouchervault;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherVaultCallback2 implements Function1 {
    // Selects which view callback handles the result
    public final int variant;
    public final VoucherVaultView view;

    public VoucherVaultCallback2(VoucherVaultView voucherVaultView, int i) {
        this.variant = i;
        this.view = voucherVaultView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Each cast is unchecked, so the argument type must match the variant or a
                // ClassCastException is thrown.
                GeneralSuccessResponse becameMyVendorResponse = (GeneralSuccessResponse) obj;
                VoucherVaultView voucherVaultView = this.view;
                voucherVaultView.showSuccess(becameMyVendorResponse);
                voucherVaultView.showProgress();
                return Unit.INSTANCE;
            // Case 1 does the same as the default branch, so variant 1 and, for example, variant 3
            // give identical results.
            case 1:
                Throwable it = (Throwable) obj;
                VoucherVaultView voucherVaultView2 = this.view;
                voucherVaultView2.showMessage(it.getLocalizedMessage());
                voucherVaultView2.showProgress();
                return Unit.INSTANCE;
            case 2:
                // The list goes to showVouchers as received; an empty list is passed on unchanged.
                List it2 = (List) obj;
                VoucherVaultView voucherVaultView3 = this.view;
                voucherVaultView3.showVouchers(it2);
                voucherVaultView3.showProgress();
                return Unit.INSTANCE;
            default:
                Throwable it3 = (Throwable) obj;
                VoucherVaultView voucherVaultView4 = this.view;
                voucherVaultView4.showMessage(it3.getLocalizedMessage());
                voucherVaultView4.showProgress();
                return Unit.INSTANCE;
        }
    }
}
