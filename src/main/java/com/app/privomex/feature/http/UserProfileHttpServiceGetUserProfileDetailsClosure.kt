/*
 * Handles the HTTP result of a profile-details request for an AccountFragment by turning the JSON
 * reply into a UserInfo with its list of UserAddress entries. On success, the body is mapped field
 * by field, the stored UserInfo records are replaced with the new one, and the fragment receives
 * it with an empty message. On failure, the fragment receives the first stored UserInfo, if any,
 * with the server's Message text, so an earlier saved profile can still be shown. When the service
 * is unavailable, the response string is only forwarded to the fragment's navigateTo.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * UserProfileHttpServiceGetUserProfileDetailsClosure class is for getting API response from the HttpService of UserProfileDetail
 */
class UserProfileHttpServiceGetUserProfileDetailsClosure(val accountFragment: AccountFragment) : AsyncHttpResponseHandler {

    override fun onServiceUnavailable(response: String) {
        accountFragment.navigateTo(response)
    }

    override fun onFinish() {}

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        try {
            // A null body throws at the !! operator, and a missing required key makes getInt,
            // getString or getBoolean throw a JSONException. Both cases are caught below, so the
            // fragment gets no callback at all.
            val jsonObject = JSONObject(String(responseBody!!))
            jsonObject.run {
                UserInfo().run {
                    userId = getInt("UserId")
                    userName = getString("UserName")
                    firstName = getString("FirstName")
                    lastName = getString("LastName")
                    fullName = getString("FullName")
                    email = getString("Email")
                    phoneNumber = getString("PhoneNumber")
                    orderHistoryCount = getInt("OrderHistoryCount")
                    totalLoyaltyPoints = getInt("TotalLoyaltyPoints")
                    redeemableLoyaltyPoints = getInt("RedeemableLoyaltyPoints")

                    jsonObject.getJSONArray("Addresses").run {
                        val addresses = ArrayList<UserAddress>()
                        (0 until length()).forEach {
                            addresses.add(
                                (get(it) as JSONObject).run {
                                    // The serving-restaurant fields use opt getters, so when they
                                    // are absent they become an empty string or 0 instead of
                                    // failing the whole parse.
                                    UserAddress(
                                        getInt("Id"),
                                        getInt("UserId"),
                                        getString("FirstName"),
                                        getString("LastName"),
                                        getString("FullName"),
                                        getString("Email"),
                                        getString("Organization"),
                                        getString("Address1"),
                                        getString("Address2"),
                                        getString("Phone1"),
                                        getString("Phone2"),
                                        getString("LocationLat"),
                                        getString("LocationLng"),
                                        getString("AddressLabel"),
                                        // IsDefault field is for choosing default address
                                        getBoolean("IsDefault"),
                                        optString("ServingRestaurantText"),
                                        optString("ServingRestaurantTextColor"),
                                        optInt("ServingRestaurantCount")
                                        )
                                }
                            )
                        }
                        userAddresses = addresses
                    }
                    // Delete all previous data, once the new profile is read whole
                    UserInfo.deleteAll()
                    saveAll()
                    // An empty message marks success, and the statusCode is passed through
                    // unchanged.
                    accountFragment.onGetUserProfile(this, statusCode, "")
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, and the partly built UserInfo is dropped. Stored data stays
            // as it was because deleteAll runs only after every field has been parsed.
            e.printStackTrace()
        }

    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        val userInfo: ArrayList<UserInfo> = UserInfo.getAll() as ArrayList<UserInfo>
        try {
            val jsonObject = JSONObject(response)
            // Only the first stored record is passed to the fragment.
            if (userInfo.size > 0) accountFragment.onGetUserProfile(userInfo[0], statusCode, jsonObject.getString("Message"))
            else accountFragment.onGetUserProfile(null, statusCode, jsonObject.getString("Message"))
        } catch (e: JSONException) {
            // When the error body is not JSON or has no Message key, the raw response becomes the
            // message and no stored profile is passed, even if one exists.
            accountFragment.onGetUserProfile(null, statusCode, response)
            e.printStackTrace()
        }

    }
}
