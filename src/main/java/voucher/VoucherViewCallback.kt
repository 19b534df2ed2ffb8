package voucher

import app.ui.vouchervault.VoucherVaultCallback2
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView

// The voucher list: kind 2 shows the vouchers, kind 3 they failed (as the voucher screen's own callback does).
class VoucherViewCallback(private val view: VoucherVaultView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = VoucherVaultCallback2(view, kind).invoke(value)
}
