/*
 * Carries out the edit-cart dialog's actions as one function object, with caseIndex choosing the
 * action. The actions are stepping the quantity up or down, closing the dialog, toggling a
 * favourite, dispatching a request for the item already in the cart, and saving the item with its
 * note and quantity. It reads and writes the fragment's binding, food, quantity and comment.
 * Network work goes to the fragment's presenter, wrapped in a PresenterViewAction or a
 * RequestDispatcher with a numeric code and passed to ifViewAttached. The cart request and the
 * save both post an AccountResultTask to the main looper one second later.
 */
package app.editcart

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.callbacks4.RequestDispatcher
import app.shoppingcart.PresenterViewAction
import app.shoppingcart.dialog.AccountResultTask
import com.app.foodmandu.R
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogFragment
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.util.Util

/**
 * The Void argument is ignored, so every caller gets the same behaviour for a given caseIndex.
 */
class EditShoppingCartDialogFunction(val fragment: EditShoppingCartDialogFragment, val caseIndex: Int) : (Void?) ->Unit{
    override fun invoke(Void: Void?) {
        when(caseIndex){
            0 ->{
                // The quantity field's text is parsed with toInt, which throws on text that is not
                // an integer. For example, "2" becomes "3".
                fragment.binding?.quantityText?.setText("${("${fragment.binding?.quantityText?.text}".toInt() + 1)}")
            }
            1 ->{
                // A quantity of 1 is left as it is, so this step never takes it below 1. For
                // example, 3 becomes 2, but 1 stays 1.
                if ("${fragment.binding?.quantityText?.text}".toInt() != 1) {
                    fragment.binding?.quantityText?.setText("${("${fragment.binding?.quantityText?.text}".toInt() - 1)}")
                }
            }
            2 ->{
                // Cases 2 and 5 do the same thing: they mark the item as new and then close the
                // dialog.
                fragment.isNewItem = true
                fragment.closeDialog()
            }
            3 ->{
                val htFav = FavouriteItem()
                htFav.vendorId = fragment.food?.restaurantId.toString()
                htFav.productId = fragment.food?.foodId.toString()

                // When the user is logged out or offline, nothing happens at all, not even a
                // visual change.
                if (Util.isLoggedIn() && Util.isNetworkConnected(fragment.requireActivity()))
                {
                    fragment.hideProgress()
                    // The icon and the isFavourite flag are flipped before the request is sent, so
                    // the UI shows the new state at once. The presenter receives an action of
                    // "Remove" or "Add" with code 28.
                    if (fragment != null && fragment.food != null && fragment.food!!.isFavourite)
                    {
                        fragment.binding?.favouriteImage?.setImageResource(R.drawable.ic_fav_ebc558)
                        fragment.food?.isFavourite = false
                        htFav.action = "Remove"
                        val presenter = fragment.presenter as EditShoppingCartDialogPresenter
                        presenter.ifViewAttached(PresenterViewAction(presenter, htFav, 28))
                        Util.showFavouriteToast(fragment.requireActivity(), fragment.food?.name.orEmpty(), false)
                    }
                    else
                    {
                        fragment.binding?.favouriteImage?.setImageResource(R.drawable.ic_fav_selected)
                        fragment.food?.isFavourite = true
                        htFav.action = "Add"
                        val presenter = fragment.presenter as EditShoppingCartDialogPresenter
                        presenter.ifViewAttached(PresenterViewAction(presenter, htFav, 28))

                        Util.showFavouriteToast(fragment.requireActivity(), fragment.food?.name.orEmpty(), true)
                    }
                }
            }
            4 ->{
                if (Util.isLoggedIn()) {

                    // The item is looked up by the food's id. The request is sent only when a cart
                    // entry exists, using code 12.
                    val cartItem = CartItem.getCartByProductId(fragment.food!!.foodId)
                    if (fragment.food != null && cartItem != null)
                    {
                        val presenter = fragment.presenter as EditShoppingCartDialogPresenter
                        presenter.ifViewAttached(
                            RequestDispatcher(presenter, cartItem.shoppingCartItemId, fragment.restaurantName?.toInt(), cartItem.shoppingCartId, 12))

                        // AccountResultTask(10) runs on the main thread 1000 ms after the request
                        // is queued. It does not wait for the request to finish.
                        val handler = Handler(Looper.getMainLooper())
                        val run = AccountResultTask(10)
                        handler.postDelayed(run, 1000)
                    }
                }
            }
            5 ->{
                fragment.isNewItem = true
                fragment.closeDialog()
            }
            else ->{
                val item = FoodCart()
                val comment = "${item.note}"
                fragment.comment = comment
                // The quantity is parsed as a Float here. Unlike the stepping cases, a decimal
                // value such as "2.5" is accepted.
                fragment.quantity = "${fragment.binding?.quantityText?.text}".toFloat()
                item.note = "${fragment.binding?.commentEditText?.text}"
                item.quantity = "${fragment.binding?.quantityText?.text}".toFloat()
                item.vendorId = fragment.food?.restaurantId?.toInt()
                item.productId = fragment.food?.foodId?.toString()
                // A logged-in user's item is sent with code 29. A logged-out user is sent to
                // LoginActivity instead, and the host activity is finished.
                if (Util.isLoggedIn())
                {
                    val presenter = fragment.presenter as EditShoppingCartDialogPresenter
                    presenter.ifViewAttached(PresenterViewAction(presenter, item, 29))
                }
                else {
                    fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                    fragment.requireActivity().finish()
                }

                // This delayed task is posted in both branches, so AccountResultTask(11) runs
                // after 1000 ms even when the user was sent to log in.
                val handler = Handler(Looper.getMainLooper())
                val run = AccountResultTask(11)
                handler.postDelayed(run, 1000)
            }
        }
    }
}
