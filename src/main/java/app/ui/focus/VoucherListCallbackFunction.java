/*
 * Passes a voucher code string from a bottom sheet to the sheet's select or apply handler and then
 * dismisses the sheet, with the variant choosing which handler.
 */
package app.ui.focus;

import com.app.foodmandu.mvpArch.feature.voucherListBottomSheet.VoucherListBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherListCallbackFunction implements Function1 {
    // Selects which fragment callback receives the code
    public final int variant;
    public final VoucherListBottomSheetFragment fragment;

    public VoucherListCallbackFunction(VoucherListBottomSheetFragment voucherListBottomSheetFragment, int i) {
        this.variant = i;
        this.fragment = voucherListBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast happens before the switch, so every variant needs a String or null argument.
        String it = (String) obj;
        switch (i) {
            case 0:
                VoucherListBottomSheetFragment sheet = this.fragment;
                sheet.getOnSelect().invoke(it);
                sheet.dismiss();
                return Unit.INSTANCE;
            default:
                VoucherListBottomSheetFragment bottomSheet = this.fragment;
                // The apply handler takes no argument, so this branch drops the code.
                bottomSheet.getOnApply().invoke();
                bottomSheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
