/*
 * Declares the Retrofit endpoints the app uses to reach its backend: token login, vendor and
 * product lookup, carts and checkout, orders, profile, notifications, vouchers, payment-gateway
 * configuration, games and action logging. Retrofit generates the implementation at runtime,
 * turning each method's annotated parameters into an HTTP request relative to the base URL given
 * where the instance is built. Most methods return an RxJava Single wrapping a Retrofit Response,
 * so each subscription runs the request and an HTTP error status arrives as a Response to inspect
 * rather than as an error signal. A small group of generic methods instead takes the URL from the
 * caller and returns a raw Call with an unparsed body. Most calls carry an Authorization header
 * supplied by the caller.
 */
package com.app.foodmandu.apiInterface

import com.app.foodmandu.model.CategoryResult
import com.app.foodmandu.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.foodmandu.model.LogActionDto
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.RestaurantSearchDTO
import com.app.foodmandu.model.ServingRestaurant
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.UserNotificationDTO
import com.app.foodmandu.model.ar.ARPreResult
import com.app.foodmandu.model.checkoutResponse.CheckoutResponse
import com.app.foodmandu.model.cityStatus.CityStatus
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.model.esewa.EsewaConfigResponse
import com.app.foodmandu.model.fonePay.FonePayConfig
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.response.EmptyMessageResponse
import com.app.foodmandu.model.response.GeneralSuccessMessageResponse
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.GetAddressResponse
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.model.response.OrderHistoryDetailResponse
import com.app.foodmandu.model.response.addtocart.ShoppingCartResponseItem
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew
import com.app.foodmandu.model.response.feedbackNew.SendFeedbackResponse
import com.app.foodmandu.model.response.feedbackNew.image.FeedbackImageResponse
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.orderHistory.OrderHistoryResponse
import com.app.foodmandu.model.response.orderHistoryFilter.OrderFilterList
import com.app.foodmandu.model.response.payments.imePay.ImePayResponse
import com.app.foodmandu.model.response.payments.nabilPay.NabilPayResponse
import com.app.foodmandu.model.response.payments.thirdPartyGateway.ThirdPartyGatewayResponse
import com.app.foodmandu.model.response.reOrder.ReorderResponse
import com.app.foodmandu.model.response.shoppingCartTotals.GetCartTotalsResponse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.model.response.vedorRating.DormeNixResponse
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.FoodMenuDto
import com.app.foodmandu.model.restaurant.StoreDetailResponse
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem

import io.reactivex.Single

