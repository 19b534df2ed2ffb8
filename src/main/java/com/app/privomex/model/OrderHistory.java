/*
 * Holds one order record read from JSON through Gson, with each field tied to its JSON key by
 * @SerializedName, and exposes it through getters plus a few setters for bookmark, feedback,
 * coordinate and vendor values. An instance comes either from Gson, which uses the no-argument
 * constructor, or from the 57-argument or 24-argument constructor. Each path leaves the fields it
 * does not set at null, zero or false. Two getters turn stored recurring timestamps into display
 * dates through the shared formatting helper, and one joins first and last names.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements Serializable so a whole record can go through Java serialization; every field is a
 * primitive, a String or a Boolean, and all of these are serializable.
 */
public class OrderHistory implements Serializable {

    /**
     * Gson fills this from BookMarkId, but both positional constructors derive it from the
     * bookmark flag instead.
     */
    @SerializedName("BookMarkId")
    private int bookMarkId;

    @SerializedName("AllowRating")
    private Boolean allowRating = false;

    /**
     * Set only from RowNo or the 24-argument constructor; the 57-argument constructor leaves it at
     * 0.
     */
    @SerializedName("RowNo")
    private int rowNumber;

    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("OrderNumber")
    private String orderNumber;
    @SerializedName("ShippingAddressId")
    private String shippingAddressId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("VendorId")
    private String vendorId;
    @SerializedName("VendorName")
    private String vendorName;
    @SerializedName("VendorAddress")
    private String vendorAddress;
    /**
     * Amounts, including this one and the subtotal, tax and charge fields further down, are kept
     * as the text received, and no arithmetic is done on them in this class.
     */
    @SerializedName("OrderTotal")
    private String orderTotal;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("OrderStatus")
    private String orderStatus;
    @SerializedName("DeliveryType")
    private String deliveryType;
    @SerializedName("DeliveryDateTime")
    private String deliveryDateTime;
    @SerializedName("DeliveryBoyId")
    private String deliveryBoyId;
    private int backgroundColor;
    /**
     * Kept as the raw IsRecurringOrder string rather than a boolean.
     */
    @SerializedName("IsRecurringOrder")
    private String isRecurringOrder;
    /**
     * The JSON key BookMarked feeds this flag, which the constructors also use to derive
     * bookMarkId.
     */
    @SerializedName("BookMarked")
    private boolean isBookmarked;
    @SerializedName("FeedbackScore")
    private double feedbackScore;
    @SerializedName("VendorLocation")
    private String vendorLocation;

    public String getOrderNote() {
        return orderNote;
    }

    public Boolean getAllowRating() {
        return allowRating;
    }

    public void setAllowRating(Boolean allowRating) {
        this.allowRating = allowRating;
    }

    public String getVendorLocation() {
        return vendorLocation;
    }

    public int getBookMarkId() {
        return bookMarkId;
    }

    /**
     * Declared among the getters, but Gson maps fields regardless of declaration order.
     */
    @SerializedName("OrderFeedbackId")
    private int orderFeedbackId;

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    @SerializedName("OrderLabel")
    private String orderLabel;
    @SerializedName("OrderValue")
    private String orderValue;

    public int getOrderFeedbackId() {
        return orderFeedbackId;
    }

