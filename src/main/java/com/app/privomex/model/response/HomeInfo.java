/*
 * Stores rows holding an outOfService flag in the HomeInfo table through ActiveAndroid; unlike
 * CategoryItem.deleteAll, a failure in deleteAll propagates to the caller.
 */
package com.app.foodmandu.model.response;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

@Table(name = "HomeInfo", id = "_id")
public class HomeInfo extends Model {

    @Column
    private boolean outOfService;

    public static void deleteAll() {
        new Delete().from(HomeInfo.class).execute();
    }

    public boolean getOutOfService() {
        return this.outOfService;
    }

    public void setOutOfService(boolean outOfService) {
        this.outOfService = outOfService;
    }
}
