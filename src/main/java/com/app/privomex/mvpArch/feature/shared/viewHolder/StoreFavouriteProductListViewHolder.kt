/*
 * Binds one store product card in a grid and drives its cart and favourite controls. A tap on the
 * card opens the product detail only while the item's available flag is true. The add-to-cart area
 * and the favourite icon both need Util.isLoggedIn and a connection, and otherwise call
 * onShowLoginPrompt. Cart changes go through setCartCount, which animates the count text and calls
 * slideViews to swap linearLayout2 with linearLayout; isAnimating blocks overlapping swaps and
 * previousCount picks the direction. updateCartButtonState then checks cartQuantity against
 * maxCartQuantity, and scheduleReset posts a delayed runnable on the shared handler.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.activeandroid.util.Log
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreProductAdapterGridBinding
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setOnSafeClick
import app.store.subcategory.StoreFavouriteActionRunnable
import app.store.subcategory.StoreFavouriteAnimationRunnable
import app.store.subcategory.StoreFavouriteClickListener

class StoreFavouriteProductListViewHolder(
    @JvmField val binding: StoreProductAdapterGridBinding,
    val navigateToProductDetail: (Int?) -> Unit,
    @JvmField val navigateToAddToCartDirect: (String?, Int, Boolean) -> Unit,
    val favProduct: (Int?, Boolean) -> Unit,
    @JvmField val onShowLoginPrompt: () -> Unit,
    val handler: Handler?
) : RecyclerView.ViewHolder(binding.rootView) {


    /**
     * Assigned from outside after construction; while it is null, every available check fails, so
     * card and add-to-cart taps do nothing.
     */
    @JvmField var item: StoreProductsItem? = null
    /**
     * Flipped locally on each logged-in, online tap before favProduct is called, so it holds the
     * state the callback was last given.
     */
    var isFavourite: Boolean = false
    /**
     * slideViews returns early while this is true, so a second swap cannot start until the flag is
     * reset.
     */
    @JvmField var isAnimating = false
    /**
     * Last count passed to setCartCount, where 0 means the count view is hidden; going from 1 to 2
     * starts the text from below, and going from 2 to 1 starts it from above.
     */
    var previousCount = 0  // Track previous count
    @JvmField var cartQuantity: Int = 0

    init {

        binding.containerLayout.setOnSafeClick(object : OnClickListener {
            override fun onClicked() {
                if (item?.available == true) {
                    navigateToProductDetail(
                        item?.productId,
                    )
                }
            }

        })


        binding.linearLayout2.setOnSafeClick(object : OnClickListener {
            override fun onClicked() {
                if (item?.available == true) {
                    // Both checks must pass, so a logged-in user who is offline is also sent to
                    // the login prompt.
                    if (Util.isLoggedIn() && Util.checkInternetConnection(itemView.context)) {
                        // The first add sets the quantity to 1 rather than incrementing it; with
                        // previousCount at 0, setCartCount(1) slides linearLayout into view.
                        cartQuantity = 1
                        Log.d("currentCartCount", cartQuantity.toString())
                        scheduleReset()
                        setCartCount(cartQuantity)
                        updateCartButtonState()

                    } else {
                        onShowLoginPrompt()
                    }

                }

            }

        })

        // The same listener class is used for both buttons, told apart only by the index passed, 0
        // here and 1 for imageView2.
        binding.imageView3.setOnClickListener(StoreFavouriteClickListener(this, 0))

        binding.imageView2.setOnClickListener(StoreFavouriteClickListener(this, 1))


        binding.imageView.setOnSafeClick(object  : OnClickListener{
            override fun onClicked() {
                if (Util.isLoggedIn()&& Util.checkInternetConnection(itemView.context)){
                    isFavourite = !isFavourite
                    favProduct(item?.productId,isFavourite)
                }
                else onShowLoginPrompt()
            }

        })
    }
    fun slideViews(currentView: View, nextView: View, slideRight: Boolean) {
        if (isAnimating) return  // Prevent overlapping animations
        isAnimating = true

        // Forward swap: nextView is placed one width to the right and made transparent, while
        // currentView slides left and fades over 150 ms; the end action receives index 0.
        if (slideRight) {
            nextView.visibility = View.VISIBLE
            nextView.translationX = nextView.width.toFloat()
            nextView.alpha = 0f

            currentView.animate()
                .translationX(-currentView.width.toFloat())
                .alpha(0f)
                .setDuration(150)
                .withEndAction(StoreFavouriteAnimationRunnable(currentView, nextView, this, 0))
                .start()
        } else {
            // Reverse swap: currentView is placed one width to the left and made transparent,
            // while nextView slides right and fades; the end action receives index 1.
            currentView.visibility = View.VISIBLE
            currentView.translationX = -currentView.width.toFloat()
            currentView.alpha = 0f

            nextView.animate()
                .translationX(nextView.width.toFloat())
                .alpha(0f)
                .setDuration(150)
                .withEndAction(StoreFavouriteAnimationRunnable(nextView, currentView, this, 1))
                .start()
        }
    }
    fun updateCartButtonState() {
        // A missing item or maxCartQuantity defaults to 1, so the button is disabled as soon as
        // cartQuantity reaches 1.
        val maxCartQuantity = item?.maxCartQuantity ?: 1

        if (cartQuantity >= maxCartQuantity) {
            // Disable button and change icon
            binding.imageView3.isEnabled = false
            binding.imageView3.setImageResource(R.drawable.ic_add_cart_disabled) // Disabled icon
        } else {
            // Enable button with normal icon
            binding.imageView3.isEnabled = true
            binding.imageView3.setImageResource(R.drawable.ic_add_new_cart) // Enabled icon
        }
    }
    fun scheduleReset() {
        // Passing null removes every pending message on the shared handler, not only this
        // holder's, so repeated taps restart the 500 ms delay.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(StoreFavouriteActionRunnable(this, 2), 500)

    }
    fun setCartCount(count: Int) {
        // A count of 0 runs the reverse slide and skips the count text animation entirely.
        if (count == 0) {
            // Animate reverse transition back to linearLayout2
            slideViews(binding.linearLayout2, binding.linearLayout, false)
        } else {
            // Determine animation direction based on count change
            if (count > previousCount) {
                // Count increased - animate from bottom to center
                binding.mediumTextView.translationY = 50f // Start from below
            } else {
                // Count decreased - animate from top to center
                binding.mediumTextView.translationY = -50f // Start from above
            }

            // The 300 ms slide-in passes runnables with index 0 at start and 1 at end; the count
            // text is set just after the animation starts.
            binding.mediumTextView.animate()
                .translationY(0f) // Move to center
                .alpha(1f)
                .setDuration(300)
                .withStartAction(StoreFavouriteActionRunnable(this, 0))
                .withEndAction(StoreFavouriteActionRunnable(this, 1))
                .start()

            // Transition away from linearLayout2 if the count was not shown before
            if (previousCount == 0) {
                slideViews(binding.linearLayout2, binding.linearLayout, true)
            }

            binding.mediumTextView.text = count.toString()
        }
        // Updated on both branches, so the next call compares against this count, including 0.
        previousCount = count
    }
}
