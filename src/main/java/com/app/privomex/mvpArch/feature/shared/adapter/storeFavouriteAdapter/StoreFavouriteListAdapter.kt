/*
 * Shows a mixed list of subcategory headers, banners and favourite product cards from one mutable
 * list, picking each row's layout from the item's type string. Product rows read the current cart
 * quantity from FoodDbManager on every bind to choose between an add button and quantity controls.
 * The click and cart callbacks plus the Handler are handed to the product view holders, and the
 * banner callback to banner holders. Callers use notifyProductChanged to rebind a row after a cart
 * change, and removeProduct to drop a row from the same list the adapter displays.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeFavouriteAdapter

import android.graphics.Paint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.AdapterStoreSubcategoriesBinding
import com.app.foodmandu.databinding.OneMartBannerBinding
import com.app.foodmandu.databinding.StoreProductAdapterGridBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.BannersListRevampViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFavouriteProductListViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListRevampViewHolder
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.extensions.loadImage
import java.util.Locale

/**
 * The list is held by reference and removeProduct removes from it in place, so the caller's list
 * changes too; a null list shows zero rows.
 */
class StoreFavouriteListAdapter(
    private val items: MutableList<StoreProductsItem>?,
    private val onProductClick: (productId: Int?) -> Unit,
    private val onAddToCart: (productId: String?, quantity: Int, isFavourite: Boolean) -> Unit,
    private val onQuantityChange: (productId: Int?, isFavourite: Boolean) -> Unit,
    private val onFavouriteRefresh: () -> Unit,
    private val handler: Handler,
    private val onBannerClick: (item: StoreProductsItem?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rebinds only the first row whose productId equals the argument, so the cart state is read
     * again from the database; a null id matches the first item whose productId is also null, and
     * nothing happens when no row matches.
     */
    fun notifyProductChanged(productId: Int?) {
        items?.let { list ->
            val index = list.indexOfFirst { it.productId == productId }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The callback runs only when a row was actually removed. Because && binds tighter than ||, it
     * gets true when the list is now empty or holds just one subcategory row, e.g. [subCategory,
     * productA] minus productA gives size 1 with a subCategory first item, so true.
     */
    fun removeProduct(productId: Int?, callback: (Boolean) -> Unit) {
        items?.let { list ->
            val index = list.indexOfFirst { it.productId == productId }
            if (index != -1) {
                list.removeAt(index)
                notifyItemRemoved(index)
                callback(list.size == 1 && list.firstOrNull()?.type == "subCategory" || list.isEmpty())
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Anything that is neither "subCategory" nor "banner", including a null item, is treated as a
     * product row (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        val data = items?.get(position)
        return when {
            data?.type == "subCategory" -> 0
            data?.type == "banner" -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the same
        // view type.
        when (getItemViewType(position)) {
            0 -> (holder as SubCategoryListRevampViewHolder).bind(items?.get(position))
            1 -> {
                val viewHolder = holder as StoreFavouriteProductListViewHolder
                val binding = viewHolder.binding
                val item = items?.get(position)

                // Holders are recycled, so per-row state from a previous item is reset before the
                // new item's values are applied.
                binding.imageView.visibility = View.GONE
                viewHolder.previousCount = 0
                viewHolder.item = item
                viewHolder.isFavourite = item?.isFavouriteProduct == true

                // Image height follows half the screen width at a 1.3 aspect ratio
                val screenWidth = DensityUtils.getScreenWidth(holder.itemView.context)
                // Falls back to a zero margin when the context or resources are null, which makes
                // the image use half the full screen width.
                val horizontalMargin = holder.itemView.context?.resources?.getDimensionPixelSize(R.dimen.margin_large) ?: 0

                // Integer division happens before the aspect ratio is applied: with a 1080 px
                // screen and a 32 px margin, (1080 - 32) / 2 = 524, then 524 / 1.3 = 403.07,
                // truncated to 403 px.
                val imageWidth = (screenWidth - horizontalMargin) / 2

                val aspectRatio = 1.3f
                val imageHeight = (imageWidth / aspectRatio).toInt()

                val layoutParams = binding.shapeableImageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = imageHeight
                binding.shapeableImageView.layoutParams = layoutParams


                // Only the two top corners are rounded, to 16 px, and the other corners are kept
                // from the existing shape model.
                val shapeAppearanceModel = binding.shapeableImageView.shapeAppearanceModel
                val builder = shapeAppearanceModel.toBuilder()
                builder.setTopLeftCornerSize(16f)
                builder.setTopRightCornerSize(16f)
                binding.shapeableImageView.setShapeAppearanceModel(builder.build())



                binding.shapeableImageView.loadImage(item?.productGridImage)

                // Set product details
                if (item?.keyword?.isEmpty() == true) {
                    binding.regularTextView.visibility = View.GONE
                } else {
                    binding.regularTextView.text = item?.keyword
                    binding.regularTextView.visibility = View.GONE
                }

                if (item?.name?.isEmpty() == true) {
                    binding.regularTextView3.visibility = View.GONE
                } else {
                    binding.regularTextView3.text = item?.name
                    binding.regularTextView3.visibility = View.VISIBLE
                }

                if (item?.unitInfo?.isEmpty() == true) {
                    binding.regularTextView4.visibility = View.GONE
                } else {
                    binding.regularTextView4.text = item?.unitInfo
                    binding.regularTextView4.visibility = View.VISIBLE
                }

                // Set prices
                if (item?.price == 0.0) {
                    binding.boldTextView2.visibility = View.GONE
                } else {
                    binding.boldTextView2.visibility = View.VISIBLE
                    binding.boldTextView2.text = String.format(Locale.getDefault(), "Rs. ${item?.price?.toInt()}", item?.price)
                }

                if (item?.oldPrice == 0.0) {
                    binding.regularTextView2.visibility = View.GONE
                } else {
                    binding.regularTextView2.text = String.format(Locale.getDefault(), "Rs. ${item?.oldPrice?.toInt()}", item?.oldPrice)
                    // The strike-through flag is OR-ed into the existing paint flags, so other
                    // flags on the view stay set.
                    binding.regularTextView2.paintFlags = binding.regularTextView2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.regularTextView2.visibility = View.VISIBLE
                }

                // Handle quantity info and item availability
                val quantityInfo = item?.quantityInfo

                // Quantity controls appear only when the item is marked available and has no
                // quantityInfo text; otherwise the quantityInfo text replaces both the add button
                // and the controls.
                if (item?.available==true && quantityInfo.isNullOrEmpty()) {
                    // Product available - show quantity controls
                    binding.mediumTextView2.visibility = View.GONE

                    // Null when the product id is null or when the database has no entry for that
                    // id, which is read here as the product not being in the cart.
                    val availableQuantity =
                        item.productId?.let { FoodDbManager.getFoodById(it.toInt())?.quantity?.toInt() }

                    when {
                        availableQuantity == null -> {
                            // Product not in cart, show add button
                            binding.linearLayout2.visibility = View.VISIBLE
                            // INVISIBLE rather than GONE keeps the space of the quantity controls,
                            // so the add button takes their place without shifting the card
                            // layout.
                            binding.linearLayout.visibility = View.INVISIBLE
                            viewHolder.cartQuantity = 0
                            viewHolder.previousCount = 0
                        }
                        else -> {
                            // Product in cart, show quantity controls
                            binding.linearLayout2.visibility = View.INVISIBLE
                            binding.linearLayout.visibility = View.VISIBLE
                            binding.mediumTextView.text = availableQuantity.toString()
                            // Both counters start at the stored cart quantity, so later changes in
                            // the holder begin from the value shown.
                            viewHolder.cartQuantity = availableQuantity
                            viewHolder.previousCount = availableQuantity

                            // Disable + button when max quantity is reached
                            if (availableQuantity == item.maxCartQuantity?.toInt()) {
                                binding.imageView3.setEnabled(false)
                                binding.imageView3.setImageResource(R.drawable.ic_plus_add_disabled)
                            } else {
                                binding.imageView3.setEnabled(true)
                                binding.imageView3.setImageResource(R.drawable.ic_plus_add)
                            }
                        }
                    }
                } else {
                    // Product unavailable - show quantity info
                    binding.mediumTextView2.visibility = View.VISIBLE
                    binding.linearLayout2.visibility = View.GONE
                    binding.linearLayout.visibility = View.GONE
                    binding.mediumTextView2.text = item?.quantityInfo
                }

                // Set favorite icon
                binding.imageView.setImageResource(R.drawable.ic_favorite)

                // Set discount label
                val discountLabel = item?.discountPercentLabel
                // An empty or null label hides the badge, so a recycled holder never keeps the
                // previous item's discount text.
                if (!discountLabel.isNullOrEmpty()) {
                    binding.boldTextView.visibility = View.VISIBLE
                    binding.boldTextView.text = discountLabel
                } else {
                    binding.boldTextView.visibility = View.GONE
                }
            }
            2 -> (holder as BannersListRevampViewHolder).bind(items?.get(position))
        }
    }

    /**
     * The product holder receives every cart and click callback plus the shared Handler; banner
     * holders get only the banner click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val subcategoriesBinding = AdapterStoreSubcategoriesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            // The binding is set after construction via apply, because this holder's constructor
            // takes only the root view.
            SubCategoryListRevampViewHolder(subcategoriesBinding.root).apply {
                binding = subcategoriesBinding
            }
        }

        1 -> StoreFavouriteProductListViewHolder(
            StoreProductAdapterGridBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onProductClick, onAddToCart, onQuantityChange, onFavouriteRefresh, handler
        )

        2 -> BannersListRevampViewHolder(
            OneMartBannerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onBannerClick
        )

        else -> {
            val subcategoriesBinding = AdapterStoreSubcategoriesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            SubCategoryListRevampViewHolder(subcategoriesBinding.root).apply {
                binding = subcategoriesBinding
            }
        }
    }

}
