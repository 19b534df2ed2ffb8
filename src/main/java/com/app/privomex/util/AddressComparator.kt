package com.app.foodmandu.util

import com.app.foodmandu.model.UserAddressDetail

/** Orders delivery addresses by [compare], a two-argument function giving an Int. */
class AddressComparator(private val compare: (Any?, Any?) -> Any?, private val kind: Int) : Comparator<UserAddressDetail?> {
    override fun compare(a: UserAddressDetail?, b: UserAddressDetail?): Int = compare.invoke(a, b) as Int
}
