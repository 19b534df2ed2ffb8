/*
 * Stores a delivery address (numeric id, title, text and coordinates) as a row of the
 * SavedAddressId table through ActiveAndroid. deleteAll empties the table and getAll reads back
 * only its first row. Both static helpers catch SQLiteException so callers are not interrupted by
 * database errors.
 */
package com.app.foodmandu.model;

import android.database.sqlite.SQLiteException;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;

@Table(name = "SavedAddressId")
public class SavedAddressId extends Model implements Serializable {

    @Column
    private double locationLang;

    @Column
    private  double locationLat;


    @Column
    private int addressId;


    @Column
    private  String addressString;

    @Column
    private String addressTitle;




    /**
     * Clears all rows; a SQLiteException is printed and not rethrown, so the caller continues even
     * when the delete failed.
     */
    public static void deleteAll() {
        try {
            new Delete().from(SavedAddressId.class).execute();
        }catch (SQLiteException ex){

            ex.printStackTrace();
        }
    }

    /**
     * Despite the name, returns just the first stored row. On SQLiteException it returns a new
     * unsaved object with zero id and coordinates and null strings, so callers receive a value
     * instead of an exception.
     */
    public static SavedAddressId getAll() {

        try {
            return new Select().from(SavedAddressId.class).executeSingle();
        }catch (SQLiteException ex){
            return new SavedAddressId();

        }


    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddressString() {
        return addressString;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public double getLocationLang() {
        return locationLang;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setLocationLang(double locationLang) {
        this.locationLang = locationLang;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }
}
