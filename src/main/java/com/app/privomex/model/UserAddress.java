/*
 * Stores a user's delivery address both as a Gson-mapped JSON object and as a row of the
 * ActiveAndroid table UserAddress. The string constants name the JSON keys and are reused in the
 * static queries, which fetch rows by userId, optionally dropping rows without coordinates, or
 * wipe the table. addressType is kept only in memory and set through a chainable setter, with
 * values from the nested Type constants.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Table(name = "UserAddress")
public class UserAddress extends Model implements Serializable, Cloneable {
    /**
     * Each constant is the JSON key for its field; LocationLat and LocationLng also serve as
     * column names in the filter query, where SQLite matches column names without regard to case,
     * so they reach the locationLat and locationLng columns.
     */
    public static final String ID = "Id";
    public static final String USER_ID = "UserId";
    public static final String FULL_NAME = "FullName";
    public static final String FIRST_NAME = "FirstName";
    public static final String LAST_NAME = "LastName";
    public static final String EMAIL = "Email";
    public static final String ORGANIZATION = "Organization";
    public static final String ADDRESS1 = "Address1";
    public static final String ADDRESS2 = "Address2";
    public static final String PHONE1 = "Phone1";
    public static final String PHONE2 = "Phone2";
    public static final String ADDRESS_TITLE = "AddressLabel";
    public static final String IS_DEFAULT = "IsDefault";
    public static final String LOCATION_LAT = "LocationLat";
    public static final String LOCATION_LNG = "LocationLng";

    /**
     * String fields start as empty strings, so an object made with the no-arg constructor, or
     * parsed from JSON that lacks a key, returns "" rather than null; the long constructor
     * overwrites them with whatever it is given, null included.
     */
    @Column
    @SerializedName(FIRST_NAME)
    String firstName = "";
    @Column
    @SerializedName(LAST_NAME)
    String lastName = "";
    @Column
    @SerializedName(FULL_NAME)
    String fullName = "";
    @Column
    @SerializedName(EMAIL)
    String email = "";
    @Column
    @SerializedName(ORGANIZATION)
    String organization = "";
    @Column
    @SerializedName(ADDRESS1)
    String address1 = "";
    @Column
    @SerializedName(ADDRESS2)
    String address2 = "";
    @Column
    @SerializedName(PHONE1)
    String phone1 = "";
    @Column
    @SerializedName(PHONE2)
    String phone2 = "";
    @Column
    @SerializedName(ADDRESS_TITLE)
    String addressTitle = "";
    int addressType = 0;
    @Column
    @SerializedName(ID)
    int addressId;
    @Column
    @SerializedName(USER_ID)
    int userId;
    /**
     * Coordinates are kept as strings exactly as received; getFilteredUserAdressById compares them
     * against 0.0.
     */
    @Column
    @SerializedName(LOCATION_LAT)
    String locationLat;
    @Column
    @SerializedName(LOCATION_LNG)
    String locationLng;
    @Column
    @SerializedName(IS_DEFAULT)
    boolean isDefault;
    @Column
    @SerializedName("ServingRestaurantText")
    String servingRestaurantText;
    @Column
    @SerializedName("ServingRestaurantTextColor")
    String servingRestaurantTextColor;

    @Column
    @SerializedName("ServingRestaurantCount")
    int servingRestaurantCount;

    /**
     * ActiveAndroid builds loaded rows through this no-arg constructor and Gson uses it as well,
     * so the field initialisers above apply in both cases before values are filled in.
     */
    public UserAddress() {
    }

    /**
     * Removes every row of the UserAddress table, for all users at once.
     */
    public static void deleteAll() {
        new Delete().from(UserAddress.class).execute();
    }


    /**
     * Returns the user's rows whose latitude and longitude both differ from 0.0; rows where either
     * is null are dropped too, because a comparison with NULL is never true in SQL. An unknown
     * userid gives an empty list.
     */
    public static List<UserAddress> getFilteredUserAdressById(int userid) {
        return new Select().from(UserAddress.class).where("userId = ?", userid).and(LOCATION_LAT + " != 0.0").and(LOCATION_LNG + " != 0.0").execute();
    }

    /**
     * Returns every stored address of the user, unfiltered; UserInfo.getAll relies on this to
     * rebuild a user's address list.
     */
    public static List<UserAddress> getUserAdressById(int userid) {
        return new Select().from(UserAddress.class).where("userId = ?", userid).execute();
    }

    public String getAddress1() {
        return address1;
    }


    public String getAddress2() {
        return address2;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddressTitle() {
        return addressTitle;
    }


    public int getAddressType() {
        return addressType;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public int getServingRestaurantCount() {
        return servingRestaurantCount;
    }

    public String getServingRestaurantText() {
        return servingRestaurantText;
    }

    public String getServingRestaurantTextColor() {
        return servingRestaurantTextColor;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    /**
     * Unlike the other setters it returns this, so a new address can be tagged inline, for example
     * new UserAddress().setAddressType(Type.MORE).
     */
    public UserAddress setAddressType(int addressType) {
        this.addressType = addressType;
        return this;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setServingRestaurantCount(int servingRestaurantCount) {
        this.servingRestaurantCount = servingRestaurantCount;
    }

    public void setServingRestaurantText(String servingRestaurantText) {
        this.servingRestaurantText = servingRestaurantText;
    }

    public void setServingRestaurantTextColor(String servingRestaurantTextColor) {
        this.servingRestaurantTextColor = servingRestaurantTextColor;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Fills every persisted field from its arguments; addressType is not among them and keeps its
     * default of 0.
     */
    public UserAddress(int addressId, int userId, String firstName, String lastName, String fullName, String email, String organization, String address1, String address2, String phone1, String phone2, String locationLat, String locationLng, String addressTitle, boolean isDefault, String servingRestaurantText, String servingRestaurantTextColor, int servingRestaurantCount) {

        this.addressId = addressId;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = fullName;
        this.email = email;
        this.organization = organization;
        this.address1 = address1;
        this.address2 = address2;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.locationLat = locationLat;
        this.locationLng = locationLng;
        this.addressTitle = addressTitle;
        this.isDefault = isDefault;
        this.servingRestaurantText = servingRestaurantText;
        this.servingRestaurantTextColor = servingRestaurantTextColor;
        this.servingRestaurantCount = servingRestaurantCount;
    }

    /**
     * Named values for addressType: NORMAL is 0 and matches the field's default, CHOOSE_FROM_MAP
     * is 1 and MORE is 2. They are compile-time constants, read as UserAddress.Type.MORE without
     * any Type instance.
     */
    public class Type {
        public static final int NORMAL = 0;
        public static final int CHOOSE_FROM_MAP = 1;
        public static final int MORE = 2;

    }
}
