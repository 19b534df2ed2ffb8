/*
 * Drives one product card in a grid list. bind fills the image, text, prices and cart controls
 * from a StoreProductsItem and from the cart quantity stored locally. The click handlers set up in
 * init change cartCount, animate the counter through setQuantity and slideViews, and refresh the
 * plus button through updateAddButtonState. Each cart change is then debounced through
 * schedulePendingUpdate on the handler that was passed in. cartCount holds the quantity the user
 * wants, while displayedQuantity holds what setQuantity last showed. bind must run before clicks
 * have any effect, because product starts null and every handler exits unless product is
 * available.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.activeandroid.util.Log
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreProductAdapterGridBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.loadImage
import com.app.foodmandu.util.extensions.onClick
import java.util.Locale
import kotlin.math.max

/**
 * fromPage decides whether the cart controls and the heart icon are used. If handler is null,
 * schedulePendingUpdate does nothing, so cart changes are never passed to
 * navigateToAddToCartDirect.
 */
class ProductListViewHolder(
    @JvmField val binding: StoreProductAdapterGridBinding,
    private val fromPage: String,
    private val navigateToProductDetail: (productId: Number?) -> Unit,
    @JvmField val navigateToAddToCartDirect: (Int, StoreProductsItem, Int) -> Unit,
    @JvmField val favProduct: (StoreProductsItem, Boolean) -> Unit,
    @JvmField val onShowLoginPrompt: () -> Unit,
    private val handler: Handler?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind resets this from the item, and the heart click flips it before favProduct is called.
     * The icon itself is only set from bind, through updateFavouriteIcon.
     */
    @JvmField var isFavourite = false
    @JvmField var product: StoreProductsItem? = null
    /**
     * This is the quantity sent by the delayed cart update. It starts at 0, and bind loads it from
     * FoodDbManager on the store menu pages.
     */
    @JvmField var cartCount = INITIAL_QUANTITY

    /**
     * Holds the value last given to setQuantity or set by bind. 0 means the add button is showing
     * rather than the stepper.
     */
    var displayedQuantity = INITIAL_QUANTITY
    /**
     * Set while a slide runs and cleared only when the second animation ends, so slideViews drops
     * any call made during a running slide.
     */
    @JvmField var isAnimating = false

    init {

        // Product click
        binding.containerLayout.onClick {
            // Clicks on an unavailable card, or on a card not yet bound, are ignored.
            if (product?.available == true) {
                navigateToProductDetail(product?.productId)
            }
        }

        // Add button click
        binding.linearLayout.onClick {
            if (product?.available == true) {
                // Adding needs both login and a connection, and either failing shows the login
                // prompt, even to a logged-in user who is offline.
                if (Util.isLoggedIn()  &&  Util.checkInternetConnection(itemView.context)) {
                    // A first add always means quantity 1. The delayed update reads cartCount only
                    // when it runs, so scheduling it before setQuantity does not change the value
                    // sent.
                    cartCount = 1
                   Log.d("currentCartCount",(cartCount).toString())
                    schedulePendingUpdate()
                    // With displayedQuantity at 0, setQuantity(1) slides the add button out and
                    // the stepper in.
                    setQuantity(cartCount)
                    updateAddButtonState()
                } else {
                    onShowLoginPrompt()
                }
            }
        }

        binding.imageView3.setOnClickListener {
            if (product?.available !=  true) return@setOnClickListener
            // The limit is maxCartQuantity, or 1 when it is null. With a max of 3 and cartCount at
            // 3, a tap only refreshes the disabled button.
            if (cartCount >= (product?.maxCartQuantity ?: 1)) {
                updateAddButtonState()
                return@setOnClickListener
            }
            if (!Util.isLoggedIn()) {
                onShowLoginPrompt()
                return@setOnClickListener
            }
            // The max keeps a negative count from being incremented, so cartCount 2 becomes 3 and
            // -1 becomes 1.
            cartCount = max(INITIAL_QUANTITY, cartCount) + 1
            setQuantity(cartCount)
            updateAddButtonState()

            // Each tap restarts the 500 ms timer, so a fast run of taps sends a single update
            // carrying the final count.
            schedulePendingUpdate()
        }


        binding.imageView.setOnClickListener {
            if (product?.available !=  true) return@setOnClickListener
            // Favouriting needs both login and a connection.
            if (!Util.isLoggedIn() || !Util.checkInternetConnection(itemView.context)) {
                onShowLoginPrompt()
                return@setOnClickListener
            }

            isFavourite = !isFavourite
            favProduct(product ?: return@setOnClickListener, isFavourite)
        }

        binding.imageView2.setOnClickListener {
            if (product?.available !=  true) return@setOnClickListener
            if (!Util.isLoggedIn()) {
                onShowLoginPrompt()
                return@setOnClickListener
            }
            // At 0 or below the count stays 0, and setQuantity(0) slides back to the add button.
            // Otherwise it drops by one, for example 2 to 1, which keeps the stepper, or 1 to 0,
            // which slides back.
            cartCount = if (cartCount <= INITIAL_QUANTITY) {
                setQuantity(INITIAL_QUANTITY)
                INITIAL_QUANTITY
            }
            else {

                max(INITIAL_QUANTITY, cartCount - 1).also {
                    setQuantity(it)
                }
            }

            updateAddButtonState()
            // The update is scheduled even when the count reaches 0, so navigateToAddToCartDirect
            // can receive 0.
            schedulePendingUpdate()
        }
    }

    /**
     * Callers pass the add button as firstView and the stepper as secondView. To show the second,
     * it is placed one width to the right and made transparent. The first then slides left and
     * fades over 150 ms, the second slides in over 300 ms, and only then is the first made
     * invisible. Hiding the second mirrors this. A view with zero width only fades.
     */
    private fun slideViews(firstView: View, secondView: View, showSecond: Boolean) {
        if (isAnimating) return
        isAnimating = true

        if (showSecond) {
            secondView.apply {
                visibility = View.VISIBLE
                translationX = width.toFloat()
                alpha = 0f
            }

            firstView.animate()
                .translationX(-firstView.width.toFloat())
                .alpha(0f)
                .setDuration(150)
                .withEndAction {
                    secondView.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(300)
                        .withEndAction {
                            firstView.visibility = View.INVISIBLE
                            isAnimating = false
                        }
                        .start()
                }
                .start()

        } else {
            firstView.apply {
                visibility = View.VISIBLE
                translationX = -width.toFloat()
                alpha = 0f
            }

            secondView.animate()
                .translationX(secondView.width.toFloat())
                .alpha(0f)
                .setDuration(150)
                .withEndAction {
                    firstView.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(300)
                        .withEndAction {
                            secondView.visibility = View.INVISIBLE
                            isAnimating = false
                        }
                        .start()
                }
                .start()
        }
    }

    fun bind(item: StoreProductsItem?) {
        binding.apply {

            // Initial visibility
            imageView.setVisibility(View.GONE)

            // product is set first so the click handlers act on the new item.
            product = item
            isFavourite = item?.isFavouriteProduct ?: false
            // Grid image sizing
            val context = itemView.context
            val screenWidth = DensityUtils.getScreenWidth(context)
            val containerPadding = itemView.context?.resources?.getDimensionPixelSize(R.dimen.activity_vertical_margin_10) ?: 0
            val gridSpacing = itemView.context?.resources?.getDimensionPixelSize(R.dimen.activity_vertical_margin_16) ?: 0
            // For example, a 1080 px screen with 30 px padding and 48 px spacing gives (1080 - 30
            // - 48) / 2 = 501 px wide, and 501 / 1.3 = 385.38 truncates to 385 px high.
            val imageWidth = (screenWidth - containerPadding - gridSpacing) / 2
            val imageHeight = (imageWidth / 1.3f).toInt()

            // Set image height
            val layoutParams = shapeableImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = imageHeight
            shapeableImageView.layoutParams = layoutParams
            // Only the top corners are rounded, 16 px each, so the image meets the text below with
            // a straight edge.
            with(shapeableImageView.shapeAppearanceModel.toBuilder()) {
                setTopLeftCornerSize(16f)
                setTopRightCornerSize(16f)
                shapeableImageView.shapeAppearanceModel = this.build()
            }


            loadImage(shapeableImageView, item?.productGridImage)

            // Product details
            if (item?.keyword?.isEmpty() == true) {
                regularTextView.visibility = View.GONE
            } else {
                regularTextView.text = item?.keyword
                regularTextView.visibility = View.GONE
            }

            // isEmpty() == true holds only for an empty string, so a null name takes the else
            // branch and shows the view with null text.
            if (item?.name?.isEmpty() == true) {
                boldTextView.visibility = View.GONE
            } else {
                boldTextView.text = item?.name
                boldTextView.visibility = View.VISIBLE
            }

            if (item?.unitInfo?.isEmpty() == true) {
                regularTextView2.visibility = View.GONE
            } else {
                regularTextView2.text = item?.unitInfo
                regularTextView2.visibility = View.VISIBLE
            }

            // Price
            if (item?.price == 0.0) {
                boldTextView2.visibility = View.GONE
            } else {
                boldTextView2.visibility = View.VISIBLE
                boldTextView2.text = String.format(
                    Locale.getDefault(),
                    "Rs. ${item?.price?.toInt()}", item?.price
                )
            }

            // Old price with strikethrough
            if (item?.oldPrice == 0.0) {
                regularTextView3.visibility = View.GONE
            } else {
                regularTextView3.text = String.format(
                    Locale.getDefault(),
                    "Rs. ${item?.oldPrice?.toInt()}", item?.oldPrice
                )
                // The strike-through flag is ORed in so the existing paint flags are kept.
                regularTextView3.paintFlags = regularTextView3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                regularTextView3.visibility = View.VISIBLE
            }

            // Handle quantity controls based on fromPage and availability
            if (fromPage == "StoreMenuFragment" || fromPage == "StoreMenuFavouriteFragment") {
                if (item?.available == true && item.quantityInfo.isNullOrEmpty()) {
                    regularTextView4.visibility = View.GONE

                    // The cart quantity comes from the local database by productId. No row, or a
                    // null productId, means the item is not in the cart.
                    val cureentCart = item.productId?.let { FoodDbManager.getFoodById(it.toInt()) }
                    if(cureentCart == null){
                        linearLayout.visibility = View.VISIBLE
                        linearLayout2.visibility = View.INVISIBLE
                        // Zeroing both values stops a recycled holder from keeping the previous
                        // item's count.
                        cartCount = 0
                        displayedQuantity = 0
                    }
                    else{
                        val quantity = cureentCart.quantity.toInt()
                        linearLayout.visibility = View.INVISIBLE
                        linearLayout2.visibility = View.VISIBLE
                        mediumTextView.text = quantity.toString()
                        cartCount =  quantity
                        displayedQuantity = quantity
                        // This disables plus only at exactly the max. For example, a max of 5 with
                        // 5 in the cart disables it, matching what updateAddButtonState would
                        // show.
                        if(item.maxCartQuantity != null && quantity == item.maxCartQuantity)
                        {

                            imageView3.isEnabled = false
                            imageView3.setImageResource(R.drawable.ui_add_to_cart_disabled)

                        }
                        else{
                            imageView3.isEnabled = true
                            imageView3.setImageResource(R.drawable.ui_add_to_cart_positive)
                        }
                    }
                }
                else {
                    regularTextView4.visibility = View.VISIBLE
                    linearLayout.visibility = View.GONE
                    linearLayout2.visibility = View.GONE
                    regularTextView4.text = item?.quantityInfo
                }

                // Handle favourite icon
                updateFavouriteIcon(item?.isFavouriteProduct == true)
            } else {
                // Other pages never show the cart controls or the heart, only the quantityInfo
                // text when it is not empty.
                if (item?.quantityInfo?.isEmpty() == true) {
                    regularTextView4.visibility = View.GONE
                    linearLayout.visibility = View.GONE
                    linearLayout2.visibility = View.GONE
                    imageView.visibility = View.GONE
                } else {
                    regularTextView4.visibility = View.VISIBLE
                    linearLayout.visibility = View.GONE
                    linearLayout2.visibility = View.GONE
                    imageView.visibility = View.GONE
                    regularTextView4.text = item?.quantityInfo
                }
            }

            // Discount label
            if (item?.discountPercentLabel?.isEmpty() == true) {
                mediumTextView2.visibility = View.GONE
            } else {
                mediumTextView2.visibility = View.VISIBLE
                mediumTextView2.text = item?.discountPercentLabel
            }
        }
    }

    /**
     * The limit falls back to 1, so with a null maxCartQuantity and cartCount 1 the plus button is
     * disabled. It is called after every quantity change and when the plus button is tapped at the
     * limit.
     */
    fun updateAddButtonState() {
        val limit = product?.maxCartQuantity ?: 1
          if(cartCount >= limit)
          {
              binding.imageView3.isEnabled = false
              binding.imageView3.setImageResource(R.drawable.ui_add_to_cart_disabled)
          }
        else{
            binding.imageView3.isEnabled = true
            binding.imageView3.setImageResource(R.drawable.ui_add_to_cart_positive)
          }
}

    /**
     * This removes every callback and message queued on the handler, including any posted by other
     * holders that share it. After 500 ms the runnable reads cartCount and product as they are
     * then, and sends nothing if the user is logged out.
     */
    fun schedulePendingUpdate() {
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({
            product?.takeIf {
                Util.isLoggedIn()}?.let {
                navigateToAddToCartDirect(cartCount,it,5)
            }


        }, 500)
    }

    /**
     * The icon changes only on StoreMenuFragment. On other pages, including the favourites page,
     * the heart image is left as it was.
     */
    fun updateFavouriteIcon(shouldShowDrawable: Boolean) {
        if (fromPage == "StoreMenuFragment") {
            when(shouldShowDrawable){
                true -> binding.imageView.setImageResource(R.drawable.ui_heart_filled)
                false -> binding.imageView.setImageResource(R.drawable.ui_heart)
            }

        }

    }

    /**
     * A quantity of 0 slides back to the add button. Any other value animates the counter in from
     * below when it grows, for example 1 to 2, or from above when it shrinks, and slides the
     * stepper in if the old value was 0.
     */
    fun setQuantity(quantity:Int)
    {
        if (quantity == 0) {
            slideViews(binding.linearLayout, binding.linearLayout2, false)
        } else {
            if (quantity > displayedQuantity) {
                binding.mediumTextView.translationY = 50f
            } else {
                binding.mediumTextView.translationY = -50f
            }

            binding.mediumTextView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .withStartAction {
                    binding.mediumTextView.alpha = 0.5f
                }
                .withEndAction {
                    binding.mediumTextView.alpha = 1f
                }
                .start()

            // The first non-zero quantity after 0 reveals the stepper, for example on the first
            // add.
            if (displayedQuantity == 0) {
                slideViews(binding.linearLayout, binding.linearLayout2, true)
            }

            binding.mediumTextView.text = quantity.toString()
        }

        // This is updated last so that the comparisons above use the previous value.
        displayedQuantity = quantity
    }

    companion object {
        private const val INITIAL_QUANTITY = 0
    }
}
