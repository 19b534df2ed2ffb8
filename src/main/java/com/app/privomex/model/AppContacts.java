/*
 * ActiveAndroid model that stores a single string per row of the AppContacts table. Rows are
 * written one at a time through saveContact and read or cleared in bulk through the static getAll
 * and deleteAll queries.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "AppContacts")
public class AppContacts extends Model {

    @Column
    String appContacts;

    /**
     * ActiveAndroid builds rows through this no-argument constructor when it loads query results.
     */
    public AppContacts() {
    }

    public AppContacts(String appContacts) {
        this.appContacts = appContacts;
    }

    public AppContacts saveContact() {
        save();
        return this;
    }

    public static void deleteAll() {
        new Delete().from(AppContacts.class).execute();
    }

    public static List<AppContacts> getAll() {
        return new Select().from(AppContacts.class).execute();

    }

    public Object clone() throws
            CloneNotSupportedException {
        return super.clone();
    }

    public String getappContacts() {
        return appContacts;
    }

    public void setappContacts(String appContacts) {
        this.appContacts = appContacts;
    }
}
