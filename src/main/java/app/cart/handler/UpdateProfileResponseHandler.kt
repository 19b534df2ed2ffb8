package app.cart.handler

import app.support.CommonUtils
import com.activeandroid.Model
import com.activeandroid.query.Delete
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * Handles update-profile responses; branch 0 also replaces the locally stored
 * user and addresses with the returned profile before emitting.
 */
class UpdateProfileResponseHandler private constructor(
    val branch: Int,
    val repository: UpdateProfileRepository,
    val emitter: SingleEmitter<Any>,
) : (Any?) -> Any? {
    
    /**
     * Passing the repository first selects branch 0, which copies the returned profile into local
     * storage before emitting; callers choose the behaviour only by argument order.
     */
    constructor(repository: UpdateProfileRepository, emitter: SingleEmitter<Any>) : this(0, repository, emitter)
    /**
     * Passing the emitter first selects branch 1, which only forwards the response and writes
     * nothing locally.
     */
    constructor(emitter: SingleEmitter<Any>, repository: UpdateProfileRepository) : this(1, repository, emitter)

    override fun invoke(value: Any?): Any? {
        // The value must be a Retrofit Response; anything else fails this cast with a
        // ClassCastException before any emission.
        val it = value as Response<*>
        when (branch) {
            0 -> {
                val userInfo = UserInfo()
                // A successful status with a null body skips this path and ends in the error
                // branch below, unless its code is 503.
                if (it.isSuccessful && it.body() != null) {
                    val infoResponse = it.body() as UserInfoResponse
                    userInfo.userId = infoResponse.userId
                    userInfo.userName = infoResponse.userName
                    userInfo.firstName = infoResponse.firstName
                    userInfo.lastName = infoResponse.lastName
                    userInfo.fullName = infoResponse.fullName
                    userInfo.email = infoResponse.email
                    userInfo.phoneNumber = infoResponse.phoneNumber
                    userInfo.orderHistoryCount = infoResponse.orderHistoryCount
                    userInfo.totalLoyaltyPoints = infoResponse.totalLoyaltyPoints
                    userInfo.redeemableLoyaltyPoints = infoResponse.redeemableLoyaltyPoints
                    // Each returned address becomes a new UserAddress on userInfo's list; an empty
                    // address list leaves the user with no stored addresses.
                    val iterator = infoResponse.userAddresses.iterator()
                    while (iterator.hasNext()) {
                        val response = iterator.next()
                        val userAddress = UserAddress()
                        userAddress.userId = response.userId
                        userAddress.addressId = response.addressId
                        userAddress.firstName = response.firstName
                        userAddress.lastName = response.lastName
                        userAddress.fullName = response.fullName
                        userAddress.email = response.email
                        userAddress.phone1 = response.phone1
                        userAddress.phone2 = response.phone2
                        // Latitude and longitude are stored as their string forms, so the local
                        // columns hold text, not numbers.
                        userAddress.locationLat = response.locationLat.toString()
                        userAddress.locationLng = response.locationLng.toString()
                        userAddress.addressTitle = response.addressTitle
                        userAddress.isDefault = response.isDefault
                        userAddress.organization = response.organization
                        userAddress.address1 = response.address1
                        userAddress.address2 = response.address2
                        userInfo.userAddresses.add(userAddress)
                    }
                    // Both tables are cleared before anything is saved, so only the new profile
                    // and its addresses remain afterwards; saving first would let these deletes
                    // remove the new rows.
                    Delete().from(UserInfo::class.java).execute<Model>()
                    Delete().from(UserAddress::class.java).execute<Model>()
                    // The user row is written before its addresses, which are saved one by one in
                    // the loop below.
                    userInfo.save()
                    val it2 = userInfo.userAddresses.iterator()
                    while (it2.hasNext()) {
                        it2.next().save()
                    }
                    // Emission comes only after the local delete and save steps have run.
                    CommonUtils.emitResponseBody(it as Response<Any>, emitter)
                } else if (it.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    // Every other failure, including a 2xx with no body, becomes an error built
                    // from the status code and the error body text, or an empty string when there
                    // is none.
                    emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
                }
            }
            else -> {
                // Branch 1 applies the same three outcomes but never touches local storage.
                if (it.isSuccessful && it.body() != null) {
                    CommonUtils.emitResponseBody(it as Response<Any>, emitter)
                } else if (it.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    emitter.onError(BaseRepository.buildErrorFromResponse(it.code(), it.errorBody()?.string().orEmpty()))
                }
            }
        }
        // The return value is always Unit; the result reaches subscribers only through the
        // emitter.
        return Unit
    }
}
