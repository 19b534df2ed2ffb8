/*
 * Gathers one address with its contact details: ids, title, names, organisation, direction text,
 * phones, email, default and availability flags, a distance and the user's location data. It is
 * filled through setters, several of which return this for chaining, and nothing here stores it in
 * a table. The full name is not kept as a field but is built from first and last name on each
 * call.
 */
package com.app.foodmandu.model;

import com.app.foodmandu.model.event.UserLocationData;

import java.io.Serializable;

/**
 * Java serialization of this object also writes userLocationData, so that object must be
 * Serializable or null, or writing fails with NotSerializableException.
 */
public class UserAddressDetail implements Serializable {

    private int addressId;
    private int userId;
    private String addressTitle = "";
    private String firstName = "";
    private String lastName = "";
    private String organisation = "";
    private String addressDirection = "";
    private String phone1 = "";
    private String phone2 = "";
    private boolean isDefault;
    /**
     * shippingAddressId is a string that starts as "0", while distance starts at -1 and available
     * at false until their setters run.
     */
    private String shippingAddressId = "0";
    private int distance = -1;
    private boolean available = false;
    private String msgTextColor;
    private String unavailableMsg;
    private String email;
    private UserLocationData userLocationData;

    public String getEmail() {
        return email;
    }

    public String getAddressDirection() {
        return addressDirection;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public int getDistance() {
        return distance;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Joins the two names with one space, so "Anna" and "Lee" give "Anna Lee"; an empty last name
     * leaves a trailing space, and a null one yields the text null.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMsgTextColor() {
        return msgTextColor;
    }

    public String getOrganisation() {
        return organisation;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public String getUnavailableMsg() {
        return unavailableMsg;
    }

    public int getUserId() {
        return userId;
    }

    public UserLocationData getUserLocationData() {
        return userLocationData;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Chainable setters return this while others return void, so a chain such as
     * setAddressTitle(t).setPhone1(p) must end before a void setter like setFirstName is called.
     */
    public UserAddressDetail setAddressDirection(String addressDirection) {
        this.addressDirection = addressDirection;
        return this;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public UserAddressDetail setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
        return this;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public UserAddressDetail setDefault(boolean aDefault) {
        isDefault = aDefault;
        return this;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public UserAddressDetail setFullName(String fullName) {
        return this;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMsgTextColor(String msgTextColor) {
        this.msgTextColor = msgTextColor;
    }

    public UserAddressDetail setOrganisation(String organisation) {
        this.organisation = organisation;
        return this;
    }

    public UserAddressDetail setPhone1(String phone1) {
        this.phone1 = phone1;
        return this;
    }

    public UserAddressDetail setPhone2(String phone2) {
        this.phone2 = phone2;
        return this;
    }

    public UserAddressDetail setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
        return this;
    }

    public void setUnavailableMsg(String unavailableMsg) {
        this.unavailableMsg = unavailableMsg;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Keeps the given object itself rather than a copy, so later changes to it are seen through
     * getUserLocationData.
     */
    public UserAddressDetail setUserLocationData(UserLocationData userLocationData) {
        this.userLocationData = userLocationData;
        return this;
    }
}
