/*
 * RecyclerView adapter that shows a restaurant's menu as a mix of subcategory header rows and
 * product rows, with product rows laid out as a list or a grid according to listType. Binding
 * reads from displayedMenus. That field starts as the same list object as foodMenus and is later
 * replaced by FoodMenuFilter results, and the filter tells the fragment whether anything matched.
 * Taps on product rows go through handleItemClick. It checks the local basket database and opens
 * either the add-to-basket or the edit-cart dialog, using the shared flags
 * Constants.clickInProgress and StateConstants.addToCartDialogOpen to hold back repeated clicks.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.listener.OnProductNameClickListener
import com.app.foodmandu.mvpArch.database.FoodDbManager
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragmentClickListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.RestaurantDetailMainVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.RestaurantDetailSubVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.RestaurantDetailViewHolder
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.ImageLoadUtil
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.StrikeThroughText
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.constants.Constants
import com.app.foodmandu.util.constants.StateConstants
import com.app.foodmandu.util.extensions.setOnItemClick
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * listType must equal "List" or "Grid", ignoring case, or creating any product row throws.
 * gridWidth and gridHeight take effect only when both are positive.
 */
class RestaurantMenuAdapter(
    private val context: Context,
    val foodMenus: ArrayList<FoodMenu>,
    private val restaurant: Restaurant,
    private val flag: String?,
    private val errorMessage: String,
    private val fragment: RestaurantMenuFragment,
    private val listType: String,
    private val gridWidth: Float,
    private val gridHeight: Float,
    private val pageType: String,
    private val clickListener: RestaurantMenuFragmentClickListener
) : RecyclerView.Adapter<RestaurantDetailMainVH?>(), Filterable {
    /**
     * A value of -1 means no row is highlighted. When the matching row is bound it gets the
     * highlight colour, and this resets to -1, so the highlight shows on that one bind only.
     */
    private var selectedPosition = -1
    /**
     * Created on the first getFilter call and reused after that.
     */
    private var foodFilter: FoodMenuFilter? = null
    /**
     * Holds the same list object as foodMenus until a filter result replaces it. The filter always
     * searches foodMenus, so each new query starts from the full menu and does not narrow the
     * previous result.
     */
    private var displayedMenus = foodMenus

    /**
     * Type 0 marks subcategory header rows and type 1 marks products; onCreateViewHolder and
     * onBindViewHolder both branch on this value.
     */
    override fun getItemViewType(position: Int): Int {
        val menu = displayedMenus[position]
        return if (menu.food.type == "subCategory") {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(mainViewHolder: RestaurantDetailMainVH, position: Int) {
        val menu = displayedMenus[position]
        // A row whose food is null is left unbound, so a recycled holder keeps whatever it showed
        // before.
        if (menu.food == null) return

        if (getItemViewType(position) == 0) {
            val subVH = mainViewHolder as RestaurantDetailSubVH
            val iconImage = subVH.iconImage
            val subtitleText = subVH.subtitleText
            val titleText = subVH.titleText

            titleText?.text = menu.food.name

            val foodDesc = menu.food.description
            // A description counts as missing when it is null, empty or the literal text "null" in
            // any case, and the subtitle is then hidden.
            if (foodDesc == null || foodDesc.equals("null", true) || foodDesc.isEmpty()) {
                if (subtitleText != null) {
                    subtitleText.visibility = View.GONE
                }
            } else {
                if (subtitleText != null) {
                    subtitleText.visibility = View.VISIBLE
                }
                subtitleText?.text = menu.food.description
            }

            val foodImage = menu.food.foodImage
            // The same missing-value test as for the description decides whether the header icon
            // is loaded or hidden.
            if (foodImage == null || foodImage.equals("null", true) || foodImage.isEmpty()) {
                if (iconImage != null) {
                    iconImage.visibility = View.GONE
                }
            } else {
                ImageLoadUtil.loadImage(foodImage, iconImage, R.drawable.ic_image_placeholder_round)
                if (iconImage != null) {
                    iconImage.visibility = View.VISIBLE
                }
            }
        } else {
            val viewHolder = mainViewHolder as RestaurantDetailViewHolder
            val titleText = viewHolder.nameText
            val tv_watchlist = viewHolder.ratingText
            val logoImage = viewHolder.logoImage
            val image = viewHolder.coverImage
            val descText = viewHolder.phoneText
            val oldPrice = viewHolder.timingText

            titleText?.text = menu.food.name
            // The pattern always gives two decimals, for example 250.0 becomes "250.00".
            val decimalFormat: NumberFormat = DecimalFormat("0.00")
            // When quantity is above 1, the row shows the unit price: a price of 300 with quantity
            // 3 displays "Rs. 100.00". At a quantity of 1 or less, the price is shown unchanged.
            val price: Double = if (menu.food.quantity > 1f) {
                (menu.food.price / menu.food.quantity)
            } else {
                (menu.food.price)
            }
            viewHolder.addressText?.text = "Rs. " + decimalFormat.format(price)

            // An oldprice of exactly 0.0 means there is no earlier price. Any other value is shown
            // at half opacity with a strike-through.
            if (menu.food.oldprice == 0.0) {
                oldPrice?.visibility = View.GONE
            } else {
                oldPrice?.visibility = View.VISIBLE
                oldPrice?.alpha = 0.5f
                oldPrice?.text = "Rs. " + decimalFormat.format(menu.food.oldprice)
                StrikeThroughText.applyStrikeThrough(oldPrice)
            }


            // The description appears only in the list layout, and the grid layout always hides
            // it.
            if (listType.equals("List", true)) {
                if (menu.food.description == null || menu.food.description.isEmpty() || menu.food.description.equals("null", true)) {
                    descText?.visibility = View.GONE
                } else {
                    descText?.text = menu.food.description
                    descText?.visibility = View.VISIBLE
                }
            } else {
                descText?.visibility = View.GONE
            }

            if (listType.equals("List", true)) {
                val foodImage = menu.food.foodImage
                if (foodImage == null || foodImage.isEmpty()) {
                    logoImage?.visibility = View.GONE
                } else {
                    logoImage?.visibility = View.VISIBLE
                    foodImage.let {
                        ImageLoadUtils.loadImageWithPlaceholder(
                            it,
                            logoImage,
                            R.drawable.placeholder_restaurant
                        )


                        // image height is a fixed fraction of the screen width
                        val dimension = DensityUtils.getScreenWidth(mainViewHolder.itemView.context)
                        // The image height is 0.46356 of the screen width, so on a 1080 px wide
                        // screen it is 500 px, because 500.64 is truncated by toInt.
                        val width = dimension * 0.46356f
                        val params = logoImage?.layoutParams
                        params?.height = width.toInt()
                        logoImage?.layoutParams = params
                    }
                }
            } else if (listType.equals("Grid", true)) {
                val foodGridImage = menu.food.foodGridImage

                image?.let {
                    // The cast requires the grid layout's cover image to sit inside a
                    // RelativeLayout. Its XML size is kept unless both grid dimensions are
                    // positive.
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    if (gridWidth > 0 && gridHeight > 0) {
                        params.width = gridWidth.toInt()
                        params.height = gridHeight.toInt()
                    }
                }


                // An empty grid image shows the same drawable that Glide uses as its placeholder
                // and error image.
                if (foodGridImage == null || foodGridImage.isEmpty()) {
                    image?.setImageResource(R.drawable.ic_all_category)
                } else {
                    Glide.with(image!!.context)
                        .load(foodGridImage)
                        .placeholder(R.drawable.ic_all_category)
                        .error(R.drawable.ic_all_category)
                        .into(image)
                }
            }


            // Every bind sets a background colour, either highlight or white, so a recycled holder
            // never carries an old highlight.
            if (selectedPosition != -1) {
                if (selectedPosition == position) {
                    selectedPosition = -1
                    viewHolder.itemView.setBackgroundColor(
                        context.getColor(R.color.select_product)
                    )
                } else viewHolder.itemView.setBackgroundColor(
                    context.getColor(R.color.white)
                )
            } else viewHolder.itemView.setBackgroundColor(
                context.getColor(R.color.white)
            )

            // A tap on the whole row clears Constants.clickInProgress first and passes addToCart
            // as true. Unless flag blocks it, such a tap therefore reaches the dialog-opening
            // branch even while StateConstants.addToCartDialogOpen is set.
            viewHolder.itemView.setOnItemClick(
                object : OnClickListener {
                    override fun onClicked() {
                        Constants.clickInProgress = false
                        handleItemClick(menu, true)
                    }
                }
            )

            if (listType.equals("List", true)) {
                val elementTagId = menu.food.itemDisplayTag
                // The tag badge appears only in list rows on the "RES_DETAIL_TYPE_SEARCH" page
                // type and only when the tag is non-empty; every other list row hides it.
                if (pageType == "RES_DETAIL_TYPE_SEARCH" && elementTagId != null && elementTagId.isNotEmpty()) {
                    tv_watchlist?.visibility = View.VISIBLE
                    tv_watchlist?.text = elementTagId
                } else {
                    tv_watchlist?.visibility = View.GONE
                }
            }

            val foodName = menu.food.name ?: ""
            val deliveryScheduleIcon = menu.food.deliveryScheduleIcon
            // This holds for every product row, because onCreateViewHolder throws for any other
            // listType.
            if ((listType.equals("List", true) || listType.equals("Grid", true))) {
                if (!deliveryScheduleIcon.isNullOrEmpty()) {
                    ImageLoadUtils.setProductDeliveryScheduleIcon(
                        mainViewHolder.itemView.context,
                        foodName,
                        titleText,
                        deliveryScheduleIcon,
                        object : OnProductNameClickListener {
                            override fun onIconClicked() {
                                // The item is looked up by the holder's position at tap time, not
                                // by the position it was bound at, so the icon tap uses the
                                // current displayedMenus entry.
                                clickListener.onClick(displayedMenus[mainViewHolder.absoluteAdapterPosition].food.productDeliveryTargetId)
                            }

                            override fun onNameClicked() {
                                // A tap on the name passes addToCart as false and leaves
                                // clickInProgress as it is. It therefore opens a dialog only when
                                // no click is in progress and no add-to-cart dialog is open.
                                handleItemClick(menu, false)
                            }
                        })
                }
            }
        }
    }

    /**
     * View type 0 always uses the category row layout. Product rows pick the grid or list layout
     * from listType, and any other value throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantDetailMainVH {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_category_items, parent, false)
            RestaurantDetailSubVH(view)
        } else if (listType.equals("Grid", true)) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_res_products_grid, parent, false)
            RestaurantDetailViewHolder(view)
        } else if (listType.equals("List", true)) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_res_products_list, parent, false)
            RestaurantDetailViewHolder(view)
        } else
            throw NullPointerException()
    }

    private fun handleItemClick(menu: FoodMenu, addToCart: Boolean) {
        val context = context
        // When flag is "true" in any case, the warning with errorMessage is shown and no dialog
        // opens.
        if (flag != null && flag.equals("true", ignoreCase = true)) {
            Util.showWarningDialog(context, errorMessage)
            return
        }

        if (!Constants.clickInProgress) {
            // The image and favourite state are captured here because menu.food may be replaced by
            // the stored basket record below.
            val foodImage = menu.food?.foodImage
            val isFavourite = menu.food?.isFavourite

            // A non-null result means the food is already in the basket, which selects the edit
            // dialog instead of the add dialog.
            val productDb = menu.food?.let { FoodDbManager.getFoodById(it.foodId) }

            if (!StateConstants.addToCartDialogOpen || addToCart) {
                // Both flags are set before either dialog opens, so later name taps stop at the
                // checks above until the flags are cleared.
                StateConstants.addToCartDialogOpen = true
                Constants.clickInProgress = true
                if (productDb == null) {
                    //call add Always when the item is not int the basket
                    Routes.showAddToBasketDialog(
                        context,
                        menu,
                        restaurant,
                        context is RestaurantMenuSearchActivity
                    )
                } else {
                    //Set the Id as Cart menu id
                    productDb.categoryTree = menu.food.categoryTree
                    productDb.productDeliveryTargetId = menu.food.productDeliveryTargetId
                    menu.food = productDb
                    //Set the image
                    menu.food?.foodImage = foodImage
                    // The image and favourite state captured before the swap are restored onto the
                    // new record, and a null favourite becomes false.
                    menu.food?.isFavourite = isFavourite ?: false
                    Routes.showEditShoppingCartDialog(
                        context,
                        menu,
                        restaurant.restaurantId,
                        "UPDATE_BASKET",
                        context is RestaurantMenuSearchActivity
                    )
                }
            }
        }
    }

    override fun getFilter(): Filter {
        if (foodFilter == null) {
            foodFilter = FoodMenuFilter()
        }
        return foodFilter as FoodMenuFilter
    }

    override fun getItemCount(): Int {
        return displayedMenus.size
    }

    inner class FoodMenuFilter : Filter() {
        /**
         * Header rows are skipped. A product matches when any comma-separated piece of its keyword
         * field contains the query, ignoring case. For example, keyword "chicken momo,steam"
         * matches the query "MOMO". The pieces are not trimmed, and break adds each product at
         * most once. An empty query returns the full foodMenus list object.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredList1 = ArrayList<FoodMenu>()
                for (menu in foodMenus) {
                    if (menu.food.type.equals("subCategory", true))
                        continue
                    val keywords = menu.food.keyword
                    val keywordArray = keywords.split(",")
                    for (k in keywordArray) {
                        if (k.lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            filteredList1.add(menu)
                            break
                        }
                    }
                }
                filterResults.count = filteredList1.size
                filterResults.values = filteredList1
            } else {
                filterResults.count = foodMenus.size
                filterResults.values = foodMenus
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values != null) {
                // Swapping the list and refreshing everything comes before the fragment hears
                // whether the result is empty, so its empty-state view matches what the adapter is
                // now showing.
                displayedMenus = results.values as ArrayList<FoodMenu>
                notifyDataSetChanged()
                if (displayedMenus.size == 0) {
                    fragment.onEmpty()
                } else {
                    fragment.onNotEmpty()
                }
            }
        }
    }

    companion object
}
