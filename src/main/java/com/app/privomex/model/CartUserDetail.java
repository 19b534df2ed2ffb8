/*
 * Serializable holder for the checkout details a user enters: contact names, address with
 * coordinates, phones, delivery date and time, coupon, reward and payment choice. The constructor
 * fills the address and contact fields in one call. Payment, delivery days, start and end dates,
 * rider tip and the confirm-without-call flag are set only afterward, through setters. Some
 * getters reshape their value on read: getYearDate rewrites the stored date string, getPayment
 * turns the int code into text, and getFullName builds its result from the two name fields.
 */
package com.app.foodmandu.model;

import java.io.Serializable;

/**
 * Every field is a String, int, double or boolean, so Java serialization of an instance needs no
 * other Serializable types.
 */
public class CartUserDetail implements Serializable {
    private String shippingAddressID;
    private String firstName;
    private String lastName;
    private String email;
    private String userAddress;
    private String deliverydays;
    private String startDate;
    private String endDate;
    private String organixation;
    private String fullName;
    private String detailAddress;
    private String phone1;
    private String phone2;
    private String coupon;
    private String reward;
    private String yearDate;
    private String time;
    private String riderTip;

    private String addressTitle;

    private String timevalue;
    private String comment;
    /**
     * Numeric payment choice, 0 until setPayment is called; getPayment hands it back as text.
     */
    private int payment;
    private String paymentIcon;
    private String paymentName;
    private String deliveryDate;
    /**
     * The constructor does not set this, so it starts false until setConfirmWithoutCall runs.
     */
    private boolean confirmWithoutCall;
    private double latitude;
    private double longitude;


    /**
     * Takes nineteen values in a fixed order, with latitude and longitude placed between the user
     * address and the detail address. Swapping two adjacent String arguments compiles silently and
     * stores them in the wrong fields. yearDate is stored raw; only getYearDate reorders it.
     */
    public CartUserDetail(String shippingAddressID, String firstName, String lastName, String email,
                          String organixation, String userAddress, double latitude, double longitude,
                          String detailAddress, String phone1, String phone2, String yearDate,
                          String time, String timevalue, String comment, String coupon,
                          String reward, String addressTitle, String deliveryDate) {
        this.shippingAddressID = shippingAddressID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.organixation = organixation;
        this.userAddress = userAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.detailAddress = detailAddress;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.yearDate = yearDate;
        this.time = time;
        this.timevalue = timevalue;
        this.comment = comment;
        this.coupon = coupon;
        this.reward = reward;
        this.addressTitle = addressTitle;
        this.deliveryDate = deliveryDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public boolean isConfirmWithoutCall() {
        return confirmWithoutCall;
    }

    public void setConfirmWithoutCall(boolean confirmWithoutCall) {
        this.confirmWithoutCall = confirmWithoutCall;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Delivery days, start date and end date are filled only through their setters and stay null
     * otherwise.
     */
    public String getDeliverydays() {
        return deliverydays;
    }

    public void setDeliverydays(String deliverydays) {
        this.deliverydays = deliverydays;
    }

    public String getPaymentIcon() {
        return paymentIcon;
    }

    public void setPaymentIcon(String paymentIcon) {
        this.paymentIcon = paymentIcon;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;

    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getShippingAddressID() {
        return shippingAddressID;
    }

    public void setShippingAddressID(String shippingAddressID) {
        this.shippingAddressID = shippingAddressID;
    }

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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrganixation() {
        return organixation;
    }

    public void setOrganixation(String organixation) {
        this.organixation = organixation;
    }

    /**
     * Concatenates firstName, a space and lastName on each call, so a null part appears as the
     * text null; for example, first name A with no last name gives "A null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Worked example: the stored value aa-bb-cc splits into aa, bb and cc, and the loop emits
     * cc/bb/aa/. Cutting the trailing slash returns cc/bb/aa. A value with no hyphen comes back
     * unchanged, and a null yearDate throws NullPointerException at the split.
     */
    public String getYearDate() {
        // Reverses the "-" separated parts and joins them with "/"
        String arr[] = yearDate.split("-");
        String changedFormatDate = "";
        for (int i = arr.length - 1; i >= 0; i--) {

            changedFormatDate += (arr[i]) + "/";
        }

        // Removes the slash the loop adds after the last part. If the split produced no parts, as
        // for a string made only of hyphens, the string is empty and substring throws
        // StringIndexOutOfBoundsException.
        changedFormatDate = changedFormatDate.substring(0, changedFormatDate.length() - 1);
        return changedFormatDate;
    }

    public void setYearDate(String yearDate) {
        this.yearDate = yearDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimevalue() {
        return timevalue;
    }

    public void setTimevalue(String timevalue) {
        this.timevalue = timevalue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the int code as its decimal text, so 3 gives "3" and an unset payment gives "0";
     * callers receive a String even though setPayment takes an int.
     */
    public String getPayment() {
        String payment = "";
        payment += this.payment;
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getRiderTip() {
        return riderTip;
    }

    public void setRiderTip(String riderTip) {
        this.riderTip = riderTip;
    }
}
