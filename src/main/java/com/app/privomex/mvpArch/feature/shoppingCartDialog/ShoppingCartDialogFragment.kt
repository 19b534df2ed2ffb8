/*
 * Shows one food item from a menu as a cart dialog, where the user sets a quantity, writes
 * instructions, marks a favourite and adds the item to the cart. onViewCreated reads the FoodMenu
 * and Restaurant from the arguments, builds a CartSaveHelper for the food and fills every view
 * from them. The add button sends a FoodCart to ShoppingCartDialogPresenter. The presenter calls
 * back through the view methods here (onLoginStatus, saveCart, cartSaved) to write the local cart
 * and close the dialog. The quantity TextView is the shared value: the +/- buttons write it, and
 * both the server request and saveCart read it.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.app.foodmandu.Log.Logger
import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartDialogFragmentBinding
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.feature.cart.util.CartSaveHelper
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.model.listener.CartSaveListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.ImageResizeUtils
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.StrikeThroughText
import com.app.foodmandu.util.Util
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import app.helpers.ViewHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class ShoppingCartDialogFragment :
    BaseMvpFragment<ShoppingCartDialogView, ShoppingCartDialogPresenter>(),
    ShoppingCartDialogView, CartSaveListener {

    /**
     * Set in onCreateView; every view access below goes through it.
     */
    private var binding: CartDialogFragmentBinding? = null

    private var restaurant: Restaurant? = null
    private var cartSaveHelper: CartSaveHelper? = null
    private var foodMenu: FoodMenu? = null
    private var food: Food? = null
    val scheduleDbManager=DeliveryScheduleDbManager();

    override fun createPresenter(): ShoppingCartDialogPresenter {
        return ShoppingCartDialogPresenter()
    }

    /**
     * The helper keeps the count, and the TextView only mirrors it. Any other view id changes
     * nothing, but the text is still rewritten from the helper.
     */
    fun changeQuantity(v: View) {
        when (v.id) {
            R.id.cart_increment -> cartSaveHelper!!.incrementNumberOfItems()
            R.id.cart_decrement -> cartSaveHelper!!.decrementNumberOfItems()
        }
        binding?.quantityText?.text = cartSaveHelper!!.numberOfItems.toString()
    }

    /**
     * Runs in two steps: it first closes the progress that the presenter opened, then writes the
     * local cart. The cart change event is posted even when no helper exists.
     */
    override fun saveCart() {
        //close progress bar
        Util.dismissProgress()
        if (cartSaveHelper != null) {
            // The displayed text is passed as-is, for example "3", so it must have been kept in
            // step by changeQuantity.
            val quantity =binding?.quantityText?.text.toString()
            cartSaveHelper!!.saveCart(
                quantity,
                binding?.instructionInput?.text.toString()
            )
        }
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
    }
    //region Activity Methods
    override fun onResume() {
        super.onResume()
        logEvent("Food Item Add")
    }
    //endregion
    //region Class Methods
    //region DismissDialog
    fun closeDialog() {
        activity?.onBackPressed()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            EventBus.getDefault().getLogger().let {
                it.log(java.util.logging.Level.FINE, "dummy")
            }
        }, 1000)
    }

    //endregion
    //endregion
    //region Interface Methods

    override fun cartSaved() {
        // Closing the dialog is the last step of a successful save.
        closeDialog()
    }

    override fun toggleFavourite() {
        // Flips only the in-memory flag. The !! throws if the arguments gave no food.
        food!!.isFavourite=!food!!.isFavourite
    }

    /**
     * parseBoolean is true only for "true", ignoring case. The presenter sends "true" for guests,
     * which leads to the login screen and finishes the host. The second toast shows the raw string
     * in every case.
     */
    override fun onLoginStatus(loginStatus: String) {
        Util.dismissProgress();
        if (java.lang.Boolean.parseBoolean(loginStatus)) {
            val message = getString(R.string.login_required)
            Logger.showToast(requireActivity(), message)
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
             }
        Logger.showToast(requireActivity(), loginStatus)

    }

    /**
     * Posts FavouriteEvent only when msgType is exactly "SUCCESS" (case-sensitive). Any other
     * reply, or a null one, undoes the flip made by toggleFavourite.
     */
    @Subscribe(sticky = true)
    override fun makeFoodFavouriteUnFavouriteSuccess(successResponse: GeneralSuccessResponse?) {
        if(successResponse!=null && successResponse.msgType!=null && successResponse.msgType.equals("SUCCESS")){
            EventBus.getDefault().post( FavouriteEvent(foodMenu))
        }else{
            food!!.isFavourite=!food!!.isFavourite
        }
    }
    //endregion
    //region Lifecycle Methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent, then bound, so that binding and the returned view refer to
        // the same tree.
        val view = layoutInflater.inflate(R.layout.cart_dialog_fragment, null, false)
        binding = CartDialogFragmentBinding.bind(view)
        return view
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks touches on the whole host window for 500 ms while the dialog opens. The delayed
        // block restores touch and makes the root unfocusable.
        val hostWindow = (context as? Activity)?.window
        hostWindow?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            hostWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding!!.rootLayout.isFocusable = false
        }, 500)
        if (arguments != null) {
            // A missing key gives null here, so food stays null. The helper is still built with
            // nulls.
            foodMenu = arguments?.getSerializable("param1") as FoodMenu?
            restaurant = arguments?.getSerializable("param2") as Restaurant?
        }
        food = foodMenu?.food
        cartSaveHelper = CartSaveHelper(food, restaurant)
        cartSaveHelper!!.cartSaveListener = this
        if (food?.name != null) {
            // The name is parsed as HTML, so entities and tags render instead of showing as text.
            binding?.foodNameText?.text = Html.fromHtml(food?.name, Html.FROM_HTML_MODE_LEGACY)
        }

        val warningContent = restaurant?.itemAddWarning
        // A literal "null" string counts as no warning, the same as null or empty.
        if (warningContent == null || warningContent == "null" || warningContent.isEmpty()) {
            binding?.warningLayout?.visibility=View.GONE
        } else {
            binding?.warningLayout?.visibility=View.VISIBLE
            binding?.warningText?.text = restaurant?.itemAddWarning
        }
        // The description is shown only when it is non-blank after trimming chars ≤ ' ' and is not
        // "null" in any case. Otherwise desp drops to false and the view is hidden.
        var desp = true
        if (food?.description != null && food?.description!!.trim { it <= ' ' }.length > 0 && !food?.description.equals(
                "null",
                ignoreCase = true
            )
        ) {
            binding?.descriptionText?.visibility=View.VISIBLE
            binding?.descriptionText?.text = Html.fromHtml(food?.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            desp = false
        }
        if (!desp) {
            binding?.descriptionText?.visibility = View.GONE
        }

        // Starts at "1" and keeps that value until the first +/- click rewrites it from the
        // helper.
        binding?.quantityText?.setText("1")
        // Formatted to two decimals, for example 250.0 becomes the rs string followed by "250.00".
        binding?.priceText?.setText(getString(R.string.rs) + String.format("%.2f", food?.price))
        if (food?.categoryTree == null || food?.categoryTree!!.isEmpty()) {
            binding?.categoryTreeText?.visibility = View.GONE
        } else {
            binding?.categoryTreeText?.visibility = View.VISIBLE
            binding?.categoryTreeText?.text = food!!.categoryTree
        }
        // Any non-zero old price is shown faded and struck through, for example 300.0 becomes
        // "300.00".
        if (food?.oldprice != 0.0) {
            binding?.oldPriceText?.alpha= .5f
            binding?.oldPriceText?.text = getString(R.string.rs) + String.format("%.2f", food?.oldprice)
            StrikeThroughText.strikeThrough(binding?.oldPriceText)
        } else {
            binding?.oldPriceText?.visibility = View.GONE
        }
        // A stored Food with the same id decides the icon ahead of the flag from the arguments.
        // Guests get no icon at all.
        if (Util.isLoggedIn()) {
            val savedFood: Food? =
                Food.getFoodById(food!!.foodId)
            when {
                savedFood!=null -> binding?.favouriteIcon?.setImageResource(if(savedFood.isFavourite) R.drawable.fav_gold else R.drawable.fav_none)
                else -> binding?.favouriteIcon?.setImageResource(if(food!!.isFavourite) R.drawable.fav_gold else R.drawable.fav_none)
            }
        } else {
            binding?.favouriteIcon?.visibility=View.GONE
        }
        // With no image URL the view is hidden. Otherwise Glide shows the logo while loading and
        // on error, and the height is resized afterwards.
        if (food?.foodImage == null || food?.foodImage!!.isEmpty()) {
            binding?.foodImageView?.visibility = View.GONE
        } else {
            Glide.with(binding!!.foodImageView.context)
                .load(food?.foodImage)
                .placeholder(R.drawable.foodmandulogo)
                .error(R.drawable.foodmandulogo)
                .into( binding!!.foodImageView)

            ImageResizeUtils.resizeImageHeight(requireContext(),binding!!.foodImageView)
        }

        //delivery schedule part
        val deliveryScheduleDB=DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(food?.productDeliveryTargetId)
        // The delivery block shows only if a schedule record matches the food's
        // productDeliveryTargetId.
        if(deliveryScheduleDB!=null){
            binding?.deliverySchedule?.rootLayout?.visibility=View.VISIBLE
            val targetIcon=deliveryScheduleDB.targetIcon
            ImageLoadUtils.loadImage(binding?.deliverySchedule?.iconImage,targetIcon)
            binding?.deliverySchedule?.titleText?.text=deliveryScheduleDB.targetLabel
            binding?.deliverySchedule?.subtitleText?.text=deliveryScheduleDB.targetDesc
        } else {
            binding?.deliverySchedule?.rootLayout?.visibility=View.GONE
        }


        val keyboardUtils = KeyboardUtils(activity as Activity)
        keyboardUtils.hideKeyboardOnTouch(binding?.rootLayout)
        binding?.let {
            // throttleFirst lets the first click through and drops any others within 1 s. For
            // example, taps at 0, 400 and 1100 ms change the count twice.
            RxView.clicks(it.cartIncrement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    this@ShoppingCartDialogFragment.changeQuantity(binding!!.cartIncrement)
                }
        }
        binding?.let {
            RxView.clicks(it.cartDecrement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    this@ShoppingCartDialogFragment.changeQuantity(binding!!.cartDecrement)
                }
        }
        binding?.let {
            RxView.clicks(it.addToCart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A non-numeric restaurantId becomes a null Int. The quantity text is parsed
                    // as a float, for example "3" becomes 3.0f. The presenter decides between the
                    // login prompt and the server call.
                    presenter.addFoodToCart(com.app.foodmandu.model.response.shoppingCarts.FoodCart(restaurant?.restaurantId?.toIntOrNull(), food?.foodId.toString(), binding?.quantityText?.text.toString().toFloatOrNull(), binding?.instructionInput?.text.toString()))
                }
        }
        // The close controls have no throttle, so each tap calls closeDialog.
        binding?.let { RxView.clicks(it.closeView).subscribe { closeDialog() } }
        binding?.let { RxView.clicks(it.closeIcon).subscribe { closeDialog() } }

        binding?.let {
            // A guest is sent to logoutUser. A logged-in user is toggled only when online and gets
            // a no-internet toast otherwise. When activity is null, the fragment context is used
            // instead.
            RxView.clicks(it.favouriteIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (Util.isLoggedIn()) {      //for unfavourite or favourite
                        if (Util.isNetworkConnected(if(activity!=null)activity!! else context)) {
                            this@ShoppingCartDialogFragment.toggleFavourite()
                        } else {
                            Util.showToast(
                                if(activity!=null)activity!! else context,resources.getString(R.string.msg_no_internet)
                            )
                        }
                    } else {
                        Util.logoutUser(if(activity!=null)activity!! else context)
                    }
                }
        }
    }
    //endregion
}
