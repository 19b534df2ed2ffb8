/*
 * Shows a full-screen order confirmation dialog built from the CheckoutData, order type and store
 * name passed in its arguments. It displays the order number, HTML messages, an optional event
 * banner, a recommendation list and a delayed store-rating step. onViewCreated reads the arguments
 * and wires every view. onStart stretches the window and caches the Dialog, which onResume then
 * uses to install this fragment as its key listener. The banner opens LanlaToActivity with request
 * code 1001, and onActivityResult reads its answer to decide which banner views stay visible.
 */
package com.app.foodmandu.feature.cart.successDialog

import runnables.CaptionImageRunnable
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentSuccessDialogBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseDialogFragment
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.checkoutSuccess.OnRecommendationClicked
import com.app.foodmandu.feature.cart.checkoutSuccess.RecommendationBaseAdapter
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.feature.predictAndWin.LanlaToActivity
import com.app.foodmandu.model.CheckoutData
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.checkoutResponse.StoreRating
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.extensions.setupView
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide

class SuccessDialogFragmentNew : BaseDialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Assigned in onCreateView; every later access goes through ?. so calls made before inflation
     * do nothing instead of throwing.
     */
    var binding: FragmentSuccessDialogBinding? = null

    private var orderType: Int = 0
    private var checkoutData: CheckoutData? = null
    /**
     * Cached from getDialog() in onStart, which runs before onResume, so onResume can attach the
     * key listener to it.
     */
    private var dialog: Dialog? = null
    private var storeName: String? = null

    /**
     * The tag argument is ignored: the fragment is always added under "checkout_success_dialog"
     * through its own transaction, which commits asynchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, "checkout_success_dialog")
        ft.commit()
    }

    /**
     * Gates every button's navigation: returns true when connected, otherwise shows the
     * no-internet dialog and returns false so the caller does nothing.
     */
    private fun checkNetwork(): Boolean {
        return if (Util.isNetworkConnected(requireActivity())) {
            true
        } else {
            Util.showNoInternetDialog(activity)
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own layoutInflater and not attached to container; the root
        // becomes the dialog content.
        binding = FragmentSuccessDialogBinding.inflate(layoutInflater)
        return binding!!.root
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == android.view.KeyEvent.KEYCODE_BACK
    }

    override fun onResume() {
        super.onResume()
        // analyticsHelper comes from BaseDialogFragment and is created lazily on the first resume,
        // then reused.
        if (analyticsHelper == null) {
            analyticsHelper = FirebaseAnalyticsHelper(context)
        }
        analyticsHelper!!.trackScreen("Order Successful")
        dialog?.setOnKeyListener(this)

        // Re-checked on every resume, so the button updates after returning from another screen:
        // with zero carts or a null cart list, buttonOne is GONE.
        if (ShoppingCart.getAll() != null && ShoppingCart.getTotalCarts() > 0) {
            binding?.buttonsBinding?.buttonOne?.visibility = View.VISIBLE
        } else {
            binding?.buttonsBinding?.buttonOne?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        dialog = super.getDialog()
        // MATCH_PARENT in both dimensions makes the dialog cover the whole screen rather than its
        // default wrapped size.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setupView()
        // Keys must match those the caller puts in the arguments bundle; orderType stays 0 and
        // storeName null when the bundle is missing.
        if (arguments != null) {
            checkoutData = requireArguments().getSerializable("intent_checkout_data") as CheckoutData?
            orderType = requireArguments().getInt("intent_order_type")
            storeName = requireArguments().getString("STORE")
        }
        // checkoutData is required from here on: the next line dereferences it with !!.
        binding?.detailBinding?.boldTextOne?.text = "#" + checkoutData?.orderNumber
        binding?.detailBinding?.boldTextTwo?.text = Html.fromHtml(checkoutData!!.msgText)
        // msgText1 is shown only when it is non-null and non-empty; otherwise regularText keeps
        // its layout text.
        if (checkoutData?.msgText1 != null && checkoutData?.msgText1!!.isNotEmpty()) {
            binding?.detailBinding?.regularText?.text = Html.fromHtml(checkoutData?.msgText1)
        }
        // The banner views are shown only when the checkout reports an event; the image is loaded
        // only when a non-empty URL is present.
        if (checkoutData != null && checkoutData!!.isEventAvailable) {
            binding?.eventContainer?.visibility = View.VISIBLE
            binding?.eventLabel?.visibility = View.VISIBLE
            binding?.eventImage?.visibility = View.VISIBLE
            if (checkoutData?.eventImageUrl != null && checkoutData!!.eventImageUrl!!.isNotEmpty()) {
                Glide.with(binding?.eventImage?.context!!).load(checkoutData?.eventImageUrl)
                        .listener(PredictWinListener(this)).into(binding?.eventImage!!)
            }
        }
        if (checkoutData != null && checkoutData?.recommendationDataList != null && checkoutData?.recommendationDataList!!.isNotEmpty()) {
            // Nested scrolling is disabled so the list scrolls together with the surrounding
            // contentRoot instead of on its own.
            binding?.recommendationList?.isNestedScrollingEnabled = false
            binding?.recommendationList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = RecommendationBaseAdapter(checkoutData?.recommendationDataList, OnRecommendationClicked {
                if (it != null) {
                    // Only items whose action equals "Direct" (case-insensitive) navigate; any
                    // other action, or an unknown type, is ignored on tap.
                    if (it.action.equals("Direct", true)) {
                        if (it.type.equals("Vendor", true) || it.type.equals("Food", true)) {
                            val vendorId = "" + it.vendorId
                            val foodId = it.menuId.toLong()
                            // Every navigation in this file sets the shared flag
                            // BaseMvpActivity.sessionExpired to true before starting the next
                            // screen.
                            BaseMvpActivity.sessionExpired = true
                            val intent = Intent(context, VendorTypeCheckerActivity::class.java)
                            if (vendorId.isNotEmpty()) {
                                intent.putExtra("vendorId", vendorId)
                            }
                            // foodId is sent only for a real menu id: a menuId of -1 leaves the
                            // extra out, so only vendorId reaches VendorTypeCheckerActivity.
                            if (foodId != -1L) {
                                intent.putExtra("foodId", foodId)
                            }
                            startActivity(intent)
                        } else if (it.type.equals("Category", true)) {
                            val categoryId = it.categoryId
                            // The category must exist in CategoryItem; if getById returns null the
                            // tap does nothing. Its title and icon become the detail fragment's
                            // arguments.
                            if (CategoryItem.getById(categoryId) != null) {
                                val fragment: Fragment = CategoryDetailFragmentNew()
                                val args = Bundle()
                                args.putString("homeCategoryTitle", CategoryItem.getById(categoryId).title)
                                args.putLong("categoryId", categoryId)
                                args.putString("categoryIcon", CategoryItem.getById(categoryId).icon)
                                fragment.arguments = args
                                // Swaps the category detail into R.id.frame_layout of the hosting
                                // context, passing true as the last flag.
                                Routes.replaceFragment(R.id.frame_layout, context, fragment, true)
                            }
                        }
                    }
                }
            })
            binding?.recommendationList?.adapter = adapter
            // Resets contentRoot to the top after the list is filled, so the order details stay in
            // view.
            binding?.contentRoot?.scrollTo(0, 0)
        }
        if (checkoutData != null && checkoutData?.storeRating != null) {
            val data: StoreRating? = checkoutData?.storeRating
            // The rating step runs 250 ms later on the Handler of the current thread, receiving
            // this fragment, the rating and 0.
            Handler().postDelayed(CaptionImageRunnable(this, data, 0), 250)

        }

        binding?.eventLabel.setClickListener {
            openLanlaTo(this)
        }
        binding?.eventImage.setClickListener {
            openLanlaTo(this)
        }
        // Opens the order detail screen for this order, passing orderId and the orderType read
        // from the arguments.
        binding?.buttonsBinding?.buttonThree.setClickListener {
            if (checkNetwork()) {
                BaseMvpActivity.sessionExpired = true
                val intent = Intent(activity, OrderHistoryDetailNewActivity::class.java)
                intent.putExtra("intent_order_id", checkoutData!!.orderId)
                intent.putExtra("intet_order_type", orderType)
                startActivity(intent)
            }
        }
        // Shown only while carts remain; opens MainActivity with fromSuccess and finishes the host
        // activity so it is not left on the back stack.
        binding?.buttonsBinding?.buttonOne.setClickListener {

            if (checkNetwork()) {
                BaseMvpActivity.sessionExpired = true
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("fromSuccess", true)
                startActivity(intent)
                requireActivity().finish()
            }
        }
        // Opens MainActivity with the store name under fromVendorSuccess; unlike buttonOne, the
        // host activity is kept.
        binding?.buttonsBinding?.buttonTwo.setClickListener {
            if (checkNetwork()) {
                BaseMvpActivity.sessionExpired = true
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("fromOrderSuccess", true)
                intent.putExtra("fromVendorSuccess", storeName)
                startActivity(intent)
            } else {
                Util.showNoInternetDialog(activity)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion and given the fragment explicitly; 1001 here must match the
         * request code checked in onActivityResult.
         */
        private fun openLanlaTo(fragment: SuccessDialogFragmentNew) {
            BaseMvpActivity.sessionExpired = true
            val intent = Intent(fragment.activity, LanlaToActivity::class.java)
            intent.putExtra("orderNo", fragment.checkoutData!!.orderNumber)
            fragment.startActivityForResult(intent, 1001)
        }
    }

    /**
     * Results other than RESULT_OK, or with no data, leave the banner unchanged. A missing
     * isSuccess extra counts as true and hides both banner views; on false, a loaded image stays
     * visible with the label hidden, otherwise only the label is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isSuccess = data.getBooleanExtra("isSuccess", true)
                    if (isSuccess) {
                        binding?.eventLabel?.visibility = View.GONE
                        binding?.eventImage?.visibility = View.GONE
                    } else {
                        if (binding?.eventImage?.drawable != null) {
                            binding?.eventLabel?.visibility = View.GONE
                            binding?.eventImage?.visibility = View.VISIBLE
                        } else {
                            binding?.eventLabel?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
