/*
 * ActiveAndroid model mapped to the Profile table with two columns, full name and phone number;
 * getAll reads every row back with no filter or ordering.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Profile")
public class Profile extends Model {

    /**
     * Empty constructor lets ActiveAndroid create instances when it loads rows.
     */
    public Profile() {
    }

    @Column
    String fullName;
    @Column
    String phoneNumber;


    public Profile(String fullName, String phoneNumber) {
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static List<Profile> getAll() {
        return new Select()
                .from(Profile.class)
                .execute();
    }
}
