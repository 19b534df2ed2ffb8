/*
 * Takes a voucher code string from the voucher vault screen. Kind 0 copies it to the clipboard,
 * and every other kind sends it as a new voucher request through the screen's presenter.
 */
package app.ui.vouchervault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.util.KeyboardUtils
import app.shoppingcart.PresenterViewAction

class VoucherVaultCallback(
    val target: VoucherVaultActivity,
    val kind: Int,
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        when (kind) {
            0 -> {
                // A null code is copied as an empty clip instead of being skipped.
                val text = p1 ?: ""
                val clipboard = target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(target, "Code Copied", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Each call replaces the screen's previous request with a fresh one, and the code
                // is stored exactly as given, null included.
                target.addVoucherRequest = AddVoucherRequest()
                val newCode = p1
                target.addVoucherRequest?.voucherCode = newCode
                val presenter = target.presenter
                val request = target.addVoucherRequest
                // Nothing is sent if no view is attached to the presenter, but the keyboard is
                // still hidden.
                presenter.ifViewAttached(PresenterViewAction(request, presenter, 25))
                KeyboardUtils(target).hideKeyboard(View(target))
            }
        }
    }
}
