/*
 * Turns one reusable function object into many different callbacks. The integer caseIndex picks
 * which branch of invoke runs, and the four captured fields hold that branch's inputs, whose types
 * and order differ per branch. The secondary constructors each fix a caseIndex and shuffle their
 * arguments into the captured slots so that invoke's casts line up. A Context passed to invoke is
 * handled first and handed on with this same instance. Other values are treated as the result the
 * selected branch expects, such as a token string, a cart response, a layout response or a success
 * response.
 */
package app.callback

import app.network.async.SqliteHelperFactory
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.callbacks.HomeLayoutRunnable
import app.support.CommonUtils
import com.app.foodmandu.feature.bottomNav.home.HomeFragmentGetHomeHttpRequestClosure
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomePresenterLayoutCallback
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.addtocart.ShoppingCartResponseItem
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.util.Util
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.util.concurrent.Executors

/**
 * Because invoke returns Any?, callers must cast the result themselves: branches 0, 9 and the
 * default return Unit, and the others return a Single or a repository result.
 */
class ApiCallbackFunction : (Any?) -> Any? {
    /**
     * Selects the branch: 0 to 9 have their own code, and any other value falls into the
     * home-layout branch.
     */
    val caseIndex: Int
    /**
     * The meaning of capturedB through capturedE depends on caseIndex, and each branch casts them
     * to fixed types. A constructor call with mismatched arguments therefore fails with
     * ClassCastException only when invoke runs, not when the object is built.
     */
    val capturedB: Any?
    val capturedC: Any?
    val capturedD: Any?
    val capturedE: Any?

    constructor(presenter: BasePresenter<*>, cartId: Int?, restaurantId: Int?, data: Int?, caseIndex: Int) : this(cartId, presenter, restaurantId, data, caseIndex) {
    }

    /**
     * Stores the slots in the given order. The BasePresenter constructor above swaps its first two
     * arguments so that cartId lands in capturedB and the presenter in capturedC, which is the
     * layout branches 1 to 3 and 5 to 7 read.
     */
    constructor(capturedB: Any?, capturedC: Any?, capturedD: Any?, capturedE: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.capturedD = capturedD
        this.capturedE = capturedE
    }

    /**
     * Maps to branch 4 with restId in capturedB, cartId in capturedC, the presenter in capturedD
     * and userDetail in capturedE.
     */
    constructor(presenter: CartCheckoutPresenter, cartId: String?, restId: Int?, userDetail: CartUserDetail?) : this(restId, cartId, presenter, userDetail, 4) {
    }

    /**
     * Maps to branch 9 with id in capturedB, storeId in capturedC, isFav in capturedD and the view
     * in capturedE.
     */
    constructor(storeId: String?, isFav: Boolean?, id: Int?, view: RestaurantDetailView) : this(id, storeId, isFav, view, 9) {
    }

    /**
     * Maps to branch 8. Because the ObjectRef is shared, branch 8 can replace the token it holds,
     * and the change is visible to anyone else holding the same ref.
     */
    constructor(ref: Ref.ObjectRef<String?>, presenter: RestaurantDetailPresenter, storeId: String?, storeName: String?) : this(ref, storeId, presenter, storeName, 8) {
    }

