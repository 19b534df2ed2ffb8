/*
 * Shows an edit view for one cart item and routes the user's actions on it. In onViewCreated it
 * reads the item from the arguments and fills the image, per-unit and old prices, description,
 * quantity, comment, favourite icon and delivery schedule. It then sends each button's clicks
 * through RxView to an EditShoppingCartDialogFunction built with this fragment and an integer
 * code. The presenter answers through the view callbacks below, which show toasts, close the
 * dialog and post EventBus cart or favourite events. The fields food, foodMenu, quantity and
 * comment are the state these steps share.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.RestRequestSubscriber
import com.app.foodmandu.Log.Logger
import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartDialogEditFragmentBinding
import com.app.foodmandu.feature.shared.repository.VendorRepository
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.ImageResizeUtils
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.StrikeThroughText
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.constants.StateConstants
import com.app.foodmandu.util.extensions.setClickAction
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import app.editcart.EditShoppingCartDialogFunction
import app.feedback.rx.FeedbackCallback
import app.helpers.ViewHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import tasks.DelayedTask
import java.util.concurrent.TimeUnit

class EditShoppingCartDialogFragment : MasterFragmentNew<EditShoppingCartDialogView, EditShoppingCartDialogPresenter>(),
    EditShoppingCartDialogView, CartSaveListener {

    /**
     * When the arguments include a FoodMenu, its food replaces any separately passed Food.
     */
    var foodMenu: FoodMenu? = null
    var food: Food? = null
    var binding: CartDialogEditFragmentBinding? = null
    val deliveryScheduleDbManager = DeliveryScheduleDbManager()

    /**
     * Bundle key used to read a Food passed directly, without a FoodMenu.
     */
    val foodKey: String = "food"
    var restaurantName: String? = null
    var isNewItem: Boolean = false
    /**
     * quantity and comment are copied back into food by showWarning; until something assigns them
     * they are 0 and empty.
     */
    var quantity = 0f
    var comment: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must exist before onViewCreated, which dereferences it with !!.
        binding = CartDialogEditFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onPause() {
        super.onPause()
        // Clears the global StateConstants.addToCartDialogOpen flag whenever this fragment pauses.
        StateConstants.addToCartDialogOpen = false

    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("Food Item Update")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments

        if (bundle != null) {

            if (bundle.containsKey("foodMenu"))
                // The nullable cast lets a null value through, but a value of another type throws
                // ClassCastException.
                foodMenu = bundle.getSerializable("foodMenu") as FoodMenu?

            if (bundle.containsKey(foodKey))
                food = bundle.getSerializable(foodKey) as Food?


            restaurantName = bundle.getString("Restaurant")

        }

        // The food from foodMenu takes precedence over a "food" argument read above.
        if (foodMenu != null)
            food = foodMenu!!.food


        // A non-null, non-empty image URL is loaded with the spinner as placeholder and error
        // image; otherwise the spinner itself is shown. Both branches resize the image height.
        if (food?.getFoodImage() != null && food?.getFoodImage()?.isEmpty() != true) {

            Glide.with(binding?.foodImageView!!.context).load(food!!.getFoodImage()).placeholder(R.drawable.loading_spinner)
                .error(R.drawable.loading_spinner).into(binding?.foodImageView!!)

            binding?.foodImageView?.let { ImageResizeUtils.resizeImageHeight(requireContext(), it) }

        } else {


            Glide.with(binding?.foodImageView!!.context).load(R.drawable.loading_spinner)
                .error(R.drawable.loading_spinner).into(binding?.foodImageView!!)

            binding?.foodImageView?.let { ImageResizeUtils.resizeImageHeight(requireContext(), it) }

        }
        VendorRepository()
        // Only when connected: show progress, run RestRequestSubscriber for the restaurant on the
        // io scheduler, cast its result to String and deliver it on the main thread.
        if (Util.checkInternetConnection(context)) {
            Util.showProgress(context)
            Single.create(RestRequestSubscriber(restaurantName!!, context)).cast(String::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EditShoppingCartDialogFragmentSetItemAddWarningClosure(this))
        }

        // Price holds the total for the current quantity, so the unit price is derived; for
        // example, price 450 with quantity 3 gives 150.0, shown as "150.00" after the rupee
        // prefix.
        val singleItemPrice: Double = food!!.getPrice() / food!!.getQuantity()

        if (food?.getName() != null)
            binding?.nameText?.text = Html.fromHtml(food!!.getName(), 0)


        binding?.priceText?.text = getString(R.string.rs) + String.format("%.2f", singleItemPrice)

        if (food?.categoryTree != null && !food!!.categoryTree!!.isEmpty()) {
            binding?.categoryTreeText?.visibility = View.VISIBLE
            binding?.categoryTreeText?.text = food?.categoryTree
        } else {
            binding?.categoryTreeText?.visibility = View.GONE
        }

        // Any nonzero old price is divided by quantity the same way, for example 600 / 3 gives
        // "200.00". It is drawn at half opacity with a strike-through.
        if (food?.getOldprice() != 0.0) {
            binding?.oldPriceText?.alpha = 0.5f
            binding?.oldPriceText?.text = getString(R.string.rs) + String.format("%.2f", food!!.getOldprice() / food!!.getQuantity())
            StrikeThroughText.applyStrike(binding?.oldPriceText)
        } else {
            binding?.oldPriceText?.visibility = View.GONE
        }


        // The trim predicate drops spaces and control characters at both ends. The description is
        // hidden when it is then empty or is the literal text "null" in any case.
        val foodDescription: String = food!!.getDescription().trim { it <= ' ' }

        if (foodDescription.length > 0 && !food?.getDescription()
                .equals("null", ignoreCase = true)
        ) {

            binding?.descriptionText?.visibility = View.VISIBLE
            binding?.descriptionText?.text = Html.fromHtml(food?.getDescription(), 0)

        } else {
            binding?.descriptionText?.visibility = View.GONE
        }

        // Quantity is truncated for display, so 2.7 shows as "2".
        binding?.quantityText?.text = food?.getQuantity()?.toInt().toString()
        binding?.commentEditText?.text = food?.getComment()

        // Guests see no favourite icon at all, so the favourite click below only fires for
        // logged-in users.
        if (Util.isLoggedIn()) {

            binding?.favouriteImage?.setImageResource(if (food!!.isFavourite) R.drawable.ic_red_heart_icon else R.drawable.ic_favourite_food_selector)

        } else {
            binding?.favouriteImage?.visibility = View.GONE
        }
        // The target id comes only from foodMenu, so a fragment opened with just a Food passes
        // null to the lookup.
        val productDeliveryTargetId: Int? = foodMenu?.food?.productDeliveryTargetId
        val deliverySchedule: DeliverySchedule? =
            DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(productDeliveryTargetId)
        if (deliverySchedule != null) {
            binding?.deliveryScheduleLayout?.rootLayout?.visibility = View.VISIBLE
            val imageUrl = deliverySchedule.targetIcon
            ImageLoadUtils.loadImage(binding?.deliveryScheduleLayout?.iconImage, imageUrl)
            binding?.deliveryScheduleLayout?.titleText?.text = deliverySchedule.targetLabel
            binding?.deliveryScheduleLayout?.subtitleText?.text =
                deliverySchedule.targetDesc
        } else {
            binding?.deliveryScheduleLayout?.rootLayout?.visibility = View.GONE
        }
        val keyboard = KeyboardUtils(activity as Activity)
        keyboard.hideKeyboardOnTouchOutside(binding?.containerLayout)

        // Update, close, favourite and comment clicks keep only the first tap in each 1000 ms
        // window. Remove, minus and plus are not throttled, so every rapid tap reaches its
        // handler.
        binding?.updateItemImage
            ?.let {
                RxView.clicks(it).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 6), 8))
            }
        binding?.closeLayout
            ?.let {
                RxView.clicks(it).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 5), 9))
            }

        binding?.removeFromCartButton
            ?.let {
                RxView.clicks(it)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 4), 3))
            }

        binding?.minusImage
            ?.let {
                RxView.clicks(it)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 1), 4))
            }
        binding?.plusImage
            ?.let {
                RxView.clicks(it)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 0), 5))
            }

        binding?.favouriteImage
            ?.let {
                RxView.clicks(it).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                        FeedbackCallback(
                            EditShoppingCartDialogFunction(this, 3),
                            6,
                        )
                    )
            }
        binding?.commentImage
            ?.let {
                RxView.clicks(it).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(FeedbackCallback(EditShoppingCartDialogFunction(this, 2), 7))
            }


        // Clicks on the container itself go to a separate closure rather than an
        // EditShoppingCartDialogFunction.
        setClickAction(binding?.containerLayout, EditShoppingCartDialogFragmentInitClickListenerClosure8())

    }

    override fun createPresenter(): EditShoppingCartDialogPresenter {
        return EditShoppingCartDialogPresenter()
    }


    /**
     * Shows the toast only while attached, then closes the dialog before posting the cart change
     * event.
     */
    fun updateCartSuccess() {
        if (activity != null)
            Util.showToast(activity, getString(R.string.label_updated_to_cart) + food!!.name)
        closeDialog()
        ViewHelper.postCartChangeEvent(EventBus.getDefault())

    }


    override
    /**
     * A null or empty variant list deletes the stored Food by its id, using 0 when food is null,
     * before the toast, the CartChangeEvent and closing.
     */
    fun showCartItems(variants: List<*>) {
        if (variants == null || variants.isEmpty()) {
            Food.deleteByItemId(food?.getFoodId() ?: 0)
        }
        if (activity != null)
            Util.showToast(activity, food!!.name + getString(R.string.label_update_to_cart))
        EventBus.getDefault().post(CartChangeEvent())
        closeDialog()

    }

    override
    /**
     * Writes the saved comment and quantity back into food. A guest is sent to LoginActivity and
     * the host activity is finished before the message toast.
     */
    fun showWarning(message: String) {
        Util.dismissProgress()
        food?.comment = comment
        food?.quantity = quantity.toFloat()
        if (!Util.isLoggedIn()) {
            startActivity(Intent(activity, LoginActivity::class.java))
            requireActivity().finish()
        }
        Logger.showToast(requireActivity(), message)
    }


    override
    fun dismissProgressDialog() {
        Util.dismissProgress()
    }

    override
    fun cartSaved() {
        closeDialog()
    }

    override
    fun revertFavourite() {
        // Inverts isFavourite, so a second call restores the original value.
        food!!.isFavourite = !food!!.isFavourite
    }

    /**
     * Closes through the host's back handling, then posts DelayedTask(9) on the main looper to run
     * 1000 ms later.
     */
    fun closeDialog() {
        activity?.onBackPressed()
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(9), 1000L)
    }

    override
    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse) {

        // Only a msgType of exactly "SUCCESS" counts as success. Anything else flips isFavourite
        // like revertFavourite, while success posts a FavouriteEvent carrying foodMenu, which may
        // be null.
        if (generalSuccessResponse == null || generalSuccessResponse.msgType == null
            || generalSuccessResponse.msgType != "SUCCESS"
        ) {
            food!!.isFavourite = !food!!.isFavourite
        } else {
            EventBus.getDefault().post(FavouriteEvent(foodMenu))
        }
    }

    override
    /**
     * No "added" toast is shown when isNewItem is true, but progress is still dismissed and the
     * cart event still posted.
     */
    fun dismissDialog() {
        Util.dismissProgress()
        if (activity != null && !isNewItem)
            Util.showToast(activity, food?.name + getString(R.string.label_added_to_cart))
        closeDialog()
        ViewHelper.postCartChangeEvent(EventBus.getDefault())

    }

    companion object{
        /**
         * Static for Java callers. It does nothing when the binding or banner is missing or the
         * banner is not visible, and otherwise hides the banner.
         */
        @JvmStatic
        fun hideBanner(addToCartFragment: EditShoppingCartDialogFragment) {
            if (addToCartFragment.binding?.bannerLayout == null || addToCartFragment.binding?.bannerLayout?.visibility != View.VISIBLE)
                return

            addToCartFragment.binding?.bannerLayout?.visibility = View.GONE
        }
    }
}