    public String getIsRecurringOrder() {
        return isRecurringOrder;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public String getVendorLogo() {
        return vendorLogo;
    }

    /**
     * Returns the OrderDateFormatted text exactly as received; unlike the recurring dates, it is
     * not reformatted here.
     */
    public String getOrderDateFormatted() {
        return orderDateFormatted;
    }

    public String getFeedbackNote() {
        return feedbackNote;
    }

    /**
     * Assigns its arguments to fields by position. Many neighbouring parameters are Strings, so a
     * call that swaps two of them still compiles and stores values in the wrong fields. rowNumber,
     * shippingAddressId, userId, deliveryBoyId and backgroundColor are not taken and stay at their
     * defaults.
     */
    public OrderHistory(String userName, String firstName, String lastName, String organization, String userEmail, String phoneNumber, String vendorId, String vendorServiceCharge, String vendorMinimumOrderAmount, String VAT, String deliveryAddress, String paymentStatus, String paymentMethod, String cancellationReason, boolean allowCancellation, boolean showRiderSection, String orderSubTotal, String orderDiscount, String orderSubTotalAfterDiscount, String orderServiceCharge, String orderSubTotalAfterServiceCharge, String orderTax, String orderTotalAfterTax, String orderDeliveryCharge, String orderCashBack, String orderNote, String customerIp, String deliveryBoyName, String orderId, String orderNumber, String orderStatus, String orderDate, String orderTotal, String vendorName, String vendorAddress, String deliveryType, String deliveryDateTime, int orderFeedbackId, String isRecurringOrder, String recurringStartDate, String recurringEndDate, String recurringTime, String recurringDaysOfWeek, boolean isBookmarked, boolean canReorder, double feedbackScore, String vendorLogo, String vendorLocation, double locationLat, double locationLng, double vendorLat, double vendorLng, String orderLabel, String orderValue, String orderDateFormatted, Boolean allowRating, String feedbackNote) {
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.organization = organization;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.vendorId = vendorId;
        this.vendorServiceCharge = vendorServiceCharge;
        this.vendorMinimumOrderAmount = vendorMinimumOrderAmount;
        this.VAT = VAT;
        this.deliveryAddress = deliveryAddress;
        this.paymentStatus = paymentStatus;
        this.paymentMethod = paymentMethod;
        this.cancellationReason = cancellationReason;
        this.allowCancellation = allowCancellation;
        this.showRiderSection = showRiderSection;
        this.orderSubTotal = orderSubTotal;
        this.orderDiscount = orderDiscount;
        this.orderSubTotalAfterDiscount = orderSubTotalAfterDiscount;
        this.orderServiceCharge = orderServiceCharge;
        this.orderSubTotalAfterServiceCharge = orderSubTotalAfterServiceCharge;
        this.orderTax = orderTax;
        this.orderTotalAfterTax = orderTotalAfterTax;
        this.orderDeliveryCharge = orderDeliveryCharge;
        this.orderCashBack = orderCashBack;
        this.orderNote = orderNote;
        this.customerIp = customerIp;
        this.deliveryBoyName = deliveryBoyName;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.orderDate = orderDate;
        this.orderTotal = orderTotal;
        this.vendorName = vendorName;
        this.vendorAddress = vendorAddress;
        this.deliveryType = deliveryType;
        this.deliveryDateTime = deliveryDateTime;
        this.orderFeedbackId = orderFeedbackId;
        this.isRecurringOrder = isRecurringOrder;
        this.recurringStartDate = recurringStartDate;
        this.recurringEndDate = recurringEndDate;
        this.recurringTime = recurringTime;
        this.recurringDaysOfWeek = recurringDaysOfWeek;
        this.isBookmarked = isBookmarked;
        this.canReorder = canReorder;
        this.feedbackScore = feedbackScore;
        this.locationLat = locationLat;
        this.locationLng = locationLng;
        this.vendorLat = vendorLat;
        this.vendorLng = vendorLng;
        this.vendorLogo = vendorLogo;
        this.vendorLocation = vendorLocation;
        // bookMarkId is derived rather than passed: isBookmarked true gives 0 and false gives 1,
        // so a bookmarked order gets bookMarkId 0.
        if (isBookmarked)
            this.bookMarkId = 0;
        else
            this.bookMarkId = 1;
        this.orderLabel = orderLabel;
        this.orderValue = orderValue;
        this.orderDateFormatted = orderDateFormatted;
        // Replaces the false initializer with the argument, so passing null leaves allowRating
        // null and getAllowRating then returns null.
        this.allowRating = allowRating;
        this.feedbackNote = feedbackNote;
    }

    public boolean isAllowCancellation() {
        return allowCancellation;
    }

    public boolean isShowRiderSection() {
        return showRiderSection;
    }

    /**
     * Sets the summary fields plus rowNumber and backgroundColor. The price breakdown, customer
     * name, recurring schedule, coordinates, logo, note and feedback fields stay null, zero or
     * false, and allowRating keeps its false initializer.
     */
    public OrderHistory(int rowNumber, String orderId, String orderNumber, String shippingAddressId, String userId, String userName, String vendorId, String vendorName, String vendorAddress, String orderTotal, String orderDate, String paymentMethod, String paymentStatus, String orderStatus, String deliveryType, String deliveryDateTime, String deliveryBoyId, int backgroundColor, String isRecurringOrder, boolean isBookmarked, double feedbackScore, String vendorLocation, String orderLabel, String orderValue) {
        this.rowNumber = rowNumber;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.shippingAddressId = shippingAddressId;
        this.userId = userId;
        this.userName = userName;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.vendorAddress = vendorAddress;
        this.orderTotal = orderTotal;
        this.orderDate = orderDate;
        this.paymentMethod = paymentMethod;
        this.paymentStatus = paymentStatus;
        this.orderStatus = orderStatus;
        this.deliveryType = deliveryType;
        this.deliveryDateTime = deliveryDateTime;
        this.deliveryBoyId = deliveryBoyId;
        this.backgroundColor = backgroundColor;
        this.isRecurringOrder = isRecurringOrder;
        this.isBookmarked = isBookmarked;
        this.feedbackScore = feedbackScore;
        this.vendorLocation = vendorLocation;
        // Uses the same derivation as the other constructor: bookmarked gives 0, otherwise 1.
        if (isBookmarked)
            this.bookMarkId = 0;
        else
            this.bookMarkId = 1;
        this.orderLabel = orderLabel;
        this.orderValue = orderValue;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getDeliveryDateTime() {
        return deliveryDateTime;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    @SerializedName("DeliveryAddress")
    private String deliveryAddress;

    private String cancellationReason;
    @SerializedName("AllowCancellation")
    private boolean allowCancellation;
    @SerializedName("ShowRiderSection")
    private boolean showRiderSection;
    private String orderSubTotal;
    private String orderDiscount;
    private String orderSubTotalAfterDiscount;
    private String orderServiceCharge;
    private String orderSubTotalAfterServiceCharge;
    private String orderTax;
    private String orderTotalAfterTax;
    private String orderDeliveryCharge;

    private String orderCashBack;
    @SerializedName("OrderNote")
    private String orderNote;
    private String customerIp;
    private String deliveryBoyName;

    /**
     * The JSON key ShowReorderButton feeds canReorder, which is read through isCanReorder.
     */
    @SerializedName("ShowReorderButton")
    private boolean canReorder;
    @SerializedName("LocationLat")
    private double locationLat;
    @SerializedName("LocationLng")
    private double locationLng;
    @SerializedName("VendorLat")
    private double vendorLat;
    @SerializedName("VendorLng")
    private double vendorLng;
    @SerializedName("VendorLogo")
    private String vendorLogo;
    @SerializedName("OrderDateFormatted")
    private String orderDateFormatted;
    /**
     * Unlike the other keys, this one is the camel-case feedbackNote, and Gson's key match is
     * case-sensitive.
     */
    @SerializedName("feedbackNote")
    private String feedbackNote;

    // Formats as "dd Mon yyyy", e.g. "05 Jan 2024"
    private String convertCalendarToString(Calendar calDate) {
        // Builds the text with Locale.ENGLISH fixed, so the month is an English abbreviation and
        // the digits stay ASCII whatever the device locale. The day is zero-padded to two digits
        // and the year is appended unpadded.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "%02d", calDate.get(Calendar.DAY_OF_MONTH))).
                append(" ").
                append(calDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)).
                append(" ").
                append(calDate.get(Calendar.YEAR));
        return sb.toString();
    }

    /**
     * Gson uses this no-argument constructor when one exists, so field initializers such as
     * allowRating = false run before JSON values are applied.
     */
    public OrderHistory() {
    }

    /**
     * Sets the id directly without touching isBookmarked, so the 0/1 pairing made by the
     * constructors holds only while callers keep both values in step.
     */
    public void setBookMarkId(int bookMarkId) {
        this.bookMarkId = bookMarkId;
    }

    public double getFeedbackScore() {
        return feedbackScore;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public String getOrderTotal() {
        return orderTotal;
    }

    /**
     * Returns the raw OrderDate text; no parsing is done on it.
     */
    public String getOrderDate() {
        return orderDate;
    }


    public String getOrderStatus() {
        return orderStatus;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @SerializedName("VAT")
    private String VAT;

    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Organization")
    private String organization;
    private String userEmail;
    @SerializedName("PhoneNumber1")
    private String phoneNumber;
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    /**
     * These two vendor amounts are unannotated text fields set only by the 57-argument
     * constructor.
     */
    private String vendorServiceCharge;
    private String vendorMinimumOrderAmount;
    @SerializedName("RecurringStartDate")
    private String recurringStartDate;
    @SerializedName("RecurringEndDate")
    private String recurringEndDate;
    @SerializedName("RecurringTime")
    private String recurringTime;
    @SerializedName("RecurringDaysOfWeek")
    private String recurringDaysOfWeek;

    /**
     * Parses the stored server timestamp and returns a display date: "2024-01-05T10:30:00" parses,
     * and convertCalendarToString then gives "05 Jan 2024". Each call creates its own
     * SimpleDateFormat, so no formatter is shared between threads. DateFormat.parse(String) reads
     * from the start of the text and may leave trailing characters unread, so extra text after the
     * seconds does not stop the parse.
     */
    public String getRecurringStartDate() {

        // Calendar.getInstance uses the default time zone, the same one the formatter parses in,
        // so the displayed day matches the day written in the string.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
        try {
            // Checked before parsing because SimpleDateFormat throws NullPointerException on null
            // text, and the catch below handles only ParseException.
            if (recurringStartDate == null) return null;
            Date myDate = sdf.parse(recurringStartDate);
            calendar.setTime(myDate);
            return convertCalendarToString(calendar);
        } catch (ParseException e) {
            // A malformed date is only logged, and the method then returns null, so callers get
            // null both for a missing date and for an unreadable one.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Applies the same parse-and-format steps as getRecurringStartDate to recurringEndDate, with
     * the same null result for missing or unparseable text.
     */
    public String getRecurringEndDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
        try {
            if (recurringEndDate == null) return null;
            Date myDate = sdf.parse(recurringEndDate);
            calendar.setTime(myDate);
            return convertCalendarToString(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returned as stored, unlike the two recurring date getters, which reformat their values.
     */
    public String getRecurringTime() {
        return recurringTime;
    }

    public String getRecurringDaysOfWeek() {
        return recurringDaysOfWeek;
    }

    /**
     * Joins the names with one space and no null checks; Java string concatenation turns a null
     * part into the text null, so firstName "A" with lastName null gives "A null".
     */
    public String getFullName() {
        return this.firstName + " " + this.lastName;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    /**
     * Updates the flag only; bookMarkId, which the constructors derive from this flag, is not
     * recomputed.
     */
    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setFeedbackScore(double feedbackScore) {
        this.feedbackScore = feedbackScore;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    /**
     * Comes from VendorLat; the pair from LocationLat and LocationLng is a separate set of
     * coordinates with its own accessors.
     */
    public double getVendorLat() {
        return vendorLat;
    }

    public void setVendorLat(double vendorLat) {
        this.vendorLat = vendorLat;
    }

    public double getVendorLng() {
        return vendorLng;
    }

    public void setVendorLng(double vendorLng) {
        this.vendorLng = vendorLng;
    }

    /**
     * Returns the VAT text as received under the VAT key; it is not parsed or computed here.
     */
    public String getVAT() {
        return VAT;
    }

    /**
     * Overwrites the note that was read from the feedbackNote key or passed to the 57-argument
     * constructor.
     */
    public void setFeedbackNote(String feedbackNote) {
        this.feedbackNote = feedbackNote;
    }

}