    override fun invoke(value: Any?): Any? {
        // Fed by createContextSingle(): the token is fetched with the view's context first.
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        // Reached only for non-Context values. Without the check above, the casts below would
        // throw when a Context arrives.
        when (this.caseIndex) {
            0 -> {
                val cartId = this.capturedB as Int?
                val shoppingCartId = this.capturedC as String?
                val emitter = this.capturedD as SingleEmitter<Any>
                val cartRepository = this.capturedE as CartRepository
                // Branch 0 rebuilds the local cart tables from the server's cart list and reports
                // the outcome through the emitter.
                val res = value as Response<*>

                // A successful response with a null body falls through to the error branches
                // below, which build an error from its code.
                if (res.isSuccessful && res.body() != null) {
                    val responseBody = res.body() as List<ShoppingCartResponseItem>
                    // All carts are removed, but foods only for the restaurant id in capturedB and
                    // cart items only for the parsed shoppingCartId. A null on either side falls
                    // back to 0.
                    ShoppingCart.deleteAll()
                    Food.deleteByRestaurantId(cartId?:0)
                    CartItem.deleteByShoppingCart(shoppingCartId?.toInt()?:0)

                    val it = responseBody

                    for (i2 in 0 until it.size) {
                        val shoppingCartList = it[i2]
                        val cart = ShoppingCart(shoppingCartList.mRestaurantId)
                        cart.shoppingCartId = shoppingCartList.shoppingCartId
                        cart.vendorName = shoppingCartList.vendorName
                        cart.vendorAddress = shoppingCartList.vendorAddress
                        cart.vendorLogo = shoppingCartList.vendorLogo
                        cart.vendorType = shoppingCartList.vendorType
                        val cartItemList = shoppingCartList.cartItemList
                        // itemCount counts item lines, not quantities: two lines with quantities 3
                        // and 1 give 2.
                        cart.itemCount = cartItemList.size
                        var totalPrice = 0.0
                        var i3 = 0
                        val size = cartItemList.size
                        while (i3 < size) {
                            val index = cartItemList[i3]
                            val item = CartItem()
                            item.shoppingCartId = index.shoppingCartId
                            item.shoppingCartItemId = index.shoppingCartItemId
                            item.isBeverage = index.isBeverage
                            item.productId = index.productId
                            item.dateTime = index.dateTime
                            item.note= index.note
                            item.name = index.name
                            item.price = index.price
                            item.description = index.description
                            item.image = index.image
                            item.isFavourite = index.isFavourite
                            item.productDeliveryTargetId = index.productDeliveryTargetId
                            item.save()
                            // The cart total sums unit prices and ignores quantity: lines priced
                            // 100 and 50 give 150 whatever their quantities.
                            totalPrice += item.price
                            // The Food copy carries the quantity, tags and quantityInfo that the
                            // CartItem is not given here. isFavourite becomes true only when the
                            // server sends 1.
                            val food = Food("", index.productId, index.name, index.price, index.description,
                                    index.isFavourite == 1, 0.0, 0, index.available, index.showItemImage)
                            food.restaurantId = shoppingCartList.mRestaurantId
                            food.quantity = index.quantity.toFloat()
                            food.comment = index.note
                            food.foodImage = index.image
                            // Set to the unit price, with no quantity applied.
                            food.totalPrice = food.price
                            food.categoryTree = index.tags
                            food.quantityInfo=index.quantityInfo
                            food.productDeliveryTargetId = index.productDeliveryTargetId
                            food.save()
                            i3++
                        }
                        cart.totalPrice = totalPrice
                        cart.save()
                    }
                    // Emitted only after every cart, item and food row is saved, so subscribers
                    // see the rebuilt tables.
                    CommonUtils.emitResponseBody(res as Response<Any>, emitter)
                } else if (res.code() == 503) {
                    // A 503 gets its own fixed error string instead of the generic error built
                    // from the response body.
                    CommonUtils.emitError("503", emitter)
                } else {
                    // A missing error body becomes an empty string before the error is built.
                    emitter.onError(com.app.foodmandu.feature.shared.base.BaseRepository.buildErrorFromResponse(res.code(), res.errorBody()?.string() ?: ""))
                }
                return Unit
            }

            // Branches 1, 2, 3, 5, 6 and 7 run the same DELETE update with the token in value.
            // They differ only in presenter type and in how they reach its cart repository. In 1
            // to 3 the chain is null-safe, so a missing interactor or repository returns null
            // instead of a request.
            1 -> {
                val presenter = this.capturedC as StoreMenuFavouritePresenter
                val cartId = this.capturedB as Int?
                val restaurantId = this.capturedD as Int?
                val data = this.capturedE as Int?
                return presenter.interactor?.shoppingCartRepository?.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }
            2 -> {
                val presenter = this.capturedC as StoreMenuPresenter
                val cartId = this.capturedB as Int?
                val restaurantId = this.capturedD as Int?
                val data = this.capturedE as Int?
                return presenter.interactor?.shoppingCartRepository?.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }

            3 -> {
                val presenter = this.capturedC as StoreSearchPresenter
                val cartId = this.capturedB as Int?
                val restaurantId = this.capturedD as Int?
                val data = this.capturedE as Int?
                return presenter.interactor?.shoppingCartRepository?.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }
            4 -> {
                val repository = this.capturedD as CartCheckoutPresenter
                val cartId = this.capturedC as String?
                val restId = this.capturedB as Int?
                val userDetail = this.capturedE as CartUserDetail?
                val data = value as String
                // The checkout confirmation reads its repository from the presenter's confirm
                // interactor. payment is null when no user detail was captured.
                val interactor = repository.cartConfirmInteractor
                val payment = userDetail?.payment
                val confirmRepository = interactor.repository
                // Returns a Single that has not run yet. The RepositoryCallSubscriber does its
                // work only once a caller subscribes, and it receives the presenter's disposables.
                return SingleCreate(app.callback.RepositoryCallSubscriber(confirmRepository, data, cartId, restId, payment, repository.disposables))
            }
            5 -> {
                 val presenter = this.capturedC as CartCheckoutPresenter
                 val cartId = this.capturedB as Int?
                 val restaurantId = this.capturedD as Int?
                 val data = this.capturedE as Int?
                 return presenter.storeDetailInteractor.shoppingCartRepository.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }
            6 -> {
                 val presenter = this.capturedC as CartFragmentPresenter
                 val cartId = this.capturedB as Int?
                 val restaurantId = this.capturedD as Int?
                 val data = this.capturedE as Int?
                 return presenter.storeDetailInteractor.shoppingCartRepository.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }
            7 -> {
                val presenter = this.capturedC as EditShoppingCartDialogPresenter
                val cartId = this.capturedB as Int?
                val restaurantId = this.capturedD as Int?
                val data = this.capturedE as Int?
                return presenter.interactor.repository.updateCartItem(value as String, "DELETE", cartId, restaurantId, data, presenter.disposables)
            }
            8 -> {
                 val ref = this.capturedB as Ref.ObjectRef<String?>
                 val presenter = this.capturedD as RestaurantDetailPresenter
                 val storeId = this.capturedC as String?
                 val storeName = this.capturedE as String?
                 val token = value as String

                 // When logged out, the ref keeps its earlier element, so the request uses
                 // whatever token the ref already held rather than the one just fetched.
                 if (Util.isLoggedIn()) {
                     ref.element = token
                 }
                 // Deferred the same way as branch 4: the Single does nothing until subscribed.
                 val repository = RestaurantSubscriber(presenter.detailInteractor.restaurantRepository, ref.element, storeId, storeName, presenter.disposables, 1)
                 return SingleCreate(repository)
             }

            9 -> {
                val storeId = this.capturedC as String?
                val isFav = this.capturedD as Boolean?
                val id = this.capturedB as Int?
                val view = this.capturedE as RestaurantDetailView
                // The cast serves only as a type check, and the response content is not read.
                value as GeneralSuccessResponse
                // Requires storeId to be a numeric string and isFav to be non-null; otherwise
                // parseInt or !! throws before anything is posted.
                EventBus.getDefault().post(FavouriteVendorEvent(Integer.parseInt(storeId), isFav!!, id))
                view.showProgress()
                return Unit
            }

            else -> {
                // Default branch, taken for any caseIndex outside 0 to 9.
                val presenter = this.capturedB as HomePresenter
                val activity = this.capturedC as FragmentActivity
                val view = this.capturedD as HomeView
                val requestCallback = this.capturedE as HomeFragmentGetHomeHttpRequestClosure
                val response = value as HomePageLayoutResponse
                val layoutCallback = HomePresenterLayoutCallback(requestCallback)
                // The layout is processed on a background thread and handed back to the main looper
                val executor = Executors.newSingleThreadExecutor()
                val handler = Handler(Looper.getMainLooper())
                // The result reaches the caller through layoutCallback, which wraps the captured
                // request closure.
                executor.execute(HomeLayoutRunnable(handler, response, presenter, activity, layoutCallback, 4))
                // Runs right after scheduling, before the background layout work has finished,
                // because execute does not wait.
                view.showProgress()
                return Unit
            }
        }
    }
}
