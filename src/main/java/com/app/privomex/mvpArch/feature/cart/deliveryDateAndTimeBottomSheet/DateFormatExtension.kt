package com.app.foodmandu.mvpArch.feature.cart.deliveryDateAndTimeBottomSheet

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// A delivery date as the server sends it (yyyy-MM-dd) written out as "MMMM dd yyyy"; a date in
// another form is kept as it is.
fun String?.formatStringDateMMMMddYYYY(): String {
    if (this == null) return ""
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
        if (date != null) SimpleDateFormat("MMMM dd yyyy", Locale.ENGLISH).format(date) else this
    } catch (e: ParseException) {
        this
    }
}
