/*
 * Shows one store product in a bottom sheet that opens expanded, lets the user choose a quantity,
 * and reports add-to-cart and favourite taps back to the host through the constructor callbacks.
 * After inflation, onViewCreated wires the buttons, then fills each product field, hiding any view
 * whose value is null, empty or zero. The quantity text and cartQuantity are updated together by
 * the plus and minus buttons, and updateAddButtonState greys out the plus button once the
 * product's maximum is reached. The image pager gets its adapter, auto-slide and page dots from
 * setImageSlider, which runs once per view creation.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreAddToCartBottomSheetBinding
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.storeImadeSliderAdapter.StoreImageSliderAdapter
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding.view.RxView

import java.util.Locale

class StoreAddToCartBottomSheet(
    val foodItem: FoodItemsDto?,
    private val onDismiss: () -> Unit,
    val onAddToCart: (FoodItemsDto?, Int) -> Unit,
    val onQuantityChange: (FoodItemsDto?, Int) -> Unit
) : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView inflates the layout; every later access goes through safe calls.
     */
    var binding: StoreAddToCartBottomSheetBinding? = null
    override fun getTheme(): Int = R.style.BottomSheetDialogCustomTheme
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.apply {
            // Opens the sheet fully expanded rather than at its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)

        }
        return bottomSheetDialog
    }

    var favourite: Boolean=false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater; the container is not passed, so the
        // view is not attached here.
        val inflatedBinding = StoreAddToCartBottomSheetBinding.inflate(layoutInflater)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * Shared by the plus, minus and add-to-cart handlers; onViewCreated sets its start value from
     * the quantity text.
     */
    var cartQuantity: Int = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val keyBoardUtils = KeyboardUtils(activity as Activity)
        keyBoardUtils.setupUI(binding?.contentLayout)

        binding?.apply {
            // Closes the sheet before notifying the host.
            RxView.clicks(dismissButton)
                .subscribe {
                    dismiss()
                    onDismiss.invoke()
                }
        }
        binding?.apply {
            RxView.clicks(decreaseButton)
                .subscribe {
                    // Reads the count from the label instead of cartQuantity; text that is not a
                    // number counts as 0, and the count never goes below 0 (1 becomes 0, 0 stays
                    // 0).
                    val currentValue = quantityText.text.toString().toIntOrNull() ?: 0
                    val newValue = if (currentValue > 0) currentValue - 1 else 0
                    cartQuantity = newValue
                    quantityText.text = newValue.toString()
                    updateAddButtonState()
                }
        }
        binding?.apply {
            RxView.clicks(increaseButton)
                .subscribe {
                    val currentValue = quantityText.text.toString().toIntOrNull() ?: 0
                    // With no maximum on the item the cap is Int.MAX_VALUE, so in practice it
                    // never limits; with a maximum of 3, 2 becomes 3 and 3 stays 3.
                    val maxStock = foodItem?.maxCartQuantity ?: Int.MAX_VALUE
                    val newValue =
                        if (currentValue < maxStock) currentValue + 1 else maxStock
                    cartQuantity = newValue;
                    quantityText.text = newValue.toString()
                    // Rechecks the plus button after every change, so stepping down from the
                    // maximum enables it again.
                    updateAddButtonState()
                }
        }
        binding?.apply {
            RxView.clicks(addToCartButton)
                .subscribe {
                    val quantity = cartQuantity
                    // A quantity of 0 sends nothing to the host.
                    if (quantity > 0) onAddToCart.invoke(foodItem, quantity)
                }
        }

        binding?.favouriteIcon?.setOnClickListener {
            favourite = !favourite
            updateFavouriteIcon(favourite)
            onQuantityChange.invoke(foodItem, cartQuantity) // the heart's callback (the host's favourite toggle)
        }


        // With no product images the slider still gets a one-entry list, so the pager has a page
        // and the dots stay hidden.
        if (foodItem?.productImages!=null&&foodItem?.productImages!!.isNotEmpty()){
            setImageSlider(foodItem.productImages!!)
        }
        else{
            setImageSlider(
                listOf(
                    "")
            )
        }

        if (foodItem?.brand!=null&&foodItem?.brand!!.isNotEmpty()){
            binding?.brandText?.text    =foodItem?.brand
            binding?.brandLabel?.visibility=View.VISIBLE
            binding?.brandText?.visibility=View.VISIBLE
        }
        else{
            binding?.brandLabel?.visibility=View.GONE
            binding?.brandText?.visibility=View.GONE
        }

        if (foodItem?.name!=null&&foodItem?.name!!.isNotEmpty()){
            binding?.nameText?.text    =foodItem?.name
            binding?.nameText?.visibility=View.VISIBLE
        }
        else{
            binding?.nameText?.visibility=View.GONE
        }
        if (foodItem?.unitInfo!=null&&foodItem?.unitInfo!!.isNotEmpty()){
            binding?.unitInfoText?.text =foodItem.unitInfo
            binding?.unitInfoText?.visibility=View.VISIBLE
        }
        else{
            binding?.unitInfoText?.visibility=View.GONE
        }

        if (foodItem?.price!=null){
            // A price of exactly 0.0 is treated as absent and hidden.
            if (foodItem?.price==0.0){
                binding?.priceText?.visibility=View.GONE
            }
            else{
                binding?.priceText?.text =String.format(Locale.getDefault(), "Rs. "+foodItem.price , foodItem.price.toString())
                binding?.priceText?.visibility=View.VISIBLE
            }
        }
        else{
            binding?.priceText?.visibility=View.GONE
        }

        if (foodItem?.oldPrice!=null){
            if (foodItem?.oldPrice==0.0){
                hideView(binding?.oldPriceText)
            }
            else{
                binding?.oldPriceText.showView()
                binding?.oldPriceText?.text =String.format(Locale.getDefault(), "Rs. "+foodItem.oldPrice , foodItem.oldPrice.toString())
            }
            // Strike through the old price
            binding?.oldPriceText?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            binding?.oldPriceText?.visibility=View.VISIBLE
        }
        else{
            binding?.oldPriceText?.visibility=View.GONE
        }

        if (foodItem?.productDesc!=null&&foodItem?.productDesc!!.isNotEmpty()){
            // The description is rendered as HTML in legacy mode, and the whole description block
            // is hidden when it is empty.
            binding?.descriptionText?.text =Html.fromHtml(foodItem.productDesc!!,Html.FROM_HTML_MODE_LEGACY)
            binding?.descriptionLayout?.visibility=View.VISIBLE
        }
        else{
            binding?.descriptionLayout?.visibility=View.GONE
        }
        this.favourite = foodItem?.isFavouriteProduct ?: false
        // Starts from the number already shown in the quantity label, falling back to 1 when the
        // label is not a number.
        cartQuantity = binding?.quantityText?.text.toString().toIntOrNull() ?: 1
        updateFavouriteIcon(favourite)
    }

    /**
     * Shows the filled or outlined heart to match the flag; for a logged-out user the icon is
     * hidden instead and no image is set.
     */
    fun updateFavouriteIcon(isFavourite: Boolean) {
        if(Util.isLoggedIn()) {
            binding?.favouriteIcon?.setImageResource(if (isFavourite) R.drawable.round_favorite_24 else R.drawable.round_favorite_border_24)
        }else{
            binding?.favouriteIcon?.visibility = View.GONE
        }
    }

    /**
     * Assigned in setImageSlider before the page callback that reads it is registered.
     */
    lateinit var imageSliderAdapter: StoreImageSliderAdapter

    private fun setImageSlider(images: List<String>?) {
        // Builds a new adapter on every call, replacing any previous one on the pager.
        imageSliderAdapter = StoreImageSliderAdapter(this@StoreAddToCartBottomSheet, images)
        binding?.imageViewPager?.adapter = imageSliderAdapter
        // Auto-sliding is handed to the adapter along with the pager it should move.
        imageSliderAdapter.autoSlide(binding?.imageViewPager)

        binding?.let {
            it.dotsIndicator.attachTo(it.imageViewPager)
        }

        binding?.imageViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stores the selected page on the adapter, then redraws all items so they reflect
                // the new position.
                imageSliderAdapter.currentPosition = position
                imageSliderAdapter.notifyDataSetChanged()
            }
        })
        // Dots appear only for more than one image; one image or a null list hides them.
        if ((images?.size ?: 0) > 1)
            binding?.dotsIndicator?.visibility = View.VISIBLE
        else
            binding?.dotsIndicator?.visibility = View.GONE
    }
    fun updateAddButtonState() {
        val maxStock = foodItem?.maxCartQuantity
        val quantity = cartQuantity
        // Disables plus only when the quantity equals the maximum exactly; with no maximum it
        // stays enabled.
        if (maxStock != null && quantity == maxStock) {
            binding?.increaseButton?.isEnabled = false
            binding?.increaseButton?.setImageResource(R.drawable.round_add_disabled)
            return
        }
        binding?.increaseButton?.isEnabled = true
        binding?.increaseButton?.setImageResource(R.drawable.round_add)
    }
}
