/*
 * Turns order-history JSON into model objects: an order's details, its cart lines, its totals
 * rows, live status with rider details, cancel choices and support contacts. Each method takes an
 * already extracted JSONObject or JSONArray and works on its own. The one link is that
 * parseCartItems needs the OrderHistory built by parseOrderHistory, because it reads the VAT and
 * vendor id from it. Methods that build one object return null when parsing throws, while the list
 * methods return whatever items they collected before the error. None of the parse methods read
 * context or trackingService.
 */
package com.app.foodmandu.feature.http

import android.content.Context
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.DeliveryBoy
import com.app.foodmandu.model.orderHistoryDetail.OrderCancelOptions
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain
import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.LocationUpdatesService
import org.json.JSONArray
import org.json.JSONObject

class OrderHistoryHttpService(val context: Context) {
    var trackingService: LocationUpdatesService? = null

    /**
     * Most keys go through optString, optBoolean or optDouble, which never throw for a missing key
     * and return "", false or NaN instead. So a missing field becomes a default and does not stop
     * the parse.
     */
    internal fun parseOrderHistory(obj: JSONObject): OrderHistory? {
        try {
            val userName = obj.optString("UserName")
            val firstName = obj.optString("FirstName")
            val lastName = obj.optString("LastName")
            val organization = obj.optString("Organization")
            val email = obj.optString("UserEmail")

            val phone = obj.optString("PhoneNumber1")
            val vendorId = obj.optString("VendorId")
            val vendorServiceCharge = obj.optString("VendorServiceCharge")
            val vendorMinimumOrderAmount = obj.optString("VendorMinimumOrderAmount")
            val vat = obj.optString("VAT")

            val address = obj.optString("DeliveryAddress")
            val paymentStatus = obj.optString("PaymentStatus")
            val paymentMethod = obj.optString("PaymentMethod")
            val cancellationReason = obj.optString("CancellationReason")

            val allowCancellation = obj.optBoolean("AllowCancellation")
            val showRiderSection = obj.optBoolean("ShowRiderSection")
            //Totals
            val orderSubTotal = obj.optString("OrderSubTotal")
            val orderDiscount = obj.optString("OrderDiscount")
            val orderSubTotalAfterDiscount = obj.optString("OrderSubTotalAfterDiscount")
            val orderServiceCharge = obj.optString("OrderServiceCharge")
            val orderSubTotalAfterServiceCharge = obj.optString("OrderSubTotalAfterServiceCharge")
            val orderTax = obj.optString("OrderTax")
            val orderTotalAfterTax = obj.optString("OrderTotalAfterTax")
            val orderDeliveryCharge = obj.optString("OrderDeliveryCharge")
            val orderCashBack = obj.optString("OrderCashBack")
            val orderNote = obj.optString("OrderNote")
            val orderIp = obj.optString("CustomerIp")
            val deliveryBoyName = obj.optString("DeliveryBoyName")

            val orderId = obj.optString("OrderId")
            val orderNumber = obj.optString("OrderNumber")
            val orderStatus = obj.optString("OrderStatus")
            val orderDate = obj.optString("OrderDate")
            val orderTotal = obj.optString("OrderTotal")
            val vendorName = obj.optString("VendorName")
            val vendorAddress = obj.optString("VendorAddress")
            val deliveryType = obj.optString("DeliveryType")
            val deliveryDateTime = obj.optString("DeliveryDateTime")
            // This is the only getX call here. If OrderFeedbackId is absent or not an integer,
            // getInt throws, the catch below runs and the whole order comes back as null.
            val orderFeedbackId = obj.getInt("OrderFeedbackId")

            val recurringOrder = obj.optString("IsRecurringOrder")
            val recurringStartDate = obj.optString("RecurringStartDate")
            val recurringEndDate = obj.optString("RecurringEndDate")
            val recurringTime = obj.optString("RecurringTime")
            var recurringDaysOfWeek = obj.optString("RecurringDaysOfWeek")

            // When the JSON value is null, optString gives the text "null". Only this field is
            // reset to an empty string; the other string fields keep "null" as text.
            if (recurringDaysOfWeek == "null") {
                recurringDaysOfWeek = ""
            }
            var bookMarked = obj.optBoolean("BookMarked")
            val showReorderButton= obj.optBoolean("ShowReorderButton")
            // When FeedbackScore is absent, optDouble gives NaN, not 0, so code that compares or
            // formats the score sees NaN. The coordinates below follow the same rule.
            val feedbackScore = obj.optDouble("FeedbackScore")
            val vendorLogo = obj.optString("VendorLogo")
            val location = obj.optString("VendorLocation")

            val locationLat = obj.optDouble("LocationLat")
            val locationLng = obj.optDouble("LocationLng")

            var vendorLat = obj.optDouble("VendorLat")
            var vendorLng = obj.optDouble("VendorLng")

            var orderStatusUpdates = obj.optString("OrderLabel")
            val statusValue = obj.optString("OrderValue")

            val orderDateFormatted = obj.optString("OrderDateFormatted")
            val allowRating = obj.optBoolean("AllowRating")
            // This key starts with a lowercase letter, unlike the others, and JSON keys are
            // case-sensitive, so it must match the response exactly.
            val feedbackNote = obj.optString("feedbackNote")
            // The arguments are positional and many are adjacent Strings. Swapping two of them
            // still compiles but fills the wrong fields, so the order must track OrderHistory's
            // constructor.
            return OrderHistory(
                userName,
                firstName,
                lastName,
                organization,
                email,

                phone,
                vendorId,
                vendorServiceCharge,
                vendorMinimumOrderAmount,
                vat,

                address,
                paymentStatus,
                paymentMethod,
                cancellationReason,
                allowCancellation,
                showRiderSection,

                orderSubTotal,
                orderDiscount,
                orderSubTotalAfterDiscount,
                orderServiceCharge,
                orderSubTotalAfterServiceCharge,
                orderTax,
                orderTotalAfterTax,
                orderDeliveryCharge,
                orderCashBack,
                orderNote,
                orderIp,
                deliveryBoyName,

                orderId,
                orderNumber,
                orderStatus,
                orderDate,
                orderTotal,
                vendorName,
                vendorAddress,
                deliveryType,
                deliveryDateTime,
                orderFeedbackId,

                recurringOrder,
                recurringStartDate,
                recurringEndDate,
                recurringTime,
                recurringDaysOfWeek,
                bookMarked,
                showReorderButton,
                feedbackScore,
                vendorLogo,
                location,

                locationLat,
                locationLng,

                vendorLat,
                vendorLng,

                orderStatusUpdates,
                statusValue,

                orderDateFormatted,
                allowRating,
                feedbackNote
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Builds one Food per array element, and each line copies the order's vendor id and a tax
     * flag. The flag is true only when the order's VAT is above zero: "13" gives 13f and true, "0"
     * gives false.
     */
    internal fun parseCartItems(arr: JSONArray, history: OrderHistory): ArrayList<Food> {
        val products = ArrayList<Food>()
        // The VAT value must parse as a number. This conversion sits outside the try block, so a
        // failure here reaches the caller instead of giving back an empty list.
        val taxRate = history.getVAT().toFloat()
        val taxApplied = taxRate > 0f
        try {
            val len = arr.length()
            if (len > 0) {
                for (index in 0 until len) {
                    // The getString keys below are required. The first element that lacks one, or
                    // has a number that won't parse, ends the loop, and the lines already added
                    // are still returned.
                    val obj = arr.getJSONObject(index)
                    val id = obj.getString("productId")
                    val name = obj.getString("name")
                    val reg_price = obj.getString("price")
                    val amount = obj.getString("amount")
                    val quantity = obj.getString("quantity").toFloat()
                    val attribute_description = obj.getString("description")
                    val attributesXml = obj.getString("attributesXml")


                    // id must be an integer string and price and amount decimal strings. For
                    // example "12.50" becomes 12.5, while "" throws and ends the loop as above.
                    val p = Food(id.toInt(), name, reg_price.toDouble(), attribute_description,
                            false, quantity, attributesXml, amount.toDouble(),
                            taxApplied, "",history.vendorId,0.0f)
                    // Optional: when ProductDeliveryTargetId is absent, optInt gives 0.
                    p.productDeliveryTargetId =  obj.optInt("ProductDeliveryTargetId")
                    products.add(p)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return products
    }

    /**
     * Builds one totals row per element in array order. RowId, Label and Value are required, while
     * Code and Description default to "". A bad element stops the loop, and the rows parsed so far
     * are returned.
     */
    internal fun parseTotals(arr: JSONArray): ArrayList<ShoppingCartTotals> {
        val totals = ArrayList<ShoppingCartTotals>()
        try {
            val len = arr.length()
            if (len > 0) {
                for (index in 0 until len) {
                    val obj = arr.getJSONObject(index)
                    val RowId = obj.getInt("RowId")
                    val Label = obj.getString("Label")
                    val Value = obj.getString("Value")
                    val Code = obj.optString("Code")
                    val Description = obj.optString("Description")

                    val c = ShoppingCartTotals(RowId, Label, Value, Code, Description)
                    totals.add(c)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totals
    }

    /**
     * The deliveryBoy object is optional. Without it every rider field falls back to "" or false
     * and the phone list stays empty, but a DeliveryBoy is still built and passed in.
     */
    internal fun parseOrderStatus(orderStatusjson: JSONObject): OrderStatusMain? {
        try {
            val deliveryBoy = orderStatusjson.optJSONObject("deliveryBoy")
            val phoneJsonArray = deliveryBoy?.optJSONArray("phone")
            val phone = ArrayList<String>()
            // The inner let skips the copy when the phone array is null. The outer let adds
            // nothing, because it runs even for null.
            phoneJsonArray.let {
                it?.let {
                    val len = it.length()
                    for (index in 0 until len) {
                        val t = it.getString(index)
                        phone.add(t)
                    }
                }
            }

            // The elvis fallback only applies when deliveryBoy itself is absent. When the object
            // exists but lacks a key, optString already returns "".
            val dId = deliveryBoy?.optString("id") ?:""
            val dName= deliveryBoy?.optString("name") ?:""
            val dDetail= deliveryBoy?.optString("details") ?:""
            val dImage = deliveryBoy?.optString("image") ?:""
            val trackRider= deliveryBoy?.optBoolean("trackRiderAvailable") ?:false
            val callRider= deliveryBoy?.optBoolean("callRiderAvailable") ?:false
            val deliveryBoyData = DeliveryBoy(dId,dName,dDetail,phone,dImage,trackRider,callRider)

            val s_title = orderStatusjson.optString("title")
            val s_status= orderStatusjson.optString("status")
            // If cancellationReasonId is absent, the value is 0. The reason text below uses a
            // capitalised key, unlike the other status keys.
            val s_crid = orderStatusjson.optLong("cancellationReasonId")
            val s_cr = orderStatusjson.optString("CancellationReason")
            val s_statusImg = orderStatusjson.optString("statusImage")
            return OrderStatusMain(s_title, s_status, s_crid, s_cr, s_statusImg, deliveryBoyData)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Reads cancelOptions before the try block. If the array is absent, the length call inside the
     * try throws, and the method returns null rather than an empty option list.
     */
    internal fun parseCancelOptions(orderStatusOptionsJson: JSONObject): CancelOrder? {
        val cancelOptions = orderStatusOptionsJson.optJSONArray("cancelOptions")
        val options = ArrayList<OrderCancelOptions>()
        try {
            cancelOptions.let {
                it.let {
                    val len = it.length()
                    for (index in 0 until len) {
                        val obj = it.getJSONObject(index)
                        // A missing id gives 0 and a missing title gives "", so every element
                        // becomes an option even when it is incomplete.
                        val id = obj.optInt("id")
                        val title = obj.optString("title")


                        val data = OrderCancelOptions(id, title)
                        options.add(data)
                    }
                }
            }
            // title and allowOtherOption are required. If either is missing, the options already
            // parsed are dropped and the method returns null.
            val title = orderStatusOptionsJson.getString("title")
            val allowOtherOption = orderStatusOptionsJson.getBoolean("allowOtherOption")
            return CancelOrder(title, allowOtherOption, options)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * The phone array is required, and without it the method returns null. title and
     * showChatOption are optional and default to "" and false. Numbers keep their array order.
     */
    internal fun parseCustomerSupport(customerSupportJson: JSONObject): CustomerSupport? {
        try {

            val phoneJsonArray = customerSupportJson.getJSONArray("phone")

            val phone = ArrayList<String>()
            val len = phoneJsonArray.length()
            for (index in 0 until len) {
                val t = phoneJsonArray.getString(index)
                phone.add(t)

            }

            val title = customerSupportJson.optString("title")
            val showChatOption = customerSupportJson.optBoolean("showChatOption")

            return CustomerSupport(title, showChatOption, phone)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
