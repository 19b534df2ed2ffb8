/*
 * Stores one store's display settings as an ActiveAndroid table row, and the companion helpers
 * treat the table as holding a single configuration. deleteAll clears it, and get reads one row
 * back or returns a default instance, so callers never receive null.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import java.io.Serializable

@Table(name = "StoreConfig")
class StoreConfig :
    Model, Serializable {

    @Column
    var showStoreMenu: Boolean? = false

    @Column
    var image: String? = ""

    @Column
    var subTitle: String? = ""

    @Column
    var outOfService: Boolean? = false

    @Column
    var storeId: String? = ""

    @Column
    var title: String? = ""

    @Column
    var buttonText: String? = ""

    @Column
    var vendorId: Int? = 0

    /**
     * ActiveAndroid builds rows through this no-argument constructor when loading them.
     */
    constructor()

    constructor(
        showStoreMenu: Boolean?,
        image: String?,
        subTitle: String?,
        outOfService: Boolean?,
        storeId: String?,
        title: String?,
        buttonText: String?,
        vendorId: Int?
    ) {
        this.showStoreMenu = showStoreMenu
        this.image = image
        this.subTitle = subTitle
        this.outOfService = outOfService
        this.storeId = storeId
        this.title = title
        this.buttonText = buttonText
        this.vendorId = vendorId
    }


    companion object {
        fun deleteAll() {
            // Removes every row, so a later get returns the default instance until a new one is
            // saved.
            Delete().from(StoreConfig::class.java).execute<StoreConfig>()
        }

        fun get(): StoreConfig {
            // The fallback is unsaved and holds the field defaults: false flags, empty strings and
            // vendorId 0.
            return Select().from(StoreConfig::class.java).executeSingle<StoreConfig>() ?: StoreConfig()
        }

    }

}
