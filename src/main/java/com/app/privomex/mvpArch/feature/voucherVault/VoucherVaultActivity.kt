/*
 * Lists the user's vouchers page by page and lets them add new ones. loadVouchers asks the
 * presenter for a page, and the presenter answers through showVouchers. On page 1 showVouchers
 * clears the vouchers list, on any other page it appends, and then it refreshes the adapter built
 * over that same list. The scroll listener advances page on each load-more, while adding a voucher
 * or a success response resets to page 1 and reloads. showVouchers reads the page field to choose
 * between clearing and appending, so that field must be set before the request whose reply it
 * handles.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import android.os.Bundle
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.databinding.ActivityVoucherVaultBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.addVoucherBottomSheet.AddVoucherBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.shared.adapter.voucher.VoucherListAdapter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.extensions.applyInsets
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.onClick
import com.app.foodmandu.util.extensions.show

class VoucherVaultActivity : BaseMvpActivity<VoucherVaultView,VoucherVaultPresenter>() ,VoucherVaultView {
    private var binding: ActivityVoucherVaultBinding? = null
    var addVoucherRequest:AddVoucherRequest? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * The adapter holds this same list, so changes appear only after notifyDataSetChanged.
     */
    val vouchers = ArrayList<Any>()
    /**
     * Page number of the latest request, starting at 1.
     */
    var page: Int = 1
    val pageSize: Int = 25

    override fun onBackPressed() {
        super.onBackPressed()
        page = 1
        BaseMvpActivity.sessionExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherVaultBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyInsets()

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        binding?.recycler?.layoutManager = layoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The page is incremented before the request, so the first load-more after the initial
            // load asks for page 2 with 25 items.
            override fun onLoadMore() {
                page += 1
                loadVouchers(page, pageSize)
            }
        }

        // Tapping a voucher opens AddVoucherInfoDialog with its code, and that dialog's callback
        // reloads from page 1; the second callback does nothing here.
        binding?.recycler?.adapter = VoucherListAdapter(
            vouchers as List<VoucherListResponse?>, { code ->
                AddVoucherInfoDialog(code) {
                    onSubmitSuccess(1, pageSize)
                }.show(supportFragmentManager, "addVoucherInfoBottomSheetDialog")
            }, { }, "VoucherVault", "All")
        scrollListener?.let { binding?.recycler?.addOnScrollListener(it) }
        binding?.toolbar?.textView?.text = "Voucher Vault"
        binding?.addVoucher?.addVoucherButton?.onClick {
            AddVoucherBottomSheetFragment {
                // The add sheet's result goes to a VoucherVaultCallback built with this activity
                // and 1.
                app.ui.vouchervault.VoucherVaultCallback(this, 1).invoke(it)
            }
                .show(supportFragmentManager, "addVoucherBottomSheetDialog")
        }
        loadVouchers(page, pageSize)
    }

    private fun onSubmitSuccess(page: Int, pageSize: Int) {
        // Setting the field first makes the reply replace the list: after scrolling to page 3, a
        // reset sets page to 1, so showVouchers clears before adding.
        this.page = page
        loadVouchers(page, pageSize)
    }

    override fun createPresenter(): VoucherVaultPresenter {
        return VoucherVaultPresenter()
    }

    private fun loadVouchers(page: Int, pageSize: Int) {
        getPresenter().getVouchers(page, pageSize)
    }

    override fun showVouchers(vouchers: List<Any>?) {
        // A later page that comes back empty changes nothing, so with page 4 empty the 75 items
        // from three full pages stay visible.
        if (page == 1) this.vouchers.clear()
        if (vouchers.isNullOrEmpty()) {
            if (page == 1) {
                binding?.voucherContainer.show()
                binding?.recycler.hide()
            }
        } else {
            vouchers?.let {
                this.vouchers.addAll(it)
            }
            if (page == 1) {
                binding?.voucherContainer.hide()
                binding?.recycler.show()
            }
        }
        // This runs on every path, including an empty first page, so items that were cleared
        // disappear from the screen.
        binding?.recycler?.adapter?.notifyDataSetChanged()
    }


    override fun showSuccess(response: GeneralSuccessResponse?) {
        // The lambda reloads from page 1 and then returns false to the dialog helper.
        Util.showSuccessDialogWithCallback(this, response?.msgText) {
            onSubmitSuccess(1, pageSize); false
        }
    }
}
