/*
 * Opens the edit-cart dialog for a tapped food: it wraps the food at that position with an empty
 * Category in a FoodMenu and sends the restaurant id read from the first food.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import androidx.appcompat.app.AppCompatActivity

import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.util.routes.Routes

class OrderHistoryDetailNewFragmentSetFoodAdapterClosure3(private val fragment: OrderHistoryDetailNewFragment) :
    OnItemClickListener {

    /**
     * Position indexes foods directly; for example, a tap at 2 edits foods[2] but uses foods[0]'s
     * restaurantId.
     */
    override fun onClick(position: Int) {
        // If foods or that first restaurantId is null, let never runs and no dialog opens.
        fragment.foods?.get(0)?.restaurantId?.let { restaurantId ->
            Routes.showEditShoppingCartDialog(
                context = fragment.context as AppCompatActivity?,
                foodMenu = FoodMenu(
                    Category(),
                    fragment.foods?.get(position)
                ),
                restaurantId = restaurantId,
                tag = "cart_dialog",
                isTable = (fragment.activity is RestaurantMenuSearchActivity))
        }
    }

}
