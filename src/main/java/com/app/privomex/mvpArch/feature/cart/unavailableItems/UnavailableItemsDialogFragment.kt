/*
 * Shows a dialog listing cart items that cannot be ordered, with a message naming the restaurant.
 * The binding is created in onCreateView, and onViewCreated then reads the fragment arguments. A
 * string list stored under INTENT_UNAVAILABLE_ITEMS feeds UnavailableItemsAdapter. A
 * cartRestaurantId is looked up in ShoppingCart to get the vendor name for the message. onStart
 * sizes the dialog window, and the confirm button only dismisses it.
 */
package com.app.foodmandu.mvpArch.feature.cart.unavailableItems

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.DialogUnavailableItemsBinding
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.util.DensityUtils

class UnavailableItemsDialogFragment : DialogFragment() {

    private var binding: DialogUnavailableItemsBinding? = null

    /**
     * The tag argument is ignored and a fixed tag is used. The commit still goes through after
     * state is saved. Any exception is only printed, so the caller gets no sign that the dialog
     * did not appear.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, "UnavailableItemsDialogFragment")
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the root layout params from the XML are not applied, so the window
        // size comes only from onStart.
        val view = layoutInflater.inflate(R.layout.dialog_unavailable_items, null, false)
        binding = DialogUnavailableItemsBinding.bind(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The width is the screen width minus 32 dp. For example, if dpToPx(32) returns 96, a
            // 1080 px screen gives 984 px; the height wraps the content.
            val width = DensityUtils.getScreenWidth(requireContext()) - DensityUtils.dpToPx(32)
            val window = it.window
            window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments must be set before the view is created, because with no bundle the !! throws.
        // A bundle without this key just skips the list setup.
        if (arguments?.containsKey("INTENT_UNAVAILABLE_ITEMS")!!) {
            val items: ArrayList<String>? =
                arguments?.getStringArrayList("INTENT_UNAVAILABLE_ITEMS")

            binding?.itemsList?.apply {
                layoutManager = LinearLayoutManager(
                    this@UnavailableItemsDialogFragment.context,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            // If nothing is stored under the key, the list is null and the adapter shows zero
            // rows.
            binding?.itemsList?.adapter = UnavailableItemsAdapter(items)
        }

        if (arguments?.containsKey("cartRestaurantId")!!) {
            arguments?.getString("cartRestaurantId")
                ?.let {
                    // If no cart entry matches the id, vendorName is null and plus appends the
                    // text "null".
                    val vendorName = ShoppingCart.findByRestaurantId(it)?.vendorName
                    binding?.messageText?.text =
                        getString(R.string.message_cart_checkout_files_disabled_restaurant)
                            .plus(getString(R.string.title_from_restaurant))
                            .plus(vendorName)
                }
        }

        binding?.confirmButton?.setOnClickListener {
            dismiss()
        }
    }
}
