/*
 * Reacts to focus changes on several screens, with kind choosing the behaviour and how target is
 * cast. Kind 0 restyles a voucher code input. Kind 1 passes focus to an inner edit text. Kind 3
 * drives the hand-off from universal search. Every other kind treats target as a group of fields
 * and hides the keyboard once none of them holds focus.
 */
package app.ui.focus

import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.voucherListBottomSheet.VoucherListBottomSheetFragment
import com.synevik.library.utils.views.input.HcInputView
import java.util.Objects

class FocusDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as VoucherListBottomSheetFragment
                if (hasFocus) {
                    // The border switches on each gain or loss of focus, and nothing changes if
                    // the binding is gone.
                    fragment.binding?.codeInput?.setBackgroundResource(R.drawable.bg_layout_square_selected_border)
                } else {
                    fragment.binding?.codeInput?.setBackgroundResource(R.drawable.bg_layout_square_restore_border)
                }
            }
            1 -> {
                val inputView = target as HcInputView
                if (hasFocus) {
                    inputView.editText.requestFocus()
                }
            }
            3 -> {
                val activity = target as UniversalSearchActivity
                // Sort tools close whether focus is gained or lost, before the focus check runs.
                if (activity.sortToolsOpen) {
                    activity.closeSortTools()
                }
                if (hasFocus) {
                    val vendorTab = activity.vendorTab
                    if (vendorTab != null && vendorTab.isSelected) {
                        // The flag is static, so every BaseMvpActivity sees it.
                        BaseMvpActivity.sessionExpired = true
                        val i = Intent(activity, HostActivity::class.java)
                        val text: Editable? = activity.binding?.toolbarBinding?.clearableEditText?.text
                        // Missing toolbar text throws here, so "null" is never sent as the
                        // keyword. The trim drops each character up to and including space, so "
                        // pizza\n" becomes "pizza".
                        Objects.requireNonNull(text)
                        i.putExtra("intent_search_keyword", text.toString().trim { it <= ' ' })
                        i.putExtra("fromUni", true)
                        activity.startActivity(i)
                        // Zero for both resources turns off the transition animation, and finish
                        // removes the search screen.
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val fields = target as Array<EditText>
                for (e in fields) {
                    // When focus moves between fields in the group, the keyboard stays open.
                    if (e.hasFocus()) return
                }
                val imm = view.context.getSystemService(InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
