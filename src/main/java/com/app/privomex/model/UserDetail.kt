/*
 * Stores raw JSON for two address slots in preferences and rebuilds a UserDetail from whichever
 * slot is asked for. saveUserDetailJson writes the string without parsing it, getUserDetail parses
 * it again on each call, and deleteUserDetailJson clears both slots, so a slot must be saved
 * before it can be read back.
 */
package com.app.foodmandu.model

import android.text.TextUtils
import com.app.foodmandu.enums.AddressWhich
import com.app.foodmandu.util.prefs.Prefs
import org.json.JSONException
import org.json.JSONObject

class UserDetail {
	var shippingAddressId: String
	var firstName: String
	var lastName: String
	var userEmail: String
	var email: String
	var organization: String
	var homeAddress: String
	var officeAddress: String
	var phone1: String
	var phone2: String
	var locationLat: Double
	var locationLng: Double

	/**
	 * Private, so instances come only from getUserDetail in the companion.
	 */
	private constructor(
		shippingAddressId: String,
		firstName: String,
		lastName: String,
		userEmail: String,
		email: String,
		organization: String,
		homeAddress: String,
		officeAddress: String,
		phone1: String,
		phone2: String,
		locationLat: Double,
		locationLng: Double
	) {
		this.shippingAddressId = shippingAddressId
		this.firstName = firstName
		this.lastName = lastName
		this.userEmail = userEmail
		this.email = email
		this.organization = organization
		this.homeAddress = homeAddress
		this.officeAddress = officeAddress
		this.phone1 = phone1
		this.phone2 = phone2
		this.locationLat = locationLat
		this.locationLng = locationLng
	}

	companion object {
		fun saveUserDetailJson(json: String?, addressWhich: AddressWhich) {
			// Any value other than ADDRESS2 selects the first slot.
			if (addressWhich == AddressWhich.ADDRESS2) {
				Prefs.putString(Prefs.KEY_PREFS_ADDRESS_2, json)
			} else {
				Prefs.putString(Prefs.KEY_PREFS_ADDRESS_1, json)
			}
		}

		fun getUserDetail(addressWhich: AddressWhich): UserDetail? {
			val json: String? =
				(if (addressWhich == AddressWhich.ADDRESS2) Prefs.getString(Prefs.KEY_PREFS_ADDRESS_2,"") else Prefs.getString(Prefs.KEY_PREFS_ADDRESS_1,""))
			// TextUtils.isEmpty is true for both null and the empty-string default, so an unsaved
			// slot returns null without parsing.
			if (!TextUtils.isEmpty(json)) {
				try {
					val jsonObject = JSONObject(json)
					// JSON key Id fills shippingAddressId, Address1 fills homeAddress and Address2
					// fills officeAddress; a missing key makes getString throw JSONException,
					// which yields null. A coordinate is kept only when above zero: "27.7" stays
					// 27.7 and "-1.5" becomes 0.0, while "abc" throws NumberFormatException, which
					// is caught so the method returns null.
					return UserDetail(
						jsonObject.getString("Id"),
						jsonObject.getString("FirstName"),
						jsonObject.getString("LastName"),
						jsonObject.getString("UserEmail"),
						jsonObject.getString("Email"),
						jsonObject.getString("Organization"),
						jsonObject.getString("Address1"),
						jsonObject.getString("Address2"),
						jsonObject.getString("Phone1"),
						jsonObject.getString("Phone2"),
						if (jsonObject.getString("LocationLat").toDouble() > 0) jsonObject.getString("LocationLat")
							.toDouble() else 0.0,
						if (jsonObject.getString("LocationLng").toDouble() > 0) jsonObject.getString("LocationLng")
							.toDouble() else 0.0
					)
				} catch (e: JSONException) {
					e.printStackTrace()
				} catch (e: NumberFormatException) {
					e.printStackTrace()
				}
			}
			return null
		}

		/// <summary>
		/// delete the user details stored in shared preference for both addresses
		/// </summary>
		fun deleteUserDetailJson() {
			// Removes both slots whichever was saved, so later getUserDetail calls return null for
			// either.
			Prefs.removeKey(Prefs.KEY_PREFS_ADDRESS_1)
			Prefs.removeKey(Prefs.KEY_PREFS_ADDRESS_2)
		}
	}
}
