package com.app.foodmandu

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.mvpArch.feature.addVoucherBottomSheet.AddVoucherBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** I1: the voucher vault (Account → Vouchers): the user's vouchers, and a code added to them. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class VoucherTest : AppTest() {
    /** The vault as the account hub's voucher row opens it, once its list is loaded. */
    private fun openVault(): VoucherVaultActivity {
        val main = launchToMain()
        // helpRow is the row that opens the vault; signIn hands back the fragment whose view holds
        // it.
        signIn(main).requireView().findViewById<View>(R.id.helpRow).performClick()
        val vault = next(main, VoucherVaultActivity::class.java)
        // Returns only once the list shows at least one voucher.
        until("the vouchers") { codes(vault).takeIf { it.isNotEmpty() } }
        return vault
    }

    /** The codes of the vouchers the vault's list shows. */
    private fun codes(vault: VoucherVaultActivity): List<String> {
        val list = vault.findViewById<RecyclerView>(R.id.recycler)
        // Without a measure and layout the RecyclerView binds no rows. 1080×1920 px is the
        // w360dp-h640dp screen at xxhdpi (×3).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only rows that fit within the 1920 px are counted.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtVoucherCode).text.toString() }
    }

    /** Types [code] into the add-voucher sheet and applies it: the dialog the vault then shows. */
    private fun add(vault: VoucherVaultActivity, code: String, type: Int): SweetAlertDialog {
        assertEquals(vault.getString(R.string.voucher_add), vault.findViewById<TextView>(R.id.addVoucher).text.toString())
        tap(vault.findViewById(R.id.addVoucher)) // the add button (its include names it addVoucher)
        val sheet = until("the add-voucher sheet") { vault.supportFragmentManager.findFragmentByTag("addVoucherBottomSheetDialog")?.view }
        val (box, apply, close) = Triple(sheet.findViewById<EditText>(R.id.voucherInput), sheet.findViewById<TextView>(R.id.applyButton), sheet.findViewById<android.widget.ImageView>(R.id.closeIcon))
        layout(sheet)
        // Close icon, input and apply button must each sit below the one before, not overlap.
        assertTrue(close.drawable != null && close.bottom <= box.top && box.bottom <= apply.top) // each in its own place, one under the other
        assertEquals(listOf(vault.getString(R.string.voucher_code_hint), vault.getString(R.string.voucher_apply)), listOf(box.hint.toString(), apply.text.toString()))
        box.setText(code)
        tap(apply)
        // The dialog must be of the given type.
        return alert("the answer", type)
    }

    @Test
    fun theVaultListsTheUsersVouchersAndAddsACode() {
        val vault = openVault()
        assertEquals(listOf("WELCOME50"), codes(vault))

        val added = add(vault, "PIZZA10", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Voucher added to your vault.", added.contentText)
        // The list is checked only after the dialog is confirmed.
        added.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // The new code is expected after the held one, not before it.
        until("the added voucher in the list") { codes(vault).takeIf { it == listOf("WELCOME50", "PIZZA10") } }
    }

    @Test
    fun anUnknownOrAlreadyHeldCodeGetsTheServersError() {
        val vault = openVault()
        val unknown = add(vault, "NOSUCH", SweetAlertDialog.ERROR_TYPE)
        assertEquals("Invalid voucher code.", unknown.contentText)
        unknown.dismiss() // so the next answer is not taken for this one
        // WELCOME50 is already in the vault that openVault loaded.
        assertEquals("This voucher is already in your vault.", add(vault, "WELCOME50", SweetAlertDialog.ERROR_TYPE).contentText)
    }
}
