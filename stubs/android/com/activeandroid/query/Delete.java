// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid.query;

import com.activeandroid.Model;

/** DELETE FROM a model's table. */
public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> type) {
        return new From(type, null);
    }
}
