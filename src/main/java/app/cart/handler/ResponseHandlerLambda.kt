/*
 * One callable object holds twenty one-argument behaviours: branches 0 to 18 and a fallback for
 * any other value. The branch is fixed at construction, and invoke casts primary, secondary and
 * the argument to the types that branch expects. Branches 0 to 4 settle a SingleEmitter from a
 * Retrofit Response. Branches 6 to 10, 14 and 15 return a newly built Single or a cart-delete
 * result. The rest copy location or theme values, or forward clicks and errors, and return Unit. A
 * branch given arguments of the wrong type fails at its first cast.
 */
package app.cart.handler

import android.location.Location
import app.callbacks.SingleSubscriptionAction
import app.callbacks4.RequestDispatcher
import app.support.CommonUtils
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.bottomNav.home.HomeFragmentGetHomeHttpRequestClosure
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryFilterRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import com.app.foodmandu.mvpArch.feature.repository.SignUpRepository
import com.app.foodmandu.mvpArch.feature.repository.SplashScreenRepository
import com.app.foodmandu.mvpArch.feature.repository.DormeNixRepository
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityKGetRestaurantDetails1
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StorePromoBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StoreSubCategoryBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder
import com.app.foodmandu.util.constants.HttpConstants
import com.synevik.library.core.options.design.HCChatAreaTheme
import com.synevik.library.core.options.design.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.utils.extensions.ContextExt
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Shared one-argument callback; [branch] selects which behaviour runs and how
 * [primary] and [secondary] are interpreted.
 */
