/*
 * Persists a user's token data in the ActiveAndroid table UserCredentials: access and refresh
 * tokens, token type, lifetime, user names, and issue and expiry dates. The static helpers read
 * every row or clear the table; the dates are kept as strings, and nothing here parses them or
 * checks for expiry.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "UserCredentials")
public class UserCredentials extends Model {
    @Column
    String accessToken;
    @Column
    String tokenType;
    @Column
    int expiresIn;
    @Column
    String refreshToken;
    @Column
    String userName;
    @Column
    String fullName;
    @Column
    String issuedDate;
    @Column
    String expireDate;

    /**
     * Deletes every row; a new object's save() inserts another row, so without this step the table
     * can hold several credential sets.
     */
    public static void deleteAll(){
        new Delete().from(UserCredentials.class).execute();
    }

    /**
     * Returns all stored rows, or an empty list when none were saved; the class itself does not
     * limit how many rows there are.
     */
    public static List<UserCredentials> getAll(){
        return new Select().from(UserCredentials.class).execute();
    }

    /**
     * ActiveAndroid needs this no-arg constructor to build objects from loaded rows.
     */
    public UserCredentials() {
        super();
    }

    public UserCredentials(String accessToken, String tokenType, int expiresIn, String refreshToken, String userName, String fullName, String issuedDate, String expireDate) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.userName = userName;
        this.fullName = fullName;
        this.issuedDate = issuedDate;
        this.expireDate = expireDate;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
