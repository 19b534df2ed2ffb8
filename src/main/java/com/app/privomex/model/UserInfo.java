/*
 * Keeps a user's profile both as Gson-mapped JSON and as a row of the ActiveAndroid table
 * UserInfo, while the user's addresses live in the separate UserAddress table. saveAll writes the
 * profile row and then each address; getAll and getAllFiltered read the profiles and attach each
 * one's addresses, looked up by userId; deleteAll clears both tables. Addresses are linked to a
 * profile only through their own userId field.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "UserInfo")
public class UserInfo extends Model implements Serializable, Cloneable {
    @Column
    @SerializedName("UserId")
    int userId;
    @Column
    @SerializedName("UserName")
    String userName;
    @Column
    @SerializedName("FirstName")
    String firstName;
    @Column
    @SerializedName("LastName")
    String lastName;
    @Column
    @SerializedName("FullName")
    String fullName;

    @Column
    @SerializedName("PhoneNumber")
    String phoneNumber;
    @Column
    @SerializedName("Email")
    String email;
    @Column
    @SerializedName("OrderHistoryCount")
    int orderHistoryCount;
    @Column
    @SerializedName("RedeemableLoyaltyPoints")
    int redeemableLoyaltyPoints;
    @Column
    @SerializedName("TotalLoyaltyPoints")
    int totalLoyaltyPoints;

    /**
     * Not a column, so it is empty when the row alone is loaded; the static readers refill it from
     * UserAddress by userId. It starts as an empty list, so saveAll on a fresh object saves just
     * the profile.
     */
    @SerializedName("Addresses")
    ArrayList<UserAddress> userAddresses = new ArrayList<>();

    /**
     * Also clears the UserAddress table for all users, so no stored address outlives the profiles.
     */
    public static void deleteAll() {
        new Delete().from(UserInfo.class).execute();
        UserAddress.deleteAll();
    }

    /**
     * Runs one address query per stored profile and attaches every address whose userId equals the
     * profile's, whichever object saved it.
     */
    public static List<UserInfo> getAll() {
        List<UserInfo> userInfo = new Select().from(UserInfo.class).execute();
        for (UserInfo userInfos : userInfo) {
            userInfos.setUserAddresses((ArrayList<UserAddress>) UserAddress.getUserAdressById(userInfos.getUserId()));
        }
        return userInfo;
    }

    /**
     * Same as getAll but attaches only addresses whose coordinates are set and nonzero, through
     * UserAddress.getFilteredUserAdressById.
     */
    public static List<UserInfo> getAllFiltered() {
        List<UserInfo> userInfo = new Select().from(UserInfo.class).execute();
        for (UserInfo userInfos : userInfo) {
            userInfos.setUserAddresses((ArrayList<UserAddress>) UserAddress.getFilteredUserAdressById(userInfos.getUserId()));
        }
        return userInfo;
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

    public int getOrderHistoryCount() {
        return orderHistoryCount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRedeemableLoyaltyPoints() {
        return redeemableLoyaltyPoints;
    }

    public int getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public ArrayList<UserAddress> getUserAddresses() {
        return userAddresses;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Saves the profile first, then each address as its own row. saveAll does not set the
     * addresses' userId, so they must already carry it to be found by getAll. Objects parsed from
     * JSON have no row id, so save() inserts new rows, and repeating saveAll without deleteAll
     * leaves duplicates. A null address list makes the loop throw NullPointerException.
     */
    public void saveAll() {
        save();
        for (UserAddress userAddress : userAddresses) {
            userAddress.save();

        }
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

    public void setOrderHistoryCount(int orderHistoryCount) {
        this.orderHistoryCount = orderHistoryCount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRedeemableLoyaltyPoints(int redeemableLoyaltyPoints) {
        this.redeemableLoyaltyPoints = redeemableLoyaltyPoints;
    }

    public void setTotalLoyaltyPoints(int totalLoyaltyPoints) {
        this.totalLoyaltyPoints = totalLoyaltyPoints;
    }

    public void setUserAddresses(ArrayList<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