class ResponseHandlerLambda(
    val primary: Any?,
    val secondary: Any?,
    val branch: Int,
) : (Any?) -> Any? {
    /**
     * The when expression is the return value, so a caller gets either the branch's object or
     * Unit. Any branch outside 0..18, negative values included, reaches the else case.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val emitter = primary as SingleEmitter<Any>
            val repository = secondary as OrderHistoryFilterRepository
            val it = value as Response<*>
            // Success needs both a 2xx code and a non-null body. A 204 with no body fails this
            // test and is not 503, so it reaches onError with code 204 and an empty error text,
            // because orEmpty turns the missing error body into "".
            if (it.isSuccessful && it.body() != null) {
                CommonUtils.emitResponseBody(it as Response<Any>, emitter)
            } else if (it.code() == 503) {
                // A 503 is emitted through emitError with the fixed text "503", not with a message
                // built from the error body.
                CommonUtils.emitError("503", emitter)
            } else {
                // Every other failure, 3xx and 4xx codes included, is built from the numeric code
                // and the raw error body string.
                emitter.onError(
                    BaseRepository.buildErrorFromResponse(
                        it.code(),
                        it.errorBody()?.string().orEmpty(),
                    ),
                )
            }
            Unit
        }

        // Branches 1, 2 and 4 repeat branch 0 step for step; only the expected type of secondary
        // differs.
        1 -> {
            val emitter = primary as SingleEmitter<Any>
            val repository = secondary as ShoppingCartRepository
            val it = value as Response<*>
            if (it.isSuccessful && it.body() != null) {
                CommonUtils.emitResponseBody(it as Response<Any>, emitter)
            } else if (it.code() == 503) {
                CommonUtils.emitError("503", emitter)
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
            }
            Unit
        }

        2 -> {
            val emitter = primary as SingleEmitter<Any>
            val repository = secondary as SignUpRepository
            val it = value as Response<*>
            if (it.isSuccessful && it.body() != null) {
                CommonUtils.emitResponseBody(it as Response<Any>, emitter)
            } else if (it.code() == 503) {
                CommonUtils.emitError("503", emitter)
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
            }
            Unit
        }

        3 -> {
            val emitter = primary as SingleEmitter<Any>
            val repository = secondary as SplashScreenRepository
            val it = value as Response<*>
            // The code is stored in the shared HttpConstants.tokenStatusCode before any branching,
            // so success, 503 and other failures all overwrite it, and readers see the last
            // response handled here.
            HttpConstants.tokenStatusCode = it.code()
            if (it.isSuccessful && it.body() != null) {
                CommonUtils.emitResponseBody(it as Response<Any>, emitter)
            } else if (it.code() == 503) {
                // Unlike the other response branches, a 503 here emits a message that
                // ErrorResponseBuilder.buildMessage derives from the error body.
                CommonUtils.emitError(com.app.foodmandu.apiInterface.ErrorResponseBuilder.buildMessage(it.errorBody()?.string().orEmpty()), emitter)
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
            }

            HttpConstants.tokenStatusCode.toString()
            Unit
        }

        4 -> {
            val emitter = primary as SingleEmitter<Any>
            val repository = secondary as DormeNixRepository
            val it = value as Response<*>
            if (it.isSuccessful && it.body() != null) {
                CommonUtils.emitResponseBody(it as Response<Any>, emitter)
            } else if (it.code() == 503) {
                CommonUtils.emitError("503", emitter)
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
            }
            Unit
        }

        5 -> {
            val activity = primary as RestaurantDetailActivityK
            val callback = secondary as RestaurantDetailActivityKGetRestaurantDetails1
            val location = value as Location?

            if (location != null) {
                // Coordinates are copied only for a non-null fix; with null, the activity keeps
                // the latitude and longitude it already held.
                activity.latitude = location.latitude
                activity.longitude = location.longitude
            }
            // onFinish runs whether or not a location arrived, so the details callback always
            // proceeds.
            callback.onFinish()
            Unit
        }

        6 -> {
            val presenter = primary as RestaurantDetailPresenter
            val restaurantId = secondary as String?
            val token = value as String
            // The returned Single does nothing until it is subscribed. It carries the token, the
            // optional restaurant id, the repository, the presenter's disposables and the literal
            // 6 into RequestDispatcher.
            SingleCreate(RequestDispatcher(presenter.detailInteractor.restaurantRepository, token, restaurantId, presenter.disposables, 6))
        }

        7 -> {
            val adapter = primary as CartCheckoutItemAdapter
            val food = secondary as Food
            val token = value as String
            // The cart entry is looked up twice by food id, once for the item id and once for the
            // cart id. The "DELETE" action is sent with the adapter's itemLimit, and
            // updateCartItem's return value becomes the result of invoke.
            adapter.editDialogInteractor.repository.updateCartItem(token, "DELETE", CartItem.getCartByProductId(food.foodId).shoppingCartItemId, adapter.itemLimit, CartItem.getCartByProductId(food.foodId).shoppingCartId, adapter.disposables)
        }

        8 -> {
            val adapter = primary as CartItemAdapter
            val food = secondary as Food
            val token = value as String
            // This is the same delete request as branch 7, issued from the cart list adapter
            // instead of the checkout adapter.
            adapter.editDialogInteractor.repository.updateCartItem(token, "DELETE", CartItem.getCartByProductId(food.foodId).shoppingCartItemId, adapter.itemLimit, CartItem.getCartByProductId(food.foodId).shoppingCartId, adapter.disposables)
        }

        9 -> {
            val presenter = primary as MainActivityPresenter
            val registerToken = secondary as RegisterToken?
            val token = value as String
            // This follows branch 6's pattern, with the home page layout repository, the optional
            // RegisterToken and the literal 20.
            SingleCreate(RequestDispatcher(presenter.mainActivityInteractor.homePageLayoutRepository, token, registerToken, presenter.disposables, 20))
        }

        10 -> {
            val presenter = primary as MainActivityPresenter
            val logAction = secondary as LogAction?
            val token = value as String
            // This builds a Single over the home repository from the literal 6, the token and an
            // optional LogAction; branch 15 does the same through HomePresenter.
            SingleCreate(SingleSubscriptionAction(presenter.homeInteractor.homeRepository, 6, token, logAction))
        }

        11 -> {
            val theme = primary as HCNotificationsTheme
            val mapper = secondary as LegacyThemeMapper
            val builder = value as HCAvatarTheme.Builder
            val avatarTheme = theme.avatarTheme
            // Each placeholder colour is set only when both the avatar theme and that colour are
            // non-null, and is resolved with getColorCompat against the mapper's context. A
            // missing value leaves the builder's setting untouched.
            avatarTheme?.avatarPlaceholderBackgroundColor?.let { builder.setPlaceholderBackgroundColor(ContextExt.getColorCompat(mapper.context, it)) }
            avatarTheme?.avatarPlaceholderTextColor?.let { builder.setPlaceholderTextColor(ContextExt.getColorCompat(mapper.context, it)) }
            Unit
        }

        12 -> {
            val theme = primary as HCChatAreaTheme
            val mapper = secondary as LegacyThemeMapper
            val builder = value as HCAvatarTheme.Builder
            val avatarTheme = theme.avatarTheme
            // This is the same mapping as branch 11, read from a chat area theme instead of a
            // notifications theme.
            avatarTheme?.avatarPlaceholderBackgroundColor?.let { builder.setPlaceholderBackgroundColor(ContextExt.getColorCompat(mapper.context, it)) }
            avatarTheme?.avatarPlaceholderTextColor?.let { builder.setPlaceholderTextColor(ContextExt.getColorCompat(mapper.context, it)) }
            Unit
        }

        13 -> {
            // The Ref holders let the caller read both strings after the callback returns. With a
            // null location, the safe call yields null and toString makes the text "null", so both
            // refs hold "null" rather than staying unchanged.
            val latitudeRef = primary as Ref.ObjectRef<String>
            val longitudeRef = secondary as Ref.ObjectRef<String>
            val location = value as Location?
            latitudeRef.element = location?.latitude.toString()
            longitudeRef.element = location?.longitude.toString()
            Unit
        }

        14 -> {
            val presenter = primary as HomePresenter
            val location = secondary as Location?
            val token = value as String
            // This starts a home request with a possibly null location and the literal 3; like the
            // other SingleCreate branches, it runs only on subscription.
            SingleCreate(RequestDispatcher(presenter.interactor.homeRepository, token, location, presenter.disposables, 3))
        }

        15 -> {
            val presenter = primary as HomePresenter
            val logAction = secondary as LogAction?
            val token = value as String
            SingleCreate(SingleSubscriptionAction(presenter.interactor.homeRepository, 6, token, logAction))
        }

        16 -> {
            val request = primary as HomeFragmentGetHomeHttpRequestClosure
            val view = secondary as HomeView
            val error = value as Throwable
            // localizedMessage can be null, so onError may receive null. The request hears of the
            // error before the view's showProgress is called.
            request.onError(error.localizedMessage)
            view.showProgress()
            Unit
        }

        17 -> {
            val holder = primary as StorePromoBannerAdapter.StorePromoBannerViewHolder
            val item = secondary as StorePromoBanner?
            holder.onBannerClick.invoke(item)
            // The item is forwarded as given, null included, to the holder's click callback.
            Unit
        }

        18 -> {
            val holder = primary as StoreSubCategoryBannerAdapter.StoreSubCategoryBannerViewHolder
            val item = secondary as StoreProductsItem?
            holder.onBannerClick.invoke(item)
            // This forwards the click as branch 17 does, for a sub-category banner holder and a
            // StoreProductsItem.
            Unit
        }

        else -> {
            // The fallback treats the argument as a possibly null position and passes it on with
            // the sub-category id, which is null whenever the item is null.
            val holder = primary as SubCategoryListViewHolder
            val item = secondary as SubCategoriesItem?
            val position = value as Int?
            holder.navigateToAddToCart.invoke(position, item?.subCategoryId)
            Unit
        }
    }
}
