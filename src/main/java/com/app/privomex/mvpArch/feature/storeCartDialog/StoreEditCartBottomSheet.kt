/*
 * Shows a bottom sheet for editing one cart item: it displays the item's images, brand, name,
 * unit, prices and HTML description, and keeps a local quantity and favourite flag the user can
 * change. onViewCreated wires the button clicks, fills the views from foodItem, and finally seeds
 * quantity and isFavourite from the item. The click handlers, updateCartButtons and
 * setFavouriteIcon all read and write the same two fields. Changes reach the caller only through
 * the constructor callbacks, when update, remove or favourite is tapped.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreEditCartBottomSheetBinding
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.storeImadeSliderAdapter.StoreImageSliderAdapter
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale

/**
 * Both onQuantityChanged and onRemove receive foodItem?.productId as storeFId, and they may
 * receive null when there is no item.
 */
class StoreEditCartBottomSheet(
    val foodItem: FoodItemsDto?,
    private val onEditComplete: () -> Unit,
    val onQuantityChanged: (quantity: Int, storeFId: Int?) -> Unit,
    val onFavouriteToggle: (isFavourite: Boolean) -> Unit,
    val onRemove: (quantity: Int, storeFId: Int?) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; every use goes through a safe call, so helpers called before then
     * change no views.
     */
    var binding: StoreEditCartBottomSheetBinding? = null
    /**
     * Created in setImageSlider; the page-change callback reads it later, so it must be assigned
     * before any page is selected.
     */
    private lateinit var imageSliderAdapter: StoreImageSliderAdapter

    var isFavourite = false
    /**
     * Working copy of the item's quantity; the caller only sees it through onQuantityChanged or
     * onRemove.
     */
    var quantity = 0

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Requests the expanded state before the dialog is shown, so the sheet opens at full
        // height rather than peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener {
            // Runs once the dialog is showing, after the container view exists, and clears the
            // Material sheet container's background.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    fun updateCartButtons() {
        val maxQty = foodItem?.maxCartQuantity
        // Disables plus only on exact equality, so with max 5 a quantity of 5 disables it and 4
        // enables it; a null max never disables it.
        if (maxQty != null && quantity == maxQty) {
            // Disable plus button and change its appearance
            binding?.plusButton?.apply {
                isEnabled = false
                setImageResource(R.drawable.cart_plus_disable)
            }
        } else {
            // Enable plus button and restore its appearance
            binding?.plusButton?.apply {
                isEnabled = true
                setImageResource(R.drawable.cart_plus)
            }
        }
    }

    fun setFavouriteIcon(isFav: Boolean){
        // When logged out the button is hidden and the icon is never set.
        if (Util.isLoggedIn()) {
            val favouriteIcon = if (isFav) R.drawable.ic_heart_fill_filled else R.drawable.ic_heart_fill
            binding?.favouriteButton?.setImageResource(favouriteIcon)
        }else {
            binding?.favouriteButton?.visibility = View.GONE
        }
    }

    fun setImageSlider(data: List<String>?) {
        // Builds a fresh adapter on each call, replacing any earlier one on the pager.
        imageSliderAdapter = StoreImageSliderAdapter(this, data)
        binding?.imageViewPager?.adapter = imageSliderAdapter
        imageSliderAdapter.autoSlide(binding?.imageViewPager)
        binding?.let { it.dotsIndicator.attachTo(it.imageViewPager) }
        // Register ViewPager2 callback for page change
        binding?.imageViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                imageSliderAdapter.apply {
                    // Stores the selected page and then rebinds every page, so the adapter can
                    // redraw using the new position.
                    currentPosition = position
                    notifyDataSetChanged()
                }
            }
        })
        // Show the dots only when there is more than one image
        val dataSize = data?.size ?: 0
        // A null list counts as 0. For example, 3 images show the dots, while 1 image hides them.
        dataSize.let {
            if (it > 1) {
                binding?.dotsIndicator?.visibility = View.VISIBLE
            } else {
                binding?.dotsIndicator?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own inflater and does not attach to the container, because
        // the framework adds the returned root.
        val inflatedBinding = StoreEditCartBottomSheetBinding.inflate(layoutInflater)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Casts the host to Activity, so the fragment must be attached when its view is created.
        val util = KeyboardUtils(activity as Activity)
        util.setupHideKeyboardOnTouch(binding?.rootLayout)

        binding?.let {
            RxView.clicks(it.decreaseButton).subscribe {
                // Floors at zero: from 1 a tap gives 0, and later taps are ignored. Update can
                // therefore report 0.
                if (quantity > 0) {
                    quantity--
                    binding?.quantityText?.text = quantity.toString()
                    updateCartButtons()
                }
            }
        }

        binding?.let {
            RxView.clicks(it.addButton).subscribe {
                val maxQty = foodItem?.maxCartQuantity
                // Ignores taps once quantity has reached the max, so with max 3 the quantity stays
                // at 3.
                if (maxQty != null && quantity >= maxQty) {
                    return@subscribe
                }
                quantity++
                binding?.quantityText?.text = quantity.toString()
                updateCartButtons()
            }
        }

        binding?.let {
            RxView.clicks(it.updateButton).subscribe {
                // Reports the quantity first, then runs onEditComplete, then closes the sheet.
                onQuantityChanged(quantity, foodItem?.productId)
                onEditComplete()
                dismiss()
            }
        }

        binding?.let {
            RxView.clicks(it.plusButton).subscribe {
                // This button has no max check of its own; it relies on updateCartButtons
                // disabling it when quantity equals the max.
                quantity++
                binding?.quantityText?.text = quantity.toString()
                updateCartButtons()
            }
        }

        binding?.let {
            RxView.clicks(it.removeButton).subscribe {
                // Passes the current local quantity, including any edits not yet sent, then closes
                // without calling onEditComplete.
                onRemove(quantity, foodItem?.productId)
                dismiss()
            }
        }

        binding?.favouriteButton?.setOnClickListener {
            // Flips the flag first, so the callback and the icon both get the new value.
            isFavourite = !isFavourite
            onFavouriteToggle(isFavourite)
            setFavouriteIcon(isFavourite)
        }

        if (!foodItem?.productImages.isNullOrEmpty()) {
            setImageSlider(foodItem?.productImages)
        } else {
            // With no images, a single empty entry still gives the slider one page and keeps the
            // dots hidden.
            setImageSlider(listOf(""))
        }

        if (foodItem?.brand.isNullOrEmpty()){
            binding?.brandLabel?.visibility = View.GONE
            binding?.brandText?.visibility = View.GONE
        }else {
            binding?.brandText?.text = foodItem?.brand
            binding?.brandLabel?.visibility = View.VISIBLE
            binding?.brandText?.visibility = View.VISIBLE
        }

        if (foodItem?.name.isNullOrEmpty()) {
            binding?.nameText?.visibility = View.GONE
        } else {
            binding?.nameText?.text = foodItem?.name
            binding?.nameText?.visibility = View.VISIBLE
        }

        if (foodItem?.unitInfo.isNullOrEmpty()) {
            binding?.unitInfoText?.visibility = View.GONE
        } else {
            binding?.unitInfoText?.text = foodItem?.unitInfo
            binding?.unitInfoText?.visibility = View.VISIBLE
        }

        // A zero or missing price hides the text. For example, a price of 120 gives the Double
        // 120.0, which is shown as "Rs. 120.0".
        foodItem?.price?.toDouble()?.let {
            if (it != 0.0) {
                binding?.priceText?.text = String.format(Locale.getDefault(), "Rs. "+ it, it.toString())
                binding?.priceText?.visibility = View.VISIBLE
            } else {
                binding?.priceText?.visibility = View.GONE
            }
        } ?: run {
            binding?.priceText?.visibility = View.GONE
        }

        foodItem?.oldPrice?.toDouble()?.let {
            if (it != 0.0) {
                binding?.oldPriceText.show()
                binding?.oldPriceText?.text = String.format(Locale.getDefault(), "Rs. "+ it, it.toString())
            } else {
                binding?.oldPriceText.hide()
            }
            // ORs in the strike-through flag and keeps the other paint flags already set.
            binding?.oldPriceText?.let { textView ->
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            binding?.oldPriceText?.visibility = View.VISIBLE
        } ?: run {
            binding?.oldPriceText?.visibility = View.GONE
        }

        if (foodItem?.productDesc.isNullOrEmpty()) {
            binding?.descriptionLayout?.visibility = View.GONE
        } else {
            val source = foodItem?.productDesc
            // Flag 0 selects legacy HTML parsing for the description markup.
            binding?.descriptionText?.text = Html.fromHtml(source, 0)
            binding?.descriptionLayout?.visibility = View.VISIBLE
        }

        // A null favourite value counts as not favourite.
        isFavourite = foodItem?.isFavouriteProduct == true
        setFavouriteIcon(isFavourite)

        // Seeded last, after the listeners exist; defaults to 0 when the item has no quantity,
        // then refreshes the plus button for that value.
        quantity = foodItem?.quantity ?: 0
        binding?.quantityText?.text = quantity.toString()
        updateCartButtons()
    }
}