import java.util.concurrent.ConcurrentSkipListMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PrivomexApiInterface {
    /**
     * Form-encoded request to the token path; the fields are written into the body, and which
     * grant the server applies depends on the grant_type value the caller passes.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    @POST("token")
    fun login(
        @Header("Authorization") authorization: String?,
        @Field("UserName") username: String?,
        @Field("Password") password: String?,
        @Field("client_id") client_id: String?,
        @Field("client_secret") client_secret: String?,
        @Field("grant_type") grant_type: String?
    ): Single<Response<LoginResponseDto>>

    /**
     * Posts to the same token path as login, but sends no Authorization header and a refresh_token
     * field instead of credentials; a null refreshToken is left out of the form body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    @POST("token")
    fun guestLogin(
        @Field("client_id") client_id: String?,
        @Field("client_secret") client_secret: String?,
        @Field("grant_type") grant_type: String?,
        @Field("refresh_token") refreshToken: String?
    ): Single<Response<LoginResponseDto>>

    /**
     * Shares vendor/GetVendorDetail with vendorAvailability and getStoreDetail; this variant takes
     * the id as a String and coordinates as Doubles, which are written with toString, so 27.7
     * becomes LocationLat=27.7.
     */
    @GET("vendor/GetVendorDetail")
    fun getVendorDetails(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: String?,
        @Query("LocationLat") locationLat: Double?,
        @Query("LocationLng") locationLng: Double?
    ): Single<Response<List<VendorDetailDto>>>

    /**
     * Boolean and Int arguments are written with toString, giving for example
     * ShowSoldOutItemsAtBottom=true; brand is non-null and always sent, while a null CategoryId or
     * SortBy is omitted.
     */
    @GET("product/GetStoreProductsV2")
    fun getStoreProduct(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: Int?,
        @Query("show") show: String?,
        @Query("CategoryId") categoryId: Int?,
        @Query("SortBy") sortby: String?,
        @Query("brand") brand: String,
        @Query("ShowSoldOutItemsAtBottom") soldOutAtAtBottom:Boolean?
    ): Single<Response<StoreProductResponse>>

    /**
     * Menu products grouped by sub-category for one vendor, parsed as a list of FoodMenuDto.
     */
    @GET("product/GetVendorProductsBySubCategoryV2")
    fun getFoodMenu(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: String?,
        @Query("show") show: String?
    ): Single<Response<List<FoodMenuDto>>>

    /**
     * Requests one product's detail by productID and parses it into a single FoodItemsDto.
     */
    @GET("product/GetProductDetail")
    fun getCartDetail(
        @Header("Authorization") authorization: String?,
        @Query("productID") productId: Int?
    ): Single<Response<FoodItemsDto>>

    /**
     * Same vendor-detail path, but the body is read as a list of EmptyMessageResponse, so only the
     * fields that type declares are taken from the reply; here the header comes second.
     */
    @GET("vendor/GetVendorDetail")
    fun vendorAvailability(
        @Query("VendorId") vendorId: String,
        @Header("Authorization") authorization: String?
    ): Single<Response<List<EmptyMessageResponse>>>

    /**
     * The body is built by the caller, and no Content-Type is declared, so the body's own media
     * type is sent.
     */
    @POST("account/SendPasswordResetLink")
    fun forgotPassword(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessMessageResponse>>

    /**
     * Registration body is caller-built; the reply is read as a GeneralSuccessResponse.
     */
    @POST("Account/Register")
    fun signUp(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Exchanges the caller's external-login body for a LoginResponseDto, the same reply type the
     * token endpoint returns.
     */
    @POST("Account/ObtainLocalAccessTokenForExternalLogin")
    fun socialLogin(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<LoginResponseDto>>

    @GET("Vendor/GetVendorTiming")
    fun getVendorTiming(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: String?
    ): Single<Response<List<VendorTimingDto>>>

    /**
     * Adds or changes a cart item from a caller-built body; the reply is read as a list of
     * ShoppingCartResponseItem.
     */
    @POST("ShoppingCart/Item")
    fun changeCartItem(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<List<ShoppingCartResponseItem>>>

    /**
     * Removes one cart item by id; ActionType is passed through unchanged, and a null value leaves
     * it out.
     */
    @DELETE("ShoppingCart/Item")
    fun deleteCartItem(
        @Header("Authorization") authorization: String?,
        @Query("ShoppingCartItemId") shoppingCartItemId: Int?,
        @Query("ActionType") actionType: String?
    ): Single<Response<List<ShoppingCart>>>

    /**
     * Deletes a whole cart by its id, passed as a String, and returns the carts list type.
     */
    @DELETE("ShoppingCart/deleteCart")
    fun deleteCarts(
        @Header("Authorization") authorization: String?,
        @Query("ShoppingCartId") shoppingCartId: String?,
    ): Single<Response<List<ShoppingCartResponseItem>>>

    /**
     * Takes only the Authorization header and returns every cart the server reports for that
     * token.
     */
    @GET("ShoppingCart/GetCarts")
    fun getShoppingCart(
        @Header("Authorization") authorization: String?
    ): Single<Response<List<ShoppingCartResponseItem>>>


    /**
     * Every non-nullable argument is always sent, e.g. SubTotal=450.0 or addressId=0 when the
     * caller passes zero; only CouponCode, DeliveryDateTime and PaymentMethodId vanish when null,
     * so a request without a coupon simply lacks CouponCode.
     */
    @GET("ShoppingCart/GetTotals_Mobile")
    fun getCartTotals(
        @Header("Authorization") authorization: String?,
        @Query("SubTotal") subTotal: Float,
        @Query("Distance") distance: Float,
        @Query("VendorId") vendorId: String,
        @Query("CouponCode") couponCode: String?,
        @Query("Reward") reward: String,
        @Query("page") page: String,
        @Query("addressId") addressId: Int,
        @Query("DeliveryDateTime") deliveryDateTime: String?,
        @Query("PaymentMethodId") paymentMethodId: String?
    ): Single<Response<GetCartTotalsResponse>>

    /**
     * Generic calls taking a caller-supplied URL, resolved against the base URL when relative, and
     * returning a raw Call whose ResponseBody the caller must read and close. Here the map becomes
     * URL query parameters in the ConcurrentSkipListMap's sorted key order, and the POST body is
     * empty; that map type also rejects null keys and values. The get, delete and two
     * body-carrying variants below work alike, the last two overriding the body's own media type
     * with their declared Content-Type.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    @POST
    fun post(@Header("Authorization") authorization: String?, @Url url: String?, @QueryMap map: ConcurrentSkipListMap<String, String>?): Call<ResponseBody>?

    @Headers("Accept: application/json")
    @GET
    operator fun get(@Header("Authorization") authorization: String?,@Url url: String?, @QueryMap map: ConcurrentSkipListMap<String, String>?): Call<ResponseBody>?

    @Headers("Content-Type: application/json", "Accept: application/json")
    @DELETE
    fun delete(
        @Header("Authorization") authorization: String?,
        @Url url: String?, @QueryMap map: ConcurrentSkipListMap<String, String>?): Call<ResponseBody>?

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    fun postJsonContentJson(
        @Header("Authorization") authorization: String?,
        @Url url: String?,
        @Body body: RequestBody?
    ): Call<ResponseBody>?

    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    @POST
    fun postJsonContentForm(
        @Header("Authorization") authorization: String?,
        @Url url: String?,
        @Body body: RequestBody?
    ): Call<ResponseBody>?

    @GET("GeoReverse")
    fun getAddress(
        @Query("LocationLat") latitude: String?,
        @Query("LocationLng") longitude: String?
    ): Single<Response<GetAddressResponse>>

    /**
     * Needs neither an Authorization header nor parameters.
     */
    @GET("app/CityList")
    fun getCityList(): Single<Response<List<GetCityResponse>>>

    /**
     * Submits the caller-built checkout body and parses the reply as a CheckoutResponse.
     */
    @POST("Checkout/CheckoutOrders")
    fun checkoutOrders(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<CheckoutResponse>>

    /**
     * The old and new passwords travel inside the caller-built body.
     */
    @POST("user/ChangePassword")
    fun changePassword(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Kotlin overloads getNotifications by parameter count: this three-argument form reaches
     * user/inbox and returns a plain list.
     */
    @GET("user/inbox")
    fun getNotifications(
        @Header("Authorization") authorization: String?,
        @Query("PageNumber") pageNumber: Int?,
        @Query("PageSize") pageSize: Int?
    ): Single<Response<List<UserNotificationDTO>>>


    /**
     * Four-argument overload that reaches user/InboxV2 and returns a NotificationResponse wrapper;
     * with category null it sends the same query as the older form, only to a different path.
     */
    @GET("user/InboxV2")
    fun getNotifications(
        @Header("Authorization") authorization: String?,
        @Query("PageNumber") pageNumber: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("Category") category: String?
    ): Single<Response<NotificationResponse>>


    /**
     * Reads the full profile of the user behind the Authorization token.
     */
    @GET("user/FullProfile")
    fun getProfile(
        @Header("Authorization") authorization: String?
    ): Single<Response<UserInfoResponse>>

    /**
     * Profile fields are supplied in the caller's body.
     */
    @POST("user/UpdateProfile")
    fun updateUserProfile(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>


    /**
     * Product search within one vendor; Retrofit URL-encodes the keyword, so spaces and symbols
     * are sent encoded.
     */
    @GET("product/SearchByVendor")
    fun getSearchData(
        @Header("Authorization") authorization: String?,
        @Query("Keyword") KeyWord: String?,
        @Query("PageNo") pageNo: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("VendorId") VendorId: Int?
    ): Single<Response<List<StoreProductsItem>>>

    /**
     * Type-ahead suggestions for one vendor's products, keyed by the partial keyword.
     */
    @GET("product/StoreProductAutoSuggest")
    fun getAutoSuggestData(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") VendorId: Int?,
        @Query("Keyword") KeyWord: String?
    ): Single<Response<List<StoreAutoSuggestItem>>>

    /**
     * Vendors the user has ordered from, used as the list of order-history filters.
     */
    @GET("user/PreviouslyOrderedVendors")
    fun getPreviouslyOrderVendorList(
        @Header("Authorization") authorization: String?
    ): Single<Response<List<OrderFilterList>>>

    /**
     * Registers the device's push token, which the caller places in the body.
     */
    @POST("PushNotification/RegisterClient")
    fun registerPushToken(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Coordinates are Strings here, sent under PastLocation names, so the caller controls their
     * formatting.
     */
    @GET("app/cityStatus")
    fun callCityStatus(
        @Header("Authorization") authorization: String?,
        @Query("PastLocationLat") latitude: String?,
        @Query("PastLocationLng") longitude: String?
    ): Single<Response<CityStatus>>

    /**
     * Sends no Authorization header, only the caller's body.
     */
    @POST("order/CancelOrderByReason ")
    fun cancelRecurringOrder(
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    @POST("vendor/UpdateUserFavorite")
    @FormUrlEncoded
    fun makeVendorFavouriteUnFavourite(
        @Header("Authorization") authorization: String?,
        @Field("VendorId") vendorId: String?,
        @Field("action") actionType: String?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Re-order request built by the caller; the reply is a ReorderResponse.
     */
    @POST("Order/ReOrder")
    fun postReorder(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<ReorderResponse>>


    /**
     * Current in-progress orders for the token's user.
     */
    @GET("Order/GetActiveOrders")
    fun getActiveOrderList(
        @Header("Authorization") authorization: String?
    ): Single<Response<List<ActiveOrdersItem>>>


    /**
     * Takes only the header and returns the available vendor filter options.
     */
    @GET("Vendor/GetFilterOption")
    fun getFilterOption(
        @Header("Authorization") authorization: String?
    ): Single<Response<FilterOptionResponse>>


    /**
     * Form-encoded bookmark toggle; the Action value is passed exactly as the caller gives it.
     */
    @FormUrlEncoded
    @POST("order/bookmark ")
    fun doOrderBookmark(
        @Header("Authorization") authorization: String?,
        @Field("OrderId") OrderId: String?,
        @Field("Action") Action: String?
    ): Single<Response<GeneralSuccessResponse>>


    /**
     * Paged order history; each null filter such as VendorId or DateFrom is omitted, so a call
     * with only PageNumber and PageSize gets an unfiltered page. Bookmark is an Int, sent as its
     * number.
     */
    @GET("user/Orders")
    fun getOrderHistory(
        @Header("Authorization") authorization: String?,
        @Query("HistoryType") historyType: Int?,
        @Query("PageNumber") pageNumber: Int?,
        @Query("VendorId") vendorId: String?,
        @Query("DateFrom") dateFrom: String?,
        @Query("DateTo") dateTo: String?,
        @Query("PageSize") pageSize: Int?,
        @Query("Bookmark") isBookmark: Int?,
    ): Single<Response<OrderHistoryResponse>>

    /**
     * OrderId is substituted into the path and URL-encoded; a null id makes Retrofit throw instead
     * of sending the request.
     */
    @GET("order/OrderDetailWithTipCancel/{OrderId}")
    fun getOrderHistoryDetail(
        @Header("Authorization") authorization: String?, @Path("OrderId") strOrderId: String?
    ): Single<Response<OrderHistoryDetailResponse>>

    /**
     * Same sort, brand and sold-out options as getStoreProduct, but returns the category list
     * rather than products.
     */
    @GET("vendor/GetStoreCategory")
    fun getStoreCategory(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: Int?,
        @Query("SortBy") sortBy: String?,
        @Query("brand") brand: String,
        @Query("ShowSoldOutItemsAtBottom") showSoldOutItemsAtBottom:Boolean?
    ): Single<Response<List<StoreCategoryResponseItem>>>

    /**
     * One endpoint for both adding and updating; the body decides which.
     */
    @POST("Address")
    fun addOrUpdateUserAddress(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * The reply is declared as a String, so its conversion depends on the converters registered on
     * the Retrofit instance.
     */
    @DELETE("Address")
    fun deleteAddress(
        @Header("Authorization") authorization: String?,
        @Query("AddressId") addressId: String?
    ): Single<Response<String>>


    /**
     * Product favourite toggle uses a body, unlike the form-encoded vendor toggle.
     */
    @POST("product/UpdateUserFavorite")
    fun makeFoodFavouriteUnFavourite(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Fetches the shake game's pre-game data for the token's user.
     */
    @GET("FoodFest/2020/games/shakegame")
    fun getShakePreResult(
        @Header("Authorization") authorization: String?
    ): Single<Response<ShakeGamePreResult>>

    /**
     * Favourite products, optionally narrowed to one vendor; a null VendorId is omitted.
     */
    @GET("Product/Favorite")
    fun getFavouriteProduct(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: String?
    ): Single<Response<List<StoreProductsItem>>>

    /**
     * Shares Vendor/GetVendors1 with getUniversalSearchRestaurant; this call pages with PageSize
     * and PageNo and sets IsFavorite, while the search variant uses lower-case pageno and
     * pagesize, and query names are sent exactly as written.
     */
    @GET("Vendor/GetVendors1")
    fun getFavourites(
        @Header("Authorization") authorization: String?,
        @Query("PageSize") pageSize: Int?,
        @Query("PageNo") pageNumber: Int?,
        @Query("IsFavorite") isFavorite: Boolean?,
        @Query("LocationLat") strLocationLat: Double?,
        @Query("LocationLng") strLocationLng: Double?
    ): Single<Response<List<CategoryResult>>>

    /**
     * Store layout for one vendor; brand is non-null and always sent.
     */
    @GET("Vendor/storelayout")
    fun getStoreDetails(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: Int?,
        @Query("LocationLat") locationLat: Double?,
        @Query("LocationLng") locationLng: Double?,
        @Query("brand") brand: String
    ): Single<Response<StoreDetailResponse>>

    /**
     * Coordinates are Strings here, unlike the Double coordinates getFavourites sends to the same
     * path.
     */
    @GET("Vendor/GetVendors1")
    fun getUniversalSearchRestaurant(
        @Header("Authorization") authorization: String?,
        @Query("Keyword") keyword: String?,
        @Query("pageno") pageno: Int?,
        @Query("pagesize") pagesize: Int?,
        @Query("LocationLat") locationLat: String?,
        @Query("LocationLng") locationLng: String?,
        @Query("SortBy") sortBy: Int?,
        @Query("KeywordSource") keywordSource: String?,
        @Query("showOpenOnly") showOpenOnly: Boolean?
    ): Single<Response<List<CategoryResult>>>

    /**
     * Product search across vendors, paged with pageno and pagesize.
     */
    @GET("product/SearchInMultiVendor ")
    fun getUniversalSearchFood(
        @Header("Authorization") authorization: String?,
        @Query("Keyword") keyword: String?,
        @Query("pageno") pageno: Int?,
        @Query("pagesize") pagesize: Int?
    ): Single<Response<List<RestaurantSearchDTO>>>

    /**
     * One of several checkout config calls sharing the shoppingCartID and amount pair; amount is a
     * Double, so 1250 is sent as amount=1250.0.
     */
    @GET("Checkout/TWEC_Config")
    fun getNabilPay(
        @Header("Authorization") authorization: String?,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?
    ): Single<Response<NabilPayResponse>>

    /**
     * Same query shape as getNabilPay; only the path and the reply type differ.
     */
    @GET("Checkout/IMEPAY_Config")
    fun getIMEPay(
        @Header("Authorization") authorization: String?,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?
    ): Single<Response<ImePayResponse>>


    /**
     * Same query shape; the reply is parsed as CyberSourceMain.
     */
    @GET("Checkout/CYBNICASIA_Config")
    fun getCyberSource(
        @Header("Authorization") authorization: String?,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?
    ): Single<Response<CyberSourceMain>>

    /**
     * Same query shape; the reply is parsed as ConnectIpsMain.
     */
    @GET("Checkout/ConnectIPS_Config")
    fun getConnectIps(
        @Header("Authorization") authorization: String?,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?
    ): Single<Response<ConnectIpsMain>>

    /**
     * authorization is non-null here, so Kotlin callers must supply a token.
     */
    @GET("Checkout/FONEPAY_Config")
    fun getFonePay(
        @Header("Authorization") authorization: String,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?
    ): Single<Response<FonePayConfig>>

    /**
     * providedData is non-null and therefore always sent as _prvdata.
     */
    @GET("Checkout/Esewa_Config")
    fun getEsewa(
        @Header("Authorization") authorization: String?,
        @Query("shoppingCartID") shoppingCartID: Int?,
        @Query("amount") amount: Double?,
        @Query("_prvdata") providedData: String
    ): Single<Response<EsewaConfigResponse>>


    /**
     * The voucher code travels in the caller's body.
     */
    @POST("User/Coupon/addVoucher")
    fun addVoucher(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>


    /**
     * Parameters named str are Ints sent as numbers, apart from ShowType, a string filter; each
     * null filter is omitted.
     */
    @GET("User/Coupon/GetVoucherList")
    fun getVoucherVaultList(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") strVendorId: Int?,
        @Query("DeliveryDateTime") strDeliverDateTime: String?,
        @Query("PaymentMethodId") strPayMentMethodId: Int?,
        @Query("ShowType") strVoucherType: String?,
        @Query("PageNumber") pageNumber: Int?,
        @Query("PageSize") pageSize: Int?
    ): Single<Response<List<VoucherListResponse>>>


    /**
     * Number of restaurants serving the given coordinates, passed as Strings.
     */
    @GET("vendor/ServingRestaurantCount")
    fun getServingRestaurantCount(
        @Header("Authorization") authorization: String?,
        @Query("LocationLat") locationLat: String?,
        @Query("LocationLng") locationLng: String?
    ): Single<Response<ServingRestaurant>>

    /**
     * Int-id variant of the vendor-detail path, returning the same VendorDetailDto list as
     * getVendorDetails.
     */
    @GET("vendor/GetVendorDetail")
    fun getStoreDetail(
        @Header("Authorization") authorization: String?,
        @Query("VendorId") vendorId: Int?,
        @Query("LocationLat") locationLat: Double?,
        @Query("LocationLng") locationLng: Double?
    ): Single<Response<List<VendorDetailDto>>>

    /**
     * Validates a caller-built checkout body before ordering; the reply is a
     * GeneralSuccessResponse.
     */
    @POST("Checkout/Validate")
    fun validateRequest(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Home screen layout for the token's user.
     */
    @GET("General/HomePageLayoutV2")
    fun getHomePageLayout(
        @Header("Authorization") authorization: String?
    ): Single<Response<HomePageLayoutResponse>>

    /**
     * Game detail for the user's coordinates.
     */
    @GET("argame/gamedetail")
    fun preResultArGame(
        @Header("Authorization") authorization: String?,
        @Query("LocationLat") locationLat: Double?,
        @Query("LocationLng") locationLng: Double?
    ): Single<Response<ARPreResult>>

    /**
     * Claims a game coupon; id and coupon identify the prize, and null values are omitted.
     */
    @GET("argame/claimcoupon")
    fun claimARPrize(
        @Header("Authorization") authorization: String?,
        @Query("id") id: Int?,
        @Query("coupon") coupon: String?,
        @Query("LocationLat") locationLat: Double?,
        @Query("LocationLng") locationLng: Double?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * The path is a fixed literal that must match the server exactly; the deletion request itself
     * is in the body.
     */
    @POST("user/DeleteMyAccount_E547CF59718A464195D6C06B6E50903A")
    fun deleteAccount(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>

    /**
     * Feedback content is in the caller's body.
     */
    @POST("General/CustomerFeedback")
    fun doCustomerFeedback(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<GeneralSuccessResponse>>


    /**
     * Unauthenticated variant of the logging endpoint; logClickAction posts to the same path with
     * a header.
     */
    @POST("General/logAction")
    fun logAction(
        @Body body: RequestBody?
    ): Single<Response<LogActionDto>>

    /**
     * Same path as logAction, with the Authorization header added.
     */
    @POST("General/logAction")
    fun logClickAction(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<LogActionDto>>

    /**
     * Posts order feedback and parses the reply as SendFeedbackResponse.
     */
    @POST("Order/OrderFeedbackV2")
    fun doOrderFeedbackTest(
        @Header("Authorization") authorization: String?,
        @Body body: RequestBody?
    ): Single<Response<SendFeedbackResponse>>

    /**
     * OrderId fills the path segment and must be non-null.
     */
    @GET("Order/OrderFeedbackV2/{OrderId}")
    fun getOrderFeedbackTest(
        @Header("Authorization") authorization: String?,
        @Path("OrderId") orderId: String?
    ): Single<Response<FeedbackResponseNew>>

    /**
     * The fixed platform=android query lives in the relative path; Retrofit allows this because
     * that query has no placeholders.
     */
    @GET("App/Info?platform=android")
    fun getAppInfo(
        @Header("Authorization") authorization: String?
    ): Single<Response<AppInfoResponse>>

    /**
     * The parameter named orderId fills the VendorId path segment.
     */
    @GET("Vendor/DormeNix/{VendorId}")
    fun getDormeNixTest(
        @Header("Authorization") authorization: String?,
        @Path("VendorId") orderId: String?
    ): Single<Response<DormeNixResponse>>

    /**
     * The absolute URL in the annotation replaces the base URL for this call only; each part in
     * the list, carrying its own name and headers, becomes one section of the multipart body, and
     * no Authorization header is sent.
     */
    @Multipart
    @POST("https://feedback-mock.example/multimedia")
    fun doOrderFeedbackImageTest(
        @Part param: List<MultipartBody.Part>
    ): Single<Response<FeedbackImageResponse>>

    /**
     * Loads the form the user fills in before deleteAccount.
     */
    @GET("user/GetDeleteFormForUser")
    fun getDeleteForm(
        @Header("Authorization") authorization: String?
    ): Single<Response<DeleteAccountFormResponse>>

    /**
     * Gateway parameters keyed by a code, CartId and PaymentMethodId; authorization is non-null,
     * so a token is always sent.
     */
    @GET("Checkout/GetPaymentGatewayInfo")
    fun getThirdPartyGateWayParams(
        @Header("Authorization") authorization: String,
        @Query("code") code: String?,
        @Query("CartId") shoppingCartId: Int?,
        @Query("PaymentMethodId") paymentMethodId: String?
    ): Single<Response<ThirdPartyGatewayResponse>>

}
