// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid.query;

import com.activeandroid.Model;

/** SELECT [DISTINCT] * FROM a model's table. */
public final class Select {
    boolean distinct;

    public Select() {
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public From from(Class<? extends Model> type) {
        return new From(type, this);
    }
}
