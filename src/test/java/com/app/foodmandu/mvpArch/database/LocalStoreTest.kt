/*
 * Checks that addresses saved to the local store come back grouped by user and filtered. Each test
 * builds its models from JSON with Gson and saves them, then reads them back through the store's
 * lookups. Gson skips JSON keys that do not match a model field, so the keys must match the
 * model's serialized names.
 */
package com.app.foodmandu.mvpArch.database

import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's local store (privomex.db) as the account and address screens read it. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {

    /**
     * Builds one address from JSON and saves it straight away; the tests only need it saved.
     */
    private fun address(json: String) = Gson().fromJson(json, UserAddress::class.java).apply { save() }

    @Test
    fun eachUserGetsOnlyTheirOwnAddresses() {
        Gson().fromJson("""{"UserId":7,"FullName":"Asha"}""", UserInfo::class.java).save()
        Gson().fromJson("""{"UserId":8,"FullName":"Bikash"}""", UserInfo::class.java).save()
        address("""{"Id":1,"UserId":7,"Address1":"Home","LocationLat":"27.7","LocationLng":"85.3"}""")
        address("""{"Id":2,"UserId":7,"Address1":"Office","LocationLat":"27.6","LocationLng":"85.2"}""")
        address("""{"Id":3,"UserId":8,"Address1":"Flat","LocationLat":"27.5","LocationLng":"85.1"}""")

        // associateBy keys each user by userId; two users with the same id would keep only the
        // last.
        val users = UserInfoDBManagerNew().getAllUsersWithAddresses()!!.associateBy { it.userId }

        // User 7's two addresses are expected in the order they were saved, with none of user 8's.
        assertEquals(listOf("Home", "Office"), users.getValue(7).userAddresses.map { it!!.address1 })
        assertEquals(listOf("Flat"), users.getValue(8).userAddresses.map { it!!.address1 })
    }

    @Test
    fun addressesWithoutCoordinatesAreFilteredOut() {
        address("""{"Id":1,"UserId":7,"Address1":"Home","LocationLat":"27.7","LocationLng":"85.3"}""")
        // Same user with coordinates 0.0/0.0: the filtered lookup is expected to drop this row
        // while the plain lookup keeps both, giving 1 against 2.
        address("""{"Id":2,"UserId":7,"Address1":"Unpinned","LocationLat":"0.0","LocationLng":"0.0"}""")

        assertEquals(listOf("Home"), UserAddress.getFilteredUserAdressById(7).map { it.address1 })
        assertEquals(2, UserAddress.getUserAdressById(7).size)
    }
}
